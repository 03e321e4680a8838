package com.zallarel.weather.cloudAtlas

//云图天气数据
data class CloudAtlasWeatherItem(
    val apparentTemp: Int,//体感温度
    val humidity: Double?,//湿度
    val pressure: Double?,//气压
    val temp: Int?,//气温
    val windDirection: String,//风向
    val windSpeed: Int,//风速
    val cloud: Double?,//云量
    val visibility: Double?,//能见度
)
