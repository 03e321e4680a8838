/*
 * Draws and schedules a home-screen calendar widget that shows the current city, live weather,
 * good and bad activities, air quality, the temperature range and the lunar date. An update
 * arrives through updateWeather, which looks up the last stored weather under a fixed key and
 * hands it to updateWidget. updateWidget builds one RemoteViews, then applies the theme, the click
 * targets and the weather text in that order before pushing the views to every instance of this
 * provider. onEnabled and onDisabled start and stop a uniquely named periodic worker, and the
 * companion broadcast lets other code ask for a redraw.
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
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.widget.AppWidgetModel
import com.zallarel.weather.widget.BaseWidgetProvider
import com.zallarel.weather.widget.WidgetHelper
import com.zallarel.weather.widget.WidgetItemModel
import com.zallarel.weather.widget.worker.WidgetCalendarWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WidgetCalendarProvider : BaseWidgetProvider() {
    /**
     * The base class runs first; if no stored weather exists under the calendar key, the let block
     * is skipped and the widget is left as it was.
     */
    override fun updateWeather(context: Context, widgetCity: FavoriteCity) {
        super.updateWeather(context, widgetCity)
        getLastWeatherInfo("KEY_APP_WIDGET_CALENDAR")?.let {
            updateWidget(context, it, widgetCity)
        }
    }

    /**
     * 更新小组件
     */
    fun updateWidget(context: Context, appWidgetModel: AppWidgetModel, widgetCity: FavoriteCity) {
        // When no calendar widget settings are saved, this default model is used instead: style 0,
        // a white background colour at 0.2 alpha, and dark font off by default, so the text is
        // white.
        val widgetItemModel = WidgetHelper.getCalendarWidgetInfo() ?: WidgetItemModel().apply {
            this.widgetType = 3
            this.widgetStyle = 0
            this.widgetColor = ResourceProvider.getColor(context, R.color.white)
            this.widgetAlpha = 0.2f
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_calendar)
        // The container is emptied before the refresh layout is added, so it holds one copy of
        // that layout.
        remoteViews.removeAllViews(R.id.rl_widget_refresh_layout)
        remoteViews.addView(R.id.rl_widget_refresh_layout, RemoteViews(context.packageName, R.layout.view_app_widget_refresh))
        //更新主体样式
        updateCalendarRemoteViewsTheme(context, remoteViews, widgetItemModel)
        //设置点击事件
        setRemoteViewsClick(context, remoteViews)
        //更新天气信息
        updateWeatherRemoteViews(context, remoteViews, widgetCity, appWidgetModel, widgetItemModel.widgetStyle)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The ComponentName targets this provider class, so every placed instance receives the
        // same views rather than a single widget id.
        appWidgetManager.updateAppWidget(ComponentName(context, WidgetCalendarProvider::class.java), remoteViews)
    }

    /**
     * 更新日历小组件主体背景
     */
    fun updateCalendarRemoteViewsTheme(context: Context, remoteViews: RemoteViews, widgetItemModel: WidgetItemModel) {
        // Only style 0 is themed here; for any other style, the text colours, icons and
        // backgrounds keep whatever the layout defines.
        if (widgetItemModel.widgetStyle == 0) {
            var fontColor = ResourceProvider.getColor(context, R.color.white)
            if (widgetItemModel.isDarkFont) {
                fontColor = ResourceProvider.getColor(context, R.color.black_333333)
            }
            //important 文字颜色设置
            remoteViews.setTextColor(R.id.tv_widget_location, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_weather, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_clock, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_date, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_definition_bad, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_definition_good, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_lunar_date, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_temp_range, fontColor)
            remoteViews.setTextColor(R.id.tv_widget_aqi, fontColor)
            //important 拿到带透明度的颜色｜背景图
            val alphaColor = WidgetHelper.getColorWithAlpha(widgetItemModel.widgetAlpha, widgetItemModel.widgetColor)
            // The bitmap is as wide as the screen and 140dp tall, so it covers the widget's width
            // on this device.
            remoteViews.setImageViewBitmap(
                    R.id.iv_widget_color_background,
                    BaseWidgetProvider.createDrawableBitmap(
                            context,
                            alphaColor,
                            DensityUtil.screenWidth(context),
                            DensityUtil.dip2px(context, 140f)
                    )
            )
            //important 字体黑白色设置
            if (widgetItemModel.isDarkFont) {
                // The dark and light branches swap the same three icons and the AQI pill
                // background, so those icons always match the text colour picked above.
                remoteViews.setImageViewResource(R.id.iv_widget_location, R.mipmap.ic_app_widget_location_black)
                remoteViews.setImageViewResource(R.id.iv_widget_refresh, R.mipmap.ic_app_widget_refresh_black)
                remoteViews.setImageViewResource(R.id.iv_widget_divider, R.mipmap.ic_app_widget_divider_vertical_black)
                remoteViews.setInt(R.id.ll_widget_aqi_container, "setBackgroundResource", R.drawable.bg_radius17_stroke_black_10)
            } else {
                remoteViews.setImageViewResource(R.id.iv_widget_location, R.mipmap.ic_app_widget_location_white)
                remoteViews.setImageViewResource(R.id.iv_widget_refresh, R.mipmap.ic_app_widget_refresh_white)
                remoteViews.setImageViewResource(R.id.iv_widget_divider, R.mipmap.ic_app_widget_divider_vertical)
                remoteViews.setInt(R.id.ll_widget_aqi_container, "setBackgroundResource", R.drawable.bg_radius_17_solid_black_10)
            }
            // INVISIBLE rather than GONE keeps the image background's space in the layout while
            // the colour bitmap is shown in its place.
            remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.iv_widget_color_background, View.VISIBLE)
        }
    }

    /**
     * 设置小组件点击事件
     */
    fun setRemoteViewsClick(context: Context, remoteViews: RemoteViews) {
        // Most views open the app with the same action; only the definition container adds the
        // calendar page id. Refresh targets this provider class, and the clock and date send their
        // own actions.
        remoteViews.setOnClickPendingIntent(R.id.widget_parent_container, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP"))
        remoteViews.setOnClickPendingIntent(R.id.ll_location_container, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP"))
        remoteViews.setOnClickPendingIntent(R.id.iv_widget_weather, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP"))
        remoteViews.setOnClickPendingIntent(R.id.tv_widget_weather, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP"))
        remoteViews.setOnClickPendingIntent(R.id.tv_widget_temp, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP"))
        remoteViews.setOnClickPendingIntent(R.id.ll_widget_definition_container, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP", BaseWidgetProvider.JUMP_PAGE_ID_CALENDAR))
        remoteViews.setOnClickPendingIntent(R.id.fl_widget_refresh_container, createRefreshPendingIntent(context, WidgetCalendarProvider::class.java))
        remoteViews.setOnClickPendingIntent(R.id.tv_widget_clock, createClickPendingIntentByAction(context, "android.appwidget.action.ALARM_CLICK"))
        remoteViews.setOnClickPendingIntent(R.id.tv_widget_date, createClickPendingIntentByAction(context, "android.appwidget.action.CALENDAR_CLICK"))
    }

    /**
     * 更新天气信息
     */
    fun updateWeatherRemoteViews(context: Context, remoteViews: RemoteViews, widgetCity: FavoriteCity, appWidgetModel: AppWidgetModel, widgetStyle: Int) {
        //定位城市
        if (widgetCity.isLocation) {
            // The location pin shows only for the located city; other cities hide it, and GONE
            // frees its space.
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.VISIBLE)
        } else remoteViews.setViewVisibility(R.id.iv_widget_location, View.GONE)
        //城市名字
        val cityLocationName = if (widgetCity.cityName.isNullOrEmpty()) widgetCity.poi else widgetCity.cityName
        remoteViews.setTextViewText(R.id.tv_widget_location, cityLocationName)
        //天气信息
        val todayRealTimeWeather = appWidgetModel.realTime
        // With no real-time data, only the location pin and name are set; the temperature, icon,
        // AQI and lunar text are not filled in this update.
        if (todayRealTimeWeather != null) {
            // Sunrise and sunset are computed for now at the city's coordinates; if the result is
            // null, both times are passed to the icon lookup as 0L.
            val sunRiseSetData = SunRiseSetUtil.calculate(System.currentTimeMillis(), widgetCity.longitude, widgetCity.latitude)
            remoteViews.setImageViewResource(
                    R.id.iv_widget_weather, WeatherMapping.weatherIcon(context, WeatherType.fromInt(todayRealTimeWeather.weather), sunRiseSetData?.sunRise
                    ?: 0L, sunRiseSetData?.sunSet ?: 0L)
            )
            val temperature: String = todayRealTimeWeather.temperature.toString() + "°"
            remoteViews.setTextViewText(R.id.tv_widget_temp, temperature)
            remoteViews.setTextViewText(R.id.tv_widget_weather, WeatherMapping.weatherName(context, WeatherType.fromInt(todayRealTimeWeather.weather)))
            // TextUtils.isEmpty is true for both null and "", so either case shows 无; otherwise
            // the commas become spaces, for example "a,b" becomes "a b".
            remoteViews.setTextViewText(R.id.tv_widget_definition_good, todayRealTimeWeather.suitable.let {
                if (TextUtils.isEmpty(it))
                    "无"
                else it?.replace(",", " ")
            })
            remoteViews.setTextViewText(R.id.tv_widget_definition_bad, todayRealTimeWeather.unsuitable.let {
                if (TextUtils.isEmpty(it))
                    "无"
                else it?.replace(",", " ")
            })
            remoteViews.setImageViewResource(R.id.iv_widget_aqi, WeatherMapping.aqiIcon(context, todayRealTimeWeather.aqi))
            // The level text and the numeric AQI are joined by a space, for example a level label
            // followed by " 85".
            val aqi = WeatherMapping.aqiLevel(context, todayRealTimeWeather.aqi) + " " + todayRealTimeWeather.aqi
            remoteViews.setTextViewText(R.id.tv_widget_aqi, aqi)
            //高低温展示
            if (appWidgetModel.realTime.high != null && appWidgetModel.realTime.low != null) {
                remoteViews.setViewVisibility(R.id.tv_widget_temp_range, View.VISIBLE)
                val highLow = appWidgetModel.realTime.low.toString() + "°" + "~" + appWidgetModel.realTime.high.toString() + "°"
                remoteViews.setTextViewText(R.id.tv_widget_temp_range, highLow)
            } else remoteViews.setViewVisibility(R.id.tv_widget_temp_range, View.GONE)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            try {
                //农历
                val lunar = LunarCalendar(calendar).toStringWithWidget()
                remoteViews.setTextViewText(R.id.tv_widget_lunar_date, lunar)
            } catch (throwable: Throwable) {
                //农历计算失败时不更新农历文本
            }
        }
    }


    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The period comes from the cache and defaults to 3600000 ms, which is one hour;
        // WorkManager raises any period below its 15-minute minimum to that minimum.
        val duration = FFCache.cacheOut("key_widget_update_duration", Long::class.java) ?: 3600000L
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // The network constraint means the worker runs only while the device is connected.
        val workRequest = PeriodicWorkRequest.Builder(WidgetCalendarWorker::class.java, duration, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build()
        // REPLACE cancels any existing "calendarWork" and enqueues this request, so enabling again
        // resets the schedule with the current duration.
        WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                        "calendarWork",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        workRequest
                )
    }

    override fun onDisabled(context: Context) {
        Logger.d("BaseWidgetProvider", "WidgetCalendar-onDisabled")
        // This cancels the same unique name that onEnabled uses, so no calendar worker keeps
        // running after the last widget is removed.
        WorkManager.getInstance(context).cancelUniqueWork("calendarWork")
        // Saving null clears the stored style, so a widget added later can fall back to the
        // default model in updateWidget.
        WidgetHelper.saveCalendarWidgetInfo(null)
    }

    companion object {
        //刷新日历微件数据
        fun refreshCalendarWidget(context: Context) {
            // The explicit component sends the update broadcast only to this provider, and no
            // widget ids are attached to the intent.
            val intent = Intent(context, WidgetCalendarProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            context.sendBroadcast(intent)
        }
    }
}
