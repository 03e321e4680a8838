package com.zallarel.weather.event

/**
 * @Description response result
 */
data class WeatherResModel(val cityId: Int, val resCode: Int)
