package com.zallarel.weather.fishing

/**
 * 钓鱼日历model
 */
data class FishingCalendarModel(
    /**
     * 时间戳
     */
    var stamp: Long,
    /**
     * 是否选中
     */
    var isSelected: Boolean
)
