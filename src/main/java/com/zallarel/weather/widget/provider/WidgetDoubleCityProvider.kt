/*
 * Builds the two-city weather widget as one RemoteViews tree and pushes it to every placed
 * instance of this provider. An update reads the saved widget look (or defaults) and resets the
 * refresh slot. It then applies the theme, fills the second city (or the add-city placeholder),
 * fills the first city, wires every tap target and hands the tree to AppWidgetManager. The saved
 * look is shared state: widgetStyle picks both the theme branch and the background image drawn by
 * the per-city steps. A periodic WorkManager job named "clockDouble" is scheduled when the widget
 * is enabled, and it is cancelled together with the saved look when the widget is disabled.
 */
package com.zallarel.weather.widget.provider

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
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
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.widget.AppWidgetModel
import com.zallarel.weather.widget.BaseWidgetProvider
import com.zallarel.weather.widget.WidgetHelper
import com.zallarel.weather.widget.WidgetItemModel
import com.zallarel.weather.widget.worker.WidgetDoubleCityWorker
import java.util.concurrent.TimeUnit

/**
 * Relies on BaseWidgetProvider for the update entry point and for the bitmap and PendingIntent
 * helpers used below (createAqiBitmap, createDrawableBitmap, createLaunchIntent,
 * createRefreshPendingIntent, createClickPendingIntentByAction).
 */
class WidgetDoubleCityProvider : BaseWidgetProvider() {

    companion object {
        /**
         * Sends an explicit broadcast to this provider class carrying only the
         * ACTION_APPWIDGET_UPDATE action, with no widget id extras, so callers elsewhere can ask
         * for a redraw without holding widget ids.
         */
        fun refreshDoubleCityWidget(context: Context) {
            val intent = Intent(context, WidgetDoubleCityProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            context.sendBroadcast(intent)
        }
    }

    /**
     * The first city is required, while the second city and both weather models may be null. A
     * null model leaves that city's weather views at the layout defaults, because the RemoteViews
     * is rebuilt from scratch on every call.
     */
    override fun updateDoubleCity(
        context: Context,
        firstCity: FavoriteCity,
        firstModel: AppWidgetModel?,
        secondCity: FavoriteCity?,
        secondModel: AppWidgetModel?
    ) {
        // A saved look of null (never saved, or cleared in onDisabled) falls back to type 1, style
        // 0 (solid colour background) and white at alpha 0.2. The defaults are used for this draw
        // only and are not written back.
        var doubleCityWidgetInfo = WidgetHelper.getDoubleCityWidgetInfo()
        if (doubleCityWidgetInfo == null) {
            doubleCityWidgetInfo = WidgetItemModel()
            doubleCityWidgetInfo.widgetType = 1
            doubleCityWidgetInfo.widgetStyle = 0
            doubleCityWidgetInfo.widgetColor =
                ResourceProvider.getColor(context, R.color.white)
            doubleCityWidgetInfo.widgetAlpha = 0.2f
        }

        // A fresh tree is built each time, and updateAppWidget replaces the whole widget with it,
        // so anything not set during this call shows the layout's own default.
        val remoteViews =
            RemoteViews(context.packageName, R.layout.widget_double_city)
        // 先移除所有Refresh再add进去，防止重复add
        remoteViews.removeAllViews(R.id.rl_widget_refresh_layout)
        remoteViews.addView(
            R.id.rl_widget_refresh_layout,
            RemoteViews(context.packageName, R.layout.view_app_widget_refresh)
        )
        // The theme only sets text colours, icons and which background view is visible. It runs
        // before the city content, which writes texts, the AQI colour and, for styles 1 and 4, the
        // background image resource.
        updateDoubleCityRemoteViewsTheme(
            context,
            remoteViews,
            doubleCityWidgetInfo
        )
        // With no second city, its weather block goes INVISIBLE and keeps its space, while the
        // add-city placeholder is shown and the other second-city container is removed from layout
        // with GONE.
        if (secondCity == null) {
            remoteViews.setViewVisibility(R.id.ll_second_city_container, INVISIBLE)
            remoteViews.setViewVisibility(R.id.ll_second_city_container_add, VISIBLE)
            remoteViews.setViewVisibility(R.id.rl_second_city_container, GONE)
        } else {
            remoteViews.setViewVisibility(R.id.ll_second_city_container, VISIBLE)
            remoteViews.setViewVisibility(R.id.ll_second_city_container_add, GONE)
            remoteViews.setViewVisibility(R.id.rl_second_city_container, VISIBLE)
            // The style is passed down so the second city's method can pick the background image
            // when it has weather data.
            updateSecondCityRemoteViews(
                context,
                remoteViews,
                secondCity,
                secondModel,
                doubleCityWidgetInfo.widgetStyle
            )
        }
        // The first city is drawn after the second. For styles 1 and 4 both methods write the same
        // resource to iv_widget_img_background, so the order does not change the result.
        updateFirstCityRemoteViews(
            context,
            remoteViews,
            firstCity,
            firstModel,
            doubleCityWidgetInfo.widgetStyle
        )
        // Clicks are wired for both cities even when secondCity is null; its targets then carry
        // city id -1.
        setDoubleCityRemoteViewsClick(context, remoteViews, firstCity, secondCity)
        // Updating by ComponentName rather than by widget id redraws every instance of this
        // provider with the same tree.
        val widgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, WidgetDoubleCityProvider::class.java)
        widgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * Fills the first city's slot. The location pin shows only for a location-based city, and the
     * name falls back to poi when cityName is null or empty. Real-time fields are written only
     * when realTime exists, and the temperature range only when today exists; each is checked on
     * its own.
     */
    fun updateFirstCityRemoteViews(
        context: Context,
        remoteViews: RemoteViews,
        widgetCity: FavoriteCity,
        appWidgetModel: AppWidgetModel?,
        widgetStyle: Int
    ) {
        if (widgetCity.isLocation) {
            remoteViews.setViewVisibility(R.id.iv_widget_location, VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.iv_widget_location, GONE)
        }
        remoteViews.setTextViewText(
            R.id.tv_widget_location,
            if (widgetCity.cityName.isNullOrEmpty()) widgetCity.poi else widgetCity.cityName
        )
        // Styles 0, 2 and 5, and any value not listed, set no background image here. Styles 1 and
        // 4 pick a fixed image that the theme step makes visible.
        appWidgetModel?.realTime?.let { realTime ->
            when (widgetStyle) {
                0, 2, 5 -> {
                }
                1 ->
                    // 青蛙小城背景图
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_frog
                    )
                4 ->
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_five_rmb
                    )
            }

            // Sunrise and sunset are computed for the current moment at the city's coordinates. If
            // the calculation yields null, both values fall back to 0 before going to the icon
            // lookup.
            val sunDate = SunRiseSetUtil.calculate(
                System.currentTimeMillis(),
                widgetCity.longitude,
                widgetCity.latitude
            )
            val sunRise = sunDate?.sunRise ?: 0L
            val sunSet = sunDate?.sunSet ?: 0L
            remoteViews.setImageViewResource(
                R.id.iv_widget_weather,
                WeatherMapping.weatherIcon(context, WeatherType.fromInt(realTime.weather), sunRise, sunSet)
            )
            remoteViews.setTextViewText(
                R.id.tv_widget_weather,
                WeatherMapping.weatherName(context, WeatherType.fromInt(realTime.weather))
            )
            // For example, a temperature of 23 shows as "23°".
            val temperature = "${realTime.temperature}°"
            remoteViews.setTextViewText(R.id.tv_widget_temp, temperature)
            // The AQI badge bitmap is drawn in white_80. The boolean tells createAqiBitmap whether
            // the level label returned by aqiLevel is exactly one character long.
            remoteViews.setImageViewBitmap(
                R.id.iv_widget_aqi,
                createAqiBitmap(
                    context,
                    ResourceProvider.getColor(context, R.color.white_80),
                    WeatherMapping.aqiLevel(context, realTime.aqi).length == 1
                )
            )
            // The AQI text colour comes from the AQI value itself, not from the theme, so every
            // style gets the same colour here.
            remoteViews.setTextColor(
                R.id.tv_widget_aqi,
                WeatherMapping.aqiColor(context, realTime.aqi)
            )
            // The label is the level text, a space and the raw AQI number; a label "X" with aqi 56
            // gives "X 56".
            val aqi = "${WeatherMapping.aqiLevel(context, realTime.aqi)} ${realTime.aqi}"
            remoteViews.setTextViewText(R.id.tv_widget_aqi, aqi)
            // An empty or null wind direction hides the wind text with INVISIBLE, so the row keeps
            // its width.
            if (realTime.windDirection.isNullOrEmpty()) {
                remoteViews.setViewVisibility(R.id.tv_widget_wind, INVISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.tv_widget_wind, VISIBLE)
                val windDirection = StringBuilder()
                windDirection.append(realTime.windDirection)
                // The force and the unit 级 are added only when windForce is non-null. For example,
                // direction "东风" with force 3 gives "东风3级", and with a null force it gives just
                // "东风".
                if (realTime.windForce != null) {
                    windDirection.append(realTime.windForce)
                    windDirection.append("级")
                }
                remoteViews.setTextViewText(R.id.tv_widget_wind, windDirection.toString())
            }
        }
        appWidgetModel?.today?.let {
            // For example, a low of 18 and a high of 26 show as "18°/26°".
            val tempRange = "${it.low}°/${it.high}°"
            remoteViews.setTextViewText(R.id.tv_widget_temp_range, tempRange)
        }
    }

    /**
     * Mirrors the first-city method on the *_second view ids, with the name written to
     * tv_second_city and no location pin. It writes the same shared iv_widget_img_background as
     * the first city for styles 1 and 4.
     */
    fun updateSecondCityRemoteViews(
        context: Context,
        remoteViews: RemoteViews,
        widgetCity: FavoriteCity,
        appWidgetModel: AppWidgetModel?,
        widgetStyle: Int
    ) {
        remoteViews.setTextViewText(
            R.id.tv_second_city,
            if (widgetCity.cityName.isNullOrEmpty()) widgetCity.poi else widgetCity.cityName
        )
        appWidgetModel?.realTime?.let { realTime ->
            when (widgetStyle) {
                0, 2, 5 -> {
                }
                1 ->
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_frog
                    )
                4 ->
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_img_background,
                        R.mipmap.background_app_widget_five_rmb
                    )
            }
            val sunDate = SunRiseSetUtil.calculate(
                System.currentTimeMillis(),
                widgetCity.longitude,
                widgetCity.latitude
            )
            val sunRise = sunDate?.sunRise ?: 0L
            val sunSet = sunDate?.sunSet ?: 0L
            remoteViews.setImageViewResource(
                R.id.iv_widget_weather_second,
                WeatherMapping.weatherIcon(context, WeatherType.fromInt(realTime.weather), sunRise, sunSet)
            )
            remoteViews.setTextViewText(
                R.id.tv_widget_weather_second,
                WeatherMapping.weatherName(context, WeatherType.fromInt(realTime.weather))
            )
            val temperature = "${realTime.temperature}°"
            remoteViews.setTextViewText(R.id.tv_widget_temp_second, temperature)
            remoteViews.setImageViewBitmap(
                R.id.iv_widget_aqi_second,
                createAqiBitmap(
                    context,
                    ResourceProvider.getColor(context, R.color.white_80),
                    WeatherMapping.aqiLevel(context, realTime.aqi).length == 1
                )
            )
            remoteViews.setTextColor(
                R.id.tv_widget_aqi_second,
                WeatherMapping.aqiColor(context, realTime.aqi)
            )
            val aqi = "${WeatherMapping.aqiLevel(context, realTime.aqi)} ${realTime.aqi}"
            remoteViews.setTextViewText(R.id.tv_widget_aqi_second, aqi)
            if (realTime.windDirection.isNullOrEmpty()) {
                remoteViews.setViewVisibility(R.id.tv_widget_wind_second, INVISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.tv_widget_wind_second, VISIBLE)
                val windDirection = StringBuilder()
                windDirection.append(realTime.windDirection)
                if (realTime.windForce != null) {
                    windDirection.append(realTime.windForce)
                    windDirection.append("级")
                }
                remoteViews.setTextViewText(R.id.tv_widget_wind_second, windDirection.toString())
            }
        }
        appWidgetModel?.today?.let {
            val temperatureRange = "${it.low}°/${it.high}°"
            remoteViews.setTextViewText(R.id.tv_widget_temp_range_second, temperatureRange)
        }
    }

    /**
     * Only style 0 uses the user's colour, alpha and isDarkFont. Styles 1 and 4 apply fixed
     * colours and icons, and style 5 (like 2 or any other value) changes nothing, leaving the
     * layout's defaults. The AQI text views are never coloured here.
     */
    fun updateDoubleCityRemoteViewsTheme(
        context: Context,
        remoteViews: RemoteViews,
        widgetItemModel: WidgetItemModel
    ) {
        // White text by default, switched to black_333333 when isDarkFont is set. This colour is
        // applied only in the style 0 branch.
        var textColor = ResourceProvider.getColor(context, R.color.white)
        if (widgetItemModel.isDarkFont) {
            textColor = ResourceProvider.getColor(context, R.color.black_333333)
        }
        // Logs the whole model at error level on every theme pass.
        Logger.e("BaseWidgetProvider", widgetItemModel.toString())
        when (widgetItemModel.widgetStyle) {
            0 -> {
                remoteViews.setTextColor(R.id.tv_widget_location, textColor)
                remoteViews.setTextColor(R.id.tv_widget_temp, textColor)
                remoteViews.setTextColor(R.id.tv_widget_temp_second, textColor)
                remoteViews.setTextColor(R.id.tv_widget_weather, textColor)
                remoteViews.setTextColor(R.id.tv_widget_weather_second, textColor)
                remoteViews.setTextColor(R.id.tv_widget_temp_range, textColor)
                remoteViews.setTextColor(R.id.tv_widget_temp_range_second, textColor)
                remoteViews.setTextColor(R.id.tv_widget_wind, textColor)
                remoteViews.setTextColor(R.id.tv_widget_wind_second, textColor)
                remoteViews.setTextColor(R.id.tv_second_city, textColor)
                remoteViews.setTextColor(R.id.tv_second_city_add, textColor)
                // The solid background is a bitmap filled with widgetColor combined with
                // widgetAlpha; with the defaults that is white at alpha 0.2.
                remoteViews.setImageViewBitmap(
                    R.id.iv_widget_color_background,
                    createDrawableBitmap(
                        context,
                        WidgetHelper.getColorWithAlpha(
                            widgetItemModel.widgetAlpha,
                            widgetItemModel.widgetColor
                        )
                    )
                )
                // The pin, refresh, second-city and add icons are swapped to match the font
                // colour, so dark text gets dark icons and light text gets light ones.
                if (widgetItemModel.isDarkFont) {
                    // 黑色字体
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_location,
                        R.mipmap.ic_app_widget_location_black
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_refresh,
                        R.mipmap.ic_app_widget_refresh_black
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_second_city,
                        R.mipmap.ic_widget_second_city_black
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_second_city_bigger,
                        R.mipmap.ic_widget_second_city_black
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_second_city_add,
                        R.mipmap.ic_widget_second_city_add
                    )
                } else {
                    //白色字体
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_location,
                        R.mipmap.ic_app_widget_location_white
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_widget_refresh,
                        R.mipmap.ic_app_widget_refresh_white
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_second_city,
                        R.mipmap.ic_widget_second_city_white
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_second_city_bigger,
                        R.mipmap.ic_widget_second_city_white
                    )
                    remoteViews.setImageViewResource(
                        R.id.iv_second_city_add,
                        R.mipmap.ic_widget_second_city_add_white
                    )
                }
                // Style 0 shows the colour bitmap and hides the image background. Styles 1 and 4
                // do the opposite.
                remoteViews.setViewVisibility(R.id.iv_widget_img_background, INVISIBLE)
                remoteViews.setViewVisibility(R.id.iv_widget_color_background, VISIBLE)
            }
            // Style 1 uses fixed colours with green current temperatures and ignores widgetColor,
            // widgetAlpha and isDarkFont. Its background image is set by the per-city methods, and
            // only when a city has real-time data.
            1 -> {
                // 青蛙小城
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
                    R.id.tv_widget_temp_second,
                    ResourceProvider.getColor(context, R.color.primaryGreen)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_weather,
                    ResourceProvider.getColor(context, R.color.black_333333)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_weather_second,
                    ResourceProvider.getColor(context, R.color.black_333333)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp_range,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp_range_second,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_wind,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_wind_second,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )

                remoteViews.setViewVisibility(R.id.iv_widget_img_background, VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_widget_color_background, INVISIBLE)

                /*打开刷新字体为黑色*/
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh
                )
                remoteViews.setImageViewResource(
                    R.id.iv_second_city,
                    R.mipmap.ic_widget_second_city
                )
                remoteViews.setTextColor(
                    R.id.tv_second_city,
                    ResourceProvider.getColor(context, R.color.gray_ABAEBD)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_second_city_bigger,
                    R.mipmap.ic_widget_second_city
                )
                remoteViews.setImageViewResource(
                    R.id.iv_second_city_add,
                    R.mipmap.ic_widget_second_city_add
                )
                remoteViews.setTextColor(
                    R.id.tv_second_city_add,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
            }
            // Same as style 1 except that the current temperatures use black_212223 instead of
            // green. The matching background image is set by the per-city methods.
            4 -> {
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
                    R.id.tv_widget_temp_second,
                    ResourceProvider.getColor(context, R.color.black_212223)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_weather,
                    ResourceProvider.getColor(context, R.color.black_333333)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_weather_second,
                    ResourceProvider.getColor(context, R.color.black_333333)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp_range,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_temp_range_second,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_wind,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
                remoteViews.setTextColor(
                    R.id.tv_widget_wind_second,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )

                remoteViews.setViewVisibility(R.id.iv_widget_img_background, VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_widget_color_background, INVISIBLE)

                /*打开刷新字体为黑色*/
                remoteViews.setImageViewResource(
                    R.id.iv_widget_refresh,
                    R.mipmap.ic_app_widget_refresh
                )
                remoteViews.setImageViewResource(
                    R.id.iv_second_city,
                    R.mipmap.ic_widget_second_city
                )
                remoteViews.setTextColor(
                    R.id.tv_second_city,
                    ResourceProvider.getColor(context, R.color.gray_ABAEBD)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_second_city_bigger,
                    R.mipmap.ic_widget_second_city
                )
                remoteViews.setImageViewResource(
                    R.id.iv_second_city_add,
                    R.mipmap.ic_widget_second_city_add
                )
                remoteViews.setTextColor(
                    R.id.tv_second_city_add,
                    ResourceProvider.getColor(context, R.color.black_6F7388)
                )
            }
            // Style 5 applies nothing, so colours, icons and background visibility stay as defined
            // in the layout.
            5 -> {
            }
        }
    }

    /**
     * Each first-city view opens the app with the first city's id, and each second-city view with
     * the second city's id. A null city gives -1. The refresh container sends a refresh intent
     * aimed at this provider, and the add placeholder sends the LAUNCH_APP action with the
     * city-edit page id.
     */
    fun setDoubleCityRemoteViewsClick(
        context: Context,
        remoteViews: RemoteViews,
        firstCity: FavoriteCity?,
        secondCity: FavoriteCity?
    ) {
        // 整体点击
        remoteViews.setOnClickPendingIntent(
            R.id.widget_parent_first_container,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )
        // Registered even when secondCity is null, in which case it carries -1.
        remoteViews.setOnClickPendingIntent(
            R.id.widget_parent_second_container,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // 第一个城市左侧点击
        remoteViews.setOnClickPendingIntent(
            R.id.ll_location_container,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )

        // 第二个城市左侧点击
        remoteViews.setOnClickPendingIntent(
            R.id.ll_second_city_container,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // 天气图标点击
        remoteViews.setOnClickPendingIntent(
            R.id.iv_widget_weather,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )

        // 天气图标第二个城市
        remoteViews.setOnClickPendingIntent(
            R.id.iv_widget_weather_second,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // 当前温度第一个城市
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )

        // 当前温度第二个城市
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp_second,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // 天气第一个城市
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_weather,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )

        // 天气第二个城市
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_weather_second,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // aqi第一个城市
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_aqi,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )

        // aqi第二个城市
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_aqi_second,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // 第一个城市温度范围
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp_range,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )

        // 第二个城市温度范围
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_temp_range_second,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // 第一个城市风向风力
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_wind,
            createLaunchIntent(context, firstCity?.cityId ?: -1)
        )

        // 第二个城市风向风力
        remoteViews.setOnClickPendingIntent(
            R.id.tv_widget_wind_second,
            createLaunchIntent(context, secondCity?.cityId ?: -1)
        )

        // 刷新
        remoteViews.setOnClickPendingIntent(
            R.id.fl_widget_refresh_container,
            createRefreshPendingIntent(context, WidgetDoubleCityProvider::class.java)
        )

        // 加号点击
        remoteViews.setOnClickPendingIntent(
            R.id.ll_second_city_container_add,
            createClickPendingIntentByAction(
                context, "android.appwidget.action.LAUNCH_APP", BaseWidgetProvider.JUMP_PAGE_ID_CITY_EDIT
            )
        )
    }

    /**
     * Runs when the first instance of this widget is placed and starts periodic background
     * refreshes through WidgetDoubleCityWorker, run only while a network connection is available.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The interval in milliseconds is read from the cache, and a missing value gives 3600000,
        // which is one hour. WorkManager raises any interval below its 15-minute minimum to that
        // minimum.
        val updateDuration: Long =
            FFCache.cacheOut("key_widget_update_duration", Long::class.java) ?: 3600000L
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val radioWorkRequest: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(
                WidgetDoubleCityWorker::class.java,
                updateDuration,
                TimeUnit.MILLISECONDS
            )
            .setConstraints(constraints)
            .build()
        // REPLACE cancels any existing "clockDouble" job and enqueues this one, so the schedule
        // restarts with the current interval. onDisabled cancels the job under the same name.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "clockDouble",
                ExistingPeriodicWorkPolicy.REPLACE,
                radioWorkRequest
            )
    }

    /**
     * Runs when the last instance is removed. It stops the periodic job and clears the saved look,
     * so a newly placed widget starts again from the defaults in updateDoubleCity.
     */
    override fun onDisabled(context: Context) {
        Logger.d("BaseWidgetProvider", "WidgetDoubleCity-onDisabled")
        WorkManager.getInstance(context).cancelUniqueWork("clockDouble")
        WidgetHelper.saveDoubleCityWidgetInfo(null)
    }
}
