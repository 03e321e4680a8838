/*
 * Builds a travel index card from a JSON card object. Gson parses the JSON into TravelConvertMode,
 * CardType.fromInt maps its int cardId to a card type, and the parsed index entries are copied
 * into data.
 */
package com.zallarel.weather.commute.model

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class TravelIndexModel(
    override val cardId: CardType
) : BaseCardModel(cardId) {

    companion object {
        fun fromJson(jsonObject: JSONObject): TravelIndexModel {
            val gson = Gson()
            // The JSONObject is turned back into a string so Gson can bind its fields by name.
            val mode = gson.fromJson(jsonObject.toString(), TravelConvertMode::class.java)

            val result = TravelIndexModel(
                cardId = CardType.fromInt(mode.cardId)
            )
            result.data = mode.data

            return result
        }
    }

    var data: List<IndexModel>? = null

    data class TravelConvertMode(
        val cardId: Int,
        val data: List<IndexModel>
    )

    data class IndexModel(
        val iconId: Int,
        val name: String,
        val recommend: String,
        val description: String
    )
}
