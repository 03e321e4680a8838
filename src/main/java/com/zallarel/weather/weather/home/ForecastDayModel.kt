/*
 * Holds one day of forecast values read from JSON, with the display day derived from the stored
 * time. fromJson fills each field from its own key and falls back to a blank model if any step
 * throws. Equality, hashing and toString use only cardId.
 */
package com.zallarel.weather.weather.home

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getLongSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

/**
 * 每一天的预报
 */

data class ForecastDayModel(
    override val cardId: CardType
) : BaseCardModel(cardId) {
    var time: Long = 0  // 预报时间
    var high: Int = 0 // 最高温度
    var low: Int = 0  // 最低温度
    /**
     * Weather types are stored as WeatherType ordinals, with NA's ordinal as the default until
     * fromJson overwrites it.
     */
    var weather: Int = WeatherType.NA.ordinal // 天气类型
    var dayWeather: Int = WeatherType.NA.ordinal // 白天的天气类型
    var nightWeather: Int = WeatherType.NA.ordinal // 晚上的天气类型
    var aqi: Int = 0 // 空气质量指数
    var windDirection: String? = null  // 风向
    var windForce: String = ""  // 风力
    var sunRise: Long = 0 // 日出时间
    var sunSet: Long = 0 // 日落时间

    var maxWind: String? = null

    var day: String = ""
        get() {
            return DateUtil.date(time)
        }
        set

    companion object {
        private const val TAG = "ForecastDayModel"
        fun fromJson(json: JSONObject): ForecastDayModel {
            return try {
                // Both paths use DETAIL_WEATHER_SUMMARY, so every parsed day has the same cardId
                // and compares equal under equals to any other parsed day.
                val model = ForecastDayModel(CardType.DETAIL_WEATHER_SUMMARY)
                model.time = json.getLongSafe("time")
                model.high = json.getIntSafe("high")
                model.low = json.getIntSafe("low")
                model.weather = json.getIntSafe("weather")
                model.dayWeather = json.getIntSafe("dayWeather")
                model.nightWeather = json.getIntSafe("nightWeather")
                model.aqi = json.getIntSafe("aqi")
                model.windDirection = json.getStringSafe("windDirection")
                model.windForce = json.getStringSafe("windForce")
                model.sunRise = json.getLongSafe("sunRise")
                model.sunSet = json.getLongSafe("sunSet")
                // optString returns an empty string for a missing key, so maxWind is non-null
                // after a successful parse.
                model.maxWind = json.optString("windMaxForceDesc")
                model
            } catch (e: Exception) {
                Logger.e(TAG, "--->fromJson error: ${e.message}")
                ForecastDayModel(CardType.DETAIL_WEATHER_SUMMARY)
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForecastDayModel) return false

        return cardId == other.cardId
    }

    override fun hashCode(): Int {
        return cardId.hashCode()
    }

    override fun toString(): String {
        return "ForecastDayModel(cardId=$cardId)"
    }
}
