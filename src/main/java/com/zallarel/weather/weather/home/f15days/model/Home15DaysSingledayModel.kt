/*
 * Holds one forecast day parsed from a JSON object and turns its fields into display text.
 * fromJson fills every field through the safe JSON getters. The display helpers pass time to
 * DateUtil and pass the weather ints through WeatherType.fromInt to WeatherMapping.
 */
package com.zallarel.weather.weather.home.f15days.model

import android.content.Context
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getLongSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject
import java.io.Serializable

/**
 * One day of the 15-day forecast. The weather fields hold WeatherType values.
 */
class Home15DaysSingledayModel : Serializable {
    var time: Long = 0
    var high: Int = 0
    var low: Int = 0
    var aqi: Int = 0
    /**
     * Both weather fields default to WeatherType.NA's ordinal, so a model built without fromJson
     * names no weather.
     */
    var dayWeather: Int = WeatherType.NA.ordinal
    var nightWeather: Int = WeatherType.NA.ordinal
    var windDirection: String = ""
    var windForce: String = ""

    /** 今天 / 明天 / 周几 */
    fun week(ctx: Context): String = DateUtil.weekDayTodayOrTomorrow(ctx, time)

    /** MM/dd */
    fun day(ctx: Context): String = DateUtil.dayFormattedMD(time)

    /**
     * The stored int is converted back through WeatherType.fromInt, so these fields must hold
     * values on the same scale as WeatherType.
     */
    fun dayWeatherName(ctx: Context): String = WeatherMapping.weatherName(ctx, WeatherType.fromInt(dayWeather))

    fun nightWeatherName(ctx: Context): String = WeatherMapping.weatherName(ctx, WeatherType.fromInt(nightWeather))

    companion object {
        fun fromJson(json: JSONObject): Home15DaysSingledayModel {
            val model = Home15DaysSingledayModel()
            model.time = json.getLongSafe("time")
            model.high = json.getIntSafe("high")
            model.low = json.getIntSafe("low")
            model.aqi = json.getIntSafe("aqi")
            // The JSON value replaces the NA default as is. What a missing key gives depends on
            // getIntSafe.
            model.dayWeather = json.getIntSafe("dayWeather")
            model.nightWeather = json.getIntSafe("nightWeather")
            model.windDirection = json.getStringSafe("windDirection")
            model.windForce = json.getStringSafe("windForce")
            return model
        }
    }
}
