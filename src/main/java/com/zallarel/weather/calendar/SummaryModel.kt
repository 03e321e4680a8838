package com.zallarel.weather.calendar

/**
 * 节日摘要
 */
data class SummaryModel(
    val name: String,
    val effectiveDateDesc: String?,
    val restDateDesc: String?,
    val startDate: String?
)
