/*
 * Data holder with a required time string, three nullable strings defaulting to empty, and a
 * Boolean flag.
 */
package com.zallarel.weather.tidal

data class CalendarModel(
    val time: String,
    var tideLevel: String? = "",
    var floodSeason: String? = "",
    var highlightType: String? = "",
    var isFailTime: Boolean,
)
