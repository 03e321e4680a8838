package com.zallarel.weather.assistant.img.selector

import com.luck.picture.lib.entity.LocalMedia

/**
 * 穿搭图片：本地图片带 local，服务器图片带 server 地址
 */
data class QwWearImg(
    val type: ImgType,
    val local: LocalMedia? = null,
    val server: String? = null,
)
