/*
 * Holds one wear-calendar entry's data and keeps a single draft of it as Gson JSON in FFCache
 * under the key "wear_img_draft". saveDraft stamps localTime and writes the draft, loadTodayDraft
 * reads it back only if that stamp falls on today, and clearDraft overwrites it with an empty
 * string, which loadTodayDraft treats as no draft.
 */
package com.zallarel.weather.assistant.wearcalendar

import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.weather.assistant.img.selector.QwWearImg

// 穿衣日历详情 - Model
data class WearDetailModel(
    var picUrls: ArrayList<String>?,

    var weatherDesc: String?, //天气文字
    var dressCode: Int?, //穿衣指数
    var dressDesc: String?, //穿衣推荐
    var userMood: String?, //心情文字
    var cityId: Int?, //城市 id
    var cityName: String?, //城市名
    var location: String?,
    var submitTime: ArrayList<Int>? = null,
    var submitId: String? = null, //记录的 Id

    var picUrlsLocal: ArrayList<QwWearImg>?,
    var localTime: Long? = 0,
) {
    /**
     * Passes null for all twelve parameters, so submitTime, submitId and localTime become null
     * rather than their defaults.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null)

    fun saveDraft() {
        // The stamp is set before serializing so the saved JSON carries the time that
        // loadTodayDraft compares against today.
        this.localTime = System.currentTimeMillis()
        val json = Gson().toJson(this)
        FFCache.cacheIn("wear_img_draft", json)
    }

    companion object {
        fun clearDraft() {
            FFCache.cacheIn("wear_img_draft", "")
        }


        fun loadTodayDraft(): WearDetailModel? {
            val json = FFCache.cacheOut("wear_img_draft", String::class.java)
            if (json.isNullOrEmpty()) {
                return null
            }
            val result: WearDetailModel? = Gson().fromJson(json, WearDetailModel::class.java)
            // A missing or non-positive localTime returns null without clearing, while a stamp
            // from another day clears the draft.
            if (result?.localTime != null && result.localTime!! > 0) {
                if (result.localTime?.let { CalendarUtil.getCalendar(it) }?.let {
                        CalendarUtil.isSameDay(
                            it,
                            CalendarUtil.getToday()
                        )
                    } == true) {
                    return result
                } else {
                    clearDraft()
                }
            }
            return null
        }
    }
}
