/*
 * Builds the 24-hour AQI card model from JSON. The card type comes from the "cardId" field, and
 * each object in the "data" array becomes one time and AQI pair, kept in hours24List in array
 * order.
 */
package com.zallarel.weather.weather.cards.aqi.f24hours

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getLongSafe
import org.json.JSONObject

class Aqi24HoursModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var hours24List: Array<Aqi24HoursSingleModel>? = null


    companion object {
        fun fromJson(json: JSONObject): Aqi24HoursModel {
            val cardId = CardType.fromInt(json.getIntSafe("cardId"))
            val model = Aqi24HoursModel(cardId)
            val items = json.getJSONArraySafe("data")
            // A missing "data" array yields an empty list rather than null.
            val count = items?.length() ?: 0
            model.hours24List = Array(count) { index ->
                val obj = items!!.getJSONObject(index)
                val time = obj.getLongSafe("time")
                val aqi = obj.getIntSafe("aqi")
                Aqi24HoursSingleModel(time, aqi)
            }
            return model
        }
    }


}
