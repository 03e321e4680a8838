/*
 * Draws the hourly weather home-screen widget and keeps a background job running while any
 * instance of it exists. onEnabled schedules WidgetHourlyWorker as unique periodic work named
 * "hourlyWork", and onDisabled cancels that same name. updateWeather reads the cached model stored
 * under "KEY_APP_WIDGET_HOURLY" and passes it to updateWidget. updateWidget builds one RemoteViews
 * in a fixed order: refresh view, theme, click targets, then weather data. It then pushes the
 * result to every placed instance. The companion refreshHourlyWidget lets other code trigger an
 * update by broadcast.
 */
package com.zallarel.weather.widget.provider

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.widget.AppWidgetModel
import com.zallarel.weather.widget.BaseWidgetProvider
import com.zallarel.weather.widget.RealTimeModel
import com.zallarel.weather.widget.WidgetHelper
import com.zallarel.weather.widget.WidgetItemModel
import com.zallarel.weather.widget.worker.WidgetHourlyWorker

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Every update builds its RemoteViews from scratch from R.layout.widget_hourly, so any view a step
 * skips shows the layout's default rather than a value from the previous update.
 */
class WidgetHourlyProvider : BaseWidgetProvider() {
    /**
     * Binds taps on seven views. The container, location row, weather icon and temperature all
     * send the LAUNCH_APP action. The clock and date each send their own action. Only the refresh
     * container uses createRefreshPendingIntent, aimed at this provider class.
     */
    fun setRemoteViewsClick(context: Context, remoteViews: RemoteViews) {
        remoteViews.setOnClickPendingIntent(
            R.id.widget_parent_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.ll_location_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.iv_widget_weather,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_widget_refresh_container,
            createRefreshPendingIntent(context, WidgetHourlyProvider::class.java)
        )

        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_clock,
            createClickPendingIntentByAction(context, "android.appwidget.action.ALARM_CLICK")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_date,
            createClickPendingIntentByAction(context, "android.appwidget.action.CALENDAR_CLICK")
        )
    }

    /**
     * Runs when the first instance is placed. The cached interval is in milliseconds, and the
     * fallback is 1 * 60 * 60 * 1000 = 3,600,000 ms, one hour. WorkManager clamps periodic
     * intervals below 15 minutes up to 15 minutes, so a smaller cached value still runs at most
     * every 15 minutes.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // 读取更新间隔，默认一小时
        val hourlyPeriod = FFCache.cacheOut("key_widget_update_duration", Long::class.java) ?: 1 * 60 * 60 * 1000L
        // 添加网络约束
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The CONNECTED constraint means a due run waits until a network is available. REPLACE
        // cancels any existing "hourlyWork" and starts the schedule again, so a changed cached
        // interval takes effect here.
        val periodicWork = PeriodicWorkRequest.Builder(
            WidgetHourlyWorker::class.java, hourlyPeriod, TimeUnit.MILLISECONDS
        ).setConstraints(constraints) // 添加约束条件
            .build()

        // 调度任务
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "hourlyWork", // 任务唯一标识
                ExistingPeriodicWorkPolicy.REPLACE, // 如果任务已存在则替换
                periodicWork
            )
    }

    /**
     * Runs when the last instance is removed. The name passed to cancelUniqueWork must stay
     * identical to the one enqueued in onEnabled, or the periodic job keeps running with no widget
     * left.
     */
    override fun onDisabled(context: Context) {
        Logger.d(
            "BaseWidgetProvider",
            "WidgetHourly-onDisabled"
        )
        // 当最后一个 Widget 被删除时释放资源
        WorkManager.getInstance(context).cancelUniqueWork("hourlyWork")
        // Clearing the saved info makes the next updateWidget call fall back to its built-in
        // defaults.
        WidgetHelper.saveHourlyWidgetInfo(null)
    }

    /**
     * The parent's updateWeather runs first, then the cached model is read. If nothing is cached
     * under the key, the widget is left as it was.
     */
    override fun updateWeather(context: Context, widgetCity: FavoriteCity) {
        super.updateWeather(context, widgetCity)
        val hourlyModel = getLastWeatherInfo("KEY_APP_WIDGET_HOURLY")
        if (hourlyModel != null) {
            updateWidget(context, hourlyModel, widgetCity)
        }
    }

    /**
     * Rebuilds the whole widget from a model and a city, then replaces the views of every instance
     * of this provider at once.
     */
    fun updateWidget(
        context: Context,
        appWidgetModel: AppWidgetModel,
        widgetCity: FavoriteCity
    ) {
        // The defaults are used only when no info has been saved. Style 0 is the only style that
        // updateRemoteViewTheme acts on, and an alpha of 0.2f gives a mostly transparent white
        // background.
        var hourlyWidgetInfo: WidgetItemModel? = WidgetHelper.getHourlyWidgetInfo()
        if (hourlyWidgetInfo == null) {
            hourlyWidgetInfo = WidgetItemModel()
            hourlyWidgetInfo.widgetType = 5
            hourlyWidgetInfo.widgetStyle = 0
            hourlyWidgetInfo.widgetColor = (
                ResourceProvider.getColor(
                    context,
                    R.color.white
                )
            )
            hourlyWidgetInfo.widgetAlpha = 0.2f
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_hourly)
        // Empties the container before adding the refresh view, so it ends up holding exactly the
        // one view inflated from view_app_widget_refresh.
        remoteViews.removeAllViews(R.id.rl_widget_refresh_layout)
        val loadingView = RemoteViews(
            context.packageName,
            R.layout.view_app_widget_refresh
        )
        remoteViews.addView(R.id.rl_widget_refresh_layout, loadingView)
        // The widgetStyle of the same info object is later passed to updateWeatherRemoteViews, so
        // theme and data come from one source.
        updateRemoteViewTheme(context, remoteViews, hourlyWidgetInfo)
        setRemoteViewsClick(context, remoteViews)
        updateWeatherRemoteViews(
            context,
            remoteViews,
            widgetCity,
            appWidgetModel,
            hourlyWidgetInfo.widgetStyle
        )
        // The ComponentName form updates all placed instances together, not one widget ID.
        val manager = AppWidgetManager.getInstance(context)
        manager.updateAppWidget(
            ComponentName(context, WidgetHourlyProvider::class.java),
            remoteViews
        )
    }


    /**
     * Applies colours and icons only when widgetStyle is 0. For any other style the method does
     * nothing, and the layout's own colours and backgrounds remain.
     */
    fun updateRemoteViewTheme(
        context: Context,
        remoteViews: RemoteViews,
        widgetItemModel: WidgetItemModel
    ) {
        if (widgetItemModel.widgetStyle == 0) {
            // Text is white unless isDarkFont is set. In that case every label listed below,
            // including all five hourly time and temperature pairs, uses black_333333.
            var textColor: Int = ResourceProvider.getColor(context, R.color.white)
            if (widgetItemModel.isDarkFont) {
                textColor = ResourceProvider.getColor(context, R.color.black_333333)
            }
            remoteViews.setTextColor(R.id.tv_widget_location, textColor)
            remoteViews.setTextColor(R.id.tv_widget_temp, textColor)
            remoteViews.setTextColor(R.id.tv_widget_weather, textColor)
            remoteViews.setTextColor(R.id.tv_widget_clock, textColor)
            remoteViews.setTextColor(R.id.tv_widget_date, textColor)
            remoteViews.setTextColor(R.id.tv_widget_definition_bad, textColor)
            remoteViews.setTextColor(R.id.tv_widget_definition_good, textColor)
            remoteViews.setTextColor(R.id.tv_widget_lunar_date, textColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_range, textColor)
            remoteViews.setTextColor(R.id.tv_widget_aqi, textColor)
            remoteViews.setTextColor(R.id.tv_widget_short_term, textColor)
            remoteViews.setTextColor(R.id.tv_widget_time_first, textColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_first, textColor)
            remoteViews.setTextColor(R.id.tv_widget_time_second, textColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_second, textColor)
            remoteViews.setTextColor(R.id.tv_widget_time_third, textColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_third, textColor)
            remoteViews.setTextColor(R.id.tv_widget_time_fourth, textColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_fourth, textColor)
            remoteViews.setTextColor(R.id.tv_widget_time_fifth, textColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_fifth, textColor)

            // The background colour is merged with the alpha and drawn as a bitmap the width of
            // the screen and 180 dp tall. The bitmap is then set into the colour background image.
            val alphaColor = WidgetHelper.getColorWithAlpha(
                widgetItemModel.widgetAlpha,
                widgetItemModel.widgetColor
            )
            remoteViews.setImageViewBitmap(
                R.id.iv_widget_color_background,
                createDrawableBitmap(
                    context,
                    alphaColor,
                    DensityUtil.screenWidth(context),
                    DensityUtil.dip2px(context, 180f)
                )
            )

            // The location, refresh and divider icons and the AQI container background switch
            // between black and white variants so they match the text colour chosen above.
            if (widgetItemModel.isDarkFont) {
                remoteViews.setImageViewResource(
                    R.id.iv_widget_location,
                    R.mipmap.ic_app_widget_location_black
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh_black
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_divider,
                    R.mipmap.ic_app_widget_divider_vertical_black
                )
                remoteViews.setInt(
                    R.id.ll_widget_aqi_container,
                    "setBackgroundResource",
                    R.drawable.bg_radius17_stroke_black_10
                )
            } else {
                remoteViews.setImageViewResource(
                    R.id.iv_widget_location,
                    R.mipmap.ic_app_widget_location_white
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh_white
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_divider,
                    R.mipmap.ic_app_widget_divider_vertical
                )
                remoteViews.setInt(
                    R.id.ll_widget_aqi_container,
                    "setBackgroundResource",
                    R.drawable.bg_radius_17_solid_black_10
                )
            }

            // Hides the image background and shows the colour background, so only the generated
            // bitmap is visible behind the content.
            remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.iv_widget_color_background, View.VISIBLE)
        }
    }

    /**
     * Fills the location, current weather and hourly forecast. The widgetStyle parameter is not
     * read in this body.
     */
    fun updateWeatherRemoteViews(
        context: Context,
        remoteViews: RemoteViews,
        widgetCity: FavoriteCity,
        appWidgetModel: AppWidgetModel,
        widgetStyle: Int
    ) {

        // 设置定位相关数据
        if (widgetCity.isLocation) {
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.GONE)
        }
        // The city name is shown when it is non-null and non-empty. Otherwise the poi field is
        // shown instead.
        val mLocationName = widgetCity.cityName
        remoteViews.setTextViewText(
            R.id.tv_widget_location,
            if (mLocationName == null || mLocationName.isEmpty()) widgetCity.poi else mLocationName
        )

        // 实时天气数据展示
        val realTime: RealTimeModel? = appWidgetModel.realTime
        // Without realTime, the whole current-weather block is skipped, but the hourly section
        // below still runs.
        if (realTime != null) {
            // Sunrise and sunset are computed for the current time at the city's coordinates. A
            // null result passes 0L for both to weatherIcon.
            val sunRiseSetData = SunRiseSetUtil.calculate(
                System.currentTimeMillis(),
                widgetCity.longitude,
                widgetCity.latitude
            )
            remoteViews.setImageViewResource(
                R.id.iv_widget_weather,
                WeatherMapping.weatherIcon(
                    context,
                    WeatherType.fromInt(realTime.weather),
                    sunRiseSetData?.sunRise ?: 0L,
                    sunRiseSetData?.sunSet ?: 0L
                )
            )
            remoteViews.setTextViewText(R.id.tv_widget_temp, realTime.temperature.toString() + "°")
            remoteViews.setTextViewText(
                R.id.tv_widget_weather,
                WeatherMapping.weatherName(context, WeatherType.fromInt(realTime.weather))
            )

            remoteViews.setImageViewResource(
                R.id.iv_widget_aqi,
                WeatherMapping.aqiIcon(context, realTime.aqi)
            )
            // The label joins the level text and the raw value with a space, so an aqi of 42 reads
            // as its level, a space, then "42".
            remoteViews.setTextViewText(
                R.id.tv_widget_aqi,
                WeatherMapping.aqiLevel(context, realTime.aqi) + " " + realTime.aqi
            )

            var currCal = Calendar.getInstance()
            currCal.timeInMillis = System.currentTimeMillis()

            // runCatching swallows any exception from LunarCalendar, leaving the lunar date view
            // with whatever the layout supplies.
            runCatching {
                remoteViews.setTextViewText(
                    R.id.tv_widget_lunar_date,
                    LunarCalendar(currCal).toStringWithWidget()
                )
            }

            // A null message becomes empty. A message longer than 16 characters keeps its first 14
            // characters plus "...": a 20-character message becomes 17 characters, while one of 15
            // or 16 characters is shown unchanged.
            var shortTerm = realTime.shortMsg ?: ""
            if (shortTerm.length > 16) {
                shortTerm = shortTerm.substring(0, 14) + "..."
            }
            // An empty message removes the view with GONE, so it takes no space. Otherwise the
            // view is made visible before the text is set.
            if (TextUtils.isEmpty(shortTerm)) {
                remoteViews.setViewVisibility(R.id.tv_widget_short_term, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.tv_widget_short_term, View.VISIBLE)
                remoteViews.setTextViewText(R.id.tv_widget_short_term, shortTerm)
            }
        }

        // 设置逐小时预报数据
        if (appWidgetModel.hourly.isNullOrEmpty()) return
        // The time, icon and temperature ID lists are matched by position, so slot n of each list
        // forms one column. All three must stay the same length and order.
        val times = mutableListOf<Int>(
            R.id.tv_widget_time_first,
            R.id.tv_widget_time_second,
            R.id.tv_widget_time_third,
            R.id.tv_widget_time_fourth,
            R.id.tv_widget_time_fifth
        )
        val weather = mutableListOf<Int>(
            R.id.iv_widget_weather_first,
            R.id.iv_widget_weather_second,
            R.id.iv_widget_weather_third,
            R.id.iv_widget_weather_fourth,
            R.id.iv_widget_weather_fifth
        )
        val temps = mutableListOf<Int>(
            R.id.tv_widget_temp_first,
            R.id.tv_widget_temp_second,
            R.id.tv_widget_temp_third,
            R.id.tv_widget_temp_fourth,
            R.id.tv_widget_temp_fifth
        )

        // Only the first five entries are drawn. With fewer than five, the unused slots keep their
        // layout contents, because nothing clears them.
        for ((index, value) in appWidgetModel.hourly.withIndex()) {
            if (index < 5) {
                // Each pass recomputes sunrise and sunset for the current time, so every hourly
                // icon receives the same pair as the current-weather icon rather than a pair for
                // its own hour.
                val sunRiseSetData = SunRiseSetUtil.calculate(
                    System.currentTimeMillis(),
                    widgetCity.longitude,
                    widgetCity.latitude
                )
                remoteViews.setImageViewResource(
                    weather[index],
                    WeatherMapping.weatherIcon(
                        context,
                        WeatherType.fromInt(value.weather),
                        sunRiseSetData?.sunRise ?: 0L,
                        sunRiseSetData?.sunSet ?: 0L
                    )
                )
                remoteViews.setTextViewText(
                    temps[index],
                    "${value.temperature}°"
                )
                // The entry time is converted to a Long for DateUtil.hourOfDay, and the character
                // 时 is appended to form the hour label.
                remoteViews.setTextViewText(
                    times[index],
                    DateUtil.hourOfDay(value.time.toLong()) + "时"
                )
            }
        }

    }

    companion object {
        /**
         * 发送广播刷新
         */
        fun refreshHourlyWidget(context: Context) {
            // Sends ACTION_APPWIDGET_UPDATE in an explicit intent to this provider class, so only
            // this provider receives the broadcast. No widget ID extras are added.
            val updateIntent = Intent(
                context,
                WidgetHourlyProvider::class.java
            )
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            context.sendBroadcast(updateIntent)
        }
    }
}
