package com.zallarel.weather.weather.cards.aqi.f24hours

/** The short conversions the AQI drawing code uses: x.I is x.toInt(), x.F is x.toFloat(). */
internal val Number.I: Int get() = toInt()
internal val Number.F: Float get() = toFloat()
