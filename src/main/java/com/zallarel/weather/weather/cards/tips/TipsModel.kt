/*
 * Holds the tips card's list of items and builds it from JSON. fromJson turns the JSONObject back
 * into a string and lets Gson fill a TipsConvertModel. It then turns that model's numeric cardId
 * into a CardType and copies the item list across.
 */
package com.zallarel.weather.weather.cards.tips

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import java.io.Serializable
import org.json.JSONObject

class TipsModel(
    override val cardId: CardType
) : BaseCardModel(cardId) {

    /**
     * Stays null until fromJson assigns it, and remains null when the JSON has no data array.
     */
    var data: MutableList<TipsItemModel>? = null

    data class TipsItemModel(
        /**
         *标题
         */
        var title: String = "",

        /*
        *数据项
        */
        var value: String = "",

        /*
        *图标id
        */
        var iconId: Int = 0,

        /*
        * 跳转页面(内部)
        */
        var jumpPageId: Int = 0,

        /*
        * 跳转链接(外部)
        */
        var jumpUrl: String = "",

        /*
        * 短消息
        * */
        var shortMsg: String?,

        /**
         * 降雨量
         * */
        var rainfall: List<Float>?,

        /*
        * 扩充图标url
        */
        var iconUrl: String?,

        var properties: ExtraModel?
    ) : Serializable

    data class ExtraModel(
        var id: String,
        var source: String?,
        var contentType: Int
    )

    /**
     * Mirrors the raw JSON shape, with cardId still an Int, so Gson can parse it before
     * CardType.fromInt converts the id.
     */
    data class TipsConvertModel(
        val cardId: Int,

        //数据
        var data: MutableList<TipsItemModel>? = null,
    )

    companion object {

        /**
         * 解析JSON的Data
         */
        fun fromJson(jsonObject: JSONObject): TipsModel {
            val convertModel = Gson().fromJson(jsonObject.toString(),
                TipsConvertModel::class.java)
            return TipsModel(CardType.fromInt(convertModel.cardId)).apply {
                data = convertModel.data
            }
        }
    }
}
