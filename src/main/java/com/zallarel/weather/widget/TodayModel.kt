/*
 * Immutable pair of a day's high and low, both non-null integers.
 */
package com.zallarel.weather.widget

data class TodayModel(
    val high: Int,
    val low: Int
)
