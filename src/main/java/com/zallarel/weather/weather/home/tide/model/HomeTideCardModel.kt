/*
 * Holds one tide card's data and builds it from a JSON object. fromJson reads the scalar fields
 * first, then the required port object and the optional hourly and event arrays. Each nested item
 * is parsed by its own model's fromJson, and those fall back to defaults instead of throwing.
 */
package com.zallarel.weather.weather.home.tide.model

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONException
import org.json.JSONObject

class HomeTideCardModel(override val cardId: CardType): BaseCardModel(cardId) {
    var sunRise: String = ""

    var sunSet: String = ""

    var tideLevel: Int = 0

    var floodSeason: Int = 0

    var port: HomeTidePortModel?=null

    var hourlyList: Array<HomeTideHourlyModel>?=null

    var eventList: Array<HomeTideEventModel>?=null

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): HomeTideCardModel {
            // This key is required, and getInt throws a JSONException when it is missing.
            val cardId = json.getInt("cardId")
            val sunRise = json.getStringSafe("sunRise")
            val sunSet = json.getStringSafe("sunSet")
            // The fallback here is -1, not the property default of 0, so a parsed model marks a
            // missing value as -1.
            val tideLevel = json.getIntSafe("tideLevel", -1)
            val floodSeason = json.getIntSafe("floodSeason", -1)

            val model = HomeTideCardModel(CardType.fromInt(cardId))
            model.sunRise = sunRise
            model.sunSet = sunSet
            model.tideLevel = tideLevel
            model.floodSeason = floodSeason

            // Unlike the arrays, the port object is required, so its absence makes the whole of
            // fromJson throw.
            val port = json.getJSONObject("port")

            model.port = HomeTidePortModel.fromJson(port)

            val hourly = json.getJSONArraySafe("hourly")
            // When the array is absent, hourlyList stays null instead of becoming empty.
            hourly?.let { hourlyArray ->
                model.hourlyList = Array(hourlyArray.length()) { index ->
                    val jsonObject = hourlyArray.getJSONObject(index)
                    HomeTideHourlyModel.fromJson(jsonObject)
                }
            }

            val event = json.getJSONArraySafe("event")
            event?.let { eventArray ->
                model.eventList = Array(eventArray.length()) { index ->
                    val jsonObject = eventArray.getJSONObject(index)
                    HomeTideEventModel.fromJson(jsonObject)
                }
            }

            return model
        }
    }
}
