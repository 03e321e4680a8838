/*
 * FakeCardModel holds sunrise and sunset values for a card. fromJson always builds it with type
 * FAKE_CARD_SUNSET, and optLong yields 0 for absent keys.
 */
package com.zallarel.weather.weather.cards

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

data class FakeCardModel(
    override val cardId: CardType,
) : BaseCardModel(cardId) {

    /**
     * 日出日落
     */
    var sunRise = 0L
    /**
     * These are body properties, so the data class equals, hashCode and copy use only cardId.
     */
    var sunSet = 0L

    companion object {
        fun fromJson(jsonObject: JSONObject): FakeCardModel {
            val model = FakeCardModel(CardType.FAKE_CARD_SUNSET)
            model.apply {
                sunRise = jsonObject.optLong("sunRise")
                sunSet = jsonObject.optLong("sunSet")
            }
            return model
        }
    }

}
