/*
 * Holds a travel-reminder card: a list of strings plus weather for an origin and a destination,
 * built from JSON through an intermediate data class that Gson fills before its values are copied
 * onto the card.
 */
package com.zallarel.weather.commute.model

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class TravelRemindModel(override val cardId: CardType) : BaseCardModel(cardId) {

    var data: List<String>? = null
    var originData: CommuteModel.CommuteWeatherModel? = null
    var destinationData: CommuteModel.CommuteWeatherModel? = null

    data class TravelRemindConvertModel(
        val cardId: Int,
        val data: List<String>?,
        val originData: CommuteModel.CommuteWeatherModel?,
        val destinationData: CommuteModel.CommuteWeatherModel?
    )

    companion object {
        fun fromJson(jsonObject: JSONObject): TravelRemindModel {
            // The JSONObject is turned into a string because Gson reads text; fields absent from
            // the JSON stay null.
            val convert = Gson().fromJson(jsonObject.toString(), TravelRemindConvertModel::class.java)
            return TravelRemindModel(CardType.fromInt(convert.cardId)).apply {
                data = convert.data
                originData = convert.originData
                destinationData = convert.destinationData
            }
        }
    }
}
