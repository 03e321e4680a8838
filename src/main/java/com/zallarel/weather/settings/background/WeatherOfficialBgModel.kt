package com.zallarel.weather.settings.background

/**
 * One official background: previewId is also the type saved when it is applied.
 */
data class WeatherOfficialBgModel(
    val previewId: String,
    val title: String,
    val surfacePic: String,
    val isSupportAnim: Boolean
)
