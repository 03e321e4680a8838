/*
 * Turns a card JSON object into a list of per-day skin care entries. Gson first parses it into
 * SkinCardConvertModel. fromJson then makes one SkinCareWrapper per content key, keeping the key
 * as its stamp, and attaches the tip whose key equals that stamp. It pads the list with midnight
 * timestamps so at least two entries exist. The list order follows the content map's iteration
 * order, with padding appended after it.
 */
package com.zallarel.weather.assistant.cards.skincare

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import java.util.Calendar
import org.json.JSONObject

/**
 * 皮肤护理卡片v2版本的数据类
 * 时间轴：
 * 默认返回两组
 * 第一组属性为当天skinCare list
 * 第二组属性为第二天skinCare list
 * 第二组数据可能为空
 */
class SkinCardModelV2(override val cardId: CardType) : BaseCardModel(cardId) {

    /**
     * Nullable because it is copied straight from the parsed model, where Gson leaves it null when
     * the JSON has no title.
     */
    var title: String? = ""
    var dataList: MutableList<SkinCareWrapper> = mutableListOf()

    companion object {
        fun fromJson(jsonObject: JSONObject): SkinCardModelV2 {
            val convertModel = Gson().fromJson(
                jsonObject.toString(),
                SkinCardConvertModel::class.java
            )

            val resultList = mutableListOf<SkinCareWrapper>()
            // Read as nullable because Gson can leave these fields null when the keys are missing,
            // despite the non-null declared types.
            val content: Map<String, List<SkinContentModel>>? = convertModel.content
            val tips: Map<String, SkinTipModel>? = convertModel.tips

            if (!content.isNullOrEmpty()) {
                for ((key, value) in content) {
                    val skinCareWrapper = SkinCareWrapper()
                    skinCareWrapper.stamp = key
                    skinCareWrapper.contents = value
                    resultList.add(skinCareWrapper)
                }
            }

            // Each tip goes to the wrapper whose stamp equals its key. A tip with no matching
            // content key is dropped, and an entry with no tip keeps null.
            if (!tips.isNullOrEmpty()) {
                for ((key, value) in tips) {
                    resultList.forEach {
                        if (key == it.stamp) {
                            it.tips = value
                        }
                    }
                }
            }

            // Sets the calendar to the start of today in the device time zone, so any padded stamp
            // is a local midnight in epoch millis, written as a decimal string.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // Empty or missing content still gives two entries, today and tomorrow at midnight,
            // both with null contents and tips.
            if (resultList.isEmpty()) {
                // 如果首次获取，数据为空，则加上当天和第二天的skincare，让tips显示出来
                var skinCareWrapper: SkinCareWrapper = SkinCareWrapper()
                skinCareWrapper.stamp = calendar.timeInMillis.toString()
                resultList.add(skinCareWrapper)


                calendar.add(Calendar.DAY_OF_MONTH, 1)
                skinCareWrapper = SkinCareWrapper()
                skinCareWrapper.stamp = calendar.timeInMillis.toString()
                resultList.add(skinCareWrapper)

            } else {
                // With exactly one parsed entry, tomorrow's midnight is appended whatever that
                // entry's stamp is. For example, a lone key for today becomes [today, tomorrow at
                // 00:00].
                if (resultList.size < 2) {
                    // 对于只有天气返回有一天的情况，给第二天的head加上
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    val skinCareWrapper = SkinCareWrapper()
                    skinCareWrapper.stamp = calendar.timeInMillis.toString()
                    resultList.add(skinCareWrapper)
                }
            }

            return SkinCardModelV2(CardType.fromInt(convertModel.cardId)).apply {
                this.title = convertModel.title
                // Clearing first means dataList holds only this parse's entries.
                this.dataList.clear()
                this.dataList.addAll(resultList)
            }
        }

    }

    /**
     * One day of the card. The stamp is the content map key, or a millis string for padded days.
     */
    class SkinCareWrapper {
        var tips: SkinTipModel? = null
        var contents: List<SkinContentModel>? = null
        var stamp: String = ""
    }

    data class SkinCardConvertModel(
        val cardId: Int,
        val title: String,
        val content: Map<String, List<SkinContentModel>>,
        val tips: Map<String, SkinTipModel>
    )

    data class SkinContentModel(val name: String, val value: String, val iconId: Int, val type: String)

    data class SkinTipModel(
        val title: String, @SerializedName("data") val description: String
    )
}
