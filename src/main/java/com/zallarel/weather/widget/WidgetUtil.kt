/*
 * Decides which home-screen widgets get refreshed and writes widget data to the FFCache cache.
 * Each update method asks AppWidgetManager whether any instance of one provider class is placed,
 * and only then calls that widget kind's helper at doLocation. updateAllWidget runs all six kinds
 * in a fixed order. Cache writes use either the caller's key as given or a key stamped with the
 * current time. isInstalledWidget answers from WidgetHelper's stored info instead of asking the
 * system.
 */
package com.zallarel.weather.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.widget.helper.CalendarWidgetHelper
import com.zallarel.weather.widget.helper.ClockWidgetHelper
import com.zallarel.weather.widget.helper.DoubleCityWidgetHelper
import com.zallarel.weather.widget.helper.FeatureFiveWidgetHelper
import com.zallarel.weather.widget.helper.FeatureWidgetHelper
import com.zallarel.weather.widget.helper.HourlyWidgetHelper
import com.zallarel.weather.widget.provider.WidgetCalendarProvider
import com.zallarel.weather.widget.provider.WidgetClockProvider
import com.zallarel.weather.widget.provider.WidgetDoubleCityProvider
import com.zallarel.weather.widget.provider.WidgetFeatureFiveProvider
import com.zallarel.weather.widget.provider.WidgetFeatureProvider
import com.zallarel.weather.widget.provider.WidgetHourlyProvider

object WidgetUtil {

    const val KEY_CLOCK = "clock"
    const val KEY_FEATURE = "feature"
    const val KEY_DOUBLE = "double"
    const val KEY_CALENDAR = "calendar"
    const val KEY_FEATURE_FIVE = "feature-five"
    const val KEY_HOURLY = "hourly"


    /**
     * The key has the form key-millis-doLocation, so each call writes under a new key instead of
     * reusing one; e.g. key "clock" at millis 1000 gives "clock-1000-doLocation". Two calls with
     * the same key in the same millisecond produce the same cache key.
     */
    fun saveLocationData(key: String, data: String) {
        val opt = "doLocation"
        FFCache.cacheIn("${key}-${System.currentTimeMillis()}-${opt}", data, true)
    }

    /**
     * Uses the same key scheme as saveLocationData, but the last segment is requestData, so the
     * two kinds of record can be told apart by their suffix.
     */
    fun saveWidgetData(key: String, data: String) {
        val opt = "requestData"
        FFCache.cacheIn("${key}-${System.currentTimeMillis()}-${opt}", data, true)
    }

    fun getWidgetCityId(favoriteCity: FavoriteCity): String {
        return favoriteCity.cityId.toString()
    }

    /**
     * Longitude comes first, then latitude, joined by a comma with no space; e.g. longitude 116.4
     * and latitude 39.9 give "116.4,39.9".
     */
    fun getWidgetCityLocation(favoriteCity: FavoriteCity): String {
        return "${favoriteCity.longitude},${favoriteCity.latitude}"
    }

    fun isLocationCity(favoriteCity: FavoriteCity): Boolean {
        return favoriteCity.isLocation
    }

    /**
     * The whole model is serialized to JSON with Gson. Unlike the timestamped saves, the key is
     * used as given, so a reader can fetch the entry by that same key.
     */
    fun putLastWeatherInfo(key: String, appWidgetModel: AppWidgetModel) {
        val cacheValue = Gson().toJson(appWidgetModel)
        FFCache.cacheIn(key, cacheValue, true)
    }

    /**
     * Returns true when no widget of this provider class is placed, because the array of placed
     * widget ids is empty.
     */
    fun isWidgetNotExist(context: Context, clazz: Class<*>): Boolean {
        val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, clazz)
        )
        return widgetIds.isEmpty()
    }

    /**
     * The early return means the helper's doLocation is only called when at least one widget of
     * this kind is placed. The five update methods below follow the same pattern.
     */
    fun updateDoubleCityWidget(context: Context) {
        if(isWidgetNotExist(context, WidgetDoubleCityProvider::class.java)){
            return
        }
        DoubleCityWidgetHelper.doLocation(context)
    }

    fun updateFeatureWidget(context: Context) {
        if(isWidgetNotExist(context, WidgetFeatureProvider::class.java)){
            return
        }
        FeatureWidgetHelper.doLocation(context)
    }

    fun updateClockWidget(context: Context) {
        if(isWidgetNotExist(context, WidgetClockProvider::class.java)){
            return
        }
        ClockWidgetHelper.doLocation(context)
    }

    fun updateCalendarWidget(context: Context) {
        if(isWidgetNotExist(context, WidgetCalendarProvider::class.java)){
            return
        }
        CalendarWidgetHelper.doLocation(context)
    }

    fun updateFeatureFiveWidget(context: Context) {
        if(isWidgetNotExist(context, WidgetFeatureFiveProvider::class.java)){
            return
        }
        FeatureFiveWidgetHelper.doLocation(context)
    }

    fun updateHourlyWidget(context: Context) {
        if(isWidgetNotExist(context, WidgetHourlyProvider::class.java)){
            return
        }
        HourlyWidgetHelper.doLocation(context)
    }

    /**
     * Each kind is checked on its own, so a missing kind doesn't stop the rest from updating.
     */
    fun updateAllWidget(context: Context) {
        updateClockWidget(context)
        updateFeatureWidget(context)
        updateDoubleCityWidget(context)
        updateCalendarWidget(context)
        updateFeatureFiveWidget(context)
        updateHourlyWidget(context)
    }

    /**
     * Runs the same query as isWidgetNotExist but with the result inverted; T only types the Class
     * argument.
     */
    fun <T> checkAnyWidgetInstalled(context: Context, clazz: Class<T>): Boolean {
        val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, clazz)
        )
        if(widgetIds.isEmpty()){
            return false
        }
        return true
    }

    /**
     * Returns true at the first non-null info, checked in the order clock, feature, double-city,
     * calendar, feature-five, hourly, and returns false only when all six are null.
     */
    fun isInstalledWidget(context: Context): Boolean {
        if (WidgetHelper.getClockWidgetInfo() != null) {
            return true
        }
        if (WidgetHelper.getFeatureWidgetInfo() != null) {
            return true
        }
        if (WidgetHelper.getDoubleCityWidgetInfo() != null) {
            return true
        }

        if (WidgetHelper.getCalendarWidgetInfo() != null) {
            return true
        }

        if (WidgetHelper.getFeatureFiveWidgetInfo() != null) {
            return true
        }

        if (WidgetHelper.getHourlyWidgetInfo() != null) {
            return true
        }
        return false
    }
}
