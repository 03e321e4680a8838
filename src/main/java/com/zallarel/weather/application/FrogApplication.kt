package com.zallarel.weather.application

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.norlevio.ffhttp.FFHttp
import com.zallarel.ffad.FFAdHelper
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.http.HttpParamProvider
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.notification.FrogAlarmService
import com.zallarel.weather.sdk.SdkManager
import com.zallarel.weather.statistics.FWStatisticsManager

/**
 * The app's process entry: starts http, the SDKs (once the privacy policy is agreed), the activity stack, the
 * statistics foreground/background switch and the resident notification's alarm.
 */
class FrogApplication : Application() {

    companion object {
        private lateinit var app: FrogApplication

        @get:JvmName("instance")
        val instance: FrogApplication get() = app

        @JvmStatic
        fun getInstance(): FrogApplication = app
    }

    /** True from the choice of the first city until the home screen has been created once. */
    var isNewUser = false

    /** When onCreate started and ended, reported with the launch event. */
    var startTime = 0L
    var endTime = 0L

    private var startedActivities = 0
    private var wentToBackground = false

    override fun onCreate() {
        startTime = System.currentTimeMillis()
        super.onCreate()
        app = this
        FFHttp.initiallize(this, HttpParamProvider())
        SdkManager.initData()
        registerActivityLifecycleCallbacks(ActivityTracker())
        if (PrivacyManager.isAgreedPrivacyPolicy()) {
            startSdks()
        } else {
            PrivacyManager.observable().observeForever { if (it == true) startSdks() }
        }
        endTime = System.currentTimeMillis()
    }

    private var sdksStarted = false

    /** Set when the alarm service could not be started from the background; retried when the app is shown. */
    private var alarmServicePending = false

    private fun startSdks() {
        if (sdksStarted) return
        sdksStarted = true
        SdkManager.initSDKASyncLaunch(this)
        SdkManager.initSDKAsync(this)
        FFAdHelper.getInstance().init(this)
        startAlarmService()
    }

    private fun startAlarmService() {
        alarmServicePending = try {
            startService(Intent(this, FrogAlarmService::class.java))
            false
        } catch (e: IllegalStateException) {
            true
        }
    }

    /** Keeps ActivityStack in step and tells statistics and AppState when the app comes and goes. */
    private inner class ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            ActivityStack.instance.addActivity(activity)

        override fun onActivityStarted(activity: Activity) {
            if (startedActivities++ == 0) {
                // Coming back from the background is a hot load.
                if (wentToBackground) AppState.update()
                if (alarmServicePending) startAlarmService()
                FWStatisticsManager.instance.onForeground()
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (--startedActivities == 0) {
                FWStatisticsManager.instance.onBackground()
                wentToBackground = true
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) =
            ActivityStack.instance.removeActivity(activity)
    }
}
