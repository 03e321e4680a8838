/*
 * Holds one warning's details, built from a JSON object by fromJson and kept Serializable.
 */
package com.zallarel.weather.weather.warning

import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class WarningDetailModel : Serializable {
    var typeCode = 0
    var levelCode = 0
    var name: String = ""
    var time: Long = 0
    var icon: String? = null
    var introduction: String? = null
    var guide: String? = null

    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): WarningDetailModel {
            val warning = WarningDetailModel()
            warning.typeCode = json.getIntSafe("typeCode")
            warning.levelCode = json.getIntSafe("levelCode")
            warning.name = json.getStringSafe("name")
            // JSON keys differ from field names here: "detail" fills introduction and "defence"
            // fills guide, which the detail screen shows per page. time is not read here, so it
            // stays 0.
            warning.introduction = json.getStringSafe("detail")
            warning.guide = json.getStringSafe("defence")
            warning.icon = json.getStringSafe("icon")

            return warning
        }
    }
}
