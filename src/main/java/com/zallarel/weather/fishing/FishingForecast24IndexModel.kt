/*
 * Builds a fishing forecast card model from JSON. fromJson turns the JSONObject into a string and
 * parses it with Gson into an intermediate holder. It then maps the holder's numeric card id to a
 * CardType and copies the parsed entries into weatherList.
 */
package com.zallarel.weather.fishing

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject
import java.io.Serializable

class FishingForecast24IndexModel(cardId: CardType) : BaseCardModel(cardId) {
    override val cardId = cardId

    /**
     * Stays null if the JSON has no data key, because fromJson only sets it after construction.
     */
    var weatherList: List<Fishing24IndexWeatherModel>? = null

    companion object {
        fun fromJson(jsonObject: JSONObject): FishingForecast24IndexModel {
            val forecast24IndexConvertModel = Gson().fromJson(
                    jsonObject.toString(),
                    Forecast24IndexConvertModel::class.java
            )

            return FishingForecast24IndexModel(CardType.fromInt(forecast24IndexConvertModel.cardId)).apply {
                weatherList = forecast24IndexConvertModel.data
            }
        }
    }

    internal data class Forecast24IndexConvertModel(
            val cardId: Int,
            var data: List<Fishing24IndexWeatherModel>? = null
    )

    /**
     * Since time has no default, Gson builds entries without this constructor, so missing keys
     * come out null rather than defaults like 99.
     */
    data class Fishing24IndexWeatherModel(
            var humidity: Double? = 0.0,
            var pressure: Double? = 0.0,
            val time: String,
            var temperature: Int? = 0,
            var weather: Int? = 99,
            var windForce: Int? = 0,
            var windDirection: String? = "",

            var windSpeed: Int? = 0,
            var windAngle: Int? = 0,
            var score: Int? = 0
            ) : Serializable
}
