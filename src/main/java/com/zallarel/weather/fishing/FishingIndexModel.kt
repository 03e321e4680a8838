/*
 * Holds the fishing index card's score, recommendation and tips, and builds itself from a JSON
 * object in fromJson. The JSON is parsed by Gson into the nested FishingIndexConvertModel. That
 * model's integer cardId goes through CardType.fromInt, and then the other three values are copied
 * onto a new model.
 */
package com.zallarel.weather.fishing

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class FishingIndexModel(override val cardId: CardType) : BaseCardModel(cardId) {

    var score: Int? = 0
    var recommend: String? = ""
    var tips: String? = ""

    /**
     * 数据的转换
     */
    companion object {
        fun fromJson(jsonObject: JSONObject): FishingIndexModel {
            // The JSONObject is turned back into text so Gson can map its keys onto the data class
            // fields by name.
            val convertModel =
                Gson().fromJson(jsonObject.toString(), FishingIndexConvertModel::class.java)
            val fishingIndexModel =
                FishingIndexModel(CardType.fromInt(convertModel.cardId))
            fishingIndexModel.score = convertModel.score
            fishingIndexModel.recommend = convertModel.recommend
            fishingIndexModel.tips = convertModel.tips
            return fishingIndexModel
        }
    }

    /**
     * JSON 解析用的数据模型
     */
    data class FishingIndexConvertModel(
        val cardId: Int,
        var score: Int? = 0,
        var recommend: String? = "",
        var tips: String? = ""
    )
}
