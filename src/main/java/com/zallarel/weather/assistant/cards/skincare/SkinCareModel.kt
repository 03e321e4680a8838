/*
 * Builds the skincare card model from JSON. It reads a title and a content array, and turns each
 * element's name, value and iconId fields into one SkinCareDescribeItem. If getJSONArraySafe
 * returns null, content stays null rather than becoming an empty array.
 */
package com.zallarel.weather.assistant.cards.skincare

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONException
import org.json.JSONObject

class SkinCareModel (cardId: CardType): BaseCardModel(cardId) {
    var title: String = ""
    var content: Array<SkinCareDescribeItem?>? = null

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): SkinCareModel {
            val model = SkinCareModel(CardType.SKINCARE)
            model.title = json.getStringSafe("title")
            json.getJSONArraySafe("content")?.let {
                val length = it.length()
                // Every slot is filled in the loop. A non-object element makes getJSONObject throw
                // JSONException, and fromJson declares that exception.
                val items = arrayOfNulls<SkinCareDescribeItem>(length)
                for (index in 0 until length) {
                    val jsonObject = it.getJSONObject(index)
                    val name = jsonObject.getStringSafe("name")
                    val value = jsonObject.getStringSafe("value")
                    val iconId = jsonObject.getIntSafe("iconId")
                    items[index] = SkinCareDescribeItem(name, value, iconId)
                }
                model.content = items
            }
            return model
        }
    }
}
