/*
 * Holds one solar term entry: its time as text and an integer type.
 */
package com.zallarel.weather.calendar

data class SolarTermModel(
    val time: String,
    val type: Int
)
