/*
 * Holds one city's weather snapshot: its position, a weather type code, the current temperature,
 * alert details and sunrise and sunset values. fromJson takes the position from the response key
 * and reads the other fields from the JSON object through the safe getters. The alarm fields are
 * read from keys named "alert…" rather than "alarm…".
 */
package com.zallarel.weather.weather.city

import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getLongSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

data class CityListWeatherModel(
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,

    val weather: Int = 0,/// 天气类型

    val temperature: Int = 0, ///实时气温

    val alarmType: Int = 0,  ////预警类型
    val alarmLevel: Int = 0,  ////预警等级
    val alarmName: String? = null,  ////预警名称


    val sunRise: Long = 0,
    val sunSet: Long = 0,
) {
    companion object {
        // location is "longitude,latitude"
        fun fromJson(location: String?, json: JSONObject): CityListWeatherModel {
            // For "116.4,39.9" this gives longitude 116.4 and latitude 39.9; a null location gives
            // 0.0 for both.
            val ll = location?.split(",")
            val longitude = ll?.get(0)?.toDouble() ?: 0.0
            val latitude = ll?.get(1)?.toDouble() ?: 0.0

            return CityListWeatherModel(
                longitude = longitude,
                latitude = latitude,
                weather = json.getIntSafe("weather"),
                temperature = json.getIntSafe("temperature"),
                alarmType = json.getIntSafe("alertType"),
                alarmLevel = json.getIntSafe("alertLevel"),
                alarmName = json.getStringSafe("alertName"),
                sunRise = json.getLongSafe("sunRise"),
                sunSet = json.getLongSafe("sunSet")
            )
        }
    }
}
