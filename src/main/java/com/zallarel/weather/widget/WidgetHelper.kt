/*
 * Maps weather types to widget background drawables, builds ARGB colors with a given alpha, stores
 * and loads one WidgetItemModel per widget kind, and asks the launcher to pin the feature widget.
 * Each save method turns the model into JSON with Gson and writes it to FFCache under that kind's
 * key. The matching get method reads the same key back and returns null for a missing or empty
 * entry. getWidgetInfoByType picks among those getters from an integer code, so callers holding
 * only a code reach the same stored records.
 */
package com.zallarel.weather.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.weather.R
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.widget.provider.WidgetFeatureProvider

object WidgetHelper {
    /**
     * Cache keys for FFCache, one per widget kind; each save/get pair reads and writes only its
     * own key, so changing one of these strings strands any record already stored under the old
     * string.
     */
    const val KEY_FEATURE_WIDGET_INFO = "KEY_FEATURE_WIDGET_INFO"
    const val KEY_CLOCK_WIDGET_INFO = "KEY_CLOCK_WIDGET_INFO"
    const val KEY_DOUBLE_CITY_WIDGET_INFO = "KEY_DOUBLE_CITY_WIDGET_INFO"
    const val KEY_CALENDAR_WIDGET_INFO = "KEY_CALENDAR_WIDGET_INFO"
    const val KEY_FEATURE_FIVE_WIDGET_INFO = "KEY_FEATURE_FIVE_WIDGET_INFO"
    const val KEY_HOURLY_WIDGET_INFO = "KEY_HOURLY_WIDGET_INFO"

    /**
     * Resource IDs for gallery entries, grouped by widget and style: usually a preview image,
     * sometimes a dark-mode preview, and a string description.
     */
    const val WIDGET_FEATURE_COLOR_DESC = R.string.widget_feature_color_desc
    const val WIDGET_FEATURE_COLOR_PREVIEW = R.mipmap.ic_feature_widget_color_preview
    const val WIDGET_FEATURE_COLOR_DARK_PREVIEW = R.mipmap.ic_feature_widget_color_dark_preview

    const val WIDGET_CLOCK_COLOR_DESC = R.string.widget_clock_color_desc
    const val WIDGET_CLOCK_COLOR_PREVIEW = R.mipmap.ic_clock_widget_color_preview
    const val WIDGET_CLOCK_COLOR_DARK_PREVIEW = R.mipmap.ic_clock_widget_color_dark_preview

    const val WIDGET_FEATURE_FROG_PREVIEW = R.mipmap.ic_feature_widget_frog_preview
    const val WIDGET_FEATURE_FROG_DESC = R.string.widget_feature_frog_desc

    const val WIDGET_FEATURE_FIVE_RMB_PREVIEW = R.mipmap.ic_feature_widget_five_rmb_preview
    const val WIDGET_FEATURE_FIVE_RMB_DESC = R.string.widget_feature_five_rmb_desc

    const val WIDGET_CLOCK_FROG_PREVIEW = R.mipmap.ic_clock_widget_frog_preview
    const val WIDGET_CLOCK_FROG_DESC = R.string.widget_clock_frog_desc

    const val WIDGET_CLOCK_FIVE_RMB_PREVIEW = R.mipmap.ic_clock_widget_five_rmb_preview
    const val WIDGET_CLOCK_FIVE_RMB_DESC = R.string.widget_clock_five_rmb_desc

    const val WIDGET_CLOCK_WEATHER_PREVIEW = R.mipmap.ic_clock_widget_weather_preview
    const val WIDGET_CLOCK_WEATHER_DESC = R.string.widget_clock_weather_desc

    const val WIDGET_CLOCK_WEATHER_IMMERSE_PREVIEW = R.mipmap.ic_clock_widget_weather_immerve_preview
    const val WIDGET_CLOCK_WEATHER_IMMERSE_DESC = R.string.widget_clock_weather_immerse_desc

    const val WIDGET_FEATURE_WEATHER_PREVIEW = R.mipmap.ic_feature_widget_weather_preview
    const val WIDGET_FEATURE_WEATHER_DESC = R.string.widget_feature_weather_desc

    const val WIDGET_FEATURE_WEATHER_IMMERSE_PREVIEW = R.mipmap.ic_feature_widget_weather_immerve_preview
    const val WIDGET_FEATURE_WEATHER_IMMERSE_DESC = R.string.widget_feature_weather_immerse_desc

    const val WIDGET_DOUBLE_CITY_PREVIEW = R.mipmap.ic_double_city_widget_color_preview
    const val WIDGET_DOUBLE_CITY_DARK_PREVIEW = R.mipmap.ic_double_city_widget_color_dark_preview
    const val WIDGET_DOUBLE_CITY_COLOR_DESC = R.string.widget_double_city_color_desc

    const val WIDGET_DOUBLE_CITY_FROG_PREVIEW = R.mipmap.ic_double_city_widget_frog_preview
    const val WIDGET_DOUBLE_CITY_FROG_DESC = R.string.widget_double_city_frog_desc

    const val WIDGET_DOUBLE_CITY_FIVE_RMB_PREVIEW = R.mipmap.ic_double_city_widget_five_rmb_preview
    const val WIDGET_DOUBLE_CITY_FIVE_RMB_DESC = R.string.widget_double_city_five_rmb_desc

    const val WIDGET_CALENDAR_COLOR_PREVIEW = R.mipmap.ic_calendar_widget_color_preview
    const val WIDGET_CALENDAR_COLOR_DARK_PREVIEW = R.mipmap.ic_calendar_widget_color_dark_preview
    const val WIDGET_CALENDAR_COLOR_DESC = R.string.widget_calendar_color_desc

    const val WIDGET_FEATURE_FIVE_COLOR_PREVIEW = R.mipmap.ic_feature_five_widget_color_preview
    const val WIDGET_FEATURE_FIVE_COLOR_DARK_PREVIEW = R.mipmap.ic_feature_five_widget_color_dark_preview
    const val WIDGET_FEATURE_FIVE_COLOR_DESC = R.string.widget_feature_five_color_desc

    const val WIDGET_HOURLY_COLOR_PREVIEW = R.mipmap.ic_hourly_widget_color_preview
    const val WIDGET_HOURLY_COLOR_DARK_PREVIEW = R.mipmap.ic_hourly_widget_color_dark_preview
    const val WIDGET_HOURLY_COLOR_DESC = R.string.widget_hourly_color_desc

    /**
     * Plain backgrounds returned by mappingWeatherBackground; WIDGET_BACKGROUND_FIVE_RMB is not
     * returned by either mapping method.
     */
    const val WIDGET_BACKGROUND_FROG = R.mipmap.background_app_widget_frog

    const val WIDGET_BACKGROUND_CLOUD = R.mipmap.background_app_widget_weather_cloud


    const val WIDGET_BACKGROUND_FIVE_RMB = R.mipmap.background_app_widget_five_rmb

    const val WIDGET_BACKGROUND_RAIN = R.mipmap.background_app_widget_weather_rain
    const val WIDGET_BACKGROUND_SNOW = R.mipmap.background_app_widget_weather_snow
    const val WIDGET_BACKGROUND_SUNNY = R.mipmap.background_app_widget_weather_sunny
    const val WIDGET_BACKGROUND_OVERCAST = R.mipmap.background_app_widget_weather_overcast
    const val WIDGET_BACKGROUND_SAND = R.mipmap.background_app_widget_weather_sand
    const val WIDGET_BACKGROUND_SMOG = R.mipmap.background_app_widget_weather_smog

    /**
     * Immersive counterparts returned by mappingWeatherImmerseBackground, which, unlike the plain
     * set, gives fog and haze separate images.
     */
    const val WIDGET_BACKGROUND_IMMERSE_CLOUD = R.mipmap.background_app_widget_weather_immerse_cloud
    const val WIDGET_BACKGROUND_IMMERSE_RAIN = R.mipmap.background_app_widget_weather_immerse_rain
    const val WIDGET_BACKGROUND_IMMERSE_HAZE = R.mipmap.background_app_widget_weather_immerse_haze
    const val WIDGET_BACKGROUND_IMMERSE_FOGGY = R.mipmap.background_app_widget_weather_immerse_foggy
    const val WIDGET_BACKGROUND_IMMERSE_SUNNY = R.mipmap.background_app_widget_weather_immerse_sunny
    const val WIDGET_BACKGROUND_IMMERSE_SNOW = R.mipmap.background_app_widget_weather_immerse_snow
    const val WIDGET_BACKGROUND_IMMERSE_SAND = R.mipmap.background_app_widget_weather_immerse_sand
    const val WIDGET_BACKGROUND_IMMERSE_OVERCAST = R.mipmap.background_app_widget_weather_immerse_overcast

    /**
     * These are color resource IDs, not ARGB values, so they must be resolved through resources
     * before any bit arithmetic such as getColorWithAlpha.
     */
    const val WIDGET_COLOR_BLACK = R.color.color_000000
    const val WIDGET_COLOR_WHITE = R.color.white

    const val WIDGET_COLOR_DEEP_BLUE = R.color.color_6280FF
    const val WIDGET_COLOR_BLUE = R.color.color_3CBEFF
    const val WIDGET_COLOR_ORANGE = R.color.color_FF965B
    const val WIDGET_COLOR_PURPLE = R.color.color_8670FF
    const val WIDGET_COLOR_RED = R.color.color_FF5656
    const val WIDGET_COLOR_GREEN = R.color.color_51CFA5
    const val WIDGET_COLOR_YELLOW = R.color.color_FFD35B

    /**
     * Tests the predicates in order, so a type matched by more than one gets the first hit; for
     * example a type for which both isRain and isSnow hold yields the rain image. Fog or haze maps
     * to WIDGET_BACKGROUND_FROG, and any type no branch matches falls back to the cloud image.
     */
    fun mappingWeatherBackground(weather: WeatherType): Int {
        return when {
            WeatherMapping.isRain(weather) -> {
                WIDGET_BACKGROUND_RAIN
            }
            WeatherMapping.isSnow(weather) -> WIDGET_BACKGROUND_SNOW
            weather == WeatherType.SUNNY -> WIDGET_BACKGROUND_SUNNY
            weather == WeatherType.CLOUDY -> WIDGET_BACKGROUND_CLOUD
            weather == WeatherType.OVERCAST -> WIDGET_BACKGROUND_OVERCAST
            WeatherMapping.isSand(weather) -> WIDGET_BACKGROUND_SAND
            WeatherMapping.isFogOrHaze(weather) -> WIDGET_BACKGROUND_FROG
            else -> WIDGET_BACKGROUND_CLOUD
        }

    }

    /**
     * Same order as mappingWeatherBackground but returns the immersive set, checking isFog before
     * isHaze, so a type passing both gets the foggy image; unmatched types fall back to the
     * immersive cloud.
     */
    fun mappingWeatherImmerseBackground(weather: WeatherType): Int {
        return when {
            WeatherMapping.isRain(weather) -> {
                WIDGET_BACKGROUND_IMMERSE_RAIN
            }
            WeatherMapping.isSnow(weather) -> WIDGET_BACKGROUND_IMMERSE_SNOW
            weather == WeatherType.SUNNY -> WIDGET_BACKGROUND_IMMERSE_SUNNY
            weather == WeatherType.CLOUDY -> WIDGET_BACKGROUND_IMMERSE_CLOUD
            weather == WeatherType.OVERCAST -> WIDGET_BACKGROUND_IMMERSE_OVERCAST
            WeatherMapping.isSand(weather) -> WIDGET_BACKGROUND_IMMERSE_SAND
            WeatherMapping.isFog(weather) -> WIDGET_BACKGROUND_IMMERSE_FOGGY
            WeatherMapping.isHaze(weather) -> WIDGET_BACKGROUND_IMMERSE_HAZE
            else -> WIDGET_BACKGROUND_IMMERSE_CLOUD

        }
    }

    /**
     * Replaces the top byte of baseColor with an alpha scaled from the 0..1 range and clamped to
     * 0..255, keeping the RGB bits. Example: alpha 0.5 gives 127.5, truncated to 127 (0x7F), so
     * 0xFF112233 becomes 0x7F112233. Alpha 1.5 gives 382, clamped to 255, and a negative alpha
     * gives 0.
     */
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        val a = (255 * alpha).toInt().coerceAtLeast(0).coerceAtMost(255)
        // shl and or are infix calls of equal precedence evaluated left to right, so this is (a
        // shl 24) or the masked RGB; an alpha of 128 or more makes the result a negative Int,
        // which is the normal form of an ARGB color.
        return a shl 24 or (baseColor and 0x00ffffff)
    }

    /**
     * Passing null writes an empty string instead of removing the key, and getClockWidgetInfo
     * reads that back as null; every save/get pair below follows the same convention.
     */
    fun saveClockWidgetInfo(widgetItemModel: WidgetItemModel?) {
        widgetItemModel?.let {
            val json = Gson().toJson(it)
            FFCache.cacheIn(KEY_CLOCK_WIDGET_INFO, json)
        } ?: run {
            FFCache.cacheIn(KEY_CLOCK_WIDGET_INFO, "")
        }
    }

    // The infos in property form, as the gallery and providers read them.
    @get:JvmName("clockWidgetInfoProperty") val clockWidgetInfo get() = getClockWidgetInfo()
    @get:JvmName("featureWidgetInfoProperty") val featureWidgetInfo get() = getFeatureWidgetInfo()
    @get:JvmName("doubleCityWidgetInfoProperty") val doubleCityWidgetInfo get() = getDoubleCityWidgetInfo()
    @get:JvmName("calendarWidgetInfoProperty") val calendarWidgetInfo get() = getCalendarWidgetInfo()
    @get:JvmName("featureFiveWidgetInfoProperty") val featureFiveWidgetInfo get() = getFeatureFiveWidgetInfo()
    @get:JvmName("hourlyWidgetInfoProperty") val hourlyWidgetInfo get() = getHourlyWidgetInfo()

    /**
     * A missing entry (null from cacheOut) and the empty string written for null both return null;
     * otherwise Gson builds a new WidgetItemModel on each call, so callers changing the result do
     * not affect the stored record until they save it.
     */
    fun getClockWidgetInfo(): WidgetItemModel? {
        val json = FFCache.cacheOut(KEY_CLOCK_WIDGET_INFO, String::class.java) ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            Gson().fromJson(json, WidgetItemModel::class.java)
        }
    }

    fun saveFeatureWidgetInfo(widgetItemModel: WidgetItemModel?) {
        widgetItemModel?.let {
            val json = Gson().toJson(it)
            FFCache.cacheIn(KEY_FEATURE_WIDGET_INFO, json)
        } ?: run {
            FFCache.cacheIn(KEY_FEATURE_WIDGET_INFO, "")
        }
    }

    fun getFeatureWidgetInfo(): WidgetItemModel? {
        val json = FFCache.cacheOut(KEY_FEATURE_WIDGET_INFO, String::class.java) ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            Gson().fromJson(json, WidgetItemModel::class.java)
        }
    }

    /**
     * Dispatches an integer widget code to its getter: 0 feature, 1 clock, 2 double city, 3
     * calendar, 4 feature five, 5 hourly. Any other code returns null, just like a kind with
     * nothing saved, so a caller cannot tell an unknown code from an empty record.
     */
    fun getWidgetInfoByType(type: Int): WidgetItemModel? {
        return when (type) {
            1 -> {
                getClockWidgetInfo()
            }
            0 -> {
                getFeatureWidgetInfo()
            }
            2 -> {
                getDoubleCityWidgetInfo()
            }
            3 -> {
                getCalendarWidgetInfo()
            }
            4 -> {
                getFeatureFiveWidgetInfo()
            }
            5 -> {//24Hour
                getHourlyWidgetInfo()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Same null-to-empty convention as saveClockWidgetInfo, under the double-city key that
     * getWidgetInfoByType reaches with code 2.
     */
    fun saveDoubleCityWidgetInfo(widgetItemModel: WidgetItemModel?) {
        widgetItemModel?.let {
            val json = Gson().toJson(it)
            FFCache.cacheIn(KEY_DOUBLE_CITY_WIDGET_INFO, json)
        } ?: run {
            FFCache.cacheIn(KEY_DOUBLE_CITY_WIDGET_INFO, "")
        }
    }

    fun getDoubleCityWidgetInfo(): WidgetItemModel? {
        val json = FFCache.cacheOut(KEY_DOUBLE_CITY_WIDGET_INFO, String::class.java) ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            Gson().fromJson(json, WidgetItemModel::class.java)
        }
    }

    fun saveCalendarWidgetInfo(widgetItemModel: WidgetItemModel?) {
        widgetItemModel?.let {
            val json = Gson().toJson(it)
            FFCache.cacheIn(KEY_CALENDAR_WIDGET_INFO, json)
        } ?: run {
            FFCache.cacheIn(KEY_CALENDAR_WIDGET_INFO, "")
        }
    }

    fun getCalendarWidgetInfo(): WidgetItemModel? {
        val json = FFCache.cacheOut(KEY_CALENDAR_WIDGET_INFO, String::class.java) ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            Gson().fromJson(json, WidgetItemModel::class.java)
        }
    }

    /**
     * The feature-five record is the one getWidgetInfoByType reaches with code 4.
     */
    fun saveFeatureFiveWidgetInfo(widgetItemModel: WidgetItemModel?) {
        widgetItemModel?.let {
            val json = Gson().toJson(it)
            FFCache.cacheIn(KEY_FEATURE_FIVE_WIDGET_INFO, json)
        } ?: run {
            FFCache.cacheIn(KEY_FEATURE_FIVE_WIDGET_INFO, "")
        }
    }

    fun getFeatureFiveWidgetInfo(): WidgetItemModel? {
        val json = FFCache.cacheOut(KEY_FEATURE_FIVE_WIDGET_INFO, String::class.java) ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            Gson().fromJson(json, WidgetItemModel::class.java)
        }
    }

    /**
     * The hourly record is the one getWidgetInfoByType reaches with code 5.
     */
    fun saveHourlyWidgetInfo(widgetItemModel: WidgetItemModel?) {
        widgetItemModel?.let {
            val json = Gson().toJson(it)
            FFCache.cacheIn(KEY_HOURLY_WIDGET_INFO, json)
        } ?: run {
            FFCache.cacheIn(KEY_HOURLY_WIDGET_INFO, "")
        }
    }

    fun getHourlyWidgetInfo(): WidgetItemModel? {
        val json = FFCache.cacheOut(KEY_HOURLY_WIDGET_INFO, String::class.java) ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            Gson().fromJson(json, WidgetItemModel::class.java)
        }
    }

    /**
     * On API 26 and above, when the launcher supports pinning, asks it to pin
     * WidgetFeatureProvider whatever widget kind the caller has in mind, then calls requestSuccess
     * at once. That only means the request was issued, not that the user accepted it. Below API
     * 26, or when pinning is unsupported, it calls requestFailed. Exactly one callback method runs
     * per call, synchronously on the caller's thread.
     */
    fun requestToPinWidget(context: Context, callback: RequestWidgetCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val myProvider = ComponentName(context, WidgetFeatureProvider::class.java)
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                // The PendingIntent wraps an empty Intent with request code 0; the system sends it
                // once the widget is pinned, and FLAG_UPDATE_CURRENT reuses any matching
                // PendingIntent that already exists.
                val pinnedWidgetCallbackIntent =
                    PendingIntent.getBroadcast(context, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT)
                // Null extras mean no configuration bundle is handed to the newly pinned widget.
                appWidgetManager.requestPinAppWidget(myProvider, null, pinnedWidgetCallbackIntent)
                callback.requestSuccess()
            } else {
                callback.requestFailed()
            }
        } else {
            callback.requestFailed()
        }
    }

    /**
     * Fire-and-forget variant with no PendingIntent and no callback: when the API level or the
     * launcher does not allow pinning, the call just returns without any signal.
     */
    fun requestToPinWidget(context: Context) {
        // The same threshold as the overload above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService(Class) itself needs API 23, so this call must stay inside the
            // version check.
            val mAppWidgetManager = context.getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(context, WidgetFeatureProvider::class.java)
            if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                mAppWidgetManager.requestPinAppWidget(myProvider, null, null)
            }
        }
    }

    /**
     * Result listener for the first requestToPinWidget overload; implementations must cope with
     * being called synchronously from inside that call.
     */
    interface RequestWidgetCallback {
        fun requestSuccess()
        fun requestFailed()
    }
}
