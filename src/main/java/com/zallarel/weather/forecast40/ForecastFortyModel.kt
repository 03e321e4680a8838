/*
 * Turns a JSON card payload into a ForecastFortyModel. Gson first parses the JSON text into the
 * flat ForecastFortyConverterModel, which holds the card id as a plain Int. fromJson then builds
 * the model with that id mapped through CardType.fromInt and copies the title and event list
 * across.
 */
package com.zallarel.weather.forecast40

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class ForecastFortyModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var title: String? = ""
    var data: MutableList<WeatherEventModel> = mutableListOf()

    data class WeatherEventModel(
            var weatherEvent: Int = 0,
            var days: Int = 0,
    )

    data class ForecastFortyConverterModel(
            var cardId: Int = 0,
            var title: String? = "",
            var data: MutableList<WeatherEventModel> = mutableListOf(),
    )

    companion object {
        fun fromJson(json: JSONObject): ForecastFortyModel {
            val converterModel = Gson().fromJson(json.toString(), ForecastFortyConverterModel::class.java)
            val newModel = ForecastFortyModel(CardType.fromInt(converterModel.cardId))
            newModel.title = converterModel.title
            // The model takes the parsed list itself, not a copy.
            newModel.data = converterModel.data
            return newModel
        }
    }
}
