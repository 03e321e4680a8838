/*
 * Converts a Calendar's local year, month and day into a Chinese lunar date. It counts days from
 * 1900-01-31, then subtracts whole lunar years and then months, using the packed per-year table.
 * Year and month lengths come from INFO through leapMonth, monthDays and leapDays. A leap month,
 * when the year has one, comes right after the regular month of the same number. The text methods
 * build labels from the resulting fields, and the cyclical year comes from the stem and branch
 * strings.
 */
package com.zallarel.weather.utils

import java.util.Calendar
import java.util.TimeZone

/**
 * The Chinese lunar date of a calendar's local date, for 1900-01-31 (lunar 1900, first month, day 1)
 * through 2100. isLeap marks a leap month, shown with 闰.
 */
class LunarCalendar(calendar: Calendar) {
    val year: Int
    val month: Int
    val day: Int
    val isLeap: Boolean

    init {
        // Offset 0 is lunar 1900, first month, day 1. daysSinceBase ignores the time of day and
        // the calendar's time zone.
        var offset = daysSinceBase(calendar)
        var y = 1900
        // Subtracts whole lunar years until the rest fits inside year y.
        while (offset >= yearDays(y)) {
            offset -= yearDays(y)
            y++
        }
        val leap = leapMonth(y)
        var m = 1
        var leapNow = false
        // Walks the months in order. After the month numbered leap, it visits that month's leap
        // copy (leapNow) before m advances. A year whose leap is 4 therefore runs 1 to 4, leap 4,
        // then 5 to 12.
        while (true) {
            val days = if (leapNow) leapDays(y) else monthDays(y, m)
            if (offset < days) break
            offset -= days
            if (m == leap && !leapNow) {
                leapNow = true
            } else {
                leapNow = false
                m++
            }
        }
        year = y
        month = m
        // offset is zero-based within the month, so day starts at 1.
        day = offset + 1
        isLeap = leapNow
    }

    /**
     * A calendar cell: the month's name on its first day (正月, 闰二月), otherwise the day (初二).
     */
    override fun toString(): String = if (day == 1) monthText() else dayText()

    /** 正月初一 */
    fun toStringWithMonth(): String = monthText() + dayText()

    /** 甲辰年正月初一 */
    fun toStringWithWidget(): String = cyclicalYear() + "年" + toStringWithMonth()

    /**
     * Year 4 is index 0 in both strings. For 2024, 2020 % 10 = 0 and 2020 % 12 = 4, which gives
     * 甲辰.
     */
    fun cyclicalYear(): String = STEMS[(year - 4) % 10].toString() + BRANCHES[(year - 4) % 12]

    private fun monthText(): String = (if (isLeap) "闰" else "") + MONTHS[month - 1] + "月"

    /**
     * Days 10, 20 and 30 have fixed names. Other days take a prefix from day / 10 and a digit from
     * day % 10, so 23 gives 廿 and 三, written 廿三.
     */
    private fun dayText(): String = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> arrayOf("初", "十", "廿")[day / 10] + NUMBERS[day % 10 - 1]
    }

    companion object {
        private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
        private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
        private const val MONTHS = "正二三四五六七八九十冬腊"
        private const val NUMBERS = "一二三四五六七八九"
        private const val DAY_MS = 86_400_000L

        /**
         * One entry a year from 1900: bits 0-3 the leap month (0 for none), bits 4-15 whether months
         * 12 down to 1 have 30 days rather than 29, bit 16 whether the leap month has 30 days.
         */
        private val INFO = intArrayOf(
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
        )

        private fun leapMonth(year: Int) = INFO[year - 1900] and 0xf

        /**
         * A year with no leap month adds 0 days, so yearDays needs no special case.
         */
        private fun leapDays(year: Int) =
            if (leapMonth(year) == 0) 0 else if (INFO[year - 1900] and 0x10000 != 0) 30 else 29

        /**
         * 0x10000 shr month tests bit 16 - month. Month 1 reads bit 15 and month 12 reads bit 4.
         */
        private fun monthDays(year: Int, month: Int) = if (INFO[year - 1900] and (0x10000 shr month) != 0) 30 else 29

        /**
         * Twelve regular months of 29 or 30 days plus any leap month, so a year has 348 to 390
         * days.
         */
        private fun yearDays(year: Int) = (1..12).sumOf { monthDays(year, it) } + leapDays(year)

        /** Whole days from 1900-01-31 to the calendar's own local date. */
        private fun daysSinceBase(calendar: Calendar): Int {
            // UTC has no daylight-saving shifts, so both instants are whole multiples of DAY_MS
            // apart and the division is exact.
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // clear drops the current time of day, so both dates fall at midnight.
            utc.clear()
            utc.set(1900, Calendar.JANUARY, 31)
            val base = utc.timeInMillis
            // Reads the fields in the given calendar's own zone, then places them again in UTC.
            utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            return ((utc.timeInMillis - base) / DAY_MS).toInt()
        }
    }
}
