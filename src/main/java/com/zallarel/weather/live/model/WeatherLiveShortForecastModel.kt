/*
 * Decodes a short-forecast card from JSON: Gson fills WeatherShortForecastConvertModel, and
 * fromJson copies its tips, weather code and float series onto a card whose type comes from
 * CardType.fromInt.
 */
package com.zallarel.weather.live.model

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.constant.WeatherType
import org.json.JSONObject

class WeatherLiveShortForecastModel(
    override val cardId: CardType
) : BaseCardModel(cardId) {

    companion object {

        fun fromJson(json: JSONObject): WeatherLiveShortForecastModel {
            val convertModel = Gson().fromJson(
                json.toString(),
                WeatherShortForecastConvertModel::class.java
            )
            val model = WeatherLiveShortForecastModel(CardType.fromInt(convertModel.cardId))
            // When the key is missing, Gson can leave tips null even though its type is non-null.
            // The nullable cast plus the elvis keeps the card's tips as an empty string in that
            // case.
            model.tips = (convertModel.tips as String?) ?: ""
            model.data = convertModel.data
            model.weather = convertModel.weather
            return model
        }
    }

    data class WeatherShortForecastConvertModel(
        val cardId: Int,
        val tips: String,
        val weather: Int,
        val data: List<Float>?
    )

    var tips = ""

    var weather: Int = WeatherType.NA.ordinal

    var data: List<Float>? = null
}
