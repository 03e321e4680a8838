package com.zallarel.weather.base

import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil

data class WeatherBgModel(
    val weatherType: WeatherType,
    val sunRise: Long,
    val sunSet: Long,
    var isNight: Boolean = false
) {

    /**
     * isNight is always recomputed from the sun times, overriding any value passed in, including
     * through copy().
     */
    init {
        isNight = DateUtil.dayOrNight(sunRise, sunSet)
    }

    /**
     * Ignores sunRise and sunSet: same type and day/night phase count as the same background.
     */
    fun isSame(model: WeatherBgModel)= model.weatherType == weatherType && model.isNight == isNight
}
