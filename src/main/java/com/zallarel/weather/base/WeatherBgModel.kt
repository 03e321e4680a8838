package com.zallarel.weather.base

import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil

data class WeatherBgModel(
    val weatherType: WeatherType,
    val sunRise: Long,
    val sunSet: Long,
    var isDay: Boolean = false
) {

    /**
     * isDay is always recomputed from the sun times, overriding any value passed in, including
     * through copy().
     */
    init {
        isDay = DateUtil.dayOrNight(sunRise, sunSet)
    }

    /**
     * Ignores sunRise and sunSet: same type and day/night phase count as the same background.
     */
    fun isSame(model: WeatherBgModel)= model.weatherType == weatherType && model.isDay == isDay
}
