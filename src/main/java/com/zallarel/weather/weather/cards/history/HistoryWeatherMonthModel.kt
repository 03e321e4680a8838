/*
 * Holds one month row parsed from JSON: the month text, the average high and low, and the weather
 * type converted from its integer code by WeatherType.fromInt.
 */
package com.zallarel.weather.weather.cards.history

import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

/**
 * The card shows month as it is, and appends the degree unit string to highAvg and lowAvg.
 */
data class HistoryWeatherMonthModel(
    val month:String,
    val highAvg:Int,
    val lowAvg:Int,
    val weather: WeatherType
    ) {

    companion object {
        fun fromJson(jsonObject: JSONObject):HistoryWeatherMonthModel {
            val model = HistoryWeatherMonthModel(
                month = jsonObject.getStringSafe("month"),
                highAvg = jsonObject.getIntSafe("highAvg"),
                lowAvg = jsonObject.getIntSafe("lowAvg"),
                weather = WeatherType.fromInt(jsonObject.getIntSafe("weather"))
            )
            return model
        }
    }
}
