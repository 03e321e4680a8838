/*
 * Keeps the server's push subscription for the reminder city in step with the notification
 * switches stored in FFCache. subscribe reads those switches, using a default for any key never
 * written, and sends them in a NotifySubscribeRequest, but only when both a reminder city and a
 * logged-in user exist. subscribeWrapper first brings the stored switches into line with whether
 * system notifications are on now, using the last_push_status value that the request writes on
 * success. It then allows at most one subscribe per calendar day. One shared instance is reached
 * through the companion.
 */
package com.zallarel.weather.settings.notice

import android.content.Context
import android.text.TextUtils
import com.norlevio.ffutils.NotificationUtils
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

class NotifyManager {

    val TAG = NotifyManager::class.java.simpleName

    /**
     * These are set only by subscribe, from cache, with defaults of 7 and 0 when the keys were
     * never written.
     */
    private var dailyWeatherReminderHour: Int = 0
    private var dailyWeatherReminderMin: Int = 0
    var warningMsgReminder: Boolean = false
    var airPollutionAlert: Boolean = false


    fun subscribe() {
        // Either guard returns silently, so no request is sent and the fields above keep their
        // previous values.
        if (FavoriteCityViewModel.getRemindCity() == null) {
            return
        }
        if (UserManager.instance.getUser() == null) {
            return
        }
        dailyWeatherReminderHour = FFCache.cacheOut("morning_notice_hour", Int::class.java) ?: 7
        dailyWeatherReminderMin = FFCache.cacheOut("morning_notice_min", Int::class.java) ?: 0
        warningMsgReminder = FFCache.cacheOut("notification_warning_msg_reminder_enable", Boolean::class.java) ?: true
        airPollutionAlert = FFCache.cacheOut("notification_air_pollution_enable", Boolean::class.java) ?: true
        val notifyEnable = FFCache.cacheOut("notify_enable", Boolean::class.java) ?: true

        // The formatted time becomes the request's lateinit morning value, which must be set
        // before the request builds its parameters.
        val time = DateUtil.formatTime(dailyWeatherReminderHour, dailyWeatherReminderMin)

        // Until has_set_article_notification is stored as true, the articles switch is sent as
        // true whatever notification_articles holds, so a false written there by subscribeWrapper
        // does not reach the request.
        val hasSetArticle = FFCache.cacheOut("has_set_article_notification", Boolean::class.java) ?: false
        val notifyArticle = if (hasSetArticle) {
            FFCache.cacheOut("notification_articles", Boolean::class.java) ?: true
        } else {
            true
        }
        val shortRain = FFCache.cacheOut("notification_short_rain", Boolean::class.java) ?: true
        val notifySubscribeRequest = NotifySubscribeRequest()
        notifySubscribeRequest.morning = time
        notifySubscribeRequest.status = notifyEnable
        notifySubscribeRequest.switchAlter = warningMsgReminder
        notifySubscribeRequest.switchAqiAlert = airPollutionAlert
        notifySubscribeRequest.switchCmaMTZX = notifyArticle
        notifySubscribeRequest.switchShortRain = shortRain

        // This callback only logs and is passed to the base send, while last_push_status is
        // written by the request's own success handler.
        notifySubscribeRequest.send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                Logger.i(TAG, "--->subscribe success")
            }

            override fun onError(code: Int, msg: String) {
                Logger.i(TAG, "--->subscribe fail: $code $msg")
            }
        })
    }

    /**
     * Example: if notifications are now off and the status is 1, they were turned off since the
     * last recorded subscribe, so notify_enable and the listed switches become false and the daily
     * check follows. If they are off with status 2, nothing needs changing and the method returns.
     * If they are on with status 2, five switches are turned back on. If they are on with status
     * 1, the method returns. A status of 0 changes nothing and goes on to the daily check.
     */
    fun subscribeWrapper(context: Context) {
        // last_push_status: 1 = last subscribed with notifications enabled, 2 = with notifications disabled
        val lastPushStatus = FFCache.cacheOut("last_push_status", Int::class.java) ?: 0
        if (NotificationUtils.instance.isNotifyEnabled(context)) {
            when (lastPushStatus) {
                0 -> {
                }
                1 -> {
                    return
                }
                2 -> {
                    FFCache.cacheIn("notification_warning_msg_reminder_enable", true, true)
                    FFCache.cacheIn("notification_air_pollution_enable", true, true)
                    FFCache.cacheIn("notification_forecast_for_next_three_days", true, true)
                    FFCache.cacheIn("notification_articles", true, true)
                    FFCache.cacheIn("notification_short_rain", true, true)
                }
            }
        } else {
            when (lastPushStatus) {
                0 -> {
                }
                1 -> {
                    FFCache.cacheIn("notify_enable", false, true)
                    FFCache.cacheIn("notification_warning_msg_reminder_enable", false, true)
                    FFCache.cacheIn("notification_air_pollution_enable", false, true)
                    FFCache.cacheIn("notification_forecast_for_next_three_days", false, true)
                    FFCache.cacheIn("notification_traffic_weather_forecast", false, true)
                    FFCache.cacheIn("notification_forest_fire_forecast", false, true)
                    FFCache.cacheIn("notification_ocean_forecast", false, true)
                    FFCache.cacheIn("notification_environment_forecast", false, true)
                    FFCache.cacheIn("notification_agriculture_forecast", false, true)
                    FFCache.cacheIn("notification_articles", false, true)
                    FFCache.cacheIn("notification_short_rain", false, true)
                }
                2 -> {
                    return
                }
            }
        }
        // If today's yyyy-MM-dd matches the stored date, nothing is sent. The date is stored after
        // subscribe returns, whether or not it got past its guards and whether or not the request
        // succeeded.
        val currentDate = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
        val lastPushTime = FFCache.cacheOut("last_initiative_push_time", String::class.java) ?: ""

        if (!TextUtils.equals(currentDate, lastPushTime)) {
            subscribe()
            FFCache.cacheIn("last_initiative_push_time", DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis()), true)
        }
    }

    /**
     * Both keys are written before subscribe because subscribe reads its values from cache.
     */
    fun openCoreNotification() {
        FFCache.cacheIn("notification_warning_msg_reminder_enable", true, true)
        FFCache.cacheIn("notify_enable", true, true)
        subscribe()
    }

    /**
     * Returns true only when both keys are true, and a key never written counts as true.
     */
    fun checkCoreNotification(): Boolean {
        val warningMsgReminder = FFCache.cacheOut("notification_warning_msg_reminder_enable", Boolean::class.java) ?: true
        val notifyEnable = FFCache.cacheOut("notify_enable", Boolean::class.java) ?: true
        return warningMsgReminder && notifyEnable
    }

    companion object {
        /**
         * The function and the property return the same instance. SYNCHRONIZED creates it once
         * even across threads, and JvmName exposes the getter to Java as instance().
         */
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: NotifyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NotifyManager()
        }
    }
}
