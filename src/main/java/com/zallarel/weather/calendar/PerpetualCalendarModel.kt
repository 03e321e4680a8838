/*
 * Builds a calendar card model from JSON. Gson parses the object's text into a nested holder, then
 * the integer card id is mapped through CardType.fromInt and the parsed record is copied across.
 */
package com.zallarel.weather.calendar

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class PerpetualCalendarModel(override val cardId: CardType) : BaseCardModel(cardId){
    var data: PerpetualModel? = null
    companion object {
        fun fromJson(jsonObject: JSONObject): PerpetualCalendarModel {
            // Gson does not enforce Kotlin non-null types, so a missing data field still arrives
            // as null.
            val temp =
                Gson().fromJson(jsonObject.toString(), PerpetualCalendarConvertModel::class.java)
            val calendarModel = PerpetualCalendarModel(CardType.fromInt(temp.cardId))
            calendarModel.data = temp.data
            return calendarModel
        }
    }

    data class PerpetualCalendarConvertModel(
        val cardId: Int,
        val data: PerpetualModel
    )

}
