/*
 * Holds one air-quality card's index and publish time. fromJson reads cardId to choose the
 * CardType and copies the aqi and publishTime fields onto the model.
 */
package com.zallarel.weather.weather.cards.aqi

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getLongSafe
import org.json.JSONException
import org.json.JSONObject

class AqiModel(cardType: CardType) : BaseCardModel(cardType) {
    var aqi: Int = 0
    var time: Long = 0

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): AqiModel {
            val cardId = json.getIntSafe("cardId")
            val model = AqiModel(CardType.fromInt(cardId))
            model.aqi = json.getIntSafe("aqi")
            // The JSON key publishTime is stored in time.
            model.time = json.getLongSafe("publishTime")
            return model
        }
    }
}
