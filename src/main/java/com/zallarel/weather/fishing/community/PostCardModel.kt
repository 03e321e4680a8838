/*
 * Turns a card's JSON object into a PostCardModel. It parses the object with Gson into the nested
 * PostConvertModel, maps the integer card id through CardType.fromInt, and copies the post list
 * onto the new card.
 */
package com.zallarel.weather.fishing.community

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class PostCardModel(override val cardId: CardType) : BaseCardModel(cardId) {

    var data: MutableList<PostDetailModel>? = null

    companion object {
        fun fromJson(jsonObject: JSONObject): PostCardModel {
            val model = Gson().fromJson(jsonObject.toString(), PostConvertModel::class.java)
            val item = PostCardModel(CardType.fromInt(model.cardId))
            item.data = model.data
            return item
        }
    }

    data class PostConvertModel(val cardId: Int, val data: MutableList<PostDetailModel>)
}
