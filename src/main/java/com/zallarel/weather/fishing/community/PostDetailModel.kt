/*
 * Holds one community post: its text, image URLs, author fields and praise state. Only praise and
 * myPraise are var, so they can change after parsing.
 */
package com.zallarel.weather.fishing.community

import java.io.Serializable

data class PostDetailModel(
    val contentImages: List<String>?,
    val contentText: String = "",
    val createTime: String = "",
    val id: String = "",
    var praise: Int = 0,
    val status: Int = 0,
    val uid: String = "",
    val updateTime: String,
    var myPraise: Boolean,
    val poi: String?,
    val nickName: String?,
    val portraitUrl: String?,
    val location: String?
) : Serializable
