/*
 * Builds a WearModel by hand from card JSON. The card type is always WEAR_CALENDAR, whatever the
 * JSON holds. It reads the title and, when a content array is present, maps each of its objects in
 * index order to a WearContent. Each object's nested recommend array becomes WearRecommend values,
 * with score narrowed from double to float. If content is absent the model's content stays null,
 * and an empty array yields an empty array.
 */
package com.zallarel.weather.assistant.cards.wear

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getBooleanSafe
import com.zallarel.weather.weather.utils.getDoubleSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

class WearModel(cardId: CardType) : BaseCardModel(cardId) {
    var title = ""
    var content: Array<WearContent?>? = null

    companion object {
        fun fromJson(json: JSONObject): WearModel {
            val model = WearModel(CardType.WEAR_CALENDAR)
            model.title = json.getStringSafe("title")
            val array = json.getJSONArraySafe("content")

            if (array != null) {
                // Sized to the input length and filled slot by slot, so index i of the result
                // matches index i of the JSON.
                val contents = arrayOfNulls<WearContent>(array.length())
                for (index in 0 until array.length()) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // aborts the whole parse.
                    val itemObject = array.getJSONObject(index)
                    // When getJSONArraySafe yields null, recommends is null and the WearContent
                    // gets no recommendations rather than an empty array.
                    val recommends = itemObject.getJSONArraySafe("recommend")?.let { list ->
                        val result = arrayOfNulls<WearRecommend>(list.length())
                        for (i in 0 until list.length()) {
                            val recommendItem = list.getJSONObject(i)
                            result[i] = WearRecommend(
                                recommendItem.getStringSafe("name"),
                                recommendItem.getDoubleSafe("score").toFloat()
                            )
                        }
                        result
                    }
                    // Arguments are positional and follow the constructor order, so recommendStr
                    // and submitId are also taken straight from the JSON.
                    contents[index] = WearContent(
                        itemObject.getStringSafe("title"),
                        itemObject.getStringSafe("name"),
                        itemObject.getBooleanSafe("cameraSwitch"),
                        itemObject.getStringSafe("value"),
                        itemObject.getStringSafe("pic"),
                        itemObject.getStringSafe("tip"),
                        recommends,
                        itemObject.getStringSafe("recommendStr"),
                        itemObject.getStringSafe("submitId")
                    )
                }
                model.content = contents
            }
            return model
        }
    }
}
