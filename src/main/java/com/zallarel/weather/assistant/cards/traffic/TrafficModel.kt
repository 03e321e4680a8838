/*
 * Builds a TRAFFIC-type TrafficModel from a JSON object. It reads the flat fields title, name,
 * value and iconId with the project's safe getters. An optional content array becomes
 * LifeIndexItem entries in the same order. When getJSONArraySafe returns null, content stays null,
 * which TrafficCard treats as a reason to hide its bottom row. An empty array gives an empty
 * content array.
 */
package com.zallarel.weather.assistant.cards.traffic

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONException
import org.json.JSONObject

class TrafficModel(cardId: CardType) : BaseCardModel(cardId) {

    var title: String = ""
    var name: String = ""
    var value: String = ""
    var iconId: Int = 0
    var content: Array<LifeIndexItem>? = null

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): TrafficModel {
            val trafficModel = TrafficModel(CardType.TRAFFIC)
            trafficModel.title = json.getStringSafe("title")
            trafficModel.name = json.getStringSafe("name")
            trafficModel.value= json.getStringSafe("value")
            trafficModel.iconId= json.getIntSafe("iconId")

            val jsonArray = json.getJSONArraySafe("content")
            jsonArray?.let {
                val contentArray = Array(it.length()) { index ->
                    val itemObject = it.getJSONObject(index)
                    val name = itemObject.getStringSafe("name")
                    val value = itemObject.getStringSafe("value")
                    val iconId = itemObject.getIntSafe("iconId")
                    LifeIndexItem(name, value, iconId)
                }
                trafficModel.content = contentArray
            }
            return trafficModel
        }

    }
}
