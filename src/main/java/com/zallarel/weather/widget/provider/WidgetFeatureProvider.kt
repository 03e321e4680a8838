/*
 * Draws a home-screen weather widget showing current conditions, air quality, a lunar date and up
 * to three daily forecast slots, and keeps it refreshed on a schedule. A redraw starts in
 * updateWeather, which loads the last cached AppWidgetModel and hands it to updateFeatureWidget.
 * That method builds a fresh RemoteViews and applies three steps in a fixed order: theme colours
 * and icons, click targets, then weather data. The data step runs last because, for styles 2, 3
 * and 4, it overwrites the background image the theme step set. onEnabled schedules a periodic
 * worker under the unique name "clockFeature", and onDisabled cancels that same name and clears
 * the saved widget configuration.
 */
package com.zallarel.weather.widget.provider

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.compatible.ResourceProvider.getColor
import com.zallarel.weather.R
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil.isToday
import com.zallarel.weather.weather.utils.DateUtil.weekDay
import com.zallarel.weather.weather.utils.WeatherMapping.aqiColor
import com.zallarel.weather.weather.utils.WeatherMapping.aqiLevel
import com.zallarel.weather.weather.utils.WeatherMapping.weatherIcon
import com.zallarel.weather.weather.utils.WeatherMapping.weatherName
import com.zallarel.weather.widget.AppWidgetModel
import com.zallarel.weather.widget.BaseWidgetProvider
import com.zallarel.weather.widget.WidgetHelper
import com.zallarel.weather.widget.WidgetItemModel
import com.zallarel.weather.widget.worker.WidgetFeatureWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Provider for the widget_feature layout; every redraw replaces the whole view tree for all placed
 * instances at once rather than patching individual views.
 */
class WidgetFeatureProvider: BaseWidgetProvider() {

    /**
     * Entry point other code can call without a provider instance to force a redraw.
     */
    companion object {
        /**
         * 通知组件刷新
         */
        fun refreshFeatureWidget(context: Context){
            // The intent names this class explicitly, so only this provider receives the
            // broadcast; no widget-id extra is attached.
            val intent = Intent(context, WidgetFeatureProvider::class.java)
            // The standard APPWIDGET_UPDATE action makes the receiver treat this as an ordinary
            // update request.
            intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
            context.sendBroadcast(intent)
        }
    }

    /**
     * Reads the model cached under "KEY_APP_WIDGET_5X2"; if nothing is cached, nothing is redrawn
     * and the widget keeps whatever views it last showed.
     */
    override fun updateWeather(context: Context, widgetCity: FavoriteCity) {
        getLastWeatherInfo("KEY_APP_WIDGET_5X2")?.let {appWidgetModel->
            updateFeatureWidget(context,appWidgetModel, widgetCity)
        }
    }

    /**
     * 更新组件
     */
    fun updateFeatureWidget(
        context: Context,
        appWidgetModel: AppWidgetModel,
        widgetCity: FavoriteCity
    ) {
        //组件配置，未保存时使用默认配置
        val widgetModel = WidgetHelper.getFeatureWidgetInfo() ?: WidgetItemModel().apply {
            // Fallback when no configuration is saved: style 0 routes the theme step into its
            // custom branch, which paints a white colour layer at 0.2 alpha.
            widgetType = 0
            widgetStyle = 0
            widgetColor = getColor(context, R.color.white)
            widgetAlpha = 0.2f
        }
        // A new RemoteViews is inflated from the layout on every update, so any view not set below
        // shows its layout default rather than a previous value.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_feature).apply {
            // Clears whatever the layout places in the refresh slot before nesting the refresh
            // sub-layout, so the slot holds exactly that one child.
            removeAllViews(R.id.rl_widget_refresh_layout)
            addView(R.id.rl_widget_refresh_layout,RemoteViews(context.packageName,R.layout.view_app_widget_refresh))
            //更新样式
            updateFeatureRemoteViewsTheme(context,this,widgetModel)
            //更新组件点击
            setFeatureRemoteViewsClick(context,this)
            //更新天气数据
            updateWeatherFeatureRemoteViews(context,this,widgetCity,appWidgetModel,widgetModel.widgetStyle)

        }
        // updateAppWidget with a ComponentName applies the same views to every placed instance of
        // this provider, so all copies always look identical.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, WidgetFeatureProvider::class.java)
        appWidgetManager.updateAppWidget(thisWidget, remoteViews)
    }

    /**
     * Fills text and images from the cached model; when realTime is null, only the location marker
     * and name are set, and the forecast slots are skipped as well, because the daily block is
     * nested inside the realTime block.
     */
    fun updateWeatherFeatureRemoteViews(
        context: Context,
        remoteViews: RemoteViews,
        widgetCity: FavoriteCity,
        appWidgetModel: AppWidgetModel,
        widgetStyle: Int
    ) {
        // 定位标识
        if (widgetCity.isLocation == true) {
            // isLocation is a nullable Boolean, so both false and null hide the location marker.
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.iv_widget_location, View.GONE)
        }
        // An empty or null cityName falls back to poi; for example, cityName "" with poi "Central
        // Park" shows "Central Park".
        remoteViews.setTextViewText(
            R.id.tv_widget_location,
            widgetCity.cityName?.takeIf { it.isNotEmpty() } ?: widgetCity.poi
        )
        // Everything below depends on realTime; a null value leaves the weather views at their
        // layout defaults.
        appWidgetModel.realTime?.let {
            // 背景图片，按组件样式
            when (widgetStyle) {
                // The theme step already set the frog image for style 1, so this repeats it; style
                // 0 has no case here and keeps the custom colour layer the theme step made
                // visible.
                1 -> {
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_frog
                    )
                }

                // Style 2 replaces the theme's frog image with a background chosen by the current
                // weather type.
                2 -> {
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        WidgetHelper.mappingWeatherBackground(WeatherType.fromInt(it.weather))
                    )
                }

                // Style 3 picks an immersive background by weather type; this image is what shows,
                // because the theme step made the image layer visible and the colour layer
                // invisible.
                3 -> {
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        WidgetHelper.mappingWeatherImmerseBackground(WeatherType.fromInt(it.weather))
                    )
                }

                // Style 4 replaces the frog image set by the theme step with its own fixed
                // background.
                4 -> {
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_five_rmb
                    )
                }
            }
            // Sunrise and sunset are computed for now at the city's coordinates; when calculate
            // returns null, weatherIcon receives 0 for both times.
            val sunRiseAndSet = SunRiseSetUtil.calculate(
                System.currentTimeMillis(),
                widgetCity.longitude,
                widgetCity.latitude
            )
            // 天气图标
            remoteViews.setImageViewResource(
                R.id.iv_widget_weather, weatherIcon(
                    context, WeatherType.fromInt(it.weather),
                    sunRiseAndSet?.sunRise ?: 0L,
                    sunRiseAndSet?.sunSet ?: 0L
                )
            )
            // 天气名称
            val weatherName = weatherName(context, WeatherType.fromInt(it.weather))
            // Names of four or more characters drop from 12 to 11 dp so they fit the view.
            if (weatherName.length >= 4) {
                // Size is set on every update in both branches, because each redraw starts from a
                // freshly inflated layout.
                remoteViews.setTextViewTextSize(R.id.tv_widget_weather, TypedValue.COMPLEX_UNIT_DIP, 11f)
            } else {
                remoteViews.setTextViewTextSize(R.id.tv_widget_weather, TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            // The name is set after its size so both come from the same weatherName lookup.
            remoteViews.setTextViewText(R.id.tv_widget_weather, weatherName)
            // 当前气温
            remoteViews.setTextViewText(R.id.tv_widget_temp, "${it.temperature}°")
            //空气质量
            remoteViews.setImageViewBitmap(
                R.id.iv_widget_aqi,
                createAqiBitmap(
                    context,
                    getColor(context, R.color.color_F6F6F6),
                    aqiLevel(context, it.aqi.toInt()).length == 1
                )
            )
            // Text colour comes from aqiColor using the integer part of aqi, the same value
            // aqiLevel receives, so the colour and the label always agree.
            remoteViews.setTextColor(
                R.id.tv_widget_aqi,
                aqiColor(context,it.aqi.toInt())
            )
            // The text is the level label, a space, then the raw aqi value as stored; for example,
            // aqi 56 shows the label for 56 followed by " 56".
            remoteViews.setTextViewText(
                R.id.tv_widget_aqi,
                "${aqiLevel(context, it.aqi.toInt())} ${it.aqi}"
            )
            // The calendar is pinned to the current moment in the default time zone before the
            // lunar date is derived from it.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            //农历日期
            runCatching {
                remoteViews.setTextViewText(R.id.tv_widget_lunar_date,LunarCalendar(calendar).toStringWithWidget())
            }
            // A null daily list leaves all three forecast slots at their layout defaults.
            appWidgetModel.daily?.let { dailyList ->
                val weatherDateIds = mutableListOf(
                    R.id.tv_widget_feature_time_first,
                    R.id.tv_widget_feature_time_second,
                    R.id.tv_widget_feature_time_third
                )
                // The four id lists run in parallel: position 0 is the first slot, 1 the second
                // and 2 the third.
                val indexIconIds = mutableListOf(
                    R.id.iv_widget_feature_weather_first,
                    R.id.iv_widget_feature_weather_second,
                    R.id.iv_widget_feature_weather_third
                )
                // Low and high temperatures use separate views, with a divider view between them
                // that is coloured by the theme step.
                val lowTempIds = mutableListOf(
                    R.id.tv_widget_feature_temp_low_first,
                    R.id.tv_widget_feature_temp_low_second,
                    R.id.tv_widget_feature_temp_low_third
                )
                val highTempIds = mutableListOf(
                    R.id.tv_widget_feature_temp_high_first,
                    R.id.tv_widget_feature_temp_high_second,
                    R.id.tv_widget_feature_temp_high_third
                )
                // Entry i of dailyList writes to slot i, so each list holds ids for three slots
                // and the data is expected to carry no more than three days; with fewer, the
                // remaining slots keep their layout defaults.
                if (dailyList.isNotEmpty()) {
                    for (index in dailyList.indices) {
                        // The day's time is converted to Long and passed unchanged to both isToday
                        // and weekDay.
                        val weatherDateLong = dailyList[index].time.toLong()
                        val weather = dailyList[index].weather
                        val highTemp = dailyList[index].high
                        val lowTemp = dailyList[index].low
                        // 日期
                        if (isToday(weatherDateLong)) {
                            remoteViews.setTextViewText(
                                weatherDateIds[index],
                                ResourceProvider.getString(context, R.string.today)
                            )
                        } else {
                            remoteViews.setTextViewText(
                                weatherDateIds[index],
                                weekDay(context, weatherDateLong)
                            )
                        }
                        // 天气图标
                        remoteViews.setImageViewResource(
                            indexIconIds[index],
                            weatherIcon(context, WeatherType.fromInt(weather))
                        )
                        // 天气气温
                        remoteViews.setTextViewText(lowTempIds[index], "${lowTemp}°")
                        // Temperatures are printed as stored with a degree sign; for example, low
                        // 18 and high 26 give "18°" and "26°".
                        remoteViews.setTextViewText(highTempIds[index], "${highTemp}°")
                    }
                }
            }
        }

    }


    /**
     * 更改小组件主题
     */
    fun updateFeatureRemoteViewsTheme(
        context: Context,
        remoteViews: RemoteViews,
        widgetItemModel: WidgetItemModel
    ) {
        // Any nonzero style takes a fixed palette; a nonzero value other than 1 to 4 matches no
        // case and sets no colours, icons or backgrounds here.
        if (widgetItemModel.widgetStyle != 0) {
            //固定样式
            when (widgetItemModel.widgetStyle) {
                // Styles 2 and 4 share a dark-text palette over the frog image; the data step
                // later replaces that image for both styles.
                2, 4 -> {
                    // 地理位置
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_location,
                        R.mipmap.ic_app_widget_location
                    )
                    // Location text uses a lighter gray than the other texts in this palette.
                    remoteViews.setTextColor(
                        R.id.tv_widget_location,
                        getColor(context, R.color.gray_ABAEBD)
                    )
                    // 温度
                    remoteViews.setTextColor(
                        R.id.tv_widget_temp,
                        getColor(context, R.color.black_212223)
                    )
                    // 天气名称
                    remoteViews.setTextColor(
                        R.id.tv_widget_weather,
                        getColor(context, R.color.black_333333)
                    )
                    // 日期
                    remoteViews.setTextColor(
                        R.id.tv_widget_date,
                        getColor(context, R.color.black_6F7388)
                    )
                    // 农历
                    remoteViews.setTextColor(
                        R.id.tv_widget_lunar_date,
                        getColor(context, R.color.black_6F7388)
                    )
                    //一
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_first,
                        getColor(context, R.color.black_6F7388)
                    )
                    // Low temperature, divider and high temperature share black_333333 in every
                    // slot, so a forecast reads as a single colour run; only the day label uses
                    // the softer 6F7388.
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_first,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_first,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_first,
                        getColor(context, R.color.black_333333)
                    )
                    //二
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_second,
                        getColor(context, R.color.black_6F7388)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_second,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_second,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_second,
                        getColor(context, R.color.black_333333)
                    )
                    //三
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_third,
                        getColor(context, R.color.black_6F7388)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_third,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_third,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_third,
                        getColor(context, R.color.black_333333)
                    )
                    //分割线
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_divider,
                        R.mipmap.ic_app_widget_divider
                    )
                    // 背景
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_frog
                    )
                    // Showing the image layer and hiding the colour layer means only the image
                    // background is visible for these styles.
                    remoteViews.setViewVisibility(
                        R.id.iv_widget_img_background,
                        View.VISIBLE
                    )
                    // INVISIBLE rather than GONE keeps the colour layer's space in the layout
                    // while hiding it.
                    remoteViews.setViewVisibility(
                        R.id.iv_widget_color_background,
                        View.INVISIBLE
                    )
                    // 刷新
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_refresh,
                        R.mipmap.ic_app_widget_refresh
                    )
                }

                // Style 1 matches styles 2 and 4 in every setting except the current temperature,
                // which is primaryGreen here instead of black_212223.
                1 -> {
                    // 地理位置
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_location,
                        R.mipmap.ic_app_widget_location
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_location,
                        getColor(context, R.color.gray_ABAEBD)
                    )
                    // 温度
                    remoteViews.setTextColor(
                        R.id.tv_widget_temp,
                        getColor(context, R.color.primaryGreen)
                    )
                    // 天气名称
                    remoteViews.setTextColor(
                        R.id.tv_widget_weather,
                        getColor(context, R.color.black_333333)
                    )
                    // 日期
                    remoteViews.setTextColor(
                        R.id.tv_widget_date,
                        getColor(context, R.color.black_6F7388)
                    )
                    // 农历
                    remoteViews.setTextColor(
                        R.id.tv_widget_lunar_date,
                        getColor(context, R.color.black_6F7388)
                    )
                    //一
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_first,
                        getColor(context, R.color.black_6F7388)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_first,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_first,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_first,
                        getColor(context, R.color.black_333333)
                    )
                    //二
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_second,
                        getColor(context, R.color.black_6F7388)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_second,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_second,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_second,
                        getColor(context, R.color.black_333333)
                    )
                    //三
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_third,
                        getColor(context, R.color.black_6F7388)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_third,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_third,
                        getColor(context, R.color.black_333333)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_third,
                        getColor(context, R.color.black_333333)
                    )
                    //分割线
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_divider,
                        R.mipmap.ic_app_widget_divider
                    )
                    // 背景
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_frog
                    )
                    // Same layer choice as styles 2 and 4: the image is shown and the colour layer
                    // is hidden.
                    remoteViews.setViewVisibility(
                        R.id.iv_widget_img_background,
                        View.VISIBLE
                    )

                    remoteViews.setViewVisibility(
                        R.id.iv_widget_color_background,
                        View.INVISIBLE
                    )
                    // 刷新
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_refresh,
                        R.mipmap.ic_app_widget_refresh
                    )
                }

                // Style 3 switches all text to white and uses the white location, divider and
                // refresh icons, suited to the darker immersive backgrounds.
                3 -> {
                    // 地理位置
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_location,
                        R.mipmap.ic_app_widget_location_white
                    )
                    // Every text view in this branch, including all three forecast slots, gets the
                    // same white colour.
                    remoteViews.setTextColor(
                        R.id.tv_widget_location,
                        getColor(context, R.color.white)
                    )
                    // 温度
                    remoteViews.setTextColor(
                        R.id.tv_widget_temp,
                        getColor(context, R.color.white)
                    )
                    // 天气名称
                    remoteViews.setTextColor(
                        R.id.tv_widget_weather,
                        getColor(context, R.color.white)
                    )
                    // 日期
                    remoteViews.setTextColor(
                        R.id.tv_widget_date,
                        getColor(context, R.color.white)
                    )
                    // 农历
                    remoteViews.setTextColor(
                        R.id.tv_widget_lunar_date,
                        getColor(context, R.color.white)
                    )
                    //一
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_first,
                        getColor(context, R.color.white)
                    )
                    // Each slot's low, divider and high views are set explicitly, because the
                    // layout defaults may not be white.
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_first,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_first,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_first,
                        getColor(context, R.color.white)
                    )
                    //二
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_second,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_second,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_second,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_second,
                        getColor(context, R.color.white)
                    )
                    //三
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_time_third,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_low_third,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_divider_third,
                        getColor(context, R.color.white)
                    )
                    remoteViews.setTextColor(
                        R.id.tv_widget_feature_temp_high_third,
                        getColor(context, R.color.white)
                    )
                    //分割线
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_divider,
                        R.mipmap.ic_app_widget_divider_white
                    )
                    // 背景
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
                    // The colour layer is hidden and the image layer shown, so the weather-based
                    // image set in the data step is what the user sees for style 3.
                    remoteViews.setViewVisibility(
                        R.id.iv_widget_color_background,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.VISIBLE)
                    // 刷新
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_refresh,
                        R.mipmap.ic_app_widget_refresh_white
                    )
                }

            }
        } else {
            //自定义样式
            val themeColor = if (widgetItemModel.isDarkFont) {
                //深色字体->黑色
                getColor(context, R.color.black_333333)
            } else {
                //浅色字体->白色
                getColor(context, R.color.white)
            }
            //地理位置
            remoteViews.setTextColor(R.id.tv_widget_location, themeColor)
            //温度
            remoteViews.setTextColor(R.id.tv_widget_temp, themeColor)
            //天气
            remoteViews.setTextColor(R.id.tv_widget_weather, themeColor)
            //日期
            remoteViews.setTextColor(R.id.tv_widget_date, themeColor)
            //农历日期
            remoteViews.setTextColor(R.id.tv_widget_lunar_date, themeColor)
            //天气面板
            //一
            remoteViews.setTextColor(R.id.tv_widget_feature_time_first, themeColor)
            // All three forecast slots receive the same themeColor for low, divider and high
            // alike.
            remoteViews.setTextColor(R.id.tv_widget_feature_temp_low_first, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_divider_first, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_temp_high_first, themeColor)
            //二
            remoteViews.setTextColor(R.id.tv_widget_feature_time_second, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_temp_low_second, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_divider_second, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_temp_high_second, themeColor)
            //三
            remoteViews.setTextColor(R.id.tv_widget_feature_time_third, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_temp_low_third, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_divider_third, themeColor)
            remoteViews.setTextColor(R.id.tv_widget_feature_temp_high_third, themeColor)

            // Icon variants follow the font choice: black icons with dark font, white icons with
            // light font; the dark case reuses the plain divider that the fixed dark styles also
            // use.
            if (widgetItemModel.isDarkFont) {
                //深色字体
                //地理位置
                remoteViews.setImageViewResource(
                    R.id.iv_widget_location,
                    R.mipmap.ic_app_widget_location_black
                )
                // 刷新
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh_black
                )
                //分割线
                remoteViews.setImageViewResource(
                    R.id.iv_widget_divider,
                    R.mipmap.ic_app_widget_divider
                )

            } else {
                //浅色字体
                //地理位置
                remoteViews.setImageViewResource(
                    R.id.iv_widget_location,
                    R.mipmap.ic_app_widget_location_white
                )
                // 刷新
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh_white
                )
                // 分割线
                remoteViews.setImageViewResource(
                    R.id.iv_widget_divider,
                    R.mipmap.ic_app_widget_divider_white
                )
            }
            // 背景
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
            // Only the colour layer is shown in custom style, so whatever the data step might
            // place in the image layer stays hidden.
            remoteViews.setViewVisibility(
                R.id.iv_widget_color_background,
                View.VISIBLE
            )
            // Hiding the image layer is what makes style 0 a pure colour background.
            remoteViews.setViewVisibility(R.id.iv_widget_img_background, View.INVISIBLE)
        }
    }

    /**
     * 设置小组件的点击
     */
    fun setFeatureRemoteViewsClick(
        context: Context,
        remoteViews: RemoteViews
    ) {
        //点击唤醒应用
        remoteViews.setOnClickPendingIntent(
            R.id.widget_parent_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //定位-点击唤醒应用
        remoteViews.setOnClickPendingIntent(
            R.id.ll_location_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //天气图标-点击唤醒应用
        remoteViews.setOnClickPendingIntent(
            R.id.iv_widget_weather, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //实时气温-点击唤醒应用
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //天气描述-点击唤醒应用
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_weather, createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //空气质量-点击唤醒应用
        remoteViews.setOnClickPendingIntent(
            R.id.rl_widget_aqi_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //阳历-日历点击
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_date, createClickPendingIntentByAction(context, "android.appwidget.action.CALENDAR_CLICK")
        )
        //农历-日历点击
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_lunar_date, createClickPendingIntentByAction(context, "android.appwidget.action.CALENDAR_CLICK")
        )
        //第一天
        remoteViews.setOnClickPendingIntent(
            R.id.ll_widget_first_weather_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //第二天
        remoteViews.setOnClickPendingIntent(
            R.id.ll_widget_second_weather_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //第三天
        remoteViews.setOnClickPendingIntent(
            R.id.ll_widget_third_weather_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //分割线
        remoteViews.setOnClickPendingIntent(
            R.id.fl_widget_divider_container,
            createClickPendingIntentByAction(context, "android.appwidget.action.LAUNCH_APP")
        )
        //刷新
        remoteViews.setOnClickPendingIntent(
            R.id.fl_widget_refresh_container,
            createRefreshPendingIntent(context, WidgetFeatureProvider::class.java)
        )
    }

    /**
     * 启动定时任务
     */
    override fun onEnabled(context: Context) {
        // The base class handling runs first, before the periodic work is scheduled.
        super.onEnabled(context)
        // The interval is read in milliseconds from FFCache, with a default of 60 * 60 * 1000 =
        // 3,600,000 ms, one hour; WorkManager raises any period below its 15-minute minimum.
        val updateDuration = FFCache.cacheOut("key_widget_update_duration", Long::class.java) ?: 60 * 60 * 1000L
        // The worker runs only while a network connection is available; without one, a due run
        // waits until the device is connected.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // 网络满足要求
            .build()
        // The period is passed in milliseconds to match the unit of the cached value.
        val request = PeriodicWorkRequest.Builder(WidgetFeatureWorker::class.java, updateDuration, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
        // Unique work with REPLACE means repeated onEnabled calls swap the existing schedule for a
        // new one instead of stacking parallel workers.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("clockFeature", ExistingPeriodicWorkPolicy.REPLACE, request)
    }

    /**
     * The system calls onDisabled when the last instance of this widget is removed; the work name
     * here must match the one used in onEnabled, or the schedule would keep running.
     */
    override fun onDisabled(context: Context) {
        // Cancelling by unique name stops future periodic runs of WidgetFeatureWorker for this
        // widget.
        WorkManager.getInstance(context).cancelUniqueWork("clockFeature")
        //清空本地缓存的组件配置
        WidgetHelper.saveFeatureWidgetInfo(null)
    }
}
