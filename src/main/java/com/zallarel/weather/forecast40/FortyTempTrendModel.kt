/*
 * Builds a temperature-trend card model from JSON by parsing it with Gson into a plain holder
 * class and then copying its fields into the card.
 */
package com.zallarel.weather.forecast40

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType

import org.json.JSONObject

class FortyTempTrendModel(override val cardId: CardType) : BaseCardModel(cardId) {

    var data: HashMap<String, Int> = hashMapOf()

    companion object {
        fun fromJson(jsonObject: JSONObject): FortyTempTrendModel {
            val info = Gson().fromJson(
                jsonObject.toString(), FortyTempTrendConvertModel::class.java
            )
            return FortyTempTrendModel(
                CardType.fromInt(info.cardId)
            ).apply {
                // When "data" is null or absent, the map stays empty rather than becoming null.
                info.data?.let {
                    data.clear()
                    data.putAll(it)
                }
            }
        }
    }

    /**
     * This holder matches the JSON shape; Gson gives cardId 0 when that key is missing.
     */
    data class FortyTempTrendConvertModel(
        val cardId: Int, val data: Map<String, Int>?
    )

}
