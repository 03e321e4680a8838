/*
 * Holds the fishing score and recommendation for the dashboard card. fromJson parses the JSON text
 * with Gson into DashBoardConvertModel, then copies its fields into a new model whose card type
 * comes from the integer cardId.
 */
package com.zallarel.weather.fishing

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

/**
 * 钓鱼模式表盘页数据model
 *
 * @property score               钓鱼评分
 * @property recommend           钓鱼推荐
 *
 * @constructor
 * 钓鱼模式表盘页数据model
 * @param cardId    卡片类型
 */
class FishingDashBoardModel(override val cardId: CardType) : BaseCardModel(cardId) {

    var score: Int? = 0
    var recommend: String? = ""

    companion object {

        fun fromJson(jsonObject: JSONObject): FishingDashBoardModel {
            val dashBoardConvertModel =
                Gson().fromJson(jsonObject.toString(), DashBoardConvertModel::class.java)
            // The values are copied as they are, so a key missing from the JSON sets score or
            // recommend to null and replaces the 0 and "" defaults.
            return FishingDashBoardModel(CardType.fromInt(dashBoardConvertModel.cardId)).apply {
                recommend = dashBoardConvertModel.recommend
                score = dashBoardConvertModel.score
            }
        }
    }

    data class DashBoardConvertModel(
        val cardId: Int,
        val recommend: String?,
        val score: Int?
    )
}
