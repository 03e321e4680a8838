/*
 * Groups the optional current, daily, today, alert and hourly data for a widget.
 */
package com.zallarel.weather.widget

data class AppWidgetModel(
    val realTime: RealTimeModel?,
    val daily: List<DailyModel>?,
    val today: TodayModel?,
    val alerts: List<AlertModel>?,
    val hourly: List<HourlyModel>?
)
