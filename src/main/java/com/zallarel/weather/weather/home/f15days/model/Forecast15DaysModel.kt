package com.zallarel.weather.weather.home.f15days.model

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

/**
 * 15日预报: a summary line and one entry per day.
 */
class Forecast15DaysModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var summary: String = ""
    var data: Array<Home15DaysSingledayModel> = emptyArray()

    companion object {
        /**
         * A missing "data" array gives an empty forecast; a bad day element throws to the caller.
         */
        fun fromJson(json: JSONObject): Forecast15DaysModel {
            val model = Forecast15DaysModel(CardType.fromInt(json.getInt("cardId")))
            model.summary = json.getStringSafe("summary")
            val jsonArray = json.getJSONArraySafe("data")
            model.data = Array(jsonArray?.length() ?: 0) { index ->
                Home15DaysSingledayModel.fromJson(jsonArray!!.getJSONObject(index))
            }
            return model
        }
    }
}
