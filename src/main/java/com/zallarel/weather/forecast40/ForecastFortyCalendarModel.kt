/*
 * Holds the data for a forty-day calendar card: a card id and a list of per-day items with
 * temperatures, festival and lunar text, sunrise and sunset, tips, a weather code, a weather-event
 * code and display flags. fromJson parses the JSON with Gson into an intermediate converter class.
 * It then builds the model from the integer card id and copies the parsed list across.
 * createEmptyModel makes a placeholder day for a given time stamp, and the companion constants
 * name the integer codes stored in items.
 */
package com.zallarel.weather.forecast40

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.constant.WeatherType
import org.json.JSONObject

class ForecastFortyCalendarModel(override val cardId: CardType) : BaseCardModel(cardId) {

    var calendar: List<ForecastFortyCalendarItemModel> = mutableListOf()

    companion object {

        const val WEATHER_EVENT_UNKNOWN = 0 //未知
        const val WEATHER_EVENT_SNOW = 1//雪
        const val WEATHER_EVENT_RAIN = 2  //雨
        const val WEATHER_EVENT_TEMPERATURE_RISE = 3 //气温显著上升
        const val WEATHER_EVENT_TEMPERATURE_DROP = 4//气温大跌
        const val WEATHER_EVENT_HIGH_TEMPERATURE = 5    //高温
        const val WEATHER_EVENT_LOW_TEMPERATURE = 6     //低温
        const val WEATHER_EVENT_STRONG_WIND = 7 //强风

        const val DAY_UNKNOWN = 0
        const val DAY_REST = 1
        const val DAY_WORK = 2

        const val MODE_LARGE = 0
        const val MODE_MIDDLE = 1

        // The JSON is turned back into a string for Gson, and the integer cardId is mapped to a
        // CardType through CardType.fromInt.
        fun fromJson(json: JSONObject): ForecastFortyCalendarModel {
            val model = Gson().fromJson(
                json.toString(),
                ForecastFortyCalendarConverterModel::class.java
            )
            val result = ForecastFortyCalendarModel(CardType.fromInt(model.cardId))
            result.calendar = model.calendar
            return result
        }

        // Placeholder day with empty texts, zero temperatures, "0" sunrise and sunset, NA weather,
        // zero event, mode and rest/work codes, and no tips. Only isFailTime is true, while
        // isSelected and isShowWeatherEvent stay false.
        fun createEmptyModel(stamp: String): ForecastFortyCalendarItemModel {
            return ForecastFortyCalendarItemModel(
                "",
                "",
                0,
                0,
                "",
                "0",
                "0",
                stamp,
                arrayListOf(),
                WeatherType.NA.ordinal,
                0,
                false,
                0,
                false,
                true,
                0
            )
        }
    }

    /**
     * Exists because Gson reads cardId as a plain Int, which fromJson converts to CardType
     * afterwards.
     */
    data class ForecastFortyCalendarConverterModel(
        val cardId: Int = 0,
        var calendar: List<ForecastFortyCalendarItemModel> = mutableListOf()
    )

    /**
     * weather holds a WeatherType ordinal, as createEmptyModel shows. Only isSelected, mode,
     * isShowWeatherEvent and isFailTime are mutable, so display state can change after parsing
     * while the forecast values stay fixed.
     */
    data class ForecastFortyCalendarItemModel(
        val festival: String,
        val lunarDate: String,
        val maxTemp: Int,
        val minTemp: Int,
        val solarTerms: String,  //节气
        val sunRise: String,
        val sunSet: String,
        val time: String,
        val tips: List<String>,
        val weather: Int,
        val weatherEvent: Int,
        var isSelected: Boolean,
        var mode: Int,
        var isShowWeatherEvent: Boolean,
        var isFailTime: Boolean,
        val restOrWorkDay: Int
    )

}
