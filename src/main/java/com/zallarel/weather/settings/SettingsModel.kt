package com.zallarel.weather.settings

/**
 * Immutable pairing of a setting's title with its SettingsType; data-class equality compares both.
 */
data class SettingsModel(val title: String, val type: SettingsType)
