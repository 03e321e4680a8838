/*
 * Keeps one lazily created, thread-safe shared instance. On creation it reads the stored
 * temperature mode from FFCache and maps it to ConfigTempMode.
 */
package com.zallarel.weather.settings

import com.norlevio.ffutils.cache.FFCache

import kotlin.LazyThreadSafetyMode

class ConfigManager private constructor() {
    companion object {
        val instance: ConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigManager() }
    }

    private val TEMPERATURE_MODE = "temperature_mode"

    var temperatureMode: ConfigTempMode = ConfigTempMode.CELSIUS

    init {
        // An absent cached value falls back to 0, which fromInt maps to CELSIUS.
        val value = FFCache.cacheOut(TEMPERATURE_MODE, Int::class.java) ?: 0
        temperatureMode = ConfigTempMode.fromInt(value)
    }

}
