package com.zallarel.weather.settings.background

/**
 * A background's preview pages and the zip of its resources.
 */
data class WeatherBgPreviewModel(private val preViewList: List<BgPreviewModel>?, private val picZip: String?) {
    fun getPreViewList(): List<BgPreviewModel> = preViewList ?: emptyList()

    fun getPicZip(): String = picZip ?: ""
}
