/*
 * Parses a card JSON object into a model holding per-day forecasts, passing each element of the
 * "data" array to ForecastDayModel.fromJson. Equality and hashing look only at the array's
 * contents, so data must be assigned before either is called.
 */
package com.zallarel.weather.weather.home

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

/**
 * 2日预测
 */

data class Forecast2DaysModel(
    override val cardId: CardType
) : BaseCardModel(cardId) {
    lateinit var data: Array<ForecastDayModel>

    companion object {

        // getInt and getJSONArray throw JSONException when "cardId" or "data" is missing, so a
        // malformed card fails here instead of yielding an empty model.
        fun fromJson(json: JSONObject): Forecast2DaysModel {
            val cardId = json.getInt("cardId")
            val model = Forecast2DaysModel(CardType.fromInt(cardId))
            val jsonArray = json.getJSONArray("data")
            val size = jsonArray.length()
            model.data = Array(size) { index ->
                val eachJson = jsonArray.getJSONObject(index)
                ForecastDayModel.fromJson(eachJson)
            }
            return model
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Forecast2DaysModel


        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toString(): String {
        return "Forecast2DaysModel(cardId=$cardId)"
    }


}
