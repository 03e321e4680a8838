/*
 * Holds one hour's time and AQI value, both defaulting to zero.
 */
package com.zallarel.weather.weather.cards.aqi.f24hours

class Aqi24HoursSingleModel(val time: Long = 0, val aqi: Int = 0)
