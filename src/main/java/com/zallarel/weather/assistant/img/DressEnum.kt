package com.zallarel.weather.assistant.img

/**
 * 穿搭的标签枚举
 */
data class DressEnum(
    var desc: String?,
    var code: Int?,
    var isSelected: Boolean?,
)
