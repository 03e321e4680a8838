/*
 * Manages weather backgrounds. A single shared instance keeps the chosen background type, its
 * names, the alpha and the animation flag in FFCache. It maps a WeatherType plus sunrise and
 * sunset times to a bundled mipmap, to a file in the downloaded background folder, or to a Lottie
 * zip name. Downloaded packages are written with saveFile and expanded with unzip under
 * baseBgPath, and getCustomBg and getCustomBgDefault read from the subfolder named by the stored
 * type ID. checkFile empties that folder, so it has to run before saving and unzipping, not after.
 */
package com.zallarel.weather.weather.utils

import android.content.Context
import android.text.TextUtils
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.R
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.weather.constant.WeatherType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

class WeatherBgManager {

    /**
     * The lazy delegate creates the shared WeatherBgManager on first access, and the JvmName on
     * the getter and getInstance both let Java callers reach it.
     */
    companion object {
        @get:JvmName("instance")
        val instance: WeatherBgManager by lazy {
            WeatherBgManager()
        }

        fun getInstance() = instance

        /**
         * Evaluated once, when the companion is initialized, so FrogApplication.instance must
         * already be set by then. The trailing slash is part of the value that the other paths are
         * built on.
         */
        val baseBgPath = FrogApplication.instance.filesDir.absolutePath + "/qwBgSource/"
    }

    private var defaultBgIsSupportAnim: Boolean = false
    private val TAG: String = WeatherBgManager::class.java.simpleName
    private val defaultBgTypeId = "simpleWidescreen"
    private val defaultBgName = "简约天气"

    /**
     * Leaves the background folder existing and empty. An existing folder is deleted with
     * everything in it and then recreated, so any backgrounds already unpacked there are lost.
     * mkdir creates only the last level, which is enough because filesDir is its parent.
     */
    fun checkFile() {
        val file = File(baseBgPath)
        if (!file.exists()) {
            file.mkdir()
            Logger.i(TAG, "创建背景存储文件夹:$baseBgPath")
        } else {
            file.deleteRecursively()
            file.mkdir()
        }
    }

    /**
     * Copies the stream to path in 1024-byte chunks. use closes both the input stream and the
     * file, whether or not the copy succeeds.
     */
    fun saveFile(inputStream: InputStream, path: String) {
        try {
            inputStream.use { FileOutputStream(path).use { fos ->
                val buf = ByteArray(1024)
                var len = 0
                // apply stores the count read into len and passes that same count to the
                // comparison, so the loop stops at -1. A read of 0 bytes writes nothing and the
                // loop goes on.
                while (inputStream.read(buf).apply { len = this } != -1) {
                    fos.write(buf, 0, len)
                }
                fos.flush()
            } }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(
                TAG,
                e.message ?: e.toString()
            )
            // The partly written file is removed and the failure passed on to the caller.
            File(path).delete()
            throw e
        }
    }

    /**
     * Extracts each entry of zipFile beneath outputFolder, creating folders as needed and
     * overwriting existing files of the same name.
     */
    fun unzip(zipFile: File, outputFolder: File) {
        if (!outputFolder.exists()) outputFolder.mkdirs()
        ZipFile(zipFile).use { zip ->
            val outputRoot = outputFolder.canonicalPath + File.separator
            zip.entries().asSequence().forEach { entry ->
                val outputFile = File(outputFolder, entry.name)
                // skip entries whose path would leave the output folder
                if (!outputFile.canonicalPath.startsWith(outputRoot)) return@forEach
                if (entry.isDirectory) {
                    outputFile.mkdirs()
                } else {
                    // Creates parent folders even when the zip has no directory entries for them.
                    outputFile.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> outputFile.outputStream().use(input::copyTo) }
                }
            }
        }
    }

    /**
     * Set by saveWeatherBgType when the type changes and cleared only through setNeedRefresh, so
     * whoever reads needRefresh must reset it after handling the change.
     */
    private var needRefresh: Boolean = false

    /** Property forms of the getters below, as most callers read them. */
    val weatherBgType: String @JvmName("weatherBgTypeValue") get() = getWeatherBgType()
    val weatherBgIsSupportAnim: Boolean @JvmName("weatherBgIsSupportAnimValue") get() = getWeatherBgIsSupportAnim()
    val maxAlpha: Int @JvmName("maxAlphaValue") get() = getMaxAlpha()
    val customBgDefault: File @JvmName("customBgDefaultValue") get() = getCustomBgDefault()

    //保存当前背景类型ID
    fun saveWeatherBgType(typeId: String) {
        // The comparison has to run before cacheIn. After the write, the stored value would always
        // equal typeId and the flag would never be raised. Saving the same ID again leaves an
        // already-set flag untouched.
        if (typeId != getWeatherBgType()) {
            needRefresh = true
        }
        FFCache.cacheIn("bg_current_type", typeId, true)
    }

    //保存当前背景名
    fun saveWeatherBgName(typeId: String, name: String) {
        // Names are keyed by type ID, so each background type keeps its own name.
        FFCache.cacheIn("bg_current_name_$typeId", name, true)
    }

    fun getWeatherBgIsSupportAnim(): Boolean {
        // The elvis operator binds tighter than ==, so a missing value counts as 0. Animation is
        // reported as supported when the stored int is 0 or absent, and any other value turns it
        // off.
        return FFCache.cacheOut("home_weather_animation", Int::class.java)?:0 == 0
    }

    //获取当前选中的背景类型ID
    fun getWeatherBgType(): String {
        // Falls back to the default type ID when nothing has been saved. That ID then also serves
        // as the folder name used by getCustomBg and getCustomBgDefault.
        return FFCache.cacheOut("bg_current_type", String::class.java) ?: defaultBgTypeId
    }

    fun getWeatherBgName(typeId: String): String {
        return FFCache.cacheOut("bg_current_name_$typeId", String::class.java) ?: defaultBgName
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    fun needRefresh(): Boolean {
        return needRefresh
    }

    /**
     * Compares against the same default ID that getWeatherBgType falls back to.
     */
    fun isDefaultType(typeId: String): Boolean {
        return defaultBgTypeId == typeId
    }

    fun getMaxAlpha(): Int {
        // The stored alpha is used only when bg_alpha_changed is true. Otherwise, or when
        // bg_max_alpha is missing, the value is 85. For example, bg_alpha_changed false with
        // bg_max_alpha 40 still gives 85.
        val isSetAlpha = FFCache.cacheOut("bg_alpha_changed", Boolean::class.java) ?: false
        val alpha = if (isSetAlpha) {
            FFCache.cacheOut("bg_max_alpha", Int::class.java) ?: 85
        } else {
            85
        }

        return alpha
    }

    fun getCustomBgDefault(): File {
        // Points into the subfolder of the current type. The file is not checked for existence.
        return File("$baseBgPath/${getWeatherBgType()}/weather_bg_default.png")
    }

    /**
     * Returns a bundled mipmap resource ID. Only sunny, overcast, cloudy or windy, and the rain
     * group have day and night variants chosen by isDay. Storm, snow, blizzard, fog, dust and haze
     * use one image each, and any other WeatherType gets the default image.
     */
    fun getDefaultBg(weather: WeatherType, sunRise: Long, sunSet: Long): Int {
        val isDay = DateUtil.dayOrNight(sunRise, sunSet)

        return when (weather) {
            //晴
            WeatherType.SUNNY -> if (isDay) {
                R.mipmap.weather_bg_sunny_day
            } else {
                R.mipmap.weather_bg_sunny_night
            }
            // 阴
            WeatherType.OVERCAST -> if (isDay) {
                R.mipmap.weather_bg_overcast_day
            } else {
                R.mipmap.weather_bg_overcast_night
            }
            // 多云 风
            WeatherType.CLOUDY, WeatherType.WINDY -> if (isDay) {
                R.mipmap.weather_bg_cloudy_day
            } else {
                R.mipmap.weather_bg_cloudy_night
            }
            //雷阵雨  阵雨 雷阵雨   雨夹雪 冻雨  小雨 中雨 毛毛雨
            WeatherType.THUNDERSHOWER_WITH_HAIL, WeatherType.SHOWER,
            WeatherType.THUNDER_SHOWER, WeatherType.SLEET,
            WeatherType.FREEZING_RAIN, WeatherType.LIGHT_RAIN,
            WeatherType.RAIN, WeatherType.LIGHT_TO_MODERATE_RAIN,
            WeatherType.MODERATE_RAIN,
            WeatherType.MODERATE_TO_HEAVY_RAIN,
            WeatherType.HEAVY_RAIN -> if (isDay) {
                R.mipmap.weather_bg_rainy_day
            } else {
                R.mipmap.weather_bg_rainy_night
            }
            //暴雨
            WeatherType.RAIN_STORM, WeatherType.HEAVY_RAIN_TO_STORM,
            WeatherType.STORM_TO_HEAVY_STORM,
            WeatherType.HEAVY_TO_SEVERE_STORM, WeatherType.HEAVY_STORM,
            WeatherType.SEVERE_STORM -> {
                R.mipmap.weather_bg_rain_storm
            }
            //小雪（雪的小到中） 阵雪 中雪 小到中雪 雪
            WeatherType.SNOW_FLURRY, WeatherType.LIGHT_SNOW,
            WeatherType.SNOW, WeatherType.LIGHT_TO_MODERATE_SNOW,
            WeatherType.MODERATE_TO_HEAVY_SNOW,
            WeatherType.MODERATE_SNOW -> {
                R.mipmap.weather_bg_snow
            }
            //鹅毛大雪 大到暴雪 大雪  暴雪
            WeatherType.HEAVY_SNOW, WeatherType.HEAVY_SNOW_TO_SNOWSTORM, WeatherType.BLIZZARD -> {
                R.mipmap.weather_bg_blizard
            }
            //雾类
            WeatherType.FOGGY, WeatherType.DENSE_FOG,
            WeatherType.STRONG_FOG, WeatherType.HEAVY_FOG,
            WeatherType.EXTRA_HEAVY_FOG -> {
                R.mipmap.weather_bg_fog
            }
            //浮沉 扬沙
            WeatherType.SAND_BLOWING, WeatherType.DUST -> {
               // Both dust groups map to the same image.
               R.mipmap.weather_bg_dust_storm
            }
            //沙暴 强沙尘暴
            WeatherType.HEAVY_SANDSTORM, WeatherType.SANDSTORM -> {
                R.mipmap.weather_bg_dust_storm
            }
            //霾 中度霾 重度霾 严重霾
            WeatherType.HAZE, WeatherType.MODERATE_HAZE, WeatherType.HEAVY_HAZE,
            WeatherType.SEVERE_HAZE -> {
                R.mipmap.weather_bg_haze
            }
            else -> {
               R.mipmap.weather_bg_default
            }
        }
    }

    /**
     * Uses the same grouping as getDefaultBg but returns a PNG under baseBgPath and the current
     * type ID instead of a resource, so the two mappings need to change together. For a cloudy
     * night with type simpleWidescreen, the result is simpleWidescreen/weather_bg_cloudy_night.png
     * inside the background folder, not checked for existence.
     */
    fun getCustomBg(weather: WeatherType, sunRise: Long, sunSet: Long): File {
        val isDay = DateUtil.dayOrNight(sunRise, sunSet)
        val imgName: String = when (weather) {
            //晴
            WeatherType.SUNNY -> if (isDay) {
                "weather_bg_sunny_day.png"
            } else {
                "weather_bg_sunny_night.png"
            }
            // 阴
            WeatherType.OVERCAST -> if (isDay) {
                "weather_bg_overcast_day.png"
            } else {
                "weather_bg_overcast_night.png"
            }
            // 多云 风
            WeatherType.CLOUDY, WeatherType.WINDY -> if (isDay) {
                "weather_bg_cloudy_day.png"
            } else {
                "weather_bg_cloudy_night.png"
            }
            //雷阵雨  阵雨 雷阵雨   雨夹雪 冻雨  小雨 中雨 毛毛雨
            WeatherType.THUNDERSHOWER_WITH_HAIL, WeatherType.SHOWER,
            WeatherType.THUNDER_SHOWER, WeatherType.SLEET,
            WeatherType.FREEZING_RAIN, WeatherType.LIGHT_RAIN,
            WeatherType.RAIN, WeatherType.LIGHT_TO_MODERATE_RAIN,
            WeatherType.MODERATE_RAIN,
            WeatherType.MODERATE_TO_HEAVY_RAIN,
            WeatherType.HEAVY_RAIN -> if (isDay) {
                "weather_bg_rainy_day.png"
            } else {
                "weather_bg_rainy_night.png"
            }
            //暴雨
            WeatherType.RAIN_STORM, WeatherType.HEAVY_RAIN_TO_STORM,
            WeatherType.STORM_TO_HEAVY_STORM,
            WeatherType.HEAVY_TO_SEVERE_STORM, WeatherType.HEAVY_STORM,
            WeatherType.SEVERE_STORM -> {
                "weather_bg_rain_storm.png"
            }
            //小雪（雪的小到中） 阵雪 中雪 小到中雪 雪
            WeatherType.SNOW_FLURRY, WeatherType.LIGHT_SNOW,
            WeatherType.SNOW, WeatherType.LIGHT_TO_MODERATE_SNOW,
            WeatherType.MODERATE_TO_HEAVY_SNOW,
            WeatherType.MODERATE_SNOW -> {
                "weather_bg_snow.png"
            }
            //鹅毛大雪 大到暴雪 大雪  暴雪
            WeatherType.HEAVY_SNOW, WeatherType.HEAVY_SNOW_TO_SNOWSTORM, WeatherType.BLIZZARD -> {
                "weather_bg_blizard.png"
            }
            //雾类
            WeatherType.FOGGY, WeatherType.DENSE_FOG,
            WeatherType.STRONG_FOG, WeatherType.HEAVY_FOG,
            WeatherType.EXTRA_HEAVY_FOG -> {
                "weather_bg_fog.png"
            }
            //浮沉 扬沙
            WeatherType.SAND_BLOWING, WeatherType.DUST -> {
                "weather_bg_dust_storm.png"
            }
            //沙暴 强沙尘暴
            WeatherType.HEAVY_SANDSTORM, WeatherType.SANDSTORM -> {
                "weather_bg_dust_storm.png"
            }
            //霾 中度霾 重度霾 严重霾
            WeatherType.HAZE, WeatherType.MODERATE_HAZE, WeatherType.HEAVY_HAZE,
            WeatherType.SEVERE_HAZE -> {
                "weather_bg_haze.png"
            }
            else -> {
                "weather_bg_default.png"
            }
        }
        return File("$baseBgPath/${getWeatherBgType()}/$imgName")
    }

    /**
     * Its grouping differs from the image mappings. Only SUNNY has a night variant, rain is split
     * into thunderRain, lightRain, moderateRain and heavyRain, and heavy rain shares one animation
     * with the storm types.
     */
    fun getCustomLottie(weather: WeatherType, sunRise: Long, sunSet: Long): String? {
        val isDay = DateUtil.dayOrNight(sunRise, sunSet)
        val lottie: String = when (weather) {
            //晴
            WeatherType.SUNNY -> if (isDay) {
                "sunny"
            } else {
                "sunnyNight"
            }
            // 阴
            WeatherType.OVERCAST -> {
                "overcast"
            }
            // 多云 风
            WeatherType.CLOUDY, WeatherType.WINDY -> {
                "cloudy"
            }
            //雷阵雨
            WeatherType.THUNDERSHOWER_WITH_HAIL, WeatherType.THUNDER_SHOWER  -> {
                "thunderRain"
            }
            //阵雨 雨夹雪 冻雨 小雨 雨
            WeatherType.SHOWER, WeatherType.SLEET,WeatherType.FREEZING_RAIN,
            WeatherType.LIGHT_RAIN, WeatherType.RAIN,->{
                "lightRain"
            }
            //中雨
            WeatherType.LIGHT_TO_MODERATE_RAIN, WeatherType.MODERATE_RAIN -> {
                "moderateRain"
            }
            //大雨 暴雨
            WeatherType.MODERATE_TO_HEAVY_RAIN, WeatherType.HEAVY_RAIN ,WeatherType.RAIN_STORM, WeatherType.HEAVY_RAIN_TO_STORM,
            WeatherType.STORM_TO_HEAVY_STORM,
            WeatherType.HEAVY_TO_SEVERE_STORM, WeatherType.HEAVY_STORM,
            WeatherType.SEVERE_STORM -> {
                "heavyRain"
            }
            //小雪（雪的小到中） 阵雪 中雪 小到中雪 雪
            WeatherType.SNOW_FLURRY, WeatherType.LIGHT_SNOW,
            WeatherType.SNOW, WeatherType.LIGHT_TO_MODERATE_SNOW,
            WeatherType.MODERATE_TO_HEAVY_SNOW,
            WeatherType.MODERATE_SNOW -> {
                "snow"
            }
            //雾类
            WeatherType.FOGGY, WeatherType.DENSE_FOG,
            WeatherType.STRONG_FOG, WeatherType.HEAVY_FOG,
            WeatherType.EXTRA_HEAVY_FOG -> {
                "fog"
            }
            //浮沉 扬沙 沙暴 强沙尘暴
            WeatherType.SAND_BLOWING, WeatherType.DUST ,WeatherType.HEAVY_SANDSTORM, WeatherType.SANDSTORM  -> {
                "dustStorm"
            }
            //霾 中度霾 重度霾 严重霾
            WeatherType.HAZE, WeatherType.MODERATE_HAZE, WeatherType.HEAVY_HAZE,
            WeatherType.SEVERE_HAZE -> {
                "haze"
            }
            else -> {
                ""
            }
        }
        // Types matched by no branch, including HEAVY_SNOW, HEAVY_SNOW_TO_SNOWSTORM and BLIZZARD,
        // yield an empty name and so null. Otherwise .zip is appended, so a sunny night gives
        // sunnyNight.zip.
        return if(TextUtils.isEmpty(lottie)) null else "$lottie.zip"
    }


    /**
     * Reports whether fileName, after trimming, is one of the top-level asset names; subfolders of
     * assets are not searched. Null or empty names and an IOException while listing all give
     * false.
     */
    fun validateAssetsLottie(context: Context, fileName: String?): Boolean {
        if (TextUtils.isEmpty(fileName)) return false
        val assets = context.assets
        try {
            assets.list("")!!.forEach { asset ->
                if (asset == fileName!!.trim()) {
                    return true
                }
            }
            return false
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

}
