/*
 * City id and name returned by the city-code lookup, copied onto the located city.
 */
package com.zallarel.weather.location

data class CityCodeModel(
    var cityId: Int,
    var cityName: String,
)
