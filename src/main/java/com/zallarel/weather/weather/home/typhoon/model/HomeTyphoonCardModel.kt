/*
 * Parses a card's JSON into a HomeTyphoonCardModel whose type comes from the integer "cardId" and
 * whose entries come from the optional "data" array.
 */
package com.zallarel.weather.weather.home.typhoon.model

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class HomeTyphoonCardModel(override val cardId: CardType) : BaseCardModel(cardId) {
    /**
     * Stays null when "data" is absent; an empty JSON array gives an empty array, which the card
     * treats the same way.
     */
    var data: Array<HomeTyphoonCardItemModel>? = null

    companion object {
        fun fromJson(json: JSONObject): HomeTyphoonCardModel {
            //noinspection WrongConstant
            val result = HomeTyphoonCardModel(CardType.fromInt(json.getInt("cardId")))

            val array = json.optJSONArray("data")
            array?.run {
                // Keeps the JSON order, with one parsed entry per element.
                val arr = Array(length()) { it ->
                    return@Array HomeTyphoonCardItemModel.fromJson(getJSONObject(it))
                }
                result.data = arr
            }

            return result
        }
    }
}
