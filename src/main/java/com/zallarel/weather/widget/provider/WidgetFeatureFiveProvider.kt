/*
 * Fills in the five-day forecast home-screen widget and keeps it refreshed in the background.
 * updateWeather reads the cached weather snapshot and hands it to updateWidget. updateWidget loads
 * the saved widget settings, or a default set if there are none, and builds a fresh RemoteViews.
 * It then applies the theme, the click targets and the weather data, in that order, and pushes the
 * result to every instance of this provider. onEnabled schedules a unique periodic worker named
 * "featureFiveWork" that needs a network connection, and onDisabled cancels that worker and clears
 * the saved settings.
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
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.widget.AppWidgetModel
import com.zallarel.weather.widget.BaseWidgetProvider
import com.zallarel.weather.widget.WidgetHelper
import com.zallarel.weather.widget.WidgetItemModel
import com.zallarel.weather.widget.worker.WidgetFeatureFiveWorker

import java.util.concurrent.TimeUnit

class WidgetFeatureFiveProvider : BaseWidgetProvider() {

    companion object {

        /**
         * Sends an explicit broadcast with the widget update action to this provider class only,
         * so other providers in the app do not receive it; it attaches no widget ids.
         */
        fun refreshFeatureFiveWidget(context: Context) {
            val intent = Intent(context, WidgetFeatureFiveProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            context.sendBroadcast(intent)
        }

    }

    /**
     * The base class runs first; nothing is drawn if no cached snapshot exists under this widget's
     * key, so the widget keeps whatever it last showed.
     */
    override fun updateWeather(context: Context, widgetCity: FavoriteCity) {
        super.updateWeather(context, widgetCity)
        val resultWeatherInfo = getLastWeatherInfo("KEY_APP_WIDGET_FEATURE_FIVE")
        resultWeatherInfo?.let {
            updateWidget(context, it, widgetCity)
        }
    }

    /**
     * The settings loaded at the start drive both the theme step and the style passed to the data
     * step.
     */
    fun updateWidget(context: Context, appWidgetModel: AppWidgetModel, widgetCity: FavoriteCity) {
        var widgetItemModel = WidgetHelper.getFeatureFiveWidgetInfo()
        // When no settings are saved yet, the widget falls back to type 4, style 0, white colour
        // and 0.2 alpha, so the themed branch below always runs on first use.
        if (widgetItemModel == null) {
            widgetItemModel = WidgetItemModel()
            widgetItemModel.widgetType = 4
            widgetItemModel.widgetStyle = 0
            widgetItemModel.widgetColor = ResourceProvider.getColor(context, R.color.white)
            widgetItemModel.widgetAlpha = 0.2F
        }
        val remoteViews: RemoteViews = RemoteViews(context.packageName, R.layout.widget_feature_five)
        // Clearing the container first means it ends up holding exactly one inflated refresh view,
        // rather than that view added next to whatever the layout already places there.
        remoteViews.removeAllViews(R.id.rl_widget_refresh_layout)
        remoteViews.addView(
            R.id.rl_widget_refresh_layout,
            RemoteViews(context.packageName, R.layout.view_app_widget_refresh)
        )
        // Theme, clicks and data are all set on the same RemoteViews before the single
        // updateAppWidget call, so the host receives one complete update.
        updateRemoteViewsTheme(context, remoteViews, widgetItemModel)
        setRemoteViewsClick(context, remoteViews)
        updateWeatherRemoteViews(context, remoteViews, widgetCity, appWidgetModel, widgetItemModel.widgetStyle)
        //小部件更新
        val manager = AppWidgetManager.getInstance(context)
        // Addressing the provider by ComponentName updates every placed instance of this widget
        // with the same views, not one widget id.
        val providerName = ComponentName(context, WidgetFeatureFiveProvider::class.java)
        manager.updateAppWidget(providerName, remoteViews)
    }

    /**
     * Only style 0 is themed; for any other style nothing is set here, so the colours and icons in
     * the layout file stay as they are.
     */
    fun updateRemoteViewsTheme(context: Context, remoteViews: RemoteViews, widgetItemModel: WidgetItemModel) {
        if (widgetItemModel.widgetStyle == 0) {
            //主题相关修改
            var fontColor = ResourceProvider.getColor(context, R.color.white)
            // A dark font switches the text to black_333333; otherwise every label listed below
            // stays white.
            if (widgetItemModel.isDarkFont) {
                fontColor = ResourceProvider.getColor(context, R.color.black_333333)
            }
            remoteViews.setTextColor(R.id.tv_widget_location, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_weather, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_clock, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_date, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_aqi, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_warning, fontColor)
            // 预报
            remoteViews.setTextColor(R.id.tv_widget_time_first, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_first, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_time_second, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_second, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_time_third, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_third, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_time_fourth, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_fourth, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_time_fifth, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_fifth, fontColor)

            // The same isDarkFont flag pairs dark text with black icons and stroked pill
            // backgrounds, and light text with white icons and solid translucent backgrounds, so
            // text and chrome always contrast the same way.
            if (widgetItemModel.isDarkFont) {
                remoteViews.setInt(
                    R.id.ll_widget_warning_container,
                    "setBackgroundResource", R.drawable.bg_radius17_stroke_black_10
                )
                remoteViews.setInt(
                    R.id.ll_widget_aqi_container,
                    "setBackgroundResource", R.drawable.bg_radius17_stroke_black_10
                )
                remoteViews.setImageViewResource(R.id.iv_widget_location, R.mipmap.ic_app_widget_location_black)
                remoteViews.setImageViewResource(R.id.iv_widget_refresh, R.mipmap.ic_app_widget_refresh_black)
            } else {
                remoteViews.setInt(
                    R.id.ll_widget_warning_container,
                    "setBackgroundResource", R.drawable.bg_radius_17_solid_black_10
                )
                remoteViews.setInt(
                    R.id.ll_widget_aqi_container,
                    "setBackgroundResource", R.drawable.bg_radius_17_solid_black_10
                )
                remoteViews.setImageViewResource(R.id.iv_widget_location, R.mipmap.ic_app_widget_location_white)
                remoteViews.setImageViewResource(R.id.iv_widget_refresh, R.mipmap.ic_app_widget_refresh_white)
            }

            // The background colour is combined with the saved alpha (0.2 by default) and drawn as
            // a bitmap into the background image view.
            remoteViews.setImageViewBitmap(
                R.id.iv_widget_color_background, createBigDrawableBitmap(
                    context, WidgetHelper.getColorWithAlpha(
                        widgetItemModel.widgetAlpha, widgetItemModel.widgetColor
                    )
                )
            )

        }
    }

    /**
     * Most areas open the app with the same launch action. The warning and forecast areas also
     * pass a page id, the refresh area gets its own refresh intent for this provider, and the
     * clock and date use separate actions.
     */
    fun setRemoteViewsClick(context: Context, remoteViews: RemoteViews) {
        // 点击小组件打开 APP
        remoteViews.setOnClickPendingIntent(
            R.id.widget_parent_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //点击定位icon跳转天气
        remoteViews.setOnClickPendingIntent(
            R.id.ll_location_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //点击天气icon跳转天气
        remoteViews.setOnClickPendingIntent(
            R.id.iv_widget_weather,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //点击天气文案icon跳转天气
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_weather,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //点击天气温度跳转天气
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //点击空气质量跳转空气质量
        remoteViews.setOnClickPendingIntent(
            R.id.ll_widget_aqi_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        // 点击天气预警跳转天气预警
        remoteViews.setOnClickPendingIntent(
            R.id.ll_widget_warning_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP", BaseWidgetProvider.JUMP_PAGE_ID_WARNING)
        )
        // 点击天气预报跳转天气预报
        remoteViews.setOnClickPendingIntent(
            R.id.ll_widget_feature_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP", BaseWidgetProvider.JUMP_PAGE_ID_15_DAYS)
        )
        //点击刷新跳转刷新
        remoteViews.setOnClickPendingIntent(
            R.id.fl_widget_refresh_container,
            createRefreshPendingIntent(context, WidgetFeatureFiveProvider::class.java)
        )
        //点击时钟跳转时钟
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_clock,
            createClickPendingIntentByAction(context, "android.appwidget.action.ALARM_CLICK")
        )
        //点击日历跳转日历
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_date,
            createClickPendingIntentByAction(context, "android.appwidget.action.CALENDAR_CLICK")
        )
    }

    /**
     * Each section is written only when its data is present; a missing section leaves the layout's
     * own content in place, except the warning row, which is hidden.
     */
    fun updateWeatherRemoteViews(
        context: Context,
        remoteViews: RemoteViews,
        widgetCity: FavoriteCity,
        appWidgetModel: AppWidgetModel,
        widgetStyle: Int
    ) {
        //设置地理位置数据
        if (widgetCity.isLocation) {
            // The location pin shows only for a city flagged as a located city.
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.GONE)
        }
        // The label falls back to the poi value when the city name is null or empty.
        val cityName = widgetCity.cityName
        // 如果cityName为空，则使用poi代替
        remoteViews.setTextViewText(
            R.id.tv_widget_location,
            if (cityName.isNullOrEmpty()) widgetCity.poi else widgetCity.cityName
        )
        //设置天气数据数据
        var realTimeModel = appWidgetModel.realTime
        // With no real-time data the icon, temperature, condition and air-quality views keep their
        // layout defaults.
        if (realTimeModel != null) {
            // Sunrise and sunset are computed for the current time at the city's coordinates so
            // the condition icon can vary by day or night; if the calculation returns null, 0L is
            // passed for both.
            val sunCalculateInfo = SunRiseSetUtil.calculate(
                System.currentTimeMillis(),
                widgetCity.longitude,
                widgetCity.latitude
            )
            remoteViews.setImageViewResource(
                R.id.iv_widget_weather,
                WeatherMapping.weatherIcon(
                    context, WeatherType.fromInt(realTimeModel.weather),
                    sunCalculateInfo?.sunRise ?: 0L, sunCalculateInfo?.sunSet ?: 0L
                )
            )
            // The degree sign is appended directly, so a temperature of 23 shows as "23°".
            remoteViews.setTextViewText(R.id.tv_widget_temp, "${realTimeModel.temperature}°")
            remoteViews.setTextViewText(
                R.id.tv_widget_weather,
                WeatherMapping.weatherName(context, WeatherType.fromInt(realTimeModel.weather))
            )
            remoteViews.setImageViewResource(
                R.id.iv_widget_aqi,
                WeatherMapping.aqiIcon(context, realTimeModel.aqi)
            )
            // The text is the level label, a space, then the raw value, for example the label
            // followed by "42" for an index of 42.
            remoteViews.setTextViewText(
                R.id.tv_widget_aqi, "${
                    WeatherMapping.aqiLevel(
                        context, realTimeModel.aqi
                    )
                } ${realTimeModel.aqi}"
            )
        }
        //天气预警
        if (appWidgetModel.alerts.isNullOrEmpty()) {
            remoteViews.setViewVisibility(R.id.ll_widget_warning_container, View.GONE)
        } else {
            // Only the first alert is shown; its level code picks the colour of a circular
            // background drawn with size 16, and its type code picks the icon.
            var model = appWidgetModel.alerts.elementAt(0)
            remoteViews.setViewVisibility(R.id.ll_widget_warning_container, View.VISIBLE)
            remoteViews.setTextViewText(R.id.tv_widget_warning, model.typeName)
            remoteViews.setImageViewBitmap(
                R.id.iv_widget_warning_bg,
                createCircleBg(
                    context,
                    ResourceProvider.getColor(context, WeatherMapping.warningLevelColor(model.levelCode)), 16
                )
            )
            remoteViews.setImageViewResource(
                R.id.iv_widget_warning,
                WeatherMapping.warningIcon(model.typeCode)
            )
        }
        //天气预报
        if (!appWidgetModel.daily.isNullOrEmpty()) {
            // The three id lists are index-aligned, so forecast day i fills the time, icon and
            // temperature views in slot i.
            val listTime = mutableListOf(
                R.id.tv_widget_time_first,
                R.id.tv_widget_time_second,
                R.id.tv_widget_time_third,
                R.id.tv_widget_time_fourth,
                R.id.tv_widget_time_fifth
            )
            val listWeatherIcon = mutableListOf(
                R.id.iv_widget_weather_first,
                R.id.iv_widget_weather_second,
                R.id.iv_widget_weather_third,
                R.id.iv_widget_weather_fourth,
                R.id.iv_widget_weather_fifth
            )
            val listTemp = mutableListOf(
                R.id.tv_widget_temp_first,
                R.id.tv_widget_temp_second,
                R.id.tv_widget_temp_third,
                R.id.tv_widget_temp_fourth,
                R.id.tv_widget_temp_fifth
            )

            appWidgetModel.daily.forEachIndexed { index, model ->
                remoteViews.setImageViewResource(
                    listWeatherIcon[index],
                    WeatherMapping.weatherIcon(context, WeatherType.fromInt(model.weather))
                )
                // Low comes before high, so low 12 and high 20 show as "12°/20°".
                remoteViews.setTextViewText(listTemp[index], "${model.low}°/${model.high}°")
                // The time is converted to Long before the date checks. A day that DateUtil counts
                // as today shows the literal label "今天" (today); any other day shows the month/day
                // format.
                var showTime = if (DateUtil.isToday(model.time.toLong())) { // 为今天
                    "今天"
                } else {
                    DateUtil.dayFormattedMD(model.time.toLong())
                }
                remoteViews.setTextViewText(listTime[index], showTime)
            }
        }
    }

    /**
     * Runs when the first instance of this widget is placed.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The interval is read from the cache in milliseconds and defaults to 60 * 60 * 1000 =
        // 3,600,000 ms, one hour; WorkManager raises periodic intervals below 15 minutes to its
        // minimum.
        var updateDuration = FFCache.cacheOut("key_widget_update_duration", Long::class.java)
        if (updateDuration == null) {
            updateDuration = 60 * 60 * 1000L
        }
        // The worker runs only while a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            WidgetFeatureFiveWorker::class.java,
            updateDuration,
            TimeUnit.MILLISECONDS
        ).setConstraints(constraints)
            .build()
        // REPLACE swaps out any already queued "featureFiveWork", so enabling again or changing
        // the cached interval leaves one schedule, not two.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "featureFiveWork",
                ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest
            )
    }

    /**
     * Runs when the last instance of this widget is removed.
     */
    override fun onDisabled(context: Context) {
        Logger.d("BaseWidgetProvider", "WidgetFeatureFive-onDisabled")
        // The unique work name must match the one used in onEnabled, or the periodic worker would
        // keep running.
        WorkManager.getInstance(context).cancelUniqueWork("featureFiveWork")
        // Clearing the saved settings means the next placed widget starts again from the defaults
        // in updateWidget.
        WidgetHelper.saveFeatureFiveWidgetInfo(null)
    }

}
