package com.zallarel.weather.widget

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.widget.helper.FeatureWidgetHelper
import com.zallarel.weather.widget.provider.WidgetHourlyProvider
import com.zallarel.weather.widget.worker.WidgetHourlyWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WidgetWorkTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun enablingSchedulesTheWorkerAndDisablingCancelsItAndClearsOnlyItsOwnStyle() {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder()
                .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        }
        val provider = WidgetHourlyProvider()
        provider.onEnabled(app)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("hourlyWork").get().single()
        assertFalse(work.state.isFinished)
        assertTrue(work.tags.contains(WidgetHourlyWorker::class.java.name))

        WidgetHelper.saveHourlyWidgetInfo(WidgetItemModel())
        WidgetHelper.saveCalendarWidgetInfo(WidgetItemModel())
        provider.onDisabled(app)
        val cancelled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("hourlyWork").get().single()
        assertEquals(WorkInfo.State.CANCELLED, cancelled.state)
        assertNull(WidgetHelper.getHourlyWidgetInfo())
        assertNotNull(WidgetHelper.getCalendarWidgetInfo())
    }

    @Test
    fun featureWidgetFetchesWeatherForACityThatIsNotTheLocationCity() {
        if (System.getProperty("weather.host") == null) StubServer.start()
        val city = FavoriteCity(cityId = 0, cityName = "北京", poi = "北京", longitude = 116.407526, latitude = 39.90403)
        thread { AppDBDelegate.db.favoriteCityDao().insert(city) }.join()
        FeatureWidgetHelper.doLocation(app)
        var cached: String? = null
        repeat(100) {
            cached = cached ?: FFCache.cacheOut("KEY_APP_WIDGET_5X2", String::class.java)
            if (cached == null) Thread.sleep(100)
        }
        val model = com.google.gson.Gson().fromJson(cached, AppWidgetModel::class.java)
        assertEquals(7, model.daily?.size)
    }
}
