package com.zallarel.ffad.utils

import com.zallarel.weather.assistant.getDp as dp

/**
 * The ad module's dp helpers join the app's own ones in assistant/DimensUtil.kt, in both call forms.
 */
fun getDp(value: Float): Float = dp(value)

fun getDp(value: Int): Int = dp(value)

@JvmName("floatDp")
fun Float.getDp(): Float = dp(this)

@JvmName("intDp")
fun Int.getDp(): Int = dp(this)
