/*
 * Renders a home-screen widget that combines a clock, date, lunar date and current weather into a
 * RemoteViews, and keeps it updated. updateWeather takes the cached AppWidgetModel and passes it
 * to updateClockWidget. updateClockWidget builds a fresh RemoteViews from widget_clock, applies
 * the theme, the click intents and the weather data, then pushes the result to the widget. The
 * theme step and the data step both read the same widgetStyle: the theme picks colours and which
 * of the two background views is visible, while the data step fills the image background for
 * styles 1 to 4. onEnabled schedules a periodic WidgetClockWorker under the unique name clockWork,
 * onDisabled cancels that name, and refreshClockWidget asks for an update by broadcasting to this
 * provider.
 */
package com.zallarel.weather.widget.provider

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.widget.AppWidgetModel
import com.zallarel.weather.widget.BaseWidgetProvider
import com.zallarel.weather.widget.WidgetHelper
import com.zallarel.weather.widget.WidgetItemModel
import com.zallarel.weather.widget.worker.WidgetClockWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Helpers called here without a qualifier, such as getLastWeatherInfo,
 * createClickPendingIntentByAction, createRefreshPendingIntent and createAqiBitmap, are not
 * defined in this class; this class supplies the clock layout, its styles and the worker schedule.
 */
class WidgetClockProvider : BaseWidgetProvider() {
    /**
     * The city to show comes in as a parameter, but the weather comes from the cache; if nothing
     * is cached under KEY_APP_WIDGET_5X2_CLOCK the call returns without updating, so the widget
     * keeps whatever it last showed.
     */
    override fun updateWeather(context: Context, widgetCity: FavoriteCity) {
        getLastWeatherInfo("KEY_APP_WIDGET_5X2_CLOCK")?.let {
            updateClockWidget(context, it, widgetCity)
        }
    }

    /** 更新时钟挂件UI */
    fun updateClockWidget(
        context: Context,
        appWidgetModel: AppWidgetModel,
        widgetCity: FavoriteCity
    ) {
        // 初始化挂件默认配置
        val clockWidgetInfo =
            WidgetHelper.clockWidgetInfo ?: WidgetItemModel().apply {
                // Used only when WidgetHelper.clockWidgetInfo is null: style 0, which shows the
                // colour background, with white at alpha 0.2, so a widget with no saved settings
                // gets a translucent white panel.
                widgetType = 1
                widgetStyle = 0
                widgetColor = ResourceProvider.getColor(context, R.color.white)
                widgetAlpha = 0.2f
            }

        // A new RemoteViews is built on every call, and updateAppWidget replaces the previous one,
        // so any view not set below falls back to its layout default rather than keeping an
        // earlier value.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_clock)
        // 添加刷新视图
        remoteViews.removeAllViews(R.id.rl_widget_refresh_layout)
        remoteViews.addView(R.id.rl_widget_refresh_layout, RemoteViews(context.packageName, R.layout.view_app_widget_refresh))
        // 更新主题
        updateClockRemoteViewsTheme(context, remoteViews, clockWidgetInfo)
        // 设置点击事件
        setClockRemoteViewsClick(context, remoteViews)
        // 更新天气时钟
        updateWeatherClockRemoteViews(
            context,
            remoteViews,
            widgetCity,
            appWidgetModel,
            clockWidgetInfo.widgetStyle
        )

        // The ComponentName addresses every placed instance of this provider at once, so all clock
        // widgets receive the same city, style and data.
        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, WidgetClockProvider::class.java), remoteViews)
    }

    /**
     * Fills the data parts from appWidgetModel: the location row, the style-dependent background
     * image, weather icon and name, temperature, AQI, short-term message, lunar date and today's
     * range. Parts the model has no data for are skipped and keep the layout defaults of the fresh
     * RemoteViews.
     */
    fun updateWeatherClockRemoteViews(
        context: Context,
        remoteViews: RemoteViews,
        widgetCity: FavoriteCity,
        appWidgetModel: AppWidgetModel,
        widgetStyle: Int
    ) {
        // 更新定位
        if (widgetCity.isLocation) {
            // The marker is shown only for the city flagged isLocation; GONE, unlike INVISIBLE,
            // also frees the marker's space in the layout.
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.GONE)
        }
        // Falls back to poi when cityName is null or empty. For example, cityName "" with poi
        // "North Gate" shows North Gate.
        remoteViews.setTextViewText(
            R.id.tv_widget_location,
            if (widgetCity.cityName.isNullOrEmpty()) widgetCity.poi else widgetCity.cityName
        )
        // 更新实时天气
        appWidgetModel.realTime?.let { realTime ->
            // 更新背景
            when (widgetStyle) {
                // Style 0 has no branch here because updateClockRemoteViewsTheme hides the image
                // background for it. Styles 2 and 3 map the current weather type through
                // WidgetHelper, while 1 and 4 use fixed images. Any other value leaves the
                // layout's image.
                1 -> remoteViews.setImageViewResource(
                    R.id.iv_widget_img_background,
                    R.mipmap.background_app_widget_frog
                )

                2 -> remoteViews.setImageViewResource(
                    R.id.iv_widget_img_background,
                    WidgetHelper.mappingWeatherBackground(
                        WeatherType.fromInt(
                            realTime.weather
                        )
                    )
                )

                3 -> remoteViews.setImageViewResource(
                    R.id.iv_widget_img_background,
                    WidgetHelper.mappingWeatherImmerseBackground(
                        WeatherType.fromInt(
                            realTime.weather
                        )
                    )
                )

                4 -> remoteViews.setImageViewResource(
                    R.id.iv_widget_img_background,
                    R.mipmap.background_app_widget_five_rmb
                )
            }

            // Sunrise and sunset are computed for the current time at the city's coordinates and
            // passed to WeatherMapping.weatherIcon. When calculate returns null, both times are
            // passed as 0L.
            val sunRiceSetInfo =
                SunRiseSetUtil.calculate(System.currentTimeMillis(), widgetCity.longitude, widgetCity.latitude)
            remoteViews.setImageViewResource(
                R.id.iv_widget_weather,
                WeatherMapping.weatherIcon(
                    context,
                    WeatherType.fromInt(realTime.weather),
                    sunRiceSetInfo?.sunRise ?: 0L,
                    sunRiceSetInfo?.sunSet ?: 0L
                )
            )
            // A temperature of 23 shows as 23°.
            remoteViews.setTextViewText(R.id.tv_widget_temp, "${realTime.temperature}°")
            remoteViews.setTextViewText(
                R.id.tv_widget_weather,
                WeatherMapping.weatherName(context, WeatherType.fromInt(realTime.weather))
            )
            remoteViews.setTextViewText(R.id.tv_widget_temp, "${realTime.temperature}°")
            // The badge colour is fixed at white_80. The last argument tells createAqiBitmap
            // whether the AQI level label is exactly one character long.
            remoteViews.setImageViewBitmap(
                R.id.iv_widget_aqi,
                createAqiBitmap(
                    context,
                    ResourceProvider.getColor(context, R.color.white_80),
                    WeatherMapping.aqiLevel(context, realTime.aqi).length == 1
                )
            )
            // The text colour follows the AQI value through aqiColor. The text joins the level
            // label and the value with a space, so a label L and an aqi of 75 give "L 75".
            remoteViews.setTextColor(R.id.tv_widget_aqi, WeatherMapping.aqiColor(context,  realTime.aqi))
            remoteViews.setTextViewText(
                R.id.tv_widget_aqi,
                "${WeatherMapping.aqiLevel(context, realTime.aqi)} ${realTime.aqi}"
            )

            // A null shortMsg hides the container with INVISIBLE, which keeps its space in the
            // layout. An empty string is not null, so it still shows the container with empty
            // text.
            realTime.shortMsg?.let {
                remoteViews.setTextViewText(R.id.tv_widget_short_term, it)
                remoteViews.setViewVisibility(R.id.ll_widget_short_term_container, View.VISIBLE)
            } ?: run {
                remoteViews.setViewVisibility(R.id.ll_widget_short_term_container, View.INVISIBLE)
            }

            // The Calendar uses the device's default time zone and locale and is set to the
            // current time, which is the date the lunar text is built from.
            val calender = Calendar.getInstance().also {
                it.timeInMillis = System.currentTimeMillis()
            }

            // Any exception from building or formatting the lunar date is swallowed. A failure
            // there only leaves tv_widget_lunar_date at its layout default and does not abort the
            // rest of the update.
            runCatching {
                remoteViews.setTextViewText(
                    R.id.tv_widget_lunar_date, LunarCalendar(calender).toStringWithWidget()
                )
            }
        }

        // This is set whether or not realTime exists, with the low first. For example, low 12 and
        // high 25 show "12°/25°".
        appWidgetModel.today?.let {
            remoteViews.setTextViewText(R.id.tv_widget_temp_range, "${it.low}°/${it.high}°")
        }
    }

    /**
     * Applies text colours, icons and background visibility for widgetItemModel.widgetStyle. Only
     * style 0 reads the user's colour, alpha and isDarkFont; styles 1 to 4 use fixed palettes. A
     * style outside 0 to 4 matches no branch, so nothing is changed here.
     */
    fun updateClockRemoteViewsTheme(
        context: Context,
        remoteViews: RemoteViews,
        widgetItemModel: WidgetItemModel
    ) {
        // Logs the whole model at error level with the BaseWidgetProvider tag on every theme
        // update.
        Logger.e("BaseWidgetProvider", widgetItemModel.toString())
        when (widgetItemModel.widgetStyle) {
            0 -> {
                // isDarkFont picks one colour for all eight text views and the matching black or
                // white icon set below, so text and icons share a tone. tv_widget_aqi is not in
                // the list because updateWeatherClockRemoteViews colours it by AQI.
                val colorInt = if (widgetItemModel.isDarkFont) {
                    ResourceProvider.getColor(context, R.color.black_333333)
                } else {
                    ResourceProvider.getColor(context, R.color.white)
                }
                remoteViews.setTextColor(R.id.tv_widget_location, colorInt)
                remoteViews.setTextColor(R.id.tv_widget_temp, colorInt)
                remoteViews.setTextColor(R.id.tv_widget_weather, colorInt)
                remoteViews.setTextColor(R.id.tv_widget_temp_range, colorInt)
                remoteViews.setTextColor(R.id.tv_widget_short_term, colorInt)
                remoteViews.setTextColor(R.id.tv_widget_clock, colorInt)
                remoteViews.setTextColor(R.id.tv_widget_date, colorInt)
                remoteViews.setTextColor(R.id.tv_widget_lunar_date, colorInt)

                // The panel colour is the saved widgetColor combined with widgetAlpha by
                // getColorWithAlpha, then drawn into a bitmap. With the defaults from
                // updateClockWidget, that is white at alpha 0.2.
                remoteViews.setImageViewBitmap(
                    R.id.iv_widget_color_background,
                    BaseWidgetProvider.createDrawableBitmap(
                        context,
                        WidgetHelper.getColorWithAlpha(
                            widgetItemModel.widgetAlpha,
                            widgetItemModel.widgetColor
                        )
                    )
                )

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
                        R.id.iv_widget_warning,
                        R.mipmap.ic_app_widget_warning_black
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
                        R.id.iv_widget_warning,
                        R.mipmap.ic_app_widget_warning_white
                    )
                }

                // Style 0 is the only branch that shows the colour background. The two visibility
                // calls must stay paired, or both backgrounds would show, or neither would.
                remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.iv_widget_color_background, View.VISIBLE)
            }

            // A fixed light palette: primaryGreen for temperature and clock, gray_ABAEBD for the
            // location, black_6F7388 for secondary text, with the plain icon set. Its background
            // image is set by updateWeatherClockRemoteViews.
            1 -> {
                remoteViews.setImageViewResource(
                    R.id.iv_widget_location,
                    R.mipmap.ic_app_widget_location
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_location,
                    ResourceProvider.getColor(context, R.color.gray_ABAEBD)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp,
                    ResourceProvider.getColor(context, R.color.primaryGreen)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_weather,
                    ResourceProvider.getColor(context, R.color.black_333333)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp_range,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_warning,
                    R.mipmap.ic_app_widget_warning
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_short_term,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_clock,
                    ResourceProvider.getColor(context, R.color.primaryGreen)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_date,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_lunar_date,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh
                )

                remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_widget_color_background, View.INVISIBLE)
            }

            // Styles 2 and 4 share one palette, the same as style 1 except that temperature and
            // clock use black_212223 instead of primaryGreen. The two styles differ only in their
            // background image: weather-based for 2 and fixed for 4.
            2, 4 -> {
                remoteViews.setImageViewResource(
                    R.id.iv_widget_location,
                    R.mipmap.ic_app_widget_location
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_location,
                    ResourceProvider.getColor(context, R.color.gray_ABAEBD)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp,
                    ResourceProvider.getColor(context, R.color.black_212223)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_weather,
                    ResourceProvider.getColor(context, R.color.black_333333)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp_range,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_warning,
                    R.mipmap.ic_app_widget_warning
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_short_term,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_clock,
                    ResourceProvider.getColor(context, R.color.black_212223)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_date,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_lunar_date,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh
                )

                remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_widget_color_background, View.INVISIBLE)
            }

            // All text is white and the icons use the white set, to go with the immersive weather
            // background that updateWeatherClockRemoteViews picks for style 3.
            3 -> {
                remoteViews.setImageViewResource(
                    R.id.iv_widget_location,
                    R.mipmap.ic_app_widget_location_white
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_location,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_weather,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp_range,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_warning,
                    R.mipmap.ic_app_widget_warning_white
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_short_term,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_clock,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_date,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_lunar_date,
                    ResourceProvider.getColor(context, R.color.white)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh_white
                )

                remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_widget_color_background, View.INVISIBLE)
            }
        }
    }

    // 点击事件
    fun setClockRemoteViewsClick(context: Context, remoteViews: RemoteViews) {
        // Most views share the LAUNCH_APP action, the clock gets ALARM_CLICK, and both date views
        // get CALENDAR_CLICK. A tap on a child that has its own intent fires that intent, so these
        // children are handled separately from widget_parent_container, which catches taps
        // everywhere else.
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
            R.id.tv_widget_weather,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_aqi,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp_range,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.ll_widget_short_term_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_clock,
            createClickPendingIntentByAction(context, "android.appwidget.action.ALARM_CLICK")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_date,
            createClickPendingIntentByAction(context, "android.appwidget.action.CALENDAR_CLICK")
        )
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_lunar_date,
            createClickPendingIntentByAction(context, "android.appwidget.action.CALENDAR_CLICK")
        )
        // The refresh area uses createRefreshPendingIntent with this provider's runtime class
        // instead of an action string.
        remoteViews.setOnClickPendingIntent(
            R.id.fl_widget_refresh_container,
            createRefreshPendingIntent(context, javaClass)
        )
    }

    /**
     * Runs when the first instance of this widget is placed, so the work is scheduled once for the
     * provider, not once per instance.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // 启动定时WORK,更新时钟
        // 读取更新间隔时间，默认1小时
        val duration: Long = FFCache.cacheOut("key_widget_update_duration", Long::class.java) ?: 60 * 60 * 1000L
        // Runs happen only while a network connection is available; a run that falls due while
        // offline waits until one is.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) //网络连接才生效
            .build()
        val clockWork = PeriodicWorkRequest.Builder(
            WidgetClockWorker::class.java,
            duration,
            TimeUnit.MILLISECONDS
        ).setConstraints(constraints)
            .build()

        // REPLACE cancels any existing clockWork before enqueuing this request, so re-enabling
        // picks up a changed interval. onDisabled cancels by the same name, so the two strings
        // must match.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "clockWork",
            ExistingPeriodicWorkPolicy.REPLACE,
            clockWork
        )
    }

    /**
     * Runs when the last instance is removed. It stops the periodic worker by name and passes null
     * to WidgetHelper.saveClockWidgetInfo.
     */
    override fun onDisabled(context: Context) {
        Logger.d("BaseWidgetProvider", "WidgetClock-onDisabled")
        WorkManager.getInstance(context).cancelUniqueWork("clockWork")
        WidgetHelper.saveClockWidgetInfo(null)
    }

    companion object {
        /**
         * Builds an explicit intent whose target is this provider class, so no other receiver gets
         * it. The intent carries only the ACTION_APPWIDGET_UPDATE action and no widget ids.
         */
        fun refreshClockWidget(context: Context) {
            val intent = Intent(context, WidgetClockProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            context.sendBroadcast(intent)
        }
    }
}
