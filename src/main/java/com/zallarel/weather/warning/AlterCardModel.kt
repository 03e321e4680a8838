package com.zallarel.weather.warning

/**
 * @Description: 预警详情数据
 */
data class AlterCardModel (
    val alertId: String,
    val cardId: Int,
    val city: String,
    val county: String,
    val defence: String?,
    val detail: String,
    val icon: String,
    val levelCode: Int,
    val name: String,
    val province: String,
    val pt: String,
    val ptTime: String,
    val showDateTimeV1: String,
    val showName: String,
    val typeCode: Int,
    val lon: Double?,
    val lat: Double?,
    val cityId: Int,
)
