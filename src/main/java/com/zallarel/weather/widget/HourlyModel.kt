/*
 * Holds one hour's time text, weather code and temperature.
 */
package com.zallarel.weather.widget

data class HourlyModel(
    val time: String,
    val weather: Int,
    val temperature: Int
)
