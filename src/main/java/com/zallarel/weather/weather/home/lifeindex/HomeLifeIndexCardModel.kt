/*
 * Card model that holds an array of life-index entries parsed from a card JSON object. fromJson
 * reads the card type and one LifeIndexModel per element of "data".
 */
package com.zallarel.weather.weather.home.lifeindex

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONException
import org.json.JSONObject

/**
 * desc   : 生活指数卡片
 */
class HomeLifeIndexCardModel(override val cardId: CardType) : BaseCardModel(cardId) {

    companion object {
        
        /**
         * Throws if cardId, data, or any element's name, recommend or iconId is missing or has the
         * wrong type. description falls back to an empty string.
         */
        @Throws(JSONException::class)
        fun fromJson(json : JSONObject) : HomeLifeIndexCardModel {
            val cardId = json.getInt("cardId")
            val dataArray = json.getJSONArray("data")

            val cardType = CardType.fromInt(cardId)
            val confModel = HomeLifeIndexCardModel(cardType)

            // Sized to the JSON array and filled slot by slot, so after a successful parse no
            // element is null. An empty array gives an empty, non-null array.
            val indices = arrayOfNulls<LifeIndexModel>(dataArray.length())
            for (index in 0 until dataArray.length()) {
                val eObj = dataArray.getJSONObject(index)
                val name = eObj.getString("name")
                val recommend = eObj.getString("recommend")
                val iconId = eObj.getInt("iconId")
                val description = eObj.optString("description")

                indices[index] = LifeIndexModel(name, recommend, iconId, description)
            }
            confModel.indices = indices
            return confModel
        }
    }

    var indices: Array<LifeIndexModel?>? = null
}
