/*
 * Turns a traffic card JSON object into a TrafficModelV2 whose list holds one TrafficWrapper per
 * day. Gson first fills TrafficCardConvertModel. Each entry of its data map becomes a wrapper,
 * stamped with the entry's key. Each list in the content map is then attached as tips to the
 * wrapper with the same key. Finally the list is padded so it always holds at least two wrappers.
 */
package com.zallarel.weather.assistant.cards.traffic

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject

class TrafficModelV2(override val cardId: CardType) : BaseCardModel(cardId) {
    var title: String? = ""
    var dataList: MutableList<TrafficWrapper> = ArrayList()

    /**
     * One day's entry: stamp is a data-map key or a padded midnight millis string; content and
     * tips stay null when nothing matched.
     */
    class TrafficWrapper {
        var stamp: String = ""
        var content: TrafficDataModel? = null
        var tips: List<TrafficDataModel>? = null
    }

    data class TrafficDataModel(val name: String, val value: String, val iconId: Int)
    data class TrafficCardConvertModel(
        val cardId: Int,
        val title: String,
        val content: Map<String, List<TrafficDataModel>>,
        val data: Map<String, TrafficDataModel>
    )

    companion object {
        fun fromJson(jsonObject: JSONObject): TrafficModelV2 {
            // Gson can leave fields null despite their non-null Kotlin types, so data and content
            // are read into nullable locals below.
            val model = Gson().fromJson(jsonObject.toString(), TrafficCardConvertModel::class.java)
            val wrappers = ArrayList<TrafficWrapper>()
            val dataModels: Map<String, TrafficDataModel>? = model.data
            val contentModels: Map<String, List<TrafficDataModel>>? = model.content
            if (!dataModels.isNullOrEmpty()) {
                val iterator = dataModels.entries.iterator()
                while (iterator.hasNext()) {
                    val (key, value) = iterator.next()
                    val wrapper = TrafficWrapper().apply {
                        stamp = key
                        content = value
                    }
                    wrappers.add(wrapper)
                }
            }

            if (!contentModels.isNullOrEmpty()) {
                val iterator = contentModels.entries.iterator()
                while (iterator.hasNext()) {
                    val (key, value) = iterator.next()
                    // Content keys with no matching data key are dropped. For data {"A","B"} and
                    // content {"B":[t]}, only wrapper B gets tips [t].
                    for (wrapper in wrappers) {
                        if (wrapper.stamp == key) {
                            wrapper.tips = value
                        }
                    }
                }
            }

            // Start of the current local day, e.g. any time today becomes today 00:00:00.000.
            val today = Calendar.getInstance()
            today.timeInMillis = System.currentTimeMillis()
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MILLISECOND] = 0
            // Always provide at least today and tomorrow
            when (wrappers.size) {
                0 -> {
                    val todayWrapper = TrafficWrapper()
                    todayWrapper.stamp = today.timeInMillis.toString()
                    wrappers.add(todayWrapper)
                    // This moves the same Calendar forward, so the second stamp is one calendar
                    // day after the first.
                    today.add(Calendar.DAY_OF_MONTH, 1)
                    val tomorrowWrapper = TrafficWrapper()
                    tomorrowWrapper.stamp = today.timeInMillis.toString()
                    wrappers.add(tomorrowWrapper)
                }
                1 -> {
                    // The single existing wrapper is kept whatever its stamp, and only a
                    // tomorrow-midnight wrapper is appended; lists of two or more are left
                    // unchanged.
                    today.add(Calendar.DAY_OF_MONTH, 1)
                    val tomorrowWrapper = TrafficWrapper()
                    tomorrowWrapper.stamp = today.timeInMillis.toString()
                    wrappers.add(tomorrowWrapper)
                }
            }
            val card = TrafficModelV2(CardType.fromInt(model.cardId))
            card.title = model.title
            card.dataList.clear()
            card.dataList.addAll(wrappers)
            return card
        }
    }
}
