/*
 * Builds a today-in-history card from JSON: fromJson has Gson parse it into a flat mirror class
 * with an integer card id, converts that id to a CardType, then copies the date and four section
 * lists onto a new model.
 */
package com.zallarel.weather.today

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

/**
 * 历史上的今天卡片模型
 */

class TodayInHistoryModel (override val cardId: CardType) :
    BaseCardModel(cardId) {

    /**
     * 日期
     */
    var dateShow: String? = null

    /**
     * 历史大事件
     */
    var memorabilia: List<TodayInHistorySubModel>? = null

    /**
     * 出生名人
     */
    var birthCelebrity: List<TodayInHistorySubModel>? = null

    /**
     * 节假日 / 节日
     */
    var festival: List<TodayInHistorySubModel>? = null

    /**
     * 逝世名人
     */
    var dieCelebrity: List<TodayInHistorySubModel>? = null

    companion object {

        /**
         * Each value equals the name of one list property and its JSON key, such as "festival" for
         * festival.
         */
        const val TYPE_MEMORABILIA = "memorabilia"
        const val TYPE_BIRTH_CELEBRITY = "birthCelebrity"
        const val TYPE_FESTIVAL = "festival"
        const val TYPE_DIE_CELEBRITY = "dieCelebrity"

        fun fromJson(json: JSONObject): TodayInHistoryModel {
            // Gson reads the object's string form, so absent keys leave the nullable fields null
            // and an absent cardId leaves it 0.
            val model = Gson().fromJson(json.toString(), TodayInHistoryConvertModel::class.java)
            // The constructor takes the CardType, so the id is converted first; the lists are then
            // assigned by reference.
            return TodayInHistoryModel(CardType.fromInt(model.cardId)).let { result ->
                result.dateShow = model.dateShow
                result.memorabilia = model.memorabilia
                result.birthCelebrity = model.birthCelebrity
                result.festival = model.festival
                result.dieCelebrity = model.dieCelebrity
                result
            }
        }
    }

    data class TodayInHistorySubModel (
        val year: String?,
        val name: String?,
        val content: String?,
        val eventDetailId: Long?
    )

    data class TodayInHistoryItemWrapper (
        val type: String,
        val list: List<TodayInHistorySubModel>?
    )

    /**
     * Mirrors the JSON layout with a raw Int id.
     */
    data class TodayInHistoryConvertModel (
        val cardId: Int,
        val dateShow: String?,
        val memorabilia: List<TodayInHistorySubModel>?,
        val birthCelebrity: List<TodayInHistorySubModel>?,
        val festival: List<TodayInHistorySubModel>?,
        val dieCelebrity: List<TodayInHistorySubModel>?
    )
}
