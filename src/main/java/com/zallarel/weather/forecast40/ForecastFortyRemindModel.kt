/*
 * Builds a card model for a forty-day reminder card from a JSON object. Gson first fills a flat
 * converter class, then fromJson copies the card id (through CardType.fromInt), the summary and
 * the event list onto a new model.
 */
package com.zallarel.weather.forecast40

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class ForecastFortyRemindModel(override val cardId: CardType): BaseCardModel(cardId) {
    var summary = ""
    var event: List<WeatherEventModel> = ArrayList()

    override fun toString() = "ForecastFortyRemindModel(cardId=${cardId.ordinal}, " +
            "summary='$summary', event=$event)"

    companion object {
        fun fromJson(json: JSONObject): ForecastFortyRemindModel {
            // The JSONObject is turned back into a string so Gson can read it; fields absent from
            // the JSON keep the converter defaults, so a missing cardId becomes 0.
            val converter = Gson().fromJson(json.toString(), ForecastFortyRemindConverterModel::class.java)
            val model = ForecastFortyRemindModel(CardType.fromInt(converter.cardId))
            model.summary = converter.summary
            model.event = converter.event
            return model
        }
    }

    data class WeatherEventModel(
        val remind: String,
        val times: List<String>,
        val weatherEvent: Int,
    )

    data class ForecastFortyRemindConverterModel(
        var cardId: Int = 0,
        var summary: String = "",
        var event: List<WeatherEventModel> = ArrayList()
    )
}
