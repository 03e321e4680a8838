/*
 * Card model holding neighborhood items, built from a JSONObject by turning it into a string and
 * parsing that string with Gson.
 */
package com.zallarel.weather.weather.cards.neighborhood

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class NeighborhoodModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var data: List<NeighborhoodItem>? = null

    companion object {

        fun fromJson(jsonObject: JSONObject): NeighborhoodModel {
            val jsonString = jsonObject.toString()
            // Gson fills a private intermediate that keeps the raw integer cardId, which
            // CardType.fromInt then maps to the card type.
            val convertModel = Gson().fromJson(jsonString, NeighborhoodConvertModel::class.java)
            val model = NeighborhoodModel(CardType.fromInt(convertModel.cardId))
            model.data = convertModel.data
            return model
        }
    }

    private data class NeighborhoodConvertModel(
        val cardId: Int,
        var data: List<NeighborhoodItem>? = null
    )

    data class NeighborhoodItem(
        val cityId: Int,
        var cityName: String?,
        val temperature: Int,
        val weather: Int,
        val location: String,
    )
}
