package com.zallarel.weather.tidal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 分时视图
 * @param weather 天气
 * @param temperature 气温
 */
@Parcelize
data class HourlyModel(
    val temperature: Int,
    val tideHeight: Int,
    val time: String,
    val weather: Int,
    val windForce: String,
    val windDirection: String,
) : Parcelable
