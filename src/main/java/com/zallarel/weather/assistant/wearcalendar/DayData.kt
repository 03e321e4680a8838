/*
 * One grid cell: day 0 marks a leading blank, and pic and isToday are changed in place.
 */
package com.zallarel.weather.assistant.wearcalendar

/**
 * Description: 天数据
 */
data class DayData(var day: Int, var pic: String? = null, var isToday: Boolean = false) {
    val dataType: DayType
        get() = if (day == 0) {
            DayType.BLANK
        } else {
            DayType.DAY
        }
}
