package com.zallarel.weather.commute

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.calendar.Screens
import com.zallarel.weather.commute.activity.CommuteDetailActivity
import com.zallarel.weather.commute.activity.CommuteSearchActivity
import com.zallarel.weather.commute.activity.CommuteSettingActivity
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.commute.model.CommuteModel
import com.zallarel.weather.commute.card.CommuteCard
import com.zallarel.weather.commute.card.TravelRemindCard
import com.zallarel.weather.commute.model.TravelRemindModel
import org.json.JSONObject
import com.zallarel.weather.card.CardType
import com.zallarel.weather.storage.db.entity.FavoriteCity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone

/** Commute settings, place search, the detail cards and route navigation; the addresses swapped. */
@RunWith(RobolectricTestRunner::class)
class CommuteTest {

    @Before
    fun setUp() {
        // The default zone is fixed before any screen starts, so the times the screens format do
        // not depend on the zone of the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        AppLauncher.startServers()
        // Locating also makes Dongcheng the current city at index 0, which is where the setting
        // screen takes its origin from.
        Screens.locateInBeijing()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Clicks the row of [list] that shows [label]. */
    private fun clickRow(list: RecyclerView, label: String) {
        // contains lets a partial label match; if no bound row shows the label, first throws
        // NoSuchElementException.
        Screens.rows(list).first { row -> Screens.texts(row).any { it.contains(label) } }.performClick()
    }

    /** Picks a place in the search screen the setting screen starts, and hands the result back. */
    private fun searchAndPick(setting: Activity, keyword: String): FavoriteCity {
        // The same started intent is passed to receiveResult so that the shadow can match the
        // result to the request the setting screen made.
        val started = shadowOf(setting).nextStartedActivityForResult
        val search = Robolectric.buildActivity(CommuteSearchActivity::class.java, started.intent).setup().get()
        search.findViewById<EditText>(R.id.edit).setText(keyword)
        val rows = search.findViewById<RecyclerView>(R.id.rv_search)
        // Waits for the search answer to fill the adapter; the first row, the top match, is then
        // tapped.
        Screens.settle { rows.adapter!!.itemCount > 0 }
        Screens.rows(rows).first().performClick()
        assertTrue(search.isFinishing)
        val result = shadowOf(search).resultIntent
        shadowOf(setting).receiveResult(started.intent, Activity.RESULT_OK, result)
        // The picked FavoriteCity is read back from the result extra so that callers can compare
        // the screen's text with its poi.
        return result.getParcelableExtra(CommuteSettingActivity.EXTRA_RESULT_CITY)!!
    }

    /** Turns the hour and minute wheels of the time popup and confirms. */
    private fun pickTime(hour: Int, minute: Int) {
        // Lets the popup show before getLatestDialog reads it.
        Screens.settle(1)
        val popup = ShadowDialog.getLatestDialog()
        val wheels = Screens.find<WheelView>(popup.window!!.decorView)
        // The first two wheels in layout order are taken as hour and minute, and each gets its
        // index both as currentItem and through its onSelected callback; for 18:30 the hour wheel
        // gets index 18 and the minute wheel 30, and the field then reads 18:30.
        for ((wheel, index) in listOf(wheels[0] to hour, wheels[1] to minute)) {
            wheel.currentItem = index
            wheel.onSelected!!.invoke(index)
        }
        popup.findViewById<View>(R.id.tv_sure).performClick()
    }

    @Test
    fun settingsAreSavedThenTheDetailShowsThem() {
        // Logs in first, so the save in this test is made by a logged-in user.
        Screens.logIn("13400134000")
        // As the commute card opens it before any setting: the origin is where the phone is.
        val setting = AppLauncher.launch(Intent(RuntimeEnvironment.getApplication(), CommuteSettingActivity::class.java), 1)
        assertEquals("东城区", text(setting, R.id.tv_start_poi))

        // The harmless mistake: saving without a destination.
        setting.findViewById<View>(R.id.tv_complete).performClick()
        // Saving without a destination only shows the toast; the test goes on with the same
        // screen.
        assertEquals("请输入目的地", ShadowToast.getTextOfLatestToast())

        setting.findViewById<View>(R.id.tv_end_poi).performClick()
        val place = searchAndPick(setting, "朝阳")
        assertEquals("朝阳区", place.poi)
        assertEquals(place.poi, text(setting, R.id.tv_end_poi))

        setting.findViewById<View>(R.id.tv_expect_end_time).performClick()
        pickTime(18, 30)
        assertEquals("18:30", text(setting, R.id.tv_expect_end_time))
        // Opened again and confirmed without turning a wheel, the picker keeps that time.
        setting.findViewById<View>(R.id.tv_expect_end_time).performClick()
        Screens.settle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("18:30", text(setting, R.id.tv_expect_end_time))
        clickRow(setting.findViewById(R.id.rv_preference), "驾车")
        clickRow(setting.findViewById(R.id.rv_car_license), "有车")
        setting.findViewById<EditText>(R.id.tv_car_license).setText("8")

        setting.findViewById<View>(R.id.tv_complete).performClick()
        // Waits for the save to finish, after which the screen closes itself.
        Screens.settle { setting.isFinishing }
        assertEquals("通勤设置成功", ShadowToast.getTextOfLatestToast())

        // The commute card (37) shows the setting kept from the server's answer after saving; a tap opens the detail.
        val card = CommuteCard(setting)
        // The card gets the setting through commuteSettingCache, which the save filled in, with
        // the setting screen as its context.
        card.setData(CommuteModel(CardType.COMMUTE).apply { commute = CommuteSettingResult.commuteSettingCache() })
        val onCard = Screens.find<TextView>(card).map { it.text.toString() }
        assertTrue(onCard.toString(), onCard.containsAll(listOf("呱呱推荐驾车", "东城区", place.poi)))
        card.performClick()
        // started pops intents until one for the detail screen, passing over the earlier ones such
        // as the search screen; open then builds that screen.
        val detail = Screens.open(Screens.started(setting, CommuteDetailActivity::class.java))
        assertTrue(detail is CommuteDetailActivity)
        val cards = detail.findViewById<RecyclerView>(R.id.rv_commute)
        // Waits until at least three cards are in the adapter before their texts are read.
        Screens.settle { cards.adapter!!.itemCount >= 3 }
        val shown = Screens.rows(cards).flatMap { Screens.texts(it) }
        assertTrue(shown.toString(), shown.containsAll(listOf("呱呱推荐驾车", "东城区", place.poi!!, "到达时间：18:30")))

        // Route navigation offers the map apps; none is installed here.
        detail.findViewById<View>(R.id.iv_commute_navigation).performClick()
        Screens.settle(1)
        // Picks the map app in the navigation dialog; with that app not installed under
        // Robolectric, only a toast follows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_a_map).performClick()
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast())

        // The place picked is in the recent searches next time.
        val again = Screens.open(Intent(RuntimeEnvironment.getApplication(), CommuteSettingActivity::class.java))
        again.findViewById<View>(R.id.tv_end_poi).performClick()
        val search = Robolectric.buildActivity(CommuteSearchActivity::class.java, shadowOf(again).nextStartedActivityForResult.intent).setup().get()
        Screens.settle(1)
        // Some history row must hold the displayAddress of the place picked earlier.
        assertTrue(Screens.rows(search.findViewById(R.id.rv_history)).any { row -> Screens.texts(row).contains(place.displayAddress!!) })
    }

    @Test
    fun swappedAddressesShowInEachOthersPlace() {
        val setting = AppLauncher.launch(Intent(RuntimeEnvironment.getApplication(), CommuteSettingActivity::class.java), 1)
        setting.findViewById<View>(R.id.tv_end_poi).performClick()
        searchAndPick(setting, "朝阳")
        val (start, end) = listOf(R.id.tv_start_poi, R.id.tv_end_poi).map { setting.findViewById<TextView>(it) }
        // Each top is taken in window coordinates, so the two values can be compared before and
        // after the swap.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val tops = listOf(top(start), top(end))
        // On this screen the view with this id swaps the two addresses.
        setting.findViewById<View>(R.id.iv_commute_navigation).performClick()
        Screens.settle(1)
        // Each address lies where the other was, whole within what its parents draw.
        assertEquals(tops.reversed(), listOf(top(start), top(end)))
        // getGlobalVisibleRect returning true with a rect as high as the view means that no parent
        // clips the address top or bottom.
        for (view in listOf(start, end)) assertTrue(view.text.toString(), Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height })
    }

    @Test
    fun aFirstCommuteDetailOffersToAddTheAddresses() {
        // A different phone from the first test's, logged in before the detail screen opens.
        Screens.logIn("13300133000")
        // As the commute card opens it, before any setting.
        val detail = Screens.open(Intent(RuntimeEnvironment.getApplication(), CommuteDetailActivity::class.java))
        val cards = detail.findViewById<RecyclerView>(R.id.rv_commute)
        Screens.settle { cards.adapter!!.itemCount > 0 }
        // Both the title and the first card must be shown with a size and lie inside the window.
        assertTrue(Screens.inWindow(detail.findViewById(R.id.title)) && Screens.inWindow(cards.getChildAt(0)))
        val shown = Screens.rows(cards).flatMap { Screens.texts(it) }
        assertTrue(shown.toString(), shown.contains("呱呱推荐添加地址"))
        detail.findViewById<View>(R.id.tv_commute_setting).performClick()
        // started throws once no intent for the setting screen is left, so reaching assertNotNull
        // means one was started.
        assertNotNull(Screens.started(detail, CommuteSettingActivity::class.java))
    }

    @Test
    fun remindCardNamesTheAqiOfEachPlace() {
        // Built with the application context and no attributes, outside any screen.
        val card = TravelRemindCard(RuntimeEnvironment.getApplication(), null)
        // The server's shape: the AQI and its level (1 to 6).
        card.setData(TravelRemindModel.fromJson(JSONObject("""{"cardId":39,"originData":{"aqi":118,"aqiLevel":3},"destinationData":{"aqi":42,"aqiLevel":1}}""")))
        assertEquals("轻度", card.findViewById<TextView>(R.id.tv_origin_aqi).text.toString())
        assertEquals("优", card.findViewById<TextView>(R.id.tv_destination_aqi).text.toString())
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val changed = AppLauncher.launch(Intent(RuntimeEnvironment.getApplication(), CommuteSettingActivity::class.java), 1)
        changed.findViewById<View>(R.id.tv_expect_start_time).performClick()
        pickTime(8, 15)
        // Leaving after a changed start time must ask before closing.
        changed.findViewById<View>(R.id.go_back).performClick()
        Screens.settle(1)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(confirm.window!!.decorView).contains("设置尚未保存"))
        // The screen stays open until the dialog is confirmed.
        assertTrue(!changed.isFinishing)
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(changed.isFinishing)
    }

    @Test
    fun commuteTimesGoToTheirOwnFields() {
        // A fresh result with both times unset; each handler sets only its own field, zero-padded
        // with seconds, so 9 and 5 give 09:05:00 while the arrival stays null.
        val result = CommuteSettingResult()
        CommuteSettingResult.handleExpectDepartureTime(result, 9, 5)
        assertEquals("09:05:00", result.expectDepartureTime)
        assertNull(result.expectArrivalTime)
        CommuteSettingResult.handleExpectArrivalTime(result, 17, 30)
        assertEquals("17:30:00", result.expectArrivalTime)
    }
}
