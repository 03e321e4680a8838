package com.zallarel.weather.calendar

import android.app.Activity
import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.card.CardViewManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.Calendar
import java.util.TimeZone

/** The perpetual calendar screen, its popups, the 宜/忌 explanations and the calendar card. */
// Real text metrics (as the start command draws), so the panel and the popups' rows lie where the user sees them.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarTest {

    @Before
    fun chinaTime() {
        // The phone keeps China time, as the servers do.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        AppLauncher.startServers()
    }

    private fun stamp(year: Int, month: Int, day: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.timeInMillis

    /** Opens the calendar as PerpetualCalendarCard does, on the day of [stamp]. */
    private fun open(stamp: Long): Activity {
        val activity = AppLauncher.launch(AppLauncher.intent(".calendar.CalendarActivity").putExtra(CalendarActivity.EXTRA_STAMP, stamp), 2)
        Screens.settle { text(activity, R.id.tv_lunar).isNotEmpty() }
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun monthAndDayPanelFollowTheChosenDay() {
        val activity = open(stamp(2025, 10, 1))
        // The title, the month and the day's panel down to its 忌 row lie inside the window.
        for (id in listOf(R.id.title, R.id.tv_select_date, R.id.calendar_view, R.id.tv_lunar, R.id.ll_bad_time)) {
            assertTrue(activity.resources.getResourceEntryName(id), Screens.inWindow(activity.findViewById(id)))
        }
        assertEquals("八月初十", text(activity, R.id.tv_lunar))
        assertTrue(text(activity, R.id.tv_lunar_term), text(activity, R.id.tv_lunar_term).let { it.startsWith("乙巳") && it.endsWith("【蛇】") })
        assertEquals("节日：国庆节", text(activity, R.id.tv_festival))
        assertTrue(text(activity, R.id.tv_solar).startsWith("2025年10月01日"))

        // The month: the National Day week off, Mid-Autumn by name, the solar term 寒露 on the 8th.
        val month = Screens.find<CustomMonthView>(activity.window.decorView).single()
        Screens.settle { Screens.drawnTexts(month).contains("寒露") }
        val cells = Screens.drawnTexts(month)
        assertTrue(cells.toString(), cells.containsAll(listOf("国庆节", "中秋节", "寒露", "休")))

        // A tap on the 8th (Sunday-first rows: 1 October is a Wednesday) shows that day in the panel.
        tap(month, month.width / 7f * 3.5f, month.height / 6f * 1.5f)
        Screens.settle { text(activity, R.id.tv_festival).contains("寒露") }
        assertEquals("节日：寒露", text(activity, R.id.tv_festival))
        assertTrue(text(activity, R.id.tv_solar).startsWith("2025年10月08日"))

        // The 宜 row explains each of the day's terms from the app's own table.
        activity.findViewById<View>(R.id.ll_good_time).performClick()
        val definition = AppLauncher.launch(shadowOf(activity).nextStartedActivity, 1)
        assertTrue(definition is CalendarDefinitionActivity)
        // Every term of both lists has its row.
        val terms = CalendarSuitableMapping.findSuit(definition.intent.getStringExtra(CalendarDefinitionActivity.EXTRA_SUIT)!!) +
            CalendarSuitableMapping.findSuit(definition.intent.getStringExtra(CalendarDefinitionActivity.EXTRA_UN_SUIT)!!)
        val shown = Screens.texts(definition)
        assertTrue(shown.toString(), terms.all { shown.contains(it.title) && shown.contains(it.description) })
    }

    /** Opens the date picker and scrolls its wheels to year 2024 (the wheels start at 1900), February, the 10th. */
    private fun pickTenthOfFebruary2024(activity: Activity): Dialog {
        activity.findViewById<View>(R.id.tv_select_date).performClick()
        Screens.settle(1)
        val popup = ShadowDialog.getLatestDialog()
        val wheels = Screens.find<WheelView>(popup.window!!.decorView)
        for ((wheel, index) in listOf(wheels[0] to 124, wheels[1] to 1, wheels[2] to 9)) {
            wheel.currentItem = index
            wheel.onSelected!!.invoke(index)
        }
        return popup
    }

    @Test
    fun datePickerJumpsToTheChosenDate() {
        val activity = open(stamp(2025, 10, 1))
        val popup = pickTenthOfFebruary2024(activity)
        popup.findViewById<View>(R.id.tv_sure).performClick()
        Screens.settle { text(activity, R.id.tv_lunar) == "正月初一" }
        assertEquals("2024年02月", text(activity, R.id.tv_select_date))
        assertEquals("正月初一", text(activity, R.id.tv_lunar))
        assertTrue(text(activity, R.id.tv_festival), text(activity, R.id.tv_festival).contains("春节"))
    }

    @Test
    fun datePickerCancelKeepsTheDay() {
        val activity = open(stamp(2025, 10, 1))
        // Scrolled to 10 February 2024, then cancelled.
        val popup = pickTenthOfFebruary2024(activity)
        popup.findViewById<View>(R.id.tv_cancel).performClick()
        Screens.settle(1)
        // Opened again, the picker stands on 1 October 2025 (the year wheel starts at 1900).
        activity.findViewById<View>(R.id.tv_select_date).performClick()
        Screens.settle(1)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== popup)
        assertEquals(listOf(125, 9, 0), Screens.find<WheelView>(again.window!!.decorView).take(3).map { it.currentItem })
        assertEquals("2025年10月", text(activity, R.id.tv_select_date))
    }

    @Test
    fun holidayAndSolarTermPopupsJumpToTheTappedDay() {
        val activity = open(stamp(2025, 3, 1))
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // The year's holidays, the last row too: the Mid-Autumn break starts on 6 October 2025.
        activity.findViewById<View>(R.id.iv_holiday).performClick()
        val holidays = app.latestPopupWindow
        Screens.settle { page(holidays.contentView, R.id.vp_holiday)?.let { Screens.texts(it).contains("中秋节") } == true }
        assertTrue(Screens.texts(holidays.contentView).contains("2025年节日"))
        clickRowOf(page(holidays.contentView, R.id.vp_holiday)!!, "中秋节")
        Screens.settle { text(activity, R.id.tv_lunar) == "八月十五" }
        assertEquals("八月十五", text(activity, R.id.tv_lunar))
        assertTrue(text(activity, R.id.tv_solar).startsWith("2025年10月06日"))
        assertTrue(!holidays.isShowing)

        // The year's solar terms, down to the last row: 冬至 is asked for by its number.
        activity.findViewById<View>(R.id.iv_festival).performClick()
        val terms = app.latestPopupWindow
        Screens.settle { page(terms.contentView, R.id.vp_solar_term)?.let { Screens.texts(it).contains("冬至") } == true }
        clickRowOf(page(terms.contentView, R.id.vp_solar_term)!!, "冬至")
        Screens.settle { text(activity, R.id.tv_festival).contains("冬至") }
        assertEquals("节日：冬至", text(activity, R.id.tv_festival))
    }

    /** The year page in view of a popup's pager (the pager keeps the neighbouring years beside it). */
    private fun page(popup: View, pager: Int): View? {
        val vp = popup.findViewById<ViewPager2>(pager)
        return (vp.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(vp.currentItem)
    }

    /** Clicks the row of [page] that holds [label]. */
    private fun clickRowOf(page: View, label: String) {
        var view: View = Screens.find<TextView>(page).first { it.text.toString() == label }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun calendarCardShowsTodayAndOpensTheCalendar() {
        val city = Screens.locateInBeijing()
        val body = URL("${System.getProperty("weather.host")}/main-service/weather/index?cityId=${city.cityId}&location=${city.longitude},${city.latitude}").readText()
        val cards = CardViewManager.parseCardsFromJson(JSONObject(body).getJSONArray("data"))
        val model = cards.single { it is PerpetualCalendarModel } as PerpetualCalendarModel
        val activity = AppLauncher.launch(AppLauncher.intent(".calendar.CalendarActivity"), 1)
        val card = PerpetualCalendarCard(activity)
        card.setData(model)
        val shown = Screens.texts(card.also { activity.setContentView(it) })
        val today = model.data!!
        assertTrue(shown.toString(), shown.any { it.startsWith(today.lunarMonth + today.lunarDay) })
        card.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CalendarActivity::class.java.name, started.component!!.className)
        assertEquals(today.time!!.toLong(), started.getLongExtra(CalendarActivity.EXTRA_STAMP, 0))
    }

    @Test
    fun monthCellPrefersSolarTermThenShortFestivalThenLunar() {
        val view = CustomMonthView(RuntimeEnvironment.getApplication())
        assertEquals("立春", view.handleLunarText(CalendarSchemeModel("初五", "元宵节", null, 1)))
        assertEquals("元宵节", view.handleLunarText(CalendarSchemeModel("十五", "元宵节", null, null)))
        assertEquals("初一", view.handleLunarText(CalendarSchemeModel("初一", "国庆节假期", null, null)))
    }
}
