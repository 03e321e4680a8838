package com.zallarel.weather.today

/**
 * Calendar reads stamp as epoch milliseconds. At most one entry across all pages is expected to be
 * selected.
 */
data class HistoryCalendarModel(
    val stamp: Long, // 每一天的时间戳
    var isFailedTime: Boolean, // true 失效时间 false可选时间
    var isSelected: Boolean  // true 选中 false未选中
)
