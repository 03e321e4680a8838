/*
 * Starts the statistics, login, push and crash-reporting SDKs and seeds default settings.
 * initSDKASyncLaunch runs on the caller's thread and prepares statistics. initSDKAsync does the
 * rest on an IO coroutine, pausing before push and crash reporting. initData writes preference
 * defaults into FFCache on the first launch ever and after an upgrade.
 */
package com.zallarel.weather.sdk

import android.content.Context
import android.os.Build
import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.cache.FFCache
import com.norlevio.ffutils.permission.PermissionLock
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.fwstatistic.config.FFStaticsConfigManager
import com.zallarel.weather.login.FastLoginMob
import com.zallarel.weather.push.PushManager
import com.zallarel.weather.statistics.FWStatisticsCommonParamsProvider
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SdkManager {

    @JvmField
    val TAG = SdkManager::class.java.name

    /**
     * 初始化某些SDK
     */
    fun initSDKAsync(context: Context) {
        // A new scope is built per call and not stored, so nothing here can cancel the job, and
        // each call runs the whole sequence again.
        CoroutineScope(Dispatchers.IO).launch {
            delay(50)
            Logger.i(TAG, "--->initSDKAsync")
            PermissionLock.getInstance().isPermissionAccepted = true
            // The numeric id matches the one passed to preInit in initSDKASyncLaunch; both have to
            // change together.
            FFStatisticManager.getInstance().initialize(context, 108877, false)
            FastLoginMob.instance.preVerify()
            // Push and crash reporting start about 3 s after the statistics and login steps.
            delay(3000)
            PushManager.getInstance().init(context)
            val strategy = CrashReport.UserStrategy(context)
            strategy.appVersion = "20027"
            strategy.deviceModel = DeviceUtils.model()
            CrashReport.setIsDevelopmentDevice(context, false)
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        }
    }

    fun initSDKASyncLaunch(appContext: Context) {
        // Config is initialized only when a user already exists; without one this step is skipped
        // and preInit still runs.
        UserManager.getInstance().user?.let {
            FFStaticsConfigManager.getInstance().initialize(it.deviceId, true)
        }
        FFStatisticManager.getInstance().preInit(
            appContext, 108877,
            FWStatisticsCommonParamsProvider.getInstance()
        )
    }

    fun initData() {
        if (AppUtils.firstLaunchOfAllTime()) {
            Logger.i(TAG, "--->firstLaunchOfAllTime")
            FFCache.cacheIn("morning_notice_hour", 7, true)
            FFCache.cacheIn("morning_notice_min", 0, true)
            FFCache.cacheIn("notify_enable", true, true)
            FFCache.cacheIn("notification_short_rain", true, true)
            FFCache.cacheIn("home_24_hours_type", 1, true)
            FFCache.cacheIn("key_last_version", 20027, true)

            // Devices at API 28 (Android 9) or lower get home_weather_animation 1, newer ones 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                FFCache.cacheIn("home_weather_animation", 1, true)
            } else {
                FFCache.cacheIn("home_weather_animation", 0, true)
            }
        }
        // When firstLaunchAfterUpgrade returns true, these switches are overwritten with the
        // listed values regardless of earlier user choices.
        if (AppUtils.firstLaunchAfterUpgrade()) {
            FFCache.cacheIn("notification_warning_msg_reminder_enable", true, true)
            FFCache.cacheIn("notification_air_pollution_enable", true, true)
            FFCache.cacheIn("notification_forecast_for_next_three_days", true, true)
            FFCache.cacheIn("notification_traffic_weather_forecast", false, true)
            FFCache.cacheIn("notification_forest_fire_forecast", false, true)
            FFCache.cacheIn("notification_ocean_forecast", false, true)
            FFCache.cacheIn("notification_environment_forecast", false, true)
            FFCache.cacheIn("notification_agriculture_forecast", false, true)
            FFCache.cacheIn("notification_articles", true, true)
            FFCache.cacheIn("key_last_version", 20027, true)
        }
    }
}
