/*
 * Holds the whole preview payload: the current temperature and weather plus optional today and
 * tomorrow days. CityWeatherPreviewDialog renders it in initView.
 */
package com.zallarel.weather.weather.city.dialog

import com.zallarel.weather.weather.constant.WeatherType
import org.json.JSONObject

class CityWeatherPreviewModel {

    var temperature: Int = 0

    var weather: WeatherType = WeatherType.NA

    var today: CityWeatherPreviewDayModel? = null

    var tomorrow: CityWeatherPreviewDayModel? = null

    companion object {

        fun fromJson(json: JSONObject): CityWeatherPreviewModel {
            val model = CityWeatherPreviewModel()
            model.temperature = json.optInt("temperature")
            model.weather = WeatherType.fromInt(json.optInt("weather"))
            // Stays null when the key is absent or not a JSON object, which initView handles with
            // its fallbacks.
            model.today = json.optJSONObject("today")?.let { CityWeatherPreviewDayModel.fromJson(it) }
            model.tomorrow = json.optJSONObject("tomorrow")?.let { CityWeatherPreviewDayModel.fromJson(it) }
            return model
        }
    }
}
