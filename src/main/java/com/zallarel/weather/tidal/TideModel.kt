package com.zallarel.weather.tidal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The adapter converts time with toLong, and changes to isSelected show only after the item is
 * rebound.
 */
@Parcelize
data class TideModel(
    val event: List<EventModel>,//潮汐涨退
    var floodSeason: String? = "",//潮期
    val hourly: List<HourlyModel>,//小时
    var tideLevel: String? = "",//潮高
    val maxTemp: Int,//最高气温
    val minTemp: Int,//最低气温
    val sunRise: String,//日出
    val sunSet: String,//日落
    val time: String,//时间戳
    val weather: Int,//天气
    var isSelected: Boolean// 是否选中
) : Parcelable
