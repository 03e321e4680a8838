/*
 * Holds one current reading: three fixed integers plus nullable, reassignable wind,
 * suitable/unsuitable and high/low fields.
 */
package com.zallarel.weather.widget

data class RealTimeModel(
    val aqi: Int,
    val temperature: Int,
    val weather: Int,
    val shortMsg: String?,
    var windForce: Int?,
    var windDirection: String?,
    var suitable: String?,
    var unsuitable: String?,
    var high: Int?,
    var low: Int?
)
