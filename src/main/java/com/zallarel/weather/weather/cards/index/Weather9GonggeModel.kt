/*
 * Builds the nine-square card model from a card JSON object: cardId selects the CardType, and each
 * object in the data array becomes one item, kept in array order.
 */
package com.zallarel.weather.weather.cards.index

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import org.json.JSONObject

class Weather9GonggeModel(cardId: CardType) : BaseCardModel(cardId) {
    var items: Array<Weather9GonggeItemModel>? = null

    companion object {
        fun fromJson(json: JSONObject): Weather9GonggeModel {
            val cardId = json.getIntSafe("cardId")
            val model = Weather9GonggeModel(CardType.fromInt(cardId))
            val array = json.getJSONArraySafe("data")
            // Without a data array, items stays null rather than becoming an empty array.
            if (array != null) {
                model.items = Array(array.length()) {
                    Weather9GonggeItemModel.fromJson(array.getJSONObject(it))
                }
            }
            return model
        }
    }
}
