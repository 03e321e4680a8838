/*
 * Caches a list of CalendarModel days as Gson JSON along with the save time, and turns that cache
 * into per-month lists for a calendar grid. saveTidalCalendar writes both entries,
 * hasTidalCalendar accepts the cache only when it was written on the current local day, and
 * getCalendarFromJson reads it back. findTidalCalendar groups the days by month and pads each
 * month with neighbouring days marked isFailTime. It also records today's month and cell index in
 * monthPosition and dayPosition, which live on the shared instance until reset or a later call
 * overwrites them.
 */
package com.zallarel.weather.tidal

import android.text.TextUtils
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.weather.weather.utils.DateUtil
import java.util.ArrayList
import java.util.Calendar

class TidalCalendarManager {
    /**
     * Index, in the list returned by findTidalCalendar, of the month holding today; keeps its old
     * value when no cell matches today.
     */
    var monthPosition = 0
    /**
     * Index of today's cell within that month, counted after the leading padding cells were
     * inserted.
     */
    var dayPosition = 0

    companion object {
        const val EXTRA_CALENDAR = "TIDAL_CALENDAR"
        const val EXTRA_CALENDAR_TIME = "TIDAL_CALENDAR_TIME"

        /**
         * getInstance and instance both yield the one lazily created, synchronized object, so
         * every caller shares monthPosition and dayPosition.
         */
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: TidalCalendarManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TidalCalendarManager()
        }

        val gson = Gson()
    }

    /**
     * The list and its timestamp are separate entries, and hasTidalCalendar needs both: the time
     * to judge freshness and a non-empty string for the data.
     */
    fun saveTidalCalendar(calendarList: List<CalendarModel>) {
        FFCache.cacheIn(EXTRA_CALENDAR, gson.toJson(calendarList),true)
        FFCache.cacheIn(EXTRA_CALENDAR_TIME, System.currentTimeMillis(),true)
    }

    /**
     * 日历缓存是否有效
     */
    fun hasTidalCalendar(): Boolean {
        //上次缓存时间
        val time = FFCache.cacheOut(EXTRA_CALENDAR_TIME, Long::class.java) ?: 0L
        var calendarStr = FFCache.cacheOut(EXTRA_CALENDAR, String::class.java) ?: ""
        // A missing timestamp reads as 0, meaning nothing was ever saved.
        return if (time == 0L) {
            false
        } else {
            // Comparing yyyy-MM-dd strings means a cache saved at 23:59 counts as stale one minute
            // later.
            val lastDateStr = DateUtil.stampToDate("yyyy-MM-dd", time)
            val now = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
            //只有今天的缓存有效
            TextUtils.equals(now, lastDateStr) && calendarStr.isNotEmpty()
        }

    }

    fun getCalendarFromJson(): MutableList<CalendarModel> {
        var calendarStr = FFCache.cacheOut(EXTRA_CALENDAR, String::class.java) ?: ""
        if (calendarStr.isEmpty()) {
            return mutableListOf()
        }
        // The TypeToken carries the generic element type so Gson builds CalendarModel objects
        // rather than maps.
        val type = object : TypeToken<MutableList<CalendarModel?>?>() {}.type
        return gson.fromJson<Any>(calendarStr, type) as MutableList<CalendarModel>
    }

    /**
     * 使用原始数据按月份分组
     */
    fun findOriginCalendarByLocation(): MutableList<MutableList<CalendarModel>> {
        val calendarModels = getCalendarFromJson()
        // groupBy keys each day by its zero-based Calendar.MONTH and keeps groups in the order
        // their first day appears, so the outer list follows the cached order.
        val topDatas = calendarModels.groupBy { calendar ->
            Calendar.getInstance().apply {
                timeInMillis = calendar.time.toLong()
            }.get(Calendar.MONTH)
        }.values.toMutableList()
        return ArrayList<MutableList<CalendarModel>>().apply {
            topDatas.forEach {
                add(it.toMutableList())
            }
        }
    }

    fun findTidalCalendar(): MutableList<MutableList<CalendarModel>> {
        val calendarModels = getCalendarFromJson()
        if (calendarModels.isEmpty()) {
            return mutableListOf()
        }
        // Missing highlightType is filled in on the cached models themselves while grouping, so
        // the padding copies made from them below also carry 99.
        val topDatas = calendarModels.groupBy { calendar ->
            //没有高亮类型默认设置99
            if (calendar.highlightType == null) {
                calendar.highlightType = "99"
            }
            Calendar.getInstance().apply {
                timeInMillis = calendar.time.toLong()
            }.get(Calendar.MONTH)
        }.values.toMutableList()
        val convertData = ArrayList<MutableList<CalendarModel>>().apply {
            topDatas.forEach {
                add(it.toMutableList())
            }
        }

        // perList is changed in place, so the prepended and appended cells end up in convertData.
        convertData.forEach { perList ->
            val firstOne = perList.first()
            val lastOne = perList.last()
            //月份第一天周几
            val firstDayOfWeek = DateUtil.getDayOfWeekByTime(firstOne.time.toLong())
            //月份最后一天周几
            val lastDayOfWeek = DateUtil.getDayOfWeekByTime(lastOne.time.toLong())

            // This reduces to firstDayOfWeek; with 3, the days one, two and three before the
            // month's first entry are looked up.
            val leadingCount = 7 - (7 - firstDayOfWeek)
            // With lastDayOfWeek 4 this gives 2, so up to two following days are appended.
            val trailingCount = 7 - lastDayOfWeek - 1

            val newFirstDatas = mutableListOf<CalendarModel>()
            val newLastDatas = mutableListOf<CalendarModel>()
            //本月起始月日历占位
            for (i in 0 until leadingCount) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = firstOne.time.toLong()
                calendar.add(Calendar.DAY_OF_MONTH, -(i + 1))
                // Only an exact millisecond match counts, so stored days must share the first
                // entry's time of day to be found.
                val foundOne = calendarModels.find { it.time.toLong() == calendar.timeInMillis }
                if (foundOne == null) {
                    newFirstDatas.add(
                        CalendarModel(
                            time = "",
                            tideLevel = "5",
                            floodSeason = "99",
                            highlightType = "99",
                            isFailTime = true
                        )
                    )
                } else {
                    newFirstDatas.add(
                        CalendarModel(
                            time = foundOne.time,
                            tideLevel = foundOne.tideLevel,
                            floodSeason = foundOne.floodSeason,
                            highlightType = foundOne.highlightType,
                            isFailTime = true
                        )
                    )
                }
            }
            //本月结束月日历占位
            for (i in 0 until trailingCount) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = lastOne.time.toLong()
                calendar.add(Calendar.DAY_OF_MONTH, i + 1)
                val foundOne = calendarModels.find { it.time.toLong() == calendar.timeInMillis }
                // A following day missing from the cache adds nothing, so the last row may stay
                // short.
                if (foundOne != null) {
                    newLastDatas.add(
                        CalendarModel(
                            time = foundOne.time,
                            tideLevel = foundOne.tideLevel,
                            floodSeason = foundOne.floodSeason,
                            highlightType = foundOne.highlightType,
                            isFailTime = true
                        )
                    )
                }
            }
            // Leading cells were built newest first; sorting puts them in date order, and blank
            // cells sort to the front as Long.MIN_VALUE.
            if (newFirstDatas.size > 1) {
                newFirstDatas.sortBy { it.time.toLongOrNull() ?: Long.MIN_VALUE }
            }
            perList.addAll(0, newFirstDatas)
            perList.addAll(newLastDatas)
        }
        val todayStartMillis = Calendar.getInstance().run {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }

        for (i in convertData.indices) {
            val datas = convertData[i]
            for (j in datas.indices) {
                val model = datas[j]
                // Padding cells are skipped, so today is found in its own month and not in a
                // neighbour's overflow.
                if (model.time.isNotEmpty() && !model.isFailTime && todayStartMillis == model.time.toLong()
                ) {
                    monthPosition = i
                    dayPosition = j
                    // break leaves only the inner loop; the outer loop goes on through later
                    // months.
                    break
                }
            }
        }
        return convertData
    }

    /**
     * Needed because findTidalCalendar leaves the positions untouched when today is not found.
     */
    fun reset() {
        monthPosition = 0
        dayPosition = 0
    }
}
