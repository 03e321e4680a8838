package com.zallarel.weather.config

/**
 * 青蛙动画配置
 */
data class FrogConfigModel(
    val tips: String = "",
    val btnMessage: String? = null,
    val pageId: Int? = null,
    val duration: Int? = DEFAULT_DELAY_SECONDS,
    val url: String? = ""
)
