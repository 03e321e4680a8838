/*
 * Builds the live-weather info card from JSON in two steps: Gson decodes the text into
 * WeatherLiveInfoConvertModel, then fromJson maps its numeric card id to a CardType and copies
 * every other field onto the card's mutable properties.
 */
package com.zallarel.weather.live.model

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.constant.WeatherType
import org.json.JSONObject

class WeatherLiveInfoModel(
    override val cardId: CardType
) : BaseCardModel(cardId) {

    companion object {

        fun fromJson(json: JSONObject): WeatherLiveInfoModel {
            val convertModel = Gson().fromJson(
                json.toString(),
                WeatherLiveInfoConvertModel::class.java
            )
            val model = WeatherLiveInfoModel(CardType.fromInt(convertModel.cardId))
            model.filling = convertModel.filling
            model.lunarDate = convertModel.lunarDate
            model.solarDate = convertModel.solarDate
            model.temperature = convertModel.temperature
            // This replaces the NA default set below. If the JSON has no weather key, Gson leaves
            // the Int at 0, so weather becomes 0 rather than WeatherType.NA.ordinal, unless NA is
            // the first constant.
            model.weather = convertModel.weather
            model.weekCn = convertModel.weekCn
            model.windDirection = convertModel.windDirection
            model.windForce = convertModel.windForce
            model.aqi = convertModel.aqi
            return model
        }
    }

    data class WeatherLiveInfoConvertModel(
        val aqi: Int,
        val cardId: Int,
        val filling: Int,
        val lunarDate: String,
        val solarDate: String,
        val temperature: Int,
        val weather: Int,
        val weekCn: String,
        val windDirection: String,
        val windForce: Int
    )

    /**
     * These defaults only apply to cards built directly with the constructor, because fromJson
     * overwrites each of them.
     */
    var filling: Int? = 0

    var lunarDate: String? = ""

    var solarDate: String? = ""

    var temperature: Int? = 0

    var weather: Int? = WeatherType.NA.ordinal

    var weekCn: String? = ""

    var windDirection: String? = ""

    var windForce: Int? = 0

    var aqi: Int? = 0
}
