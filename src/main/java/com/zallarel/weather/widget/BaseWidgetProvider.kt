/*
 * Shared base for the app's home-screen weather widget providers: it routes incoming broadcasts to
 * the right update path, builds the PendingIntents that widget views fire when tapped, and draws
 * rounded-rectangle bitmaps used as backgrounds, badges and buttons. A system update broadcast
 * loads the widget city (or the first two saved cities) on a background coroutine, then hands the
 * data to the open `updateWeather` or `updateDoubleCity` hook that each subclass overrides. When
 * no city is available, it shows a default "add city" layout instead. A tap on a refresh button
 * sends `REFRESH_WEATHER_ACTION` back to the same provider class, which forwards to the matching
 * `WidgetUtil` update. Weather models for the double-city widget are kept between updates as Gson
 * JSON in `FFCache`.
 */
package com.zallarel.weather.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.widget.RemoteViews

import androidx.core.graphics.drawable.toBitmap

import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.SplashActivity
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.city.CityEditActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.provider.WidgetCalendarProvider
import com.zallarel.weather.widget.provider.WidgetClockProvider
import com.zallarel.weather.widget.provider.WidgetDoubleCityProvider
import com.zallarel.weather.widget.provider.WidgetFeatureFiveProvider
import com.zallarel.weather.widget.provider.WidgetFeatureProvider
import com.zallarel.weather.widget.provider.WidgetHourlyProvider

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("UnsafeProtectedBroadcastReceiver")
abstract class BaseWidgetProvider : AppWidgetProvider() {

    companion object {
        const val TAG = "BaseWidgetProvider"
        /**
         * Custom actions. Only `REFRESH_WEATHER_ACTION` is set on an intent and matched in
         * `onReceive`. The other action constants here serve only as selectors for
         * `createClickPendingIntentByAction` and never appear on the intents themselves.
         */
        const val REFRESH_WEATHER_ACTION = "android.appwidget.action.REFRESH_WEATHER"
        const val ALARM_CLICK_ACTION = "android.appwidget.action.ALARM_CLICK"
        const val CALENDAR_CLICK_ACTION = "android.appwidget.action.CALENDAR_CLICK"
        const val LAUNCH_APP_ACTION = "android.appwidget.action.LAUNCH_APP"
        const val LAUNCH_SPLASH_ACTION = "android.appwidget.action.LAUNCH_SPLASH"
        const val CITY_MANAGER_ACTION = "android.appwidget.action.CITY_MANAGER"

        /**
         * Sent as the `extra_jump_page_id` extra when the action is `LAUNCH_APP_ACTION`. The
         * default of 0 matches none of these ids.
         */
        const val JUMP_PAGE_ID_CITY_EDIT = 1
        const val JUMP_PAGE_ID_CALENDAR = 2
        const val JUMP_PAGE_ID_15_DAYS = 3
        const val JUMP_PAGE_ID_WARNING = 4


        const val WORK_NAME_CLOCK = "clockWork"
        const val WORK_NAME_FEATURE = "clockFeature"
        const val WORK_NAME_DOUBLE = "clockDouble"
        const val WORK_NAME_CALENDAR = "calendarWork"
        const val WORK_NAME_FEATURE_FIVE = "featureFiveWork"
        const val WORK_NAME_HOURLY = "hourlyWork"

        const val KEY_APP_WIDGET_CALENDAR = "KEY_APP_WIDGET_CALENDAR"
        const val KEY_APP_WIDGET_HOURLY = "KEY_APP_WIDGET_HOURLY"
        const val KEY_APP_WIDGET_FEATURE_FIVE = "KEY_APP_WIDGET_FEATURE_FIVE"
        /**
         * Cache keys that `updateDoubleCityWidget` reads to get the last stored model for the
         * first and second city.
         */
        const val KEY_DOUBLE_CITY_FIRST = "KEY_DOUBLE_CITY_FIRST"
        const val KEY_DOUBLE_CITY_SECOND = "KEY_DOUBLE_CITY_SECOND"

        const val KEY_APP_WIDGET_5X2 = "KEY_APP_WIDGET_5X2"
        const val KEY_APP_WIDGET_5X2_CLOCK = "KEY_APP_WIDGET_5X2_CLOCK"


        /**
         * Fills a bitmap with `color` and 16dp rounded corners. The sunny background resource is
         * decoded only to borrow its pixel width and height, so the result always matches that
         * image's size.
         */
        @JvmStatic
        fun createDrawableBitmap(context: Context, color: Int): Bitmap {
            val bgBitmap = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.background_app_widget_weather_sunny
            )
            val radius = DensityUtil.dip2px(context, 16f)
            val shape = GradientDrawable()
            shape.setColor(color)
            shape.cornerRadius = radius.toFloat()

            val outBitmap = Bitmap.createBitmap(
                bgBitmap.width,
                bgBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(outBitmap)
            // Bounds must cover the whole canvas before `draw`, otherwise the drawable paints
            // nothing or only part of the bitmap.
            shape.setBounds(0, 0, canvas.width, canvas.height)
            shape.draw(canvas)
            return outBitmap
        }

        /**
         * Same rounded fill, but the bitmap is as wide as the screen and 160dp tall, made through
         * the `toBitmap` extension instead of a manual canvas.
         */
        @JvmStatic
        fun createBigDrawableBitmap(context: Context, color: Int): Bitmap {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(color)
            val radius = DensityUtil.dip2px(context, 16f)
            shape.cornerRadius = radius.toFloat()
            return shape.toBitmap(
                DensityUtil.screenWidth(context),
                DensityUtil.dip2px(context, 160f),
                Bitmap.Config.ARGB_8888
            )
        }

        /**
         * Variant of the rounded fill with a caller-chosen pixel size. No background resource is
         * decoded, and width and height must both be positive for `Bitmap.createBitmap`.
         */
        fun createDrawableBitmap(context: Context, color: Int, width: Int, height: Int): Bitmap {

            val radius = DensityUtil.dip2px(context, 16f)
            val shape = GradientDrawable()
            shape.setColor(color)
            shape.cornerRadius = radius.toFloat()

            val outBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(outBitmap)
            shape.setBounds(0, 0, canvas.width, canvas.height)
            shape.draw(canvas)
            return outBitmap
        }
    }

    /**
     * Runs for every broadcast sent to the subclass. The standard `AppWidgetProvider` dispatch
     * happens first, and the extra handling below follows it.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) return
        // Stops all further work when no instance of this provider is currently placed on the home
        // screen.
        if (isWidgetNotExist(context)) return
        intent ?: return
        Logger.d(TAG, intent.action.toString())
        when (intent.action) {
            // The double-city widget needs two cities, so it takes its own path. Every other
            // provider loads the single widget city.
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                if (this is WidgetDoubleCityProvider) {
                    updateDoubleCityWidget(context)
                } else {
                    updateWidget(context)
                }
            }
            REFRESH_WEATHER_ACTION -> {
                Logger.d(TAG, javaClass.simpleName)
                // Picks the `WidgetUtil` update that matches the runtime subclass. A subclass not
                // listed here ignores the refresh broadcast.
                when (this) {
                    is WidgetClockProvider -> {
                        WidgetUtil.updateClockWidget(context)
                    }
                    is WidgetFeatureProvider -> {
                        WidgetUtil.updateFeatureWidget(context)
                    }
                    is WidgetDoubleCityProvider -> {
                        WidgetUtil.updateDoubleCityWidget(context)
                    }
                    is WidgetCalendarProvider -> {
                        WidgetUtil.updateCalendarWidget(context)
                    }
                    is WidgetFeatureFiveProvider -> {
                        WidgetUtil.updateFeatureFiveWidget(context)
                    }
                    is WidgetHourlyProvider -> {
                        WidgetUtil.updateHourlyWidget(context)
                    }
                }
            }
        }
    }

    /**
     * Widget 更新默认天气信息
     */
    fun updateWidget(context: Context) {
        // Each call starts a new scope on the IO dispatcher that no lifecycle tracks, so database
        // and cache reads stay off the main thread. The RemoteViews push also happens on that IO
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            val city = FavoriteCityViewModel.getWidgetCity()
            if (city == null) {
                // 无缓存城市，添加默认数据
                addDefaultRemoteViews(context)
            } else {
                updateWeather(context, city)
            }
        }
    }

    /**
     * Hook for subclasses to render `widgetCity`. The base version does nothing, so a subclass
     * that doesn't override it leaves its widget unchanged whenever a city exists.
     */
    open fun updateWeather(context: Context, widgetCity: FavoriteCity) {

    }

    /**
     * Uses the first two cities in the order `AppDBDelegate.getCities` returns them. For example,
     * a list of [A, B, C] renders A and B, a list of [A] renders A with a null second city and
     * null second model, and an empty list falls back to the default layout.
     */
    fun updateDoubleCityWidget(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val cityList: List<FavoriteCity> = AppDBDelegate.getCities()
            if (cityList.isEmpty()) {
                addDefaultRemoteViews(context)
            } else if (cityList.size >= 2) {
                val city1 = cityList.first()
                val city2 = cityList[1]
                // Either model may be null if nothing has yet been cached under its key.
                // `updateDoubleCity` must handle that case.
                val appWidgetModel1 = getLastWeatherInfo(KEY_DOUBLE_CITY_FIRST)
                val appWidgetModel2 = getLastWeatherInfo(KEY_DOUBLE_CITY_SECOND)
                updateDoubleCity(context, city1, appWidgetModel1, city2, appWidgetModel2)
            } else {
                val city1 = cityList.first()
                val appWidgetModel1 = getLastWeatherInfo(KEY_DOUBLE_CITY_FIRST)
                updateDoubleCity(context, city1, appWidgetModel1, null, null)
            }
        }
    }

    /**
     * Subclass hook for the two-city layout. `secondCity` and `secondModel` are null when only one
     * city is saved.
     */
    open fun updateDoubleCity(
        context: Context,
        firstCity: FavoriteCity,
        firstModel: AppWidgetModel?,
        secondCity: FavoriteCity?,
        secondModel: AppWidgetModel?
    ) {

    }

    /**
     * Stores the model as Gson JSON under `key`. A later `getLastWeatherInfo` with the same key
     * rebuilds it.
     */
    fun putLastWeatherInfo(key: String, appWidgetModel: AppWidgetModel) {
        val gson = Gson()
        FFCache.cacheIn(key, gson.toJson(appWidgetModel), true)
    }

    fun getLastWeatherInfo(key: String): AppWidgetModel? {
        // A missing cache entry becomes an empty string, so both "never stored" and "stored empty"
        // return null. Malformed JSON still makes Gson throw.
        val jsonString = FFCache.cacheOut<String>(key, String::class.java) ?: ""
        if (jsonString.isEmpty()) return null
        val gson = Gson()
        return gson.fromJson(jsonString, AppWidgetModel::class.java)
    }

    fun isWidgetNotExist(context: Context): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // `javaClass` is the runtime subclass, so each provider counts only its own widget
        // instances.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))
        return appWidgetIds.isEmpty()
    }

    /**
     * Draws a rounded badge 14dp high with 8dp corners. Its width is 42dp when `isShort` is set
     * and 48dp otherwise.
     */
    fun createAqiBitmap(context: Context, color: Int, isShort: Boolean): Bitmap {
        val shape = GradientDrawable()
        shape.setColor(color)
        shape.cornerRadius = DensityUtil.dip2px(context, 8f).toFloat()
        val outBitmap = Bitmap.createBitmap(
            if (isShort) DensityUtil.dip2px(context, 42f) else DensityUtil.dip2px(context, 48f),
            DensityUtil.dip2px(context, 14f),
            Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(outBitmap)
        shape.setBounds(0, 0, canvas.width, canvas.height)
        shape.draw(canvas)
        return outBitmap
    }

    /**
     * Builds a broadcast aimed at `clazz` that carries `REFRESH_WEATHER_ACTION`. Passing a
     * subclass of this provider makes the tap land in `onReceive` above.
     */
    fun <T> createRefreshPendingIntent(context: Context, clazz: Class<T>): PendingIntent {
        val clockIntent = Intent()
        clockIntent.setClass(context, clazz)
        clockIntent.action = REFRESH_WEATHER_ACTION
        // From Android S onward, a PendingIntent must declare mutability, so `FLAG_IMMUTABLE` is
        // used there. Older versions use `FLAG_UPDATE_CURRENT`, which refreshes the extras of a
        // matching PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                createRandomRequestCode(),
                clockIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                createRandomRequestCode(),
                clockIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * cityId 传递给应用
     */
    fun createLaunchIntent(context: Context, cityId: Int): PendingIntent {
        // Opens `HomeActivity` on tab 0 with the widget's city id. `FLAG_ACTIVITY_NEW_TASK` is
        // required because the start comes from outside an activity.
        val intent = Intent()
        intent.setPackage(context.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = ComponentName(context, HomeActivity::class.java)
        intent.putExtra("launchFrom", "widget")
        intent.putExtra("extra_city_id_from_widget", cityId)
        intent.putExtra("extra_tab_position_key", 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                createRandomRequestCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                createRandomRequestCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * 根据aciton跳转，默认Home0页
     */
    fun createClickPendingIntentByAction(
        context: Context,
        actionFrom: String,
        jumpPageId: Int = 0,
        cityId: Int = -1
    ): PendingIntent {
        // Each recognised action fills in this intent. The result is always wrapped with
        // `PendingIntent.getActivity`, even for the alarm and calendar intents that target other
        // apps.
        val intent = Intent()
        when (actionFrom) {
            LAUNCH_SPLASH_ACTION -> {
                intent.setPackage(context.packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component = ComponentName(context, SplashActivity::class.java)
            }
            LAUNCH_APP_ACTION -> {
                intent.setPackage(context.packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("launchFrom", "widget")
                intent.putExtra("extra_tab_position_key", 0)
                intent.putExtra("extra_city_id_from_widget", cityId)
                intent.putExtra("extra_jump_page_id", jumpPageId)
                intent.component = ComponentName(context, HomeActivity::class.java)
            }

            CITY_MANAGER_ACTION -> {
                intent.setPackage(context.packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component = ComponentName(context, CityEditActivity::class.java)
            }

            // Opens the system alarm list through the implicit `AlarmClock` action instead of one
            // of this app's screens.
            ALARM_CLICK_ACTION -> {
                intent.action = AlarmClock.ACTION_SHOW_ALARMS
            }

            CALENDAR_CLICK_ACTION -> {
                // Builds the calendar provider's `time/<millis>` view URI. The millis come from
                // `currentTimeMillis` when the PendingIntent is built, not when the user taps, so
                // the calendar opens at the time of the last widget render.
                val builder: Uri.Builder = CalendarContract.CONTENT_URI.buildUpon()
                builder.appendPath("time")
                ContentUris.appendId(builder, System.currentTimeMillis())
                intent.action = Intent.ACTION_VIEW
                intent.data = builder.build()
            }
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                createRandomRequestCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                createRandomRequestCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Gives each PendingIntent a random request code. Intents that differ only in extras would
     * otherwise match an existing PendingIntent and reuse its old extras. Distinct codes are
     * likely but not guaranteed, because `nextInt` can repeat.
     */
    fun createRandomRequestCode(): Int {
        val random = Random()
        return random.nextInt()
    }

    /**
     * Inflates the shared refresh-button layout and swaps its icon. The transparent variant is for
     * widget backgrounds where the normal icon would not fit.
     */
    fun createRefreshRemoteViews(context: Context, isTransparent: Boolean): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.view_app_widget_refresh)
        if (isTransparent) {
            remoteViews.setImageViewResource(
                R.id.iv_widget_refresh,
                R.mipmap.ic_app_widget_refresh_transparent
            )
        } else {
            remoteViews.setImageViewResource(R.id.iv_widget_refresh, R.mipmap.ic_app_widget_refresh)
        }
        return remoteViews
    }

    /**
     * 添加默认RemoteViews
     */
    fun addDefaultRemoteViews(context: Context) {
        // Default layout shown when there is no city: the frog background plus a green "add city"
        // button that opens `SplashActivity`.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_default)
        val bgBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.background_app_widget_weather_sunny
        )
        val radius = DensityUtil.dip2px(context, 6f)
        val shape = GradientDrawable()
        shape.setColor(ResourceProvider.getColor(context, R.color.white))
        shape.cornerRadius = radius.toFloat()

        val outBitmap = Bitmap.createBitmap(
            bgBitmap.width,
            bgBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(outBitmap)
        shape.setBounds(0, 0, canvas.width, canvas.height)
        shape.draw(canvas)
        remoteViews.setImageViewResource(
            R.id.iv_widget_default_background,
            R.mipmap.background_app_widget_frog
        )
        remoteViews.setImageViewBitmap(
            R.id.iv_add_city,
            createAddCityBitmap(context)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.iv_add_city,
            createClickPendingIntentByAction(context, LAUNCH_SPLASH_ACTION)
        )
        // Updating by `ComponentName` replaces the views of every placed instance of this provider
        // at once, not one widget id.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetComponentName = ComponentName(context, javaClass)
        appWidgetManager.updateAppWidget(appWidgetComponentName, remoteViews)
    }

    /**
     * Draws the 164dp × 38dp primary-green button background. Its 20dp corner radius is more than
     * half the 38dp height, so the ends render fully rounded.
     */
    fun createAddCityBitmap(context: Context): Bitmap {
        val shape = GradientDrawable()
        shape.setColor(ResourceProvider.getColor(context, R.color.primaryGreen))
        shape.cornerRadius = DensityUtil.dip2px(context, 20f).toFloat()
        val outBitmap = Bitmap.createBitmap(
            DensityUtil.dip2px(context, 164f),
            DensityUtil.dip2px(context, 38f),
            Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(outBitmap)
        shape.setBounds(0, 0, canvas.width, canvas.height)
        shape.draw(canvas)
        return outBitmap
    }

    /**
     * Draws a square of `sizeDp` with a corner radius of half that size, so the rectangle becomes
     * a circle. For example, `sizeDp` = 24 gives a 24dp side with a 12dp radius, and an odd value
     * like 15 gives a 7.5dp radius because the division uses `2f`.
     */
    fun createCircleBg(context: Context, color: Int, sizeDp: Int): Bitmap {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(color)
        shape.cornerRadius = DensityUtil.dip2px(context, sizeDp / 2f).toFloat()
        return shape.toBitmap(
            DensityUtil.dip2px(context, sizeDp.toFloat()), DensityUtil.dip2px(
                context,
                sizeDp.toFloat()
            ), Bitmap.Config.ARGB_8888
        )
    }

}
