/*
 * One article entry, with a display name, update time and preview link.
 */
package com.zallarel.weather.mine

data class ArticleModel(
    val id: Int,
    val name: String,
    val value: String,
    val previewUrl: String,
    val type: Int,
    val updateTime: String
)
