/*
 * Robolectric tests of the notice settings screen, which keeps its choices only when it is left.
 * One picks a reminder time in the time picker, pauses the screen, and then checks the cached hour
 * and minute and the server subscription for the remind city. The other turns the warning switch
 * off, tears the screen down, and checks the cached flag, the core notification check and what a
 * new instance shows. Both keep the ActivityController, because the save and the subscription
 * happen on the lifecycle steps it drives.
 */
package com.zallarel.weather.settings.notice

import android.widget.Switch
import android.widget.TextView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.widget.WidgetHost
import org.robolectric.RuntimeEnvironment
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.R
import com.matt.mywheelview.MyWheelView
import com.zallarel.weather.city.CityScreens
import com.zallarel.weather.mine.MineScreens
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeSettingTest {

    @Test
    fun leavingSavesTheReminderTimeAndSubscribesTheRemindCityOnTheServer() {
        // Subscribing needs the servers and a registered user; settle waits until registration has
        // produced a user.
        AppLauncher.startServers()
        UserManager.instance.register(RuntimeEnvironment.getApplication())
        WidgetHost.settle { UserManager.instance.getUser() != null }
        // The only city, marked as the remind city, is the one the server subscription is for.
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(110101, "北京市", "东城区", isRemind = true,
            longitude = 116.416357, latitude = 39.928353)), 0)
        // The controller is kept, not only the activity, so the test can pause the screen later.
        val controller = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup()
        // The reminder row's TimePicker, on its panel: the wheels turned to 8:30 and 确定 tapped.
        controller.get().findViewById<android.view.View>(R.id.reminder_set).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The wheels are set by index instead of being dragged; hour 8 and minute 30 are shown
        // zero-padded as "08:30".
        picker.findViewById<MyWheelView>(R.id.hour).currentItem = 8
        picker.findViewById<MyWheelView>(R.id.minute).currentItem = 30
        MineScreens.assertWorded(picker, "NoticeSettingActivity-time")
        CityScreens.tapText(picker, "确定")
        assertEquals("08:30", controller.get().findViewById<TextView>(R.id.reminder_time).text.toString())

        // The cache is read only after pause, because that is when the screen writes the time.
        controller.pause()
        assertEquals(8, FFCache.cacheOut("morning_notice_hour", Int::class.java))
        assertEquals(30, FFCache.cacheOut("morning_notice_min", Int::class.java))
        // The subscription's answer: the server took it while notifications are allowed.
        assertTrue(WidgetHost.settle { FFCache.cacheOut("last_push_status", Int::class.java) == 1 })
    }

    @Test
    fun aSwitchTurnedOffIsSavedOnLeavingAndShownOffNextTime() {
        // A new screen starts with the warning switch on.
        val controller = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup()
        val warning = controller.get().findViewById<Switch>(R.id.warning_msg_state)
        assertTrue(warning.isChecked)
        // Each of the eleven switches says what it turns on.
        val switches = listOf(R.id.daily_weather_state, R.id.warning_msg_state, R.id.air_pollution_state, R.id.forecast_three_days_state,
            R.id.traffic_state, R.id.fire_state, R.id.ocean_state, R.id.environment_state, R.id.agriculture_state, R.id.article_state,
            R.id.short_rain_state).map { controller.get().findViewById<Switch>(it).text.toString() }
        // Blank labels are dropped and duplicates merged before counting, so an empty or repeated
        // label brings the count below 11.
        assertEquals(11, switches.filter { it.isNotBlank() }.distinct().size)
        assertEquals("预警消息提醒", warning.text)

        warning.performClick()
        // The full teardown is what writes the switch state; the checks come after destroy.
        controller.pause().stop().destroy()
        assertEquals(false, FFCache.cacheOut("notification_warning_msg_reminder_enable", Boolean::class.java))
        // HomeActivity's check: the core notifications are off until it opens them again.
        assertFalse(NotifyManager.getInstance().checkCoreNotification())

        // A new instance reads back from the cache: the warning switch stays off, and a switch
        // that was never touched stays on.
        val again = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup().get()
        assertFalse(again.findViewById<Switch>(R.id.warning_msg_state).isChecked)
        assertTrue(again.findViewById<Switch>(R.id.air_pollution_state).isChecked)
    }
}
