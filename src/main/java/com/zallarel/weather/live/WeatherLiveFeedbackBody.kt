/*
 * Holds one live-weather feedback request, with defaults and a creation time in milliseconds.
 */
package com.zallarel.weather.live

import com.zallarel.weather.weather.constant.WeatherType

class WeatherLiveFeedbackBody {
    var cityId: Int? = 0
    var location : String? = ""
    var weather : Int? = WeatherType.NA.ordinal
    var currentData : Long = System.currentTimeMillis()
}
