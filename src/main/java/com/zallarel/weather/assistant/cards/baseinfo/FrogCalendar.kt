/*
 * Holds the solar date, weekday, lunar year, lunar date and festival texts.
 */
package com.zallarel.weather.assistant.cards.baseinfo

data class FrogCalendar(
    var solarDate: String = "",

    var week: String = "",

    var lunarYear: String = "",

    var lunarDate: String = "",

    var festival: String = "",
)
