/*
 * Checks the lunar text that LunarCalendar gives for set Gregorian dates, including days near the
 * Spring Festival, leap months and the short form a calendar cell shows.
 */
package com.zallarel.weather.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class LunarCalendarTest {

    /**
     * Takes a 1-based month and passes month - 1, since Calendar months count from 0; lunar(2024,
     * 2, 10) sets February. clear() first, so no time of day from now is carried into the date.
     */
    private fun lunar(year: Int, month: Int, day: Int) =
        LunarCalendar(Calendar.getInstance().apply { clear(); set(year, month - 1, day) })

    @Test
    fun springFestival2024IsFirstDayOfJiaChen() {
        val date = lunar(2024, 2, 10)
        assertEquals("正月初一", date.toStringWithMonth())
        assertEquals("甲辰年正月初一", date.toStringWithWidget())
        assertEquals("腊月三十", lunar(2024, 2, 9).toStringWithMonth())
    }

    @Test
    fun leapMonthsFollowTheirMonth() {
        assertEquals("闰二月", lunar(2023, 3, 22).toString())
        assertEquals("二月三十", lunar(2023, 3, 21).toStringWithMonth())
        assertEquals("闰六月十五", lunar(2025, 8, 8).toStringWithMonth())
        assertEquals("七月初一", lunar(2025, 8, 23).toStringWithMonth())
    }

    @Test
    fun cellShowsDayExceptOnFirstOfMonth() {
        assertEquals("廿一", lunar(2024, 3, 1).toString())
        assertEquals("初十", lunar(2024, 2, 19).toString())
    }
}
