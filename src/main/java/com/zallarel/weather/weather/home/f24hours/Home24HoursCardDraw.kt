package com.zallarel.weather.weather.home.f24hours

/**
 * Width given to a single hour entry.
 */
const val WIDTH_OF_HOUR = 50f
