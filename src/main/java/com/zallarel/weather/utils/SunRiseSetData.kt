package com.zallarel.weather.utils

/**
 * One day's twilight, sunrise and sunset times (epoch millis), as SunRiseSetUtil.execute computes them.
 */
data class SunRiseSetData(
    val astronomicalDawn: Long,
    val nauticalDawn: Long,
    val civilDawn: Long,
    val astronomicalDusk: Long,
    val nauticalDusk: Long,
    val civilDusk: Long,
    val sunRise: Long,
    val sunSet: Long
)
