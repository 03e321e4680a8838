/*
 * Builds the card model from JSON. fromJson turns each object in the "data" array into an
 * Aqi6GongeItemModel at the same index and stores the array in subItems.
 */
package com.zallarel.weather.weather.cards.aqi.f6gongge

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import org.json.JSONObject

class Aqi6GongeModel(
    cardId: CardType
) : BaseCardModel(cardId) {

    companion object {
        fun fromJson(json: JSONObject): Aqi6GongeModel {
            val cardId = json.getIntSafe("cardId")
            // getJSONArray and getJSONObject throw JSONException when "data" is missing or an
            // entry is not an object. A parse that returns therefore has no null slots, and six
            // entries give an array of six.
            val jsonArray = json.getJSONArray("data")
            val itemArrays = arrayOfNulls<Aqi6GongeItemModel>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val itemJson = jsonArray.getJSONObject(i)
                val itemModel = Aqi6GongeItemModel.fromJson(itemJson)
                itemArrays[i] = itemModel
            }

            val model = Aqi6GongeModel(CardType.fromInt(cardId))
            model.subItems = itemArrays

            return model
        }
    }

    var subItems: Array<Aqi6GongeItemModel?>? = null
}
