/*
 * Turns weather data codes into Android resources and display text. Weather types become
 * background images, icons and names, and pollutant or AQI readings become colours, icons, level
 * text and widget backgrounds. Integer codes for warnings, indices, moon phases and warning levels
 * become drawable or colour ids. Methods returning strings or colours resolve them through
 * ResourceProvider with the caller's Context; the rest return raw resource ids. The object holds
 * no mutable state. Its only shared pieces are the string-code constants that the tide and
 * flood-season mappers compare against, and the day or night flag that comes from
 * DateUtil.dayOrNight.
 */
package com.zallarel.weather.weather.utils

import android.content.Context
import com.zallarel.components.compatible.ResourceProvider.getColor
import com.zallarel.components.compatible.ResourceProvider.getString
import com.zallarel.weather.R
import com.zallarel.weather.weather.constant.WarningType
import com.zallarel.weather.weather.constant.WeatherType

object WeatherMapping {
    const val HIGH_LIGHT_TYPE_LIGHT = "0"
    const val HIGH_LIGHT_TYPE_GREEN = "1"
    const val HIGH_LIGHT_TYPE_WHITE = "2"
    const val HIGH_LIGHT_TYPE_UNKNOWN = "99"

    /**
     * '0' => '微潮', '1' => '小潮',  '2' => '中潮', '3' => '大潮', '4' => '巨潮'
     */
    const val TIDE_LEVEL_MICRO = "0"
    const val TIDE_LEVEL_SMALL = "1"
    const val TIDE_LEVEL_MIDDLE = "2"
    const val TIDE_LEVEL_LARGE = "3"
    const val TIDE_LEVEL_HUGE = "4"
    /**
     * TIDE_LEVEL_UNKNOWN has no branch in mappingTideLevel, so that code takes the same else label
     * as any other unmatched string.
     */
    const val TIDE_LEVEL_UNKNOWN = "5"

    /**
     * String codes compared by mappingFloodSeason; FLOOD_SEASON_UNKNOWN has no branch there and
     * falls to the else label.
     */
    const val FLOOD_SEASON_ALIVE = "0"
    const val FLOOD_SEASON_DEATH = "1"
    const val FLOOD_SEASON_UNKNOWN = "99"

    /**
     * Picks a full-screen background for a weather type. Only the sunny, overcast, cloudy/windy
     * and ordinary rain groups have separate day and night images. The storm, snow, blizzard, fog,
     * haze and dust groups use one image at any hour, and types not listed here, such as TORNADO
     * or MIST, get the default image.
     */
    fun backgroundImage(weather: WeatherType, sunRise: Long, sunSet: Long): Int {
        // The day flag is computed up front even for the groups that ignore it, because each
        // branch below just reads it.
        val isDay = DateUtil.dayOrNight(sunRise, sunSet)
        // This initial value is always overwritten, since every branch, including else, assigns
        // background.
        var background = R.mipmap.weather_bg_default
        when (weather) {
            WeatherType.SUNNY -> {
                background = if (isDay) R.mipmap.weather_bg_sunny_day else R.mipmap.weather_bg_sunny_night
            }
            WeatherType.OVERCAST -> {
                background = if (isDay) R.mipmap.weather_bg_overcast_day else R.mipmap.weather_bg_overcast_night
            }
            // WINDY has no artwork of its own and shares the cloudy day and night backgrounds.
            WeatherType.CLOUDY,
            WeatherType.WINDY -> {
                background = if (isDay) R.mipmap.weather_bg_cloudy_day else R.mipmap.weather_bg_cloudy_night
            }
            WeatherType.SHOWER,
            WeatherType.FREEZING_RAIN,
            WeatherType.THUNDERSHOWER_WITH_HAIL,
            WeatherType.SLEET,
            WeatherType.LIGHT_TO_MODERATE_RAIN,
            WeatherType.THUNDER_SHOWER,
            WeatherType.LIGHT_RAIN,
            WeatherType.MODERATE_RAIN,
            WeatherType.MODERATE_TO_HEAVY_RAIN,
            WeatherType.RAIN,
            WeatherType.HEAVY_RAIN -> {
                background = if (isDay) R.mipmap.weather_bg_rainy_day else R.mipmap.weather_bg_rainy_night
            }
            // Storm-strength rain is kept apart from the rain group above so it gets one storm
            // image instead of the day or night rain pair.
            WeatherType.RAIN_STORM,
            WeatherType.HEAVY_RAIN_TO_STORM,
            WeatherType.STORM_TO_HEAVY_STORM,
            WeatherType.HEAVY_TO_SEVERE_STORM,
            WeatherType.HEAVY_STORM,
            WeatherType.SEVERE_STORM -> {
                background = R.mipmap.weather_bg_rain_storm
            }
            WeatherType.SNOW_FLURRY,
            WeatherType.LIGHT_SNOW,
            WeatherType.SNOW,
            WeatherType.LIGHT_TO_MODERATE_SNOW,
            WeatherType.MODERATE_TO_HEAVY_SNOW,
            WeatherType.MODERATE_SNOW -> {
                background = R.mipmap.weather_bg_snow
            }
            WeatherType.HEAVY_SNOW_TO_SNOWSTORM,
            WeatherType.HEAVY_SNOW,
            WeatherType.BLIZZARD -> {
                background = R.mipmap.weather_bg_blizard
            }
            WeatherType.FOGGY,
            WeatherType.DENSE_FOG,
            WeatherType.STRONG_FOG,
            WeatherType.HEAVY_FOG,
            WeatherType.EXTRA_HEAVY_FOG -> {
                background = R.mipmap.weather_bg_fog
            }
            WeatherType.HAZE,
            WeatherType.MODERATE_HAZE,
            WeatherType.HEAVY_HAZE,
            WeatherType.SEVERE_HAZE -> {
                background = R.mipmap.weather_bg_haze
            }
            WeatherType.DUST,
            WeatherType.SAND_BLOWING,
            WeatherType.HEAVY_SANDSTORM,
            WeatherType.SANDSTORM -> {
                background = R.mipmap.weather_bg_dust_storm
            }
            else -> {
                background = R.mipmap.weather_bg_default
            }
        }
        return background
    }

    /**
     * Maps an overall AQI to a resolved colour using inclusive bands. For example, 100 gives
     * aqi_moderate, 101 gives aqi_unhealthy_for_sensitive, and 301 or more reaches aqi_hazardous
     * through else. aqiLevel, aqiIcon and aqiWidgetBackground use the same bands, so changing one
     * boundary means changing all four to keep text, colour and icon in agreement.
     */
    fun aqiColor(context: Context, aqi: Int): Int {
        return getColor(context, when (aqi) {
            in 0..50 -> R.color.aqi_good
            in 51..100 -> R.color.aqi_moderate
            in 101..150 -> R.color.aqi_unhealthy_for_sensitive
            in 151..200 -> R.color.aqi_unhealthy
            in 201..300 -> R.color.aqi_very_unhealthy
            else -> R.color.aqi_hazardous
        })
    }

    /**
     * Dispatches on the pollutant name with exact, case-sensitive matches: "PM25" is written
     * without a dot. Any other name, for example "AQI", treats value as an overall index and uses
     * the AQI bands. So aqiColor(ctx, "PM25", 40) gives aqi_moderate, while aqiColor(ctx, "AQI",
     * 40) gives aqi_good.
     */
    fun aqiColor(context: Context, name: String, value: Int): Int {
        Logger.i("XXX", "--->aqiColor: $name $value")
        return when (name) {
            "CO" -> aqiCOColor(context, value)
            "O3" -> aqiO3Color(context, value)
            "NO2" -> aqiNO2Color(context, value)
            "SO2" -> aqiSO2Color(context, value)
            "PM10" -> aqiPM10Color(context, value)
            "PM25" -> aqiPM25Color(context, value)
            else -> aqiColor(context, value)
        }
    }

    /**
     * Takes an already-computed level from 1 to 5 and returns the same colour that the matching
     * AQI band would get; level 6 and above reach aqi_hazardous through else.
     */
    fun aqiColorLevel(context: Context, level: Int): Int {
        Logger.i("XXX", "--->aqiColorLevel: $level")
        return getColor(context, when (level) {
            1 -> R.color.aqi_good
            2 -> R.color.aqi_moderate
            3 -> R.color.aqi_unhealthy_for_sensitive
            4 -> R.color.aqi_unhealthy
            5 -> R.color.aqi_very_unhealthy
            else -> R.color.aqi_hazardous
        })
    }

    /**
     * PM10 bands are half-open because they use until, so each lower bound belongs to the higher
     * band. For example, 49 is good, 50 is moderate, 419 is very unhealthy and 420 is hazardous.
     */
    fun aqiPM10Color(context: Context, pm10: Int): Int {
        return getColor(context, when (pm10) {
            in 0 until 50 -> R.color.aqi_good
            in 50 until 150 -> R.color.aqi_moderate
            in 150 until 250 -> R.color.aqi_unhealthy_for_sensitive
            in 250 until 350 -> R.color.aqi_unhealthy
            in 350 until 420 -> R.color.aqi_very_unhealthy
            else -> R.color.aqi_hazardous
        })
    }

    /**
     * PM2.5 bands use until, so 34 is good and 35 is moderate. 149 is unhealthy, 150 is very
     * unhealthy, and 250 or more is hazardous.
     */
    fun aqiPM25Color(context: Context, pm25: Int): Int {
        return getColor(context, when (pm25) {
            in 0 until 35 -> R.color.aqi_good
            in 35 until 75 -> R.color.aqi_moderate
            in 75 until 115 -> R.color.aqi_unhealthy_for_sensitive
            in 115 until 150 -> R.color.aqi_unhealthy
            in 150 until 250 -> R.color.aqi_very_unhealthy
            else -> R.color.aqi_hazardous
        })
    }

    /**
     * SO2 has only five bands. Every value from 800 up ends in aqi_very_unhealthy, so this method
     * never returns the hazardous colour.
     */
    fun aqiSO2Color(context: Context, so2: Int): Int {
        return getColor(context, when (so2) {
            in 0 until 150 -> R.color.aqi_good
            in 150 until 500 -> R.color.aqi_moderate
            in 500 until 650 -> R.color.aqi_unhealthy_for_sensitive
            in 650 until 800 -> R.color.aqi_unhealthy
            else -> R.color.aqi_very_unhealthy
        })
    }

    /**
     * NO2 bands use until. For example, 699 is unhealthy for sensitive groups, 700 is unhealthy,
     * and 2340 or more is hazardous.
     */
    fun aqiNO2Color(context: Context, no2: Int): Int {
        return getColor(context, when (no2) {
            in 0 until 100 -> R.color.aqi_good
            in 100 until 200 -> R.color.aqi_moderate
            in 200 until 700 -> R.color.aqi_unhealthy_for_sensitive
            in 700 until 1200 -> R.color.aqi_unhealthy
            in 1200 until 2340 -> R.color.aqi_very_unhealthy
            else -> R.color.aqi_hazardous
        })
    }

    /**
     * CO bands use until and are the narrowest here. For example, 9 is moderate, 10 is unhealthy
     * for sensitive groups, and 90 or more is hazardous.
     */
    fun aqiCOColor(context: Context, co: Int): Int {
        return getColor(context, when (co) {
            in 0 until 5 -> R.color.aqi_good
            in 5 until 10 -> R.color.aqi_moderate
            in 10 until 35 -> R.color.aqi_unhealthy_for_sensitive
            in 35 until 60 -> R.color.aqi_unhealthy
            in 60 until 90 -> R.color.aqi_very_unhealthy
            else -> R.color.aqi_hazardous
        })
    }

    /**
     * O3 bands use until. For example, 159 is good, 160 is moderate, and 800 or more is hazardous.
     */
    fun aqiO3Color(context: Context, o3: Int): Int {
        return getColor(context, when (o3) {
            in 0 until 160 -> R.color.aqi_good
            in 160 until 200 -> R.color.aqi_moderate
            in 200 until 300 -> R.color.aqi_unhealthy_for_sensitive
            in 300 until 400 -> R.color.aqi_unhealthy
            in 400 until 800 -> R.color.aqi_very_unhealthy
            else -> R.color.aqi_hazardous
        })
    }

    /**
     * Returns the localized level text for an AQI, using the same inclusive bands as aqiColor so
     * that the label and colour agree for one value. For example, 150 gives
     * aqi_level_unhealthy_for_sensitive.
     */
    fun aqiLevel(context: Context, aqi: Int): String {
        return getString(context, when (aqi) {
            in 0..50 -> R.string.aqi_level_good
            in 51..100 -> R.string.aqi_level_moderate
            in 101..150 -> R.string.aqi_level_unhealthy_for_sensitive
            in 151..200 -> R.string.aqi_level_unhealthy
            in 201..300 -> R.string.aqi_level_very_unhealthy
            else -> R.string.aqi_level_hazardous
        })
    }

    /**
     * Looks up one display string per weather type. Types without a branch, added to WeatherType
     * later or otherwise, show weather_na. Some resource names differ from the enum names:
     * EXTRA_HEAVY_FOG uses weather_severe_fog, and STORM_TO_HEAVY_STORM uses
     * weather_storm_to_heavy.
     */
    fun weatherName(context: Context, weather: WeatherType): String {
        return getString(context, when (weather) {
            WeatherType.SUNNY -> R.string.weather_sunny
            WeatherType.CLOUDY -> R.string.weather_cloudy
            WeatherType.OVERCAST -> R.string.weather_overcast
            WeatherType.SHOWER -> R.string.weather_shower
            WeatherType.THUNDER_SHOWER -> R.string.weather_thunder_shower
            WeatherType.THUNDERSHOWER_WITH_HAIL -> R.string.weather_thundershower_with_hail
            WeatherType.LIGHT_RAIN -> R.string.weather_light_rain
            WeatherType.MODERATE_RAIN -> R.string.weather_moderate_rain
            WeatherType.HEAVY_RAIN -> R.string.weather_heavy_rain
            WeatherType.HEAVY_STORM -> R.string.weather_heavy_storm
            WeatherType.SEVERE_STORM -> R.string.weather_severe_storm
            WeatherType.LIGHT_SNOW -> R.string.weather_light_snow
            WeatherType.MODERATE_SNOW -> R.string.weather_moderate_snow
            WeatherType.HEAVY_SNOW -> R.string.weather_heavy_snow
            WeatherType.SLEET -> R.string.weather_sleet
            WeatherType.DUST -> R.string.weather_dust
            WeatherType.SAND_BLOWING -> R.string.weather_sand_blowing
            WeatherType.HEAVY_SANDSTORM -> R.string.weather_heavy_sandstorm
            WeatherType.HAZE -> R.string.weather_haze
            WeatherType.TORNADO -> R.string.weather_tornado
            WeatherType.SNOW_STORM -> R.string.weather_snow_storm
            WeatherType.RAIN_STORM -> R.string.weather_rain_storm
            WeatherType.MIST -> R.string.weather_mist
            WeatherType.HEAVY_RAIN_TO_STORM -> R.string.weather_heavy_rain_to_storm
            WeatherType.STORM_TO_HEAVY_STORM -> R.string.weather_storm_to_heavy
            WeatherType.HEAVY_TO_SEVERE_STORM -> R.string.weather_heavy_to_severe_storm
            WeatherType.WINDY -> R.string.weather_windy
            WeatherType.FREEZING_RAIN -> R.string.weather_freezing_rain
            WeatherType.LIGHT_TO_MODERATE_RAIN -> R.string.weather_light_to_moderate_rain
            WeatherType.LIGHT_TO_MODERATE_SNOW -> R.string.weather_light_to_moderate_snow
            WeatherType.MODERATE_TO_HEAVY_SNOW -> R.string.weather_moderate_to_heavy_snow
            WeatherType.SNOW -> R.string.weather_snow
            WeatherType.SNOW_FLURRY -> R.string.weather_snow_flurry
            WeatherType.HEAVY_SNOW_TO_SNOWSTORM -> R.string.weather_heavy_snow_to_storm
            WeatherType.BLIZZARD -> R.string.weather_blizzard
            WeatherType.RAIN -> R.string.weather_rain
            WeatherType.MODERATE_TO_HEAVY_RAIN -> R.string.weather_moderate_to_heavy_rain
            WeatherType.FOGGY -> R.string.weather_foggy
            WeatherType.DENSE_FOG -> R.string.weather_dense_fog
            WeatherType.STRONG_FOG -> R.string.weather_strong_fog
            WeatherType.HEAVY_FOG -> R.string.weather_heavy_fog
            WeatherType.EXTRA_HEAVY_FOG -> R.string.weather_severe_fog
            WeatherType.SANDSTORM -> R.string.weather_sandstorm
            WeatherType.MODERATE_HAZE -> R.string.weather_moderate_haze
            WeatherType.HEAVY_HAZE -> R.string.weather_heavy_haze
            WeatherType.SEVERE_HAZE -> R.string.weather_severe_haze
            else -> R.string.weather_na
        })
    }

    /**
     * Computes the day flag from the given sunrise and sunset values, then delegates to the
     * Boolean overload, which does the mapping.
     */
    fun weatherIcon(context: Context, weather: WeatherType, sunRise: Long, sunSet: Long): Int {
        val isDay = DateUtil.dayOrNight(sunRise, sunSet)
        return weatherIcon(context, weather, isDay)
    }

    /**
     * Uses the no-argument DateUtil.dayOrNight for the day flag instead of explicit sunrise and
     * sunset values.
     */
    fun weatherIcon(context: Context, weather: WeatherType): Int {
        val isDay = DateUtil.dayOrNight()
        return weatherIcon(context, weather, isDay)
    }

    /**
     * Icon mapping used by all the overloads. Only sunny, cloudy, shower, snow flurry, foggy, the
     * dense-fog group, sand blowing and dust have day and night versions. OVERCAST gets one icon
     * here even though backgroundImage splits it by time. Unlisted types get icon_weather_na.
     */
    fun weatherIcon(context: Context, weather: WeatherType, isDay: Boolean): Int {
        var icon = R.mipmap.icon_weather_na
        when (weather) {
            WeatherType.SUNNY -> {
                icon = if (isDay) R.mipmap.icon_weather_sunny_day else R.mipmap.icon_weather_sunny_night
            }
            WeatherType.OVERCAST -> {
                icon = R.mipmap.icon_weather_overcast
            }
            WeatherType.CLOUDY -> {
                icon = if (isDay) R.mipmap.icon_weather_cloudy_day else R.mipmap.icon_weather_cloudy_night
            }
            WeatherType.WINDY -> {
                icon = R.mipmap.icon_weather_windy
            }
            // Hail takes priority, so a thundershower with hail shows the hail icon rather than
            // the thundershower one.
            WeatherType.THUNDERSHOWER_WITH_HAIL -> {
                icon = R.mipmap.icon_weather_hail
            }
            WeatherType.THUNDER_SHOWER -> {
                icon = R.mipmap.icon_weather_thundershower
            }
            WeatherType.SHOWER -> {
                icon = if (isDay) R.mipmap.icon_weather_shower_day else R.mipmap.icon_weather_shower_night
            }
            WeatherType.SLEET -> {
                icon = R.mipmap.icon_weather_sleet
            }
            WeatherType.FREEZING_RAIN -> {
                icon = R.mipmap.icon_weather_freezingrain
            }
            WeatherType.LIGHT_RAIN -> {
                icon = R.mipmap.icon_weather_light_rain
            }
            // Rain intensities are grouped into three icons: light, normal and heavy. Mixed types
            // such as LIGHT_TO_MODERATE_RAIN join the normal group, and MODERATE_TO_HEAVY_RAIN
            // joins the heavy group.
            WeatherType.RAIN,
            WeatherType.MODERATE_RAIN,
            WeatherType.LIGHT_TO_MODERATE_RAIN -> {
                icon = R.mipmap.icon_weather_rain
            }
            WeatherType.HEAVY_RAIN,
            WeatherType.MODERATE_TO_HEAVY_RAIN -> {
                icon = R.mipmap.icon_weather_heavyrain
            }
            WeatherType.RAIN_STORM,
            WeatherType.HEAVY_RAIN_TO_STORM,
            WeatherType.STORM_TO_HEAVY_STORM,
            WeatherType.HEAVY_TO_SEVERE_STORM,
            WeatherType.HEAVY_STORM,
            WeatherType.SEVERE_STORM -> {
                icon = R.mipmap.icon_weather_rainstorm
            }
            WeatherType.SNOW_FLURRY -> {
                icon = if (isDay) R.mipmap.icon_weather_snowshower_day else R.mipmap.icon_weather_snowshower_night
            }
            WeatherType.LIGHT_SNOW -> {
                icon = R.mipmap.icon_weather_light_snow
            }
            WeatherType.SNOW,
            WeatherType.MODERATE_SNOW,
            WeatherType.LIGHT_TO_MODERATE_SNOW -> {
                icon = R.mipmap.icon_weather_snow
            }
            WeatherType.HEAVY_SNOW,
            WeatherType.MODERATE_TO_HEAVY_SNOW -> {
                icon = R.mipmap.icon_weather_heavysnow
            }
            WeatherType.HEAVY_SNOW_TO_SNOWSTORM,
            WeatherType.BLIZZARD -> {
                icon = R.mipmap.icon_weather_blizzard
            }

            // FOGGY uses the mist-named artwork, while the stronger fog grades below share the
            // dense-fog pair.
            WeatherType.FOGGY -> {
                icon = if (isDay) R.mipmap.icon_weather_mist_day else R.mipmap.icon_weather_mist_night
            }
            WeatherType.DENSE_FOG,
            WeatherType.STRONG_FOG,
            WeatherType.HEAVY_FOG,
            WeatherType.EXTRA_HEAVY_FOG -> {
                icon = if (isDay) R.mipmap.icon_weather_densefog_day else R.mipmap.icon_weather_densefog_night
            }
            WeatherType.SAND_BLOWING -> {
                icon = if (isDay) R.mipmap.icon_weather_sandblowing_day else R.mipmap.icon_weather_sandblowing_night
            }
            WeatherType.DUST -> {
                icon = if (isDay) R.mipmap.icon_weather_dust_day else R.mipmap.icon_weather_dust_night
            }
            WeatherType.HEAVY_SANDSTORM,
            WeatherType.SANDSTORM -> {
                icon = R.mipmap.icon_weather_sandstorm
            }
            // All four haze grades share a single smog icon with no day or night split.
            WeatherType.HAZE,
            WeatherType.MODERATE_HAZE,
            WeatherType.HEAVY_HAZE,
            WeatherType.SEVERE_HAZE -> {
                icon = R.mipmap.icon_weather_smog
            }
            WeatherType.TORNADO -> {
                icon = R.mipmap.icon_weather_tornado
            }
            WeatherType.SNOW_STORM -> {
                icon = R.mipmap.icon_weather_snow_storm
            }
            else -> {
                icon = R.mipmap.icon_weather_na
            }
        }
        return icon
    }

    /**
     * Always returns the day variant without consulting DateUtil, whatever the current time.
     */
    fun dayWeatherIcon(context: Context, weather: WeatherType): Int {
        return weatherIcon(context, weather, true)
    }

    /**
     * Always returns the night variant without consulting DateUtil.
     */
    fun nightWeatherIcon(context: Context, weather: WeatherType): Int {
        return weatherIcon(context, weather, false)
    }

    /**
     * Puts the number before the localized wind_level suffix. For example, level 3 gives "3"
     * followed by that string, with no separator added.
     */
    fun windLevel(context: Context, level: Int): String {
        return "$level${getString(context, R.string.wind_level)}"
    }

    /**
     * Converts the raw code with WarningType.fromInt, so the rule for turning integers into
     * warning types lives in WarningType, not here.
     */
    fun warningIcon(type: Int): Int {
        return warningIcon(WarningType.fromInt(type))
    }

    /**
     * Each listed warning type has its own icon; any type without a branch shows
     * icon_warning_common.
     */
    fun warningIcon(type: WarningType): Int {
        return when (type) {
            WarningType.TYPHOON -> R.mipmap.icon_warning_typhoon
            WarningType.RAINY -> R.mipmap.icon_warning_rainy
            WarningType.SNOWY -> R.mipmap.icon_warning_snowy
            WarningType.COLD_WAVE -> R.mipmap.icon_warning_coldwave
            WarningType.WINDY -> R.mipmap.icon_warning_windy
            WarningType.SAND_STORM -> R.mipmap.icon_warning_sand
            WarningType.HOT -> R.mipmap.icon_warning_hot
            WarningType.DROUGHT -> R.mipmap.icon_warning_drought
            WarningType.LIGHTENING -> R.mipmap.icon_warning_lightening
            WarningType.HAILLY -> R.mipmap.icon_warning_hail
            WarningType.FROST -> R.mipmap.icon_warning_frost
            WarningType.FOGY -> R.mipmap.icon_warning_fogy
            WarningType.HAZE -> R.mipmap.icon_warning_haze
            WarningType.ICY_ROAD -> R.mipmap.icon_warning_icy_road
            WarningType.FOREST_FIRE -> R.mipmap.icon_warning_forest_fire
            WarningType.THUNDERSTORM_AND_GALE -> R.mipmap.icon_warning_thunderstorm_and_gale
            WarningType.EARLY_WARNING_OF_DUST_WEATHER_TREND_IN_SPRING -> R.mipmap.icon_warning_dust_spring
            else -> R.mipmap.icon_warning_common
        }
    }

    /**
     * Looks up the explanatory text for a detail label. The branch conditions are getString calls
     * rather than constants, so they are evaluated in order until one equals name. name must
     * therefore be the label text as resolved for the same Context and locale. For example,
     * passing the resolved pressure label returns pressure_meaning, and an unmatched name returns
     * an empty string. The haib label pairs with altitude_* resources and cloudage with
     * cloud_cover_* resources.
     */
    fun mappingMeaning(context: Context, name: String): String {
        return when (name) {
            getString(context, R.string.sun_rise) -> {
                getString(context, R.string.sun_rise_meaning)
            }
            getString(context, R.string.sun_set) -> {
                getString(context, R.string.sun_set_meaning)
            }
            getString(context, R.string.relative_humidity) -> {
                getString(context, R.string.relative_humidity_meaning)
            }
            getString(context, R.string.pressure) -> {
                getString(context, R.string.pressure_meaning)
            }
            getString(context, R.string.haib) -> {
                getString(context, R.string.altitude_meaning)
            }
            getString(context, R.string.visibility) -> {
                getString(context, R.string.visibility_meaning)
            }
            getString(context, R.string.wind_speed_or_wind_force) -> {
                getString(context, R.string.wind_speed_or_wind_force_meaning)
            }
            getString(context, R.string.ultraviolet) -> {
                getString(context, R.string.ultraviolet_meaning)
            }
            getString(context, R.string.cloudage) -> {
                getString(context, R.string.cloud_cover_meaning)
            }
            getString(context, R.string.precipitation) -> {
                getString(context, R.string.precipitation_meaning)
            }
            else -> ""
        }
    }

    /**
     * Uses the same ten labels, in the same order, as mappingMeaning but returns the *_interpret
     * texts. A label added to one of the three mapping methods needs adding to the other two.
     */
    fun mappingInterpret(context: Context, name: String): String {
        return when (name) {
            getString(context, R.string.sun_rise) -> {
                getString(context, R.string.sun_rise_interpret)
            }
            getString(context, R.string.sun_set) -> {
                getString(context, R.string.sun_set_interpret)
            }
            getString(context, R.string.relative_humidity) -> {
                getString(context, R.string.relative_humidity_interpret)
            }
            getString(context, R.string.pressure) -> {
                getString(context, R.string.pressure_interpret)
            }
            getString(context, R.string.haib) -> {
                getString(context, R.string.altitude_interpret)
            }
            getString(context, R.string.visibility) -> {
                getString(context, R.string.visibility_interpret)
            }
            getString(context, R.string.wind_speed_or_wind_force) -> {
                getString(context, R.string.wind_speed_or_wind_force_interpret)
            }
            getString(context, R.string.ultraviolet) -> {
                getString(context, R.string.ultraviolet_interpret)
            }
            getString(context, R.string.cloudage) -> {
                getString(context, R.string.cloud_cover_interpret)
            }
            getString(context, R.string.precipitation) -> {
                getString(context, R.string.precipitation_interpret)
            }
            else -> ""
        }
    }

    /**
     * Third lookup over the same ten labels, returning the *_tips texts, with an empty string for
     * an unmatched name.
     */
    fun mappingTips(context: Context, name: String) = when (name) {
        getString(context, R.string.sun_rise) -> getString(context, R.string.sun_rise_tips)
        getString(context, R.string.sun_set) -> getString(context, R.string.sun_set_tips)
        getString(context, R.string.relative_humidity) -> getString(context, R.string.relative_humidity_tips)
        getString(context, R.string.pressure) -> getString(context, R.string.pressure_tips)
        getString(context, R.string.haib) -> getString(context, R.string.altitude_tips)
        getString(context, R.string.visibility) -> getString(context, R.string.visibility_tips)
        getString(context, R.string.wind_speed_or_wind_force) -> getString(context, R.string.wind_speed_or_wind_force_tips)
        getString(context, R.string.ultraviolet) -> getString(context, R.string.ultraviolet_tips)
        getString(context, R.string.cloudage) -> getString(context, R.string.cloud_cover_tips)
        getString(context, R.string.precipitation) -> getString(context, R.string.precipitation_tips)
        else -> ""
    }

    /**
     * 是否为沙尘天气
     */
    fun isSand(weather: WeatherType): Boolean {
        // The membership lists are defined on WeatherType, so these checks change only when those
        // lists change, not when the icon or background groups above are edited.
        return weather in WeatherType.SAND_TYPE_LIST
    }

    /**
     * 是否为雾或霾天气
     */
    fun isFogOrHaze(weather: WeatherType): Boolean {
        return weather in WeatherType.FOG_OR_HAZE_TYPE_LIST
    }

    /**
     * 是否为雾
     */
    fun isFog(weather: WeatherType): Boolean {
        return weather in WeatherType.FOG_TYPE_LIST
    }

    /**
     * 是否为霾
     */
    fun isHaze(weather: WeatherType): Boolean {
        return weather in WeatherType.HAZE_TYPE_LIST
    }

    /**
     * 是否为下雨天
     */
    fun isRain(weather: WeatherType): Boolean {
        return weather in WeatherType.RAIN_TYPE_LIST
    }

    /**
     * 是否为下雪天
     */
    fun isSnow(weather: WeatherType): Boolean {
        return weather in WeatherType.SNOW_TYPE_LIST
    }

    /**
     * Converts a tide code string into a fixed Chinese label written directly in the code rather
     * than in resources, so it does not follow the app locale. For example, "3" gives the fourth
     * label listed in the comment above TIDE_LEVEL_MICRO. A null or empty code returns the same
     * fallback label as any unmatched code, including TIDE_LEVEL_UNKNOWN.
     */
    fun mappingTideLevel(tideLevel: String?): String {
        if (tideLevel == null || tideLevel.isEmpty()) {
            return "无"
        }
        return when (tideLevel) {
            TIDE_LEVEL_MICRO -> {
                "微潮"
            }
            TIDE_LEVEL_SMALL -> {
                "小潮"
            }
            TIDE_LEVEL_MIDDLE -> {
                "中潮"
            }
            TIDE_LEVEL_LARGE -> {
                "大潮"
            }
            TIDE_LEVEL_HUGE -> {
                "巨潮"
            }
            else -> {
                "无"
            }
        }
    }

    /**
     * Same pattern as mappingTideLevel: "0" and "1" get fixed labels, while null, empty and any
     * other code share one fallback label.
     */
    fun mappingFloodSeason(floodSeason: String?): String {
        if (floodSeason == null || floodSeason.isEmpty()) {
            return "无"
        }
        return when (floodSeason) {
            FLOOD_SEASON_ALIVE -> {
                "活讯"
            }
            FLOOD_SEASON_DEATH -> {
                "死讯"
            }
            else -> {
                "无"
            }
        }
    }

    /**
     * Returns an icon id for an AQI using the same inclusive bands as aqiColor. For example, 201
     * gives icon_aqi_very_unhealthy, and 301 or more gives icon_aqi_hazardous.
     */
    fun aqiIcon(context: Context, aqi: Int) = when (aqi) {
        in 0..50 -> R.mipmap.icon_aqi_good
        in 51..100 -> R.mipmap.icon_aqi_moderate
        in 101..150 -> R.mipmap.icon_aqi_for_sensitive
        in 151..200 -> R.mipmap.icon_aqi_unhealthy
        in 201..300 -> R.mipmap.icon_aqi_very_unhealthy
        else -> R.mipmap.icon_aqi_hazardous
    }

    /**
     * Returns the widget background drawable for an AQI, using the same inclusive bands as
     * aqiColor so the widget matches the in-app colour.
     */
    fun aqiWidgetBackground(context: Context, aqi: Int) = when (aqi) {
        in 0..50 -> R.drawable.widget_aqi_bg_good
        in 51..100 -> R.drawable.widget_aqi_bg_moderate
        in 101..150 -> R.drawable.widget_aqi_bg_sensitive
        in 151..200 -> R.drawable.widget_aqi_bg_unhealthy
        in 201..300 -> R.drawable.widget_aqi_bg_very_unhealthy
        else -> R.drawable.widget_aqi_bg_hazardous
    }

    /**
     * Maps commute card codes 20 to 25 to their icons. Any other code returns 0, which Android
     * uses as the id for no resource, so callers should check for it before setting an image.
     */
    fun indexCommuteIcon(iconId: Int): Int {
        return when (iconId) {
            20 -> R.mipmap.ic_commute_rain_gear
            21 -> R.mipmap.ic_commute_dressing
            22 -> R.mipmap.ic_commute_traffic
            23 -> R.mipmap.ic_commute_ultraviolet
            24 -> R.mipmap.ic_commute_wash_card
            25 -> R.mipmap.ic_commute_traffic_restrication
            else -> 0
        }
    }

    /**
     * Maps index and detail codes to small icons. An unmatched code still gets the dressing icon
     * rather than nothing, so an unknown entry is drawn with that artwork.
     */
    fun indexIcon(index: Int): Int {
        return when (index) {
            1 -> R.mipmap.icon_index_dressing
            2 -> R.mipmap.icon_index_traffic
            3 -> R.mipmap.icon_index_skincare
            5 -> R.mipmap.icon_index_sunblock
            6 -> R.mipmap.icon_index_traffic_control
            7 -> R.mipmap.icon_sunrise
            8 -> R.mipmap.icon_sunset
            9 -> R.mipmap.icon_ultraviolet
            10 -> R.mipmap.icon_pressure
            11 -> R.mipmap.icon_haib
            12 -> R.mipmap.icon_visibility
            13 -> R.mipmap.icon_cloudage
            14 -> R.mipmap.icon_wind_direction
            15 -> R.mipmap.icon_humidity
            16 -> R.mipmap.icon_wash_car
            17 -> R.mipmap.icon_traffic_restriction
            18 -> R.mipmap.icon_precipitation
            else -> {
                R.mipmap.icon_index_dressing
            }
        }
    }

    /**
     * Has large images only for codes 1, 2, 3, 5 and 6. Every other code, for example 7 or 15,
     * gets the dressing image.
     */
    fun indexImage(index: Int): Int {
        return when (index) {
            1 -> R.mipmap.img_index_dressing
            2 -> R.mipmap.img_index_traffic
            3 -> R.mipmap.img_index_skincare
            5 -> R.mipmap.img_index_sunblock
            6 -> R.mipmap.img_index_traffic_control
            else -> {
                R.mipmap.img_index_dressing
            }
        }
    }

    /**
     * Phase ids 1 to 8 run in order from new moon back to the waning crescent. Any other id gets
     * the generic moon icon.
     */
    fun moonPhaseIcon(id: Int): Int {
        return when (id) {
            1 -> R.mipmap.new_moon
            2 -> R.mipmap.moon_crescent
            3 -> R.mipmap.first_quarter_moon
            4 -> R.mipmap.waxing_gibbous_moon
            5 -> R.mipmap.full_moon
            6 -> R.mipmap.waning_gibbous_moon
            7 -> R.mipmap.last_quarter_moon
            8 -> R.mipmap.waning_moon
            else -> R.mipmap.moon
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour, unlike the aqi*Color methods, so
     * callers must resolve it themselves. Levels 0 to 3 go from white to orange, and 4 or any
     * higher level is red.
     */
    fun warningLevelColor(level: Int): Int {
        return when (level) {
            0 -> R.color.warning_white
            1 -> R.color.warning_blue
            2 -> R.color.warning_yellow
            3 -> R.color.warning_orange
            else -> R.color.warning_red
        }
    }
}
