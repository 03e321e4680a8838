package com.zallarel.weather.notification

import android.app.AlarmManager
import android.content.Context
import android.widget.Switch
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.R
import com.zallarel.weather.common.Constant
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.os.Looper
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.BackgroundManager
import kotlin.concurrent.thread
import com.zallarel.weather.PrivacyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class NotificationStickyTest {

    @Test
    fun theAppStartsTheAlarmServiceWhoseAlarmBringsUpTheResidentNotification() {
        val app = RuntimeEnvironment.getApplication()
        // FrogApplication starts its services once the privacy policy is agreed.
        PrivacyManager.agreePrivacyPolicy()
        shadowOf(Looper.getMainLooper()).idle()
        val alarmStart = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == FrogAlarmService::class.java.name }
        Robolectric.buildService(FrogAlarmService::class.java, alarmStart).create().startCommand(0, 1)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!

        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val foreground = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == FrogForegroundService::class.java.name }
        val service = Robolectric.buildService(FrogForegroundService::class.java, foreground).create().startCommand(0, 1).get()
        assertEquals(FrogForegroundService.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFirstCitysHomePagePostsTheWeatherNotificationWhileNoWidgetIsInstalled() {
        AppLauncher.startServers()
        val app = RuntimeEnvironment.getApplication()
        val city = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353)
        thread { AppDBDelegate.db.favoriteCityDao().run { if (loadAll().isEmpty()) insert(city) } }.join()
        AppLauncher.launch(Intent(app, HomeActivity::class.java), seconds = 8)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val weather = notifications.getNotification(BackgroundManager.WEATHER_NOTIFICATION)
        assertNotNull(weather)
        assertEquals(BackgroundManager.WEATHER_CHANNEL_ID, weather.channelId)

        // Collapsed, 64 dp high: the city on one side, the weather's icon and words on the other, all inside.
        val density = app.resources.displayMetrics.density
        val view = weather.contentView.apply(app, FrameLayout(app))
        view.measure(View.MeasureSpec.makeMeasureSpec((328 * density).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((64 * density).toInt(), View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val (name, icon, words) = listOf(R.id.cityNameTx, R.id.weatherImg, R.id.weatherTx).map { view.findViewById<View>(it) }
        for (v in listOf(name, icon, words)) {
            val at = Rect(0, 0, v.width, v.height).also { (view as android.view.ViewGroup).offsetDescendantRectToMyCoords(v, it) }
            assertTrue("$at", !at.isEmpty && Rect(0, 0, view.width, view.height).contains(at))
        }
        assertEquals("东城区", (name as TextView).text.toString())
        assertTrue((words as TextView).text.endsWith("°") && (icon as ImageView).drawable != null)
        assertTrue(name.right <= icon.left)

        // Android 12+ draws it in its own frame, about 220 dp wide: the city and dates end at the icon, the weather after it.
        view.measure(View.MeasureSpec.makeMeasureSpec((220 * density).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((40 * density).toInt(), View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        AppLauncher.screenshot(view, "WeatherNotification220dp")
        for (v in listOf(name, view.findViewById<View>(R.id.lunarTx), view.findViewById<View>(R.id.solarTx))) {
            assertTrue("${v.right} > ${icon.left}", v.right <= icon.left)
        }
        assertTrue(words.left >= icon.right && words.right <= view.width)
    }

    @Test
    fun switchOffKeepsTheAlarmServiceFromArmingAndSwitchOnStartsIt() {
        FFCache.cacheIn(Constant.CacheKey.KEY_NOTIFICATION_STICKY, false, true)
        val activity = Robolectric.buildActivity(NotificationStickyActivity::class.java).setup().get()
        val sticky = activity.findViewById<Switch>(R.id.sticky_state)
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue(sticky.isChecked)
        // The switch, with its word, under the title.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("通知栏天气", sticky.text)
        assertTrue(sticky.top >= activity.findViewById<android.view.View>(R.id.title_bar).bottom)

        sticky.performClick()
        assertEquals(true, FFCache.cacheOut(Constant.CacheKey.KEY_NOTIFICATION_STICKY, Boolean::class.java))
        Robolectric.buildService(FrogAlarmService::class.java).create().startCommand(0, 1)
        assertNull(alarms.nextScheduledAlarm)

        sticky.performClick()
        val started = shadowOf(activity).nextStartedService
        assertEquals(FrogAlarmService::class.java.name, started.component?.className)
        Robolectric.buildService(FrogAlarmService::class.java, started).create().startCommand(0, 2)
        assertNotNull(alarms.nextScheduledAlarm)
    }
}
