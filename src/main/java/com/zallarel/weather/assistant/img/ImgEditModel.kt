/*
 * Carries one uploaded outfit entry's weather, tags, pictures and place; getLocalPics turns the
 * server picture URLs into QwWearImg items once and caches them in picUrlsLocal.
 */
package com.zallarel.weather.assistant.img

import com.zallarel.weather.assistant.img.selector.ImgType
import com.zallarel.weather.assistant.img.selector.QwWearImg

/**
 * 上传的image图片包含的实体类信息
 */
data class ImgEditModel (
    var weather: String?,         // 天气情况
    var dressEnumList: List<DressEnum>?,     // 相关穿搭标签枚举
    var picUrls: ArrayList<String>?,          // 图片地址
    var submitId: String?,        // 提交的日历id
    var dressDesc: String?,       // 穿搭描述
    var userMood: String?,        // 心情描述
    var cityId: Int?,             // 天气数据查询
    var cityName: String?,        // 所在城市
    var location: String?,        // 所在位置
    var submitTime: ArrayList<Int>? = null          // 提交的时间
){
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy.
     */
    var picUrlsLocal: ArrayList<QwWearImg>? = null

    fun getLocalPics(): ArrayList<QwWearImg>? {
        // Once filled, the cache is returned as is, so later changes to picUrls do not show; a
        // null picUrls leaves it null, and the build is tried again on the next call.
        if(picUrlsLocal == null) {
            picUrlsLocal = picUrls?.let { urls ->
                ArrayList<QwWearImg>(urls.size).apply {
                    urls.forEach {
                        add(QwWearImg(type = ImgType.SERVER_IMG, server = it))
                    }
                }
            }
        }
        return picUrlsLocal
    }
}
