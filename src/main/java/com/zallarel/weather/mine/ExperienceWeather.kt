/*
 * Holds a day count paired with a text description; both fields are mutable.
 */
package com.zallarel.weather.mine

data class ExperienceWeather(
    var days: Int,
    var desc: String
)
