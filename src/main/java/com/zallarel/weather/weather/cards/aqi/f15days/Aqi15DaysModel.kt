/*
 * Builds the 15-day card model from JSON, turning each element of "data" into one time/aqi entry.
 * With no "data" array, the model keeps a null list, which the card then skips.
 */
package com.zallarel.weather.weather.cards.aqi.f15days

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getLongSafe
import kotlin.jvm.Throws
import org.json.JSONException
import org.json.JSONObject

class Aqi15DaysModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var data: Array<Aqi15DaysSingleModel?>? = null

    companion object {
        /**
         * getJSONObject throws JSONException when an element is not an object, and that exception
         * propagates to the caller.
         */
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): Aqi15DaysModel {
            val cardId = CardType.fromInt(jsonObject.getIntSafe("cardId"))
            val dataArray = jsonObject.getJSONArraySafe("data")
            val model = Aqi15DaysModel(cardId)
            if (dataArray == null) {
                return model
            }
            val length = dataArray.length()
            // Every slot is filled by the loop, so the nulls from arrayOfNulls do not remain. For
            // example, a 15-element array gives 15 entries in the same order.
            val dataList: Array<Aqi15DaysSingleModel?> = arrayOfNulls(length)
            for (idx in 0 until length) {
                val dayObj = dataArray.getJSONObject(idx)
                val time = dayObj.getLongSafe("time")
                val aqi = dayObj.getIntSafe("aqi")
                dataList[idx] = Aqi15DaysSingleModel(time, aqi)
            }
            model.data = dataList
            return model
        }
    }
}
