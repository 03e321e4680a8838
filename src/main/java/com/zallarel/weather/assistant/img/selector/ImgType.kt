/*
 * Tells whether a QwWearImg carries a LocalMedia or a server url.
 */
package com.zallarel.weather.assistant.img.selector

/**
 * 图片来源：本地选择的图片或服务器上的图片
 */
enum class ImgType {
    LOCAL_IMG, SERVER_IMG
}
