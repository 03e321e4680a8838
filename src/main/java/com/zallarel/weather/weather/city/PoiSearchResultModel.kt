package com.zallarel.weather.weather.city

/**
 * Poi搜索
 */
data class PoiSearchResultModel(val name: String) {
    /**
     * 完整地址
     */
    var displayAddress: String? = null

    /**
     * 地点(经度,纬度)
     */
    var poi: String? = null

    /**
     * 是否定位地址
     */
    var isLocation = false

    /**
     * 所属区域id
     */
    var cityId = 0

    /**
     * 区域父地址
     */
    var poiParent: String? = ""

    /**
     * 是否已经添加提醒
     */
    var isRemind: Boolean = false

    /**
     * 地点类型
     */
    var tag: String? = null
}
