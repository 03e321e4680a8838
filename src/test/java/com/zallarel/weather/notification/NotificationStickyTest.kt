/*
 * Robolectric tests check the resident and weather notifications. They cover how agreeing to the
 * privacy policy starts the alarm service, whose alarm then starts the foreground service; how the
 * weather notification's remote view lays out at several sizes; how the sticky switch decides
 * whether the alarm service arms; and how the voice button targets the shown city. Robolectric
 * does not run started services by itself, so each test takes the intent a component started from
 * the shadow application's queue and builds the service from it. It idles the main looper where
 * posted work must run before the next step.
 */
package com.zallarel.weather.notification

import android.app.AlarmManager
import android.content.Context
import android.widget.Switch
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.R
import com.zallarel.weather.card.CardType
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
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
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
        // Idling runs the work queued after the agreement, so the service starts are in the queue
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence keeps draining the started-service queue, skipping other services,
        // until the alarm service's intent appears; if none was started, first throws.
        val alarmStart = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == FrogAlarmService::class.java.name }
        // Created and given one start command with flags 0 and startId 1, which is when it
        // schedules its alarm.
        Robolectric.buildService(FrogAlarmService::class.java, alarmStart).create().startCommand(0, 1)
        // The non-null assertion requires that the service actually scheduled an alarm.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!

        // Sending the alarm's pending intent acts as if the alarm went off.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val foreground = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == FrogForegroundService::class.java.name }
        // The foreground service is built from the intent the alarm's handling started, and that
        // start must put it in the foreground with its notification id and not stop it.
        val service = Robolectric.buildService(FrogForegroundService::class.java, foreground).create().startCommand(0, 1).get()
        assertEquals(FrogForegroundService.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFirstCitysHomePagePostsTheWeatherNotificationWhileNoWidgetIsInstalled() {
        // The local servers must be running before launch so the home page can load weather for
        // the city.
        AppLauncher.startServers()
        val app = RuntimeEnvironment.getApplication()
        val city = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353)
        // The insert runs on a separate thread, only into an empty table, and is joined so that
        // the row exists before launch.
        thread { AppDBDelegate.db.favoriteCityDao().run { if (loadAll().isEmpty()) insert(city) } }.join()
        AppLauncher.launch(Intent(app, HomeActivity::class.java), seconds = 8)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val weather = notifications.getNotification(BackgroundManager.WEATHER_NOTIFICATION)
        assertNotNull(weather)
        assertEquals(BackgroundManager.WEATHER_CHANNEL_ID, weather.channelId)

        // The posted view laid out at a width and height in dp; each view's place in it.
        val density = app.resources.displayMetrics.density
        // Applying the RemoteViews inflates the posted layout into real views under a FrameLayout
        // parent, so they can be measured.
        val view = weather.contentView.apply(app, FrameLayout(app)) as android.view.ViewGroup
        val views = listOf(R.id.cityNameTx, R.id.lunarTx, R.id.solarTx, R.id.weatherImg, R.id.weatherTx)
            .map { view.findViewById<View>(it) }
        val (name, lunar, solar, icon, words) = views
        // Converts dp to px with the screen density, measures exactly at that size and lays out,
        // then returns each view's rectangle in the root's coordinates. For example, at a density
        // of 2, 328 by 64 dp becomes 656 by 128 px.
        fun layOut(width: Int, height: Int): List<Rect> {
            view.measure(View.MeasureSpec.makeMeasureSpec((width * density).toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((height * density).toInt(), View.MeasureSpec.EXACTLY))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            return views.map { v ->
                Rect(0, 0, v.width, v.height).also { view.offsetDescendantRectToMyCoords(v, it) }
            }
        }
        // A text view counts as cut when its first line is ellipsized.
        fun cut(v: View) = (v as TextView).layout.getEllipsisCount(0) > 0
        assertEquals("东城区", (name as TextView).text.toString())
        assertTrue((words as TextView).text.endsWith("°") && (icon as ImageView).drawable != null)
        assertTrue((solar as TextView).text.matches(Regex("\\d{2}月\\d{2}日")) && (lunar as TextView).text.isNotEmpty())

        // Collapsed at 64 dp, and in Android 12+'s frame on a 392 dp phone: city, dates, icon and weather inside and
        // apart; the two dates take their own widths, so they are cut only where both don't fit before the icon.
        val gap = (solar.layoutParams as android.view.ViewGroup.MarginLayoutParams).marginStart
        // The dates' natural width in px: the lunar text, plus the solar view's start margin, plus
        // the solar text.
        val need = (lunar as TextView).paint.measureText(lunar.text.toString()) + gap + solar.paint.measureText(solar.text.toString())
        // The first pair of sizes is the collapsed 64 dp height, and the second is the frame
        // described above.
        for ((width, height) in listOf(328 to 64, 284 to 40)) {
            val at = layOut(width, height)
            AppLauncher.screenshot(view, "WeatherNotification${width}dp")
            for ((i, r) in at.withIndex()) {
                // Every rectangle must be non-empty and lie within the root.
                assertTrue("${width}dp $r", !r.isEmpty && Rect(0, 0, view.width, view.height).contains(r))
                // Each rectangle is compared with the later ones only, which still covers every
                // pair once.
                assertTrue("${width}dp $r", at.drop(i + 1).none { Rect.intersects(it, r) })
            }
            // at[1] is the lunar date and at[3] the icon, so the space the dates have is the
            // icon's left minus the lunar left. The dates must be cut exactly when they need more
            // than that; for example, a need of 300 px against a space of 280 px expects a cut.
            assertEquals("${width}dp", need > at[3].left - at[1].left, cut(lunar) || cut(solar))
            assertFalse(cut(name))
        }

        // About 220 dp wide: the city and dates end at the icon, cut with …, the weather after it.
        val at = layOut(220, 40)
        AppLauncher.screenshot(view, "WeatherNotification220dp")
        // take(3) is the city and the two dates; an empty rectangle is skipped, and each of the
        // others must end at or before the icon's left edge.
        for (r in at.take(3).filterNot { it.isEmpty }) assertTrue("${r.right} > ${at[3].left}", r.right <= at[3].left)
        // At this width a date must be cut, and the weather text must start after the icon and end
        // within the root.
        assertTrue((cut(lunar) || cut(solar)) && at[4].left >= at[3].right && at[4].right <= view.width)
    }

    @Test
    fun switchOffKeepsTheAlarmServiceFromArmingAndSwitchOnStartsIt() {
        // The preference is seeded before the activity is built, and with it the switch starts
        // checked.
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
        // After the first click the stored value reads true, and a fresh alarm service start then
        // schedules no alarm.
        assertEquals(true, FFCache.cacheOut(Constant.CacheKey.KEY_NOTIFICATION_STICKY, Boolean::class.java))
        Robolectric.buildService(FrogAlarmService::class.java).create().startCommand(0, 1)
        assertNull(alarms.nextScheduledAlarm)

        sticky.performClick()
        // The second click starts the alarm service itself; building the service from that intent
        // with startId 2 arms an alarm.
        val started = shadowOf(activity).nextStartedService
        assertEquals(FrogAlarmService::class.java.name, started.component?.className)
        Robolectric.buildService(FrogAlarmService::class.java, started).create().startCommand(0, 2)
        assertNotNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun theWeatherNotificationsVoiceButtonSpeaksForTheCityItShows() {
        val app = RuntimeEnvironment.getApplication()
        // The service is only created, not started, so the notification below is posted solely by
        // the direct call.
        val service = Robolectric.buildService(FrogForegroundService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val model = ForecastSummaryModel(CardType.LIVE_WEATHER).apply { temperature = 21; aqi = 40 }
        // The shown city changes from 东城区 to 西湖区; each time its voice button asks for that city's broadcast.
        for (city in listOf(FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353),
            FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242))) {
            // Posts the weather notification for this city under NOTIFICATION_WEATHER_ID, which
            // the next line reads back.
            service.createWeatherNotification(service, city, model)
            val view = notifications.getNotification(FrogForegroundService.NOTIFICATION_WEATHER_ID).contentView.apply(app, FrameLayout(app))
            assertEquals(city.poi, view.findViewById<TextView>(R.id.tv_notification_location).text.toString())
            // Clicking the inflated view fires its pending intent, which queues the voice service
            // start read next.
            view.findViewById<View>(R.id.fl_voice_container).performClick()
            // Earlier starts were drained on the previous pass, so the voice intent found here
            // belongs to this city's click.
            val voice = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == FrogVoiceService::class.java.name }
            assertEquals(city.cityId.toString(), voice.getStringExtra(FrogVoiceService.EXTRA_CITY_ID))
            // The latitude extra is compared with a tolerance of 1e-6, and 0.0 is returned if it
            // is absent.
            assertEquals(city.latitude, voice.getDoubleExtra(FrogVoiceService.EXTRA_LATITUDE, 0.0), 1e-6)
        }
    }
}
