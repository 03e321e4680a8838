package com.zallarel.weather.calendar

import com.zallarel.weather.AppLauncher
import com.zallarel.weather.commute.model.CommuteSettingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.Lunar
import java.time.LocalDate
import java.time.temporal.IsoFields

@RunWith(RobolectricTestRunner::class)
class CalendarPartTest {

    @Test
    fun calendarScreenShowsTheChosenDaysLunarDateAndWeek() {
        AppLauncher.startServers()
        val activity = AppLauncher.launch(AppLauncher.intent(".calendar.CalendarActivity"))
        val texts = AppLauncher.texts(activity)
        val today = LocalDate.now()
        val lunar = Lunar.lunar(today)
        assertTrue(texts.toString(), texts.contains(Lunar.monthName(lunar) + Lunar.dayName(lunar.day)))
        assertTrue(texts.toString(), texts.any { it.startsWith("第${today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}周") })
    }

    @Test
    fun monthCellPrefersSolarTermThenShortFestivalThenLunar() {
        val view = CustomMonthView(RuntimeEnvironment.getApplication())
        assertEquals("立春", view.handleLunarText(CalendarSchemeModel("初五", "元宵节", null, 1)))
        assertEquals("元宵节", view.handleLunarText(CalendarSchemeModel("十五", "元宵节", null, null)))
        assertEquals("初一", view.handleLunarText(CalendarSchemeModel("初一", "国庆节假期", null, null)))
    }

    @Test
    fun commuteTimesGoToTheirOwnFields() {
        val result = CommuteSettingResult()
        CommuteSettingResult.handleExpectDepartureTime(result, 9, 5)
        assertEquals("09:05:00", result.expectDepartureTime)
        assertNull(result.expectArrivalTime)
        CommuteSettingResult.handleExpectArrivalTime(result, 17, 30)
        assertEquals("17:30:00", result.expectArrivalTime)
    }
}
