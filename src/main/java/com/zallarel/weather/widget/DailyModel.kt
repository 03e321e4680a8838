/*
 * Holds one day's average, high and low values, a time text and a weather code.
 */
package com.zallarel.weather.widget

data class DailyModel(
    val avg: Int,
    val high: Int,
    val low: Int,
    val time: String,
    val weather: Int
)
