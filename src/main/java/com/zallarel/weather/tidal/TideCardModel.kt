package com.zallarel.weather.tidal

/**
 * tideLevel and floodSeason are Int here but nullable String in TideModel.
 */
data class TideCardModel(
    val cardId: Int,//卡片id
    val port: PortModel,//港口
    val sunRise: String,//日出
    val sunSet: String,//日落
    val event: List<EventModel>,//潮汐涨退
    val hourly: List<HourlyModel>,//小时
    val tideLevel: Int,//潮高
    val floodSeason: Int//潮期
)
