/*
 * Holds one landfall record: address, time, location, pressure and wind measures, all nullable.
 */
package com.zallarel.weather.typhoon

data class TyphoonLand(
    val address: String?,
    val eventTime: String?,
    val location: String?,
    val pressure: Int?,
    val typhoonForce: Int?,
    val windForce: Int?,
    val windSpeed: Int?
)
