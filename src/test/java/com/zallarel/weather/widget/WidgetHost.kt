package com.zallarel.weather.widget

import com.zallarel.weather.AppLauncher
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.widget.RemoteViews
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.time.Duration
import kotlin.concurrent.thread

/** The launcher's part: Robolectric's widget host applies updates by id only; the providers update by ComponentName. */
@Implements(AppWidgetManager::class)
class LauncherAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
        updateAppWidget(getAppWidgetIds(provider), views)
}

object WidgetHost {
    /** Runs the main looper until [done] or [seconds] pass. */
    fun settle(seconds: Int = 10, done: () -> Boolean): Boolean = AppLauncher.settle(seconds, done)

    /** 东城区 as the saved (widget) city, not the location city; once per JVM. */
    fun savedCity(): FavoriteCity {
        val city = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353)
        thread { if (AppDBDelegate.getCities().isEmpty()) AppDBDelegate.db.favoriteCityDao().insert(city) }.join()
        return city
    }
}
