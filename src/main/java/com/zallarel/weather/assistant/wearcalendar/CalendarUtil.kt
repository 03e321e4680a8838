/*
 * Holds month-paging and date helpers around a cached "today" Calendar. The helpers map between
 * pager positions and year/month pairs and build Calendars from timestamps or from six-integer
 * lists [year, 1-based month, day, hour, minute, second]. They also format dates with
 * year/month/day suffixes. today is captured once and replaced only by updateToday, so getMonthNum
 * measures against that snapshot.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object CalendarUtil {
    /**
     * Renames the Java getter so it does not clash with the explicit getToday().
     */
    @get:JvmName("todayValue")
    var today: Calendar = Calendar.getInstance()

    fun getToday() = today

    fun updateToday() {
        today = Calendar.getInstance()
    }

    /**
     * 获取月份
     */
    fun getMonthNum(year: Int, month: Int): Int {
        val yearNow = today.get(Calendar.YEAR)
        val monthNow = today.get(Calendar.MONTH) + 1
        // Counts the months from the given month up to the cached today. With today in month 5 of
        // year Y, (Y-1, 8) gives 12+5-8=9 and (Y, 3) gives 2. A future month or the current month
        // gives 0.
        return when {
            year > yearNow -> 0 // 大于当前年份
            year == yearNow -> if (month < monthNow) monthNow - month else 0
            else -> (yearNow - year) * 12 + monthNow - month
        }
    }

    /**
     * 根据位置，获取对应的日历
     */
    fun getMonthByPosition(beginYear: Int, beginMonth: Int, position: Int): Month {
        // Position 0 is the begin month. With begin month 11 and position 3, the month becomes 14,
        // which rolls over to month 2 of the next year. A single subtraction is enough while
        // beginMonth is within 1..12.
        var year = beginYear + position / 12
        var month = beginMonth + position % 12
        if (month > 12) {
            // 过界了，需要年份+1
            month -= 12
            year += 1
        }
        return Month(year, month)
    }

    fun getCalendar(timestamp: Long): Calendar {
        return Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
    }

    /**
     * Uses only year, month and day, without the range checks of toCalendar; the hour, minute and
     * second keep the current time.
     */
    fun getCalendar(time: ArrayList<Int>?): Calendar? {
        if (time != null && time.size == 6) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, time[0])
            calendar.set(Calendar.MONTH, time[1] - 1)
            calendar.set(Calendar.DAY_OF_MONTH, time[2])
            return calendar
        }
        return null
    }

    /**
     * A null list or a wrong size gives false. Only month, day, hour and minute are range-checked,
     * and day 31 passes for any month.
     */
    fun ArrayList<Int>?.isDateTime(): Boolean {
        return this?.let {
            if (it.size != 6) {
                false
            } else if (it[1] !in 1..12) {
                false
            } else if (it[2] !in 1..31) {
                false
            } else if (it[3] !in 0..23) {
                false
            } else it[4] in 0..59
        } ?: false
    }

    /**
     * The JVM name keeps this from clashing with the extension of the same signature.
     */
    @JvmName("toCalendarOf")
    fun toCalendar(time: ArrayList<Int>?): Calendar? = time.toCalendar()

    @JvmName("isDateTimeOf")
    fun isDateTime(time: ArrayList<Int>?): Boolean = time.isDateTime()

    /**
     * Builds a Calendar only when isDateTime passes; MILLISECOND is never set, so it keeps the
     * value from getInstance.
     */
    fun ArrayList<Int>?.toCalendar(): Calendar? {
        if (isDateTime()) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, this!![0])
            calendar.set(Calendar.MONTH, this[1] - 1)
            calendar.set(Calendar.DAY_OF_MONTH, this[2])
            calendar.set(Calendar.HOUR_OF_DAY, this[3])
            calendar.set(Calendar.MINUTE, this[4])
            calendar.set(Calendar.SECOND, this[5])
            return calendar
        }
        return null
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateStr(timestamp: Long, pattern: String = "yyyy年MM月dd日"): String {
        val format = SimpleDateFormat(pattern)
        return format.format(Date(timestamp))
    }

    /**
     * Appends as many parts as the list holds, without padding, so [Y, 3] gives "Y年3月" and an
     * empty list gives an empty string.
     */
    fun getDateStr(date: ArrayList<Int>?): String? {
        if (date == null) return null
        val dateStr = StringBuilder("")
        if (date.size > 0) {
            dateStr.append(date[0]).append("年")
        }
        if (date.size > 1) {
            dateStr.append(date[1]).append("月")
        }
        if (date.size > 2) {
            dateStr.append(date[2]).append("日")
        }
        return dateStr.toString()
    }

    /**
     * Compares each calendar's own fields, so calendars in different time zones may disagree for
     * the same instant.
     */
    fun isSameDay(date1: Calendar?, date2: Calendar?): Boolean {
        return if (date1 == null || date2 == null) {
            false
        } else date1[Calendar.YEAR] == date2[Calendar.YEAR] && date1[Calendar.MONTH] == date2[Calendar.MONTH] && date1[Calendar.DAY_OF_MONTH] == date2[Calendar.DAY_OF_MONTH]
    }

    /**
     * Inverse of getMonthByPosition, returning -1 when the target is before the begin month; begin
     * (Y, 11) to (Y+1, 2) gives 12+2-11=3.
     */
    fun getPositionByMonth(beginYear: Int, beginMonth: Int, year: Int, month: Int): Int {
        return when {
            beginYear > year -> -1
            beginYear == year -> if (beginMonth > month) -1 else month - beginMonth
            else -> (year - beginYear) * 12 + month - beginMonth
        }
    }
}
