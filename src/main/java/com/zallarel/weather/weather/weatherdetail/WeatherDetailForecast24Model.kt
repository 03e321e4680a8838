/*
 * Turns a JSON object into the model for the 24-hour forecast card. Gson first fills a flat
 * converter object from the JSON text. fromJson then copies its fields onto a new model, whose
 * card type comes from the converter's integer id.
 */
package com.zallarel.weather.weather.weatherdetail

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class WeatherDetailForecast24Model constructor(override val cardId: CardType) : BaseCardModel(cardId) {

    var title = ""

    var sunRise = "0"

    var sunSet = "0"

    var data: List<WeatherDetailForecast24ItemModel> = mutableListOf()


    companion object {


        fun fromJson(json: JSONObject): WeatherDetailForecast24Model {

            // Gson reads a string, so the org.json object is serialised first. Gson matches JSON
            // keys to the converter's property names.
            val converterModel = Gson().fromJson(json.toString(), WeatherDetailForecast24ConverterModel::class.java)

            return WeatherDetailForecast24Model(CardType.fromInt(converterModel.cardId)).apply {
                this.title = converterModel.title
                this.sunRise = converterModel.sunRise
                this.sunSet = converterModel.sunSet
                // Assigning the list shares the one Gson built. The mutable default from the
                // declaration is dropped.
                this.data = converterModel.data
            }
        }
    }

    data class WeatherDetailForecast24ConverterModel(
        var cardId: Int,
        var title: String,
        var sunRise: String,
        var sunSet: String,
        var data: List<WeatherDetailForecast24ItemModel>
    )

    /**
     * One time slot of the forecast. pressure and humidity are nullable, so a slot may lack them.
     */
    data class WeatherDetailForecast24ItemModel(
        // 预报时间
        var time: String,

        // 天气现象
        var weather: Int,

        // 温度
        var temperature: String,

        // 压强
        var pressure: Double?,
        // 湿度
        var humidity: Double?,

        // 风向
        var windDirection: String,

        // 风力
        var windForce: Int
    )
}
