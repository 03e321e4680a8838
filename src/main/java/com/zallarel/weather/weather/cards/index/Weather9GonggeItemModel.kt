/*
 * Holds one cell of the nine-square card and builds it from a JSON object through fromJson.
 */
package com.zallarel.weather.weather.cards.index

import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

/**
 * 九宫格 item: 时刻占卜
 */
data class Weather9GonggeItemModel(
    val iconId: Int,
    val content: String,
    val title: String,
    val meaning: String? = null,
    val interpretation: String? = null,
    val tips: String? = null,
    val replace: String? = null
) {

    companion object {
        /**
         * Several JSON keys differ from the field names: val feeds content, name feeds title and
         * interpret feeds interpretation, while the remaining keys match their fields.
         */
        fun fromJson(json: JSONObject): Weather9GonggeItemModel {
            val iconId = json.getIntSafe("iconId")
            val content = json.getStringSafe("val")
            val title = json.getStringSafe("name")
            val meaning = json.getStringSafe("meaning")
            val interpretation = json.getStringSafe("interpret")
            val tips = json.getStringSafe("tips")
            val replace = json.getStringSafe("replace")
            return Weather9GonggeItemModel(iconId, content, title, meaning, interpretation, tips, replace)
        }
    }
}
