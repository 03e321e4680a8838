/*
 * Holds one forecast day for the city weather preview and fills it from a JSON object;
 * CityWeatherPreviewModel parses its today and tomorrow entries through fromJson.
 */
package com.zallarel.weather.weather.city.dialog

import com.zallarel.weather.weather.constant.WeatherType
import org.json.JSONObject

class CityWeatherPreviewDayModel {

    var day: String = ""

    var weather: WeatherType = WeatherType.NA

    var temperatureDay: Int = 0

    var temperatureNight: Int = 0

    var sunRise: Long = 0L

    var sunSet: Long = 0L

    var aqi: Int = 0

    companion object {

        /**
         * Uses opt getters, so absent keys give an empty day and zero numbers instead of throwing;
         * weather then comes from WeatherType.fromInt(0).
         */
        fun fromJson(json: JSONObject): CityWeatherPreviewDayModel {
            val model = CityWeatherPreviewDayModel()
            model.day = json.optString("day")
            model.weather = WeatherType.fromInt(json.optInt("weather"))
            model.temperatureDay = json.optInt("temperatureDay")
            model.temperatureNight = json.optInt("temperatureNight")
            model.sunRise = json.optLong("sunRise")
            model.sunSet = json.optLong("sunSet")
            model.aqi = json.optInt("aqi")
            return model
        }
    }
}
