package com.zallarel.weather.weather.home.sun

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * @param rise 黑转白时间
 * @param set 白转黑时间
 * @param icon 时间变动icon的id
 * @param isSun 是否日出
 * @param time 显示的时间（同rise 或 set）
 */
@Keep
data class RiseSetModel(val rise:Long = 0, val set: Long = 0, @DrawableRes val icon:Int, val isSun:Boolean = true, val time:Long = 0)
