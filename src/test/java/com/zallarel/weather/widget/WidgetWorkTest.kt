/*
 * Exercises the widget providers, helpers and WorkManager workers end to end against the test
 * servers. The LauncherAppWidgetManager shadow plays the launcher: createWidget places a widget
 * and getViewFor gives its current rendered view. Weather arrives asynchronously, so each check
 * polls with WidgetHost.settle over FFCache keys, rendered texts, sent broadcasts or work states.
 * WidgetHost.savedCity seeds the database with the city that the widgets show. The servers start
 * once per class, and the app process starts again before each test.
 */
package com.zallarel.weather.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.settings.WidgetUpdateFrequencyActivity
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.widget.helper.CalendarWidgetHelper
import com.zallarel.weather.widget.helper.ClockWidgetHelper
import com.zallarel.weather.widget.helper.FeatureFiveWidgetHelper
import com.zallarel.weather.widget.helper.FeatureWidgetHelper
import com.zallarel.weather.widget.helper.HourlyWidgetHelper
import com.zallarel.weather.widget.provider.WidgetCalendarProvider
import com.zallarel.weather.widget.provider.WidgetClockProvider
import com.zallarel.weather.widget.provider.WidgetDoubleCityProvider
import com.zallarel.weather.widget.provider.WidgetFeatureFiveProvider
import com.zallarel.weather.widget.provider.WidgetFeatureProvider
import com.zallarel.weather.widget.provider.WidgetHourlyProvider
import com.zallarel.weather.widget.worker.WidgetCalendarWorker
import com.zallarel.weather.widget.worker.WidgetClockWorker
import com.zallarel.weather.widget.worker.WidgetDoubleCityWorker
import com.zallarel.weather.widget.worker.WidgetFeatureFiveWorker
import com.zallarel.weather.widget.worker.WidgetFeatureWorker
import com.zallarel.weather.widget.worker.WidgetHourlyWorker
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import java.io.File
import kotlin.concurrent.thread

/**
 * The widgets as a launcher hosts them, with WorkManager as the manifest's start-up provider initialises it (its own
 * background executors; the test waits on its futures).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherAppWidgetManager::class])
class WidgetWorkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() = AppLauncher.startProcess()
    /**
     * A getter, so each use extracts the shadow for the current AppWidgetManager instance.
     */
    private val launcher get() = Shadow.extract<LauncherAppWidgetManager>(AppWidgetManager.getInstance(app))

    @Test
    fun refreshFetchesTheSavedCitysWeatherAndTheUpdateDrawsItAndTapsOpenHomeOrCalendar() {
        WidgetHost.savedCity()
        // The returned id is what getViewFor uses to read this widget's rendered views.
        val id = launcher.createWidget(WidgetFeatureProvider::class.java, R.layout.widget_feature)
        // The refresh button: the saved city is not the location city, so it is fetched as it is.
        app.sendBroadcast(Intent(app, WidgetFeatureProvider::class.java).setAction(BaseWidgetProvider.REFRESH_WEATHER_ACTION))
        // Reads the cached widget JSON on each poll; it is null until a fetch has stored it.
        val cached = { FFCache.cacheOut("KEY_APP_WIDGET_5X2", String::class.java) }
        // Nullable all the way along, so a view that is not drawn yet gives null instead of
        // throwing while polling.
        val temp = { launcher.getViewFor(id).findViewById<TextView?>(R.id.tv_widget_temp)?.text?.toString() }
        val shown = WidgetHost.settle {
            // The shown text must be the cached realtime temperature followed by °. A cached value
            // printing as 12 must appear as "12°", which proves that the view shows the fetched
            // data.
            cached()?.let { "${Gson().fromJson(it, AppWidgetModel::class.java).realTime!!.temperature}°" == temp() } == true
        }
        assertTrue("temperature ${temp()} for ${cached()}", shown)
        // The cached model holds three daily entries.
        assertEquals(3, Gson().fromJson(cached(), AppWidgetModel::class.java).daily?.size)

        launcher.getViewFor(id).findViewById<View>(R.id.tv_widget_temp).performClick()
        // nextStartedActivity consumes the intent it returns, so the calendar tap below reads its
        // own intent.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals("widget", home.getStringExtra("launchFrom"))
        assertEquals(0, home.getIntExtra("extra_tab_position_key", -1))
        launcher.getViewFor(id).findViewById<View>(R.id.tv_widget_date).performClick()
        val calendar = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, calendar.action)
        // The calendar opens at a time URI under CalendarContract's content URI.
        assertTrue(calendar.data.toString().startsWith(CalendarContract.CONTENT_URI.toString() + "/time/"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSixPlacedWidgetsShowTheirValuesApartInsideTheirCell() {
        WidgetHost.savedCity()
        val second = FavoriteCity(440104, "广州市", "越秀区", longitude = 113.280714, latitude = 23.125624)
        // Adds a second city only when fewer than two exist, and joins so that it is stored before
        // the widgets refresh. The double-city widget needs two cities.
        thread { AppDBDelegate.db.favoriteCityDao().run { if (loadAll().size < 2) insert(second) } }.join()
        val placed = listOf(WidgetFeatureProvider::class.java to R.layout.widget_feature, WidgetClockProvider::class.java to R.layout.widget_clock,
            WidgetDoubleCityProvider::class.java to R.layout.widget_double_city, WidgetCalendarProvider::class.java to R.layout.widget_calendar,
            WidgetFeatureFiveProvider::class.java to R.layout.widget_feature_five, WidgetHourlyProvider::class.java to R.layout.widget_hourly)
            .map { (provider, layout) -> provider to launcher.createWidget(provider, layout) }
        placed.forEach { app.sendBroadcast(Intent(app, it.first).setAction(BaseWidgetProvider.REFRESH_WEATHER_ACTION)) }
        val temp = { id: Int -> launcher.getViewFor(id).findViewById<TextView>(R.id.tv_widget_temp).text.toString() }
        // Waits up to 30 seconds until every widget shows a temperature ending in °.
        assertTrue(WidgetHost.settle(30) { placed.all { temp(it.second).endsWith("°") } })

        val density = app.resources.displayMetrics.density
        // A 340×180 dp cell in pixels. At density 1.0 that is 340×180 px; at 2.0 it is 680×360.
        val cell = Rect(0, 0, (340 * density).toInt(), (180 * density).toInt())
        // The launcher's page: each widget in a cell of its own, over a dark wallpaper.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        for ((provider, id) in placed) {
            val view = launcher.getViewFor(id)
            // Setting the content view replaces the previous widget, so each widget is measured
            // and drawn alone at cell size.
            page.setContentView(view, ViewGroup.LayoutParams(cell.width(), cell.height()))
            // Runs the layout pass before drawing.
            shadowOf(Looper.getMainLooper()).idle()
            val bitmap = Bitmap.createBitmap(cell.width(), cell.height(), Bitmap.Config.ARGB_8888)
            // The wallpaper colour is drawn first and the widget over it, so transparent parts
            // show the dark background in the pixel sampled below.
            Canvas(bitmap).apply { drawColor(Color.rgb(0x3A, 0x4A, 0x5C)) }.also { view.draw(it) }
            // The PNG is written to disk for inspection only; nothing asserts on the file.
            File("target/screens/${provider.simpleName}.png").apply { parentFile!!.mkdirs() }
                .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            // Every shown text whole inside the cell, a line high, and apart from the others.
            val shown = shownTexts(view)
            val words = shown.map { it.first.text.toString() }
            // At least six texts must show, and the temperature must be among them.
            assertTrue(provider.simpleName + words, shown.size >= 6 && temp(id) in words)
            for ((text, rect) in shown) assertTrue("${text.text} at $rect", cell.contains(rect) && rect.height() >= text.lineHeight &&
                text.layout.getLineWidth(0) <= text.width - text.totalPaddingLeft - text.totalPaddingRight + 1)
            // Every pair a < b is tested. Rect.intersects is strict, so boxes that only share an
            // edge do not count as overlapping.
            val overlapping = shown.indices.flatMap { a -> (a + 1 until shown.size).filter { Rect.intersects(shown[a].second, shown[it].second) }.map { words[a] to words[it] } }
            assertTrue("${provider.simpleName} $overlapping", overlapping.isEmpty())
            // Where the AQI label takes its level's colour on a light pill, that colour and each of the six levels' read on the
            // pill as drawn (beside the text).
            val levelColoured = provider in listOf(WidgetFeatureProvider::class.java, WidgetClockProvider::class.java, WidgetDoubleCityProvider::class.java)
            for ((aqi, at) in shown.filter { levelColoured && it.first.id in listOf(R.id.tv_widget_aqi, R.id.tv_widget_aqi_second) }) {
                // Samples halfway into the label's left padding at mid-height, where the pill
                // shows but no glyph is drawn.
                val pill = bitmap.getPixel(at.left + aqi.totalPaddingLeft / 2, at.centerY())
                // Each of the six level colours and the label's actual colour must reach a
                // contrast ratio of 3 against that pill.
                val contrasts = ((1..6).map { WeatherMapping.aqiColorLevel(app, it) } + aqi.currentTextColor).map { ColorUtils.calculateContrast(it, pill) }
                assertTrue("${aqi.text} on ${Integer.toHexString(pill)}: $contrasts", contrasts.all { it >= 3 })
            }
        }
    }

    @Test
    fun aLocatedDistrictTheCityServiceDoesNotKnowStillRefreshesEachWidgetWithTheSavedCitysWeather() {
        // The fix's codes are unknown to the city lookup, which answers 未找到城市 (not a success).
        val fix = object : AMapLocation("lbs") {
            override fun getCityCode() = "0000"
            override fun getAdCode() = "000000"
        }.apply { longitude = 116.416357; latitude = 39.928353 }
        val city = WidgetHost.savedCity()
        // Each helper's search is paired with the provider it should refresh and the cache key it
        // should fill.
        val helpers = listOf(Triple(ClockWidgetHelper::search, WidgetClockProvider::class.java, "KEY_APP_WIDGET_5X2_CLOCK"),
            Triple(CalendarWidgetHelper::search, WidgetCalendarProvider::class.java, "KEY_APP_WIDGET_CALENDAR"),
            Triple(FeatureWidgetHelper::search, WidgetFeatureProvider::class.java, "KEY_APP_WIDGET_5X2"),
            Triple(FeatureFiveWidgetHelper::search, WidgetFeatureFiveProvider::class.java, "KEY_APP_WIDGET_FEATURE_FIVE"),
            Triple(HourlyWidgetHelper::search, WidgetHourlyProvider::class.java, "KEY_APP_WIDGET_HOURLY"))
        for ((search, _, key) in helpers) {
            // Null is cached under each key first, so a non-null read later shows a write made
            // after this point.
            FFCache.cacheIn(key, null, true)
            search(app, fix, city)
        }
        // Collects the class names of every broadcast sent with an explicit component.
        val refreshed = { shadowOf(app).broadcastIntents.mapNotNull { it.component?.className } }
        for ((_, provider, key) in helpers) assertTrue(provider.simpleName, WidgetHost.settle {
            // Each provider must have received a broadcast and its key must hold data, even though
            // the city lookup failed.
            provider.name in refreshed() && FFCache.cacheOut(key, String::class.java) != null })
    }

    /** The shown texts under [root] with their boxes in [root]'s coordinates. */
    private fun shownTexts(root: View): List<Pair<TextView, Rect>> {
        val out = mutableListOf<Pair<TextView, Rect>>()
        fun walk(v: View, x: Int, y: Int) {
            // A view that is invisible or gone is skipped together with all its children.
            if (v.visibility != View.VISIBLE) return
            // Blank texts are skipped. A box is the view's bounds shifted by the summed offsets of
            // its parents.
            if (v is TextView && v.text.isNotBlank()) out += v to Rect(x + v.left, y + v.top, x + v.right, y + v.bottom)
            // Children are offset by this group's left and top, so boxes accumulate into root
            // coordinates.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), x + v.left, y + v.top)
        }
        // Starting at minus root's own position puts root's box at 0,0. A root at left 20 starts
        // with x = -20, so its box starts at 0.
        walk(root, -root.left, -root.top)
        return out
    }

    @Test
    fun enablingSchedulesTheWorkerAndDisablingCancelsItAndClearsOnlyItsOwnStyle() {
        val work = WorkManager.getInstance(app)
        val provider = WidgetHourlyProvider()
        // Called directly, as the system does when the first instance of the provider is placed.
        provider.onEnabled(app)
        // single() requires exactly one work item under the unique name.
        val info = work.getWorkInfosForUniqueWork("hourlyWork").get().single()
        assertFalse(info.state.isFinished)
        // WorkManager tags each request with its worker class name, which shows that the hourly
        // worker is the one scheduled.
        assertTrue(info.tags.contains(WidgetHourlyWorker::class.java.name))

        WidgetHelper.saveHourlyWidgetInfo(WidgetItemModel())
        WidgetHelper.saveCalendarWidgetInfo(WidgetItemModel())
        // Both styles are saved before disabling, so the test can show that only the hourly one is
        // cleared.
        provider.onDisabled(app)
        val cancelled = work.getWorkInfosForUniqueWork("hourlyWork").get().single()
        assertEquals(WorkInfo.State.CANCELLED, cancelled.state)
        assertNull(WidgetHelper.getHourlyWidgetInfo())
        assertNotNull(WidgetHelper.getCalendarWidgetInfo())
    }

    @Test
    fun workManagerRunsTheSixWorkersAndThePlacedWidgetsWorkerRefreshesIt() {
        // Only the hourly widget is placed; the other workers run with no widget of their own.
        launcher.createWidget(WidgetHourlyProvider::class.java, R.layout.widget_hourly)
        WidgetHost.savedCity()
        val work = WorkManager.getInstance(app)
        val requests = listOf(WidgetCalendarWorker::class.java, WidgetClockWorker::class.java, WidgetDoubleCityWorker::class.java,
            WidgetFeatureFiveWorker::class.java, WidgetFeatureWorker::class.java, WidgetHourlyWorker::class.java)
            .map { OneTimeWorkRequest.Builder(it).build() }
        // result.get() blocks until the enqueue operation is done, so the work IDs can be queried
        // right away.
        work.enqueue(requests).result.get()
        assertTrue(WidgetHost.settle { requests.all { work.getWorkInfoById(it.id).get()?.state == WorkInfo.State.SUCCEEDED } })
        // Only the hourly widget is placed: its worker fetched and cached its weather.
        assertTrue(WidgetHost.settle { FFCache.cacheOut("KEY_APP_WIDGET_HOURLY", String::class.java) != null })
        // The hourly widget's cache holds 24 hourly entries.
        assertEquals(24, Gson().fromJson(FFCache.cacheOut("KEY_APP_WIDGET_HOURLY", String::class.java), AppWidgetModel::class.java).hourly?.size)
    }

    @Test
    fun aNewFrequencyReschedulesThePlacedWidgetsWorkOnly() {
        launcher.createWidget(WidgetFeatureProvider::class.java, R.layout.widget_feature)
        val activity = Robolectric.buildActivity(WidgetUpdateFrequencyActivity::class.java).setup().get()
        assertEquals(listOf("更新频率", "15分钟", "30分钟", "1小时", "3小时"), AppLauncher.texts(activity))
        activity.findViewById<View>(R.id.duration_15_view).performClick()
        // Fifteen minutes in milliseconds: 15 × 60 × 1000 = 900000.
        assertEquals(15 * 60 * 1000L, FFCache.cacheOut("key_widget_update_duration", Long::class.java))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.duration_15_img).visibility)

        val work = WorkManager.getInstance(app)
        // Rescheduling can leave finished entries under the same unique name, so the one that is
        // not finished is picked.
        val feature = work.getWorkInfosForUniqueWork("clockFeature").get().single { !it.state.isFinished }
        var interval = 0L
        // The interval is read from WorkManager's own database on a separate thread, and joined
        // before the assert.
        thread { interval = (work as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(feature.id.toString())!!.intervalDuration }.join()
        assertEquals(15 * 60 * 1000L, interval)
        // No calendar widget is placed, so no calendar work may be scheduled.
        assertTrue(work.getWorkInfosForUniqueWork("calendarWork").get().isEmpty())
    }
}
