/*
 * Turns the history card JSON into a model: curYear becomes year, the data array becomes month
 * models, and the years array becomes the selectable years.
 */
package com.zallarel.weather.weather.cards.history

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import org.json.JSONObject

data class HistoryWeatherModel(
    override val cardId: CardType,
) : BaseCardModel(cardId) {
    var monthWeathers:Array<HistoryWeatherMonthModel>? = null
    var year:Int = 2022
    var years:Array<Int>? = null


    companion object {
        /**
         * A missing array gives an empty array, not null, so setData hides all rows.
         */
        fun fromJson(jsonObject:JSONObject):HistoryWeatherModel {
            val cardId = CardType.fromInt(jsonObject.getIntSafe("cardId"))
            val model = HistoryWeatherModel(cardId)
            model.year = jsonObject.getIntSafe("curYear")
            val dataArr = jsonObject.getJSONArraySafe("data")
            model.monthWeathers = Array(dataArr?.length() ?: 0) {
                // The lambda runs only when the length is above zero, so dataArr is non-null here.
                HistoryWeatherMonthModel.fromJson(dataArr!!.getJSONObject(it))
            }

            val yearsArr = jsonObject.getJSONArraySafe("years")
            model.years = Array(yearsArr?.length() ?: 0) {
                // The 0 fallback is never reached, because the lambda runs only when yearsArr was
                // found.
                yearsArr?.getInt(it) ?: 0
            }
            return model
        }
    }
}
