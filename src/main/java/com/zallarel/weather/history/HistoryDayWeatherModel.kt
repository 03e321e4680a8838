/*
 * Holds one day of history weather: month, day of month, weather type, high and low temperatures,
 * and two optional wind strings. fromJson reads each numeric key with optInt, which yields 0 when
 * a key is missing, maps the weather code through WeatherType.fromInt, and reads the wind fields
 * with getStringNullable.
 */
package com.zallarel.weather.history

import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.getStringNullable
import org.json.JSONException
import org.json.JSONObject

class HistoryDayWeatherModel {

    var month: Int = 0
    var date: Int = 0
    var weather: WeatherType = WeatherType.NA
    var high: Int = 0
    var low: Int = 0
    var windDirection: String? = null
    var windLevel: String? = null

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): HistoryDayWeatherModel {
            val model = HistoryDayWeatherModel()
            model.month = json.optInt("month")
            model.date = json.optInt("date")
            model.weather = WeatherType.fromInt(json.optInt("weather"))
            model.high = json.optInt("high")
            model.low = json.optInt("low")
            model.windDirection = json.getStringNullable("windDirection")
            model.windLevel = json.getStringNullable("windLevel")
            return model
        }
    }
}
