/*
 * Holds one hourly forecast entry parsed from JSON and decides whether its hour counts as daytime.
 * fromJson never throws: a bad entry comes back as an all-default model. Sunrise and sunset are
 * set after construction, and isDay compares hours against them when either is set, or against a
 * fixed range when both are zero.
 */
package com.zallarel.weather.weather.home.f24hours

import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.Logger
import java.util.Calendar
import org.json.JSONObject

data class Home24HoursModel(
        val time : Long = 0,
        val temperature : Int = 0,
        val aqi : Int = 0,
        val wind : String = "",
        val windDirection : String = "",
        val weather : WeatherType = WeatherType.NA,
) {
    /**
     * Declared outside the constructor, so sunRise and sunSet are left out of equals, hashCode,
     * toString and copy. Zero means unknown.
     */
    var sunRise : Long = 0
    var sunSet : Long = 0

    companion object {
        fun fromJson(json : JSONObject) : Home24HoursModel {
            // A missing key or a wrong type for any required field jumps to the catch block, which
            // logs the problem and returns defaults: zeros, empty strings and WeatherType.NA.
            try {
                val time = json.getLong("time")
                val windDirection = json.getString("windDirection")
                val temperature = json.getInt("temperature")
                val aqi = json.getInt("aqi")
                val wind = formatWindLevel(json.getString("wind"))
                val weather = WeatherType.fromInt(json.getInt("weather"))

                val model = Home24HoursModel(
                        time = time,
                        temperature = temperature,
                        aqi = aqi,
                        wind = wind,
                        windDirection = windDirection,
                        weather = weather
                )
                // optLong yields 0 when the key is absent, which makes isDay use its fixed-hour
                // fallback.
                model.sunRise = json.optLong("sunRise")
                model.sunSet = json.optLong("sunSet")

                return model
            } catch (e : Exception) {
                Logger.e("Home24HoursModel", "--->fromJson error: ${e.message}")
                Logger.e("Home24HoursModel", "--->json: $json")
                return Home24HoursModel()
            }
        }

        /**
         * Swaps one fixed wind label for a fixed replacement label. Every other label is returned
         * unchanged.
         */
        fun formatWindLevel(level : String) : String {
            if ("微风" == level) {
                return "<3级"
            }

            return level
        }
    }

    /**
     * Compares whole hours only, with both ends included. With a sunrise at 06:40 and a sunset at
     * 18:10 the range is 6..18, so 18:50 still counts as day.
     */
    fun isDay() : Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        val hour = calendar[Calendar.HOUR_OF_DAY]
        if (sunRise == 0L && sunSet == 0L) {
            // With no sun times, hours 8 through 19 inclusive count as day.
            return hour in 8..19
        }

        calendar.timeInMillis = sunRise
        val sunRiseHour = calendar[Calendar.HOUR_OF_DAY]

        calendar.timeInMillis = sunSet
        val sunSetHour = calendar[Calendar.HOUR_OF_DAY]

        return hour in sunRiseHour..sunSetHour
    }
}
