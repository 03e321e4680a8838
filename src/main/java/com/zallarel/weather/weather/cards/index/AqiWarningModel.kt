/*
 * Model for the AQI warning card, built from a JSON card object. cardId picks the CardType, and
 * the aqi value and the tips text fill the mutable fields.
 */
package com.zallarel.weather.weather.cards.index

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONException
import org.json.JSONObject

/**
 * As a data class, equals, hashCode and copy cover only cardId, so aqi and warning are not
 * compared.
 */
data class AqiWarningModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var aqi = 0
    var warning : String? = ""

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): AqiWarningModel {
            val aqiWarningModel = AqiWarningModel(CardType.fromInt(json.getIntSafe("cardId")))
            aqiWarningModel.aqi = json.getIntSafe("aqi")
            // The warning field is read from the "tips" key.
            aqiWarningModel.warning = json.getStringSafe("tips")
            return aqiWarningModel
        }
    }

}
