package com.zallarel.weather.settings.background

/**
 * The background list: the official backgrounds.
 */
data class WeatherBgWrapperModel(val officialList: List<WeatherOfficialBgModel>)
