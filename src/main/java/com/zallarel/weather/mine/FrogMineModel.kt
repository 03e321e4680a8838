/*
 * Mutable, nullable holder of a weather list, integer city list and register-time string.
 */
package com.zallarel.weather.mine

data class FrogMineModel(
    var weathers: MutableList<ExperienceWeather>?,
    var cities: MutableList<Int>?,
    var registerTime: String?
)
