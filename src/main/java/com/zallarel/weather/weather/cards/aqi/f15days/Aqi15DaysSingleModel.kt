/*
 * A single forecast entry with a time value and an AQI value, both defaulting to zero.
 */
package com.zallarel.weather.weather.cards.aqi.f15days

class Aqi15DaysSingleModel(val time: Long = 0, val aqi: Int = 0) {

}
