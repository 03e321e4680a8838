/*
 * Holds the commute card's data: the commute settings and the weather at the origin and the
 * destination. fromJson parses the JSON with Gson into the flat CommuteConvertModel, turns its
 * integer cardId into a CardType, then copies the three fields onto a new CommuteModel. The fields
 * are mutable vars so they can be filled after construction.
 */
package com.zallarel.weather.commute.model

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

/**
 * 通勤小卡片
 */
class CommuteModel constructor(override val cardId: CardType) : BaseCardModel(cardId) {

    var commute: CommuteSettingResult? = null
    var originWeatherData: CommuteWeatherModel? = null
    var destinationWeatherData: CommuteWeatherModel? = null

    data class CommuteConvertModel constructor(
        val cardId: Int,
        val commute: CommuteSettingResult?,
        val originWeatherData: CommuteWeatherModel,
        val destinationWeatherData: CommuteWeatherModel
    )

    /**
     * 出发地/目的地天气
     */
    data class CommuteWeatherModel constructor(
        val weather: Int?,
        val temp: Int?,
        val aqi: Int?,
        val aqiLevel: Int?,
        val time: String?
    )


    companion object {
        fun fromJson(jsonObject: JSONObject): CommuteModel {
            val converModel: CommuteConvertModel = Gson().fromJson(
                jsonObject.toString(),
                CommuteConvertModel::class.java
            )
            val commuteModel: CommuteModel = CommuteModel(CardType.fromInt(converModel.cardId))
            commuteModel.commute = converModel.commute
            // Gson fills fields by reflection, so a missing key leaves this null despite the
            // non-null declared type, and the nullable var accepts it.
            commuteModel.originWeatherData = converModel.originWeatherData
            commuteModel.destinationWeatherData = converModel.destinationWeatherData
            return commuteModel
        }
    }

}
