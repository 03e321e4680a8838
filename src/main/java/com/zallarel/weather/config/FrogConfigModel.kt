package com.zallarel.weather.config

/**
 * 青蛙动画配置
 */
data class FrogConfigModel(
    val tips: String,
    val btnMessage: String?,
    val pageId: Int?,
    val duration: Int? = DEFAULT_DELAY_SECONDS,
    val url: String? = ""
)
