/*
 * Builds the app's two notifications: a quiet ongoing service notification and a weather card for
 * the first favorite city. It also creates an AMap location client, but only after the privacy
 * policy has been accepted. A single lazily created instance holds the NotificationManager and two
 * flags, so each channel is registered once per process. The service builder fetches the manager
 * only if it is missing, while the weather builder fetches it again on every call. Both
 * notifications open HomeActivity through the same content intent.
 */
package com.zallarel.weather.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.amap.api.location.AMapLocationClient
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.R
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.Forecast2DaysModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import java.util.Calendar
import me.leolin.shortcutbadger.ShortcutBadger

class BackgroundManager {

    companion object {

        /**
         * Channel for the ongoing service notification that buildNotification returns; the caller
         * decides how to post it.
         */
        const val CHANNEL_ID = "frogsService"

        /**
         * Channel for the weather card, registered with low importance and no badge.
         */
        const val WEATHER_CHANNEL_ID = "frogsWeatherService"

        const val WEATHER_CHANNEL_NAME = "天气消息"

        const val CHANNEL_NAME = "服务常驻消息"

        // 常驻通知
        const val NOTIFICATION_ID = 1000

        /**
         * Id passed to notify for the weather card, so each rebuild replaces the card already
         * shown instead of adding another.
         */
        const val WEATHER_NOTIFICATION = 1001

        /**
         * Plain accessor for Java callers; it returns the same lazy singleton as instance.
         */
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: BackgroundManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BackgroundManager()
        }
    }

    private var notificationManager: NotificationManager? = null

    /**
     * Set once the service channel exists, so later calls skip rebuilding it. The channel's sound
     * and vibration settings are fixed by the system after the first registration anyway.
     */
    private var isCreateChannel = false

    private var isCreateWeatherChannel = false

    /**
     * Returns null until the user has agreed to the privacy policy. Otherwise it reports display
     * and consent to the AMap SDK before the client is constructed, because that order matters.
     */
    fun aMapClient(context: Context): AMapLocationClient? {
        if (!PrivacyManager.isAgreedPrivacyPolicy()) return null
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        return AMapLocationClient(context)
    }

    /**
     * Both Notification.Builder(context) and PRIORITY_DEFAULT are deprecated, but they are still
     * needed below API 26, where channels don't exist.
     */
    @Suppress("DEPRECATION")
    fun buildNotification(context: Context): Notification {

        val builder: Notification.Builder =
            if (Build.VERSION.SDK_INT >= 26) {
                // Fetched only on first use and then shared with buildWeatherNotification.
                if (notificationManager == null) {
                    notificationManager = context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                }
                if (!isCreateChannel) {
                    val notificationChannel = NotificationChannel(
                        CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.enableVibration(false) //禁止震动
                    notificationChannel.enableLights(false) //关闭指示灯
                    notificationChannel.vibrationPattern = longArrayOf(0)
                    notificationChannel.setSound(null, null)
                    notificationChannel.lockscreenVisibility =
                        Notification.VISIBILITY_SECRET //锁屏不展示通知内容
                    notificationManager?.createNotificationChannel(notificationChannel)
                    isCreateChannel = true
                }
                Notification.Builder(context, CHANNEL_ID)
            } else {
                Notification.Builder(context)
            }
        // From API 31 the system wraps custom views in its own template and gives them less
        // height, so a smaller layout is used there.
        val view = if (Build.VERSION.SDK_INT >= 31) {
            R.layout.view_frog_notification_small
        } else {
            R.layout.view_frog_notification
        }
        // The layout is shown as-is. Unlike the weather card, no text or image in it is filled in.
        val views = RemoteViews(
            context.packageName, view
        )
        // 通知各配置
        builder //点击消息时不自动清除消息
            .setSmallIcon(R.mipmap.ic_launcher_notification) //设置状态栏中的小图标
            .setContentIntent(createContentPendingIntent(context)) //点击通知浏览行为
            .setVibrate(longArrayOf(0)) //设置震动频率
            .setSound(null)
            .setVisibility(Notification.VISIBILITY_SECRET) //锁屏不展示通知内容
            .setPriority(Notification.PRIORITY_DEFAULT) //默认优先级
            .setCategory(Notification.CATEGORY_SERVICE)

        // 设置自定义布局和小图标
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            builder.setSmallIcon(R.mipmap.ic_launcher_notification)
                .setCustomContentView(views)
        } else {
            builder.setContent(views)
        }


        return builder.build()
    }

    /**
     * Builds an explicit intent for HomeActivity. The extra lets that screen tell it was opened
     * from the notification.
     */
    fun createContentPendingIntent(context: Context): PendingIntent {
        val broadcastIntent = Intent()
        broadcastIntent.setPackage(context.packageName)
        broadcastIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        broadcastIntent.component = ComponentName(context, HomeActivity::class.java)
        broadcastIntent.putExtra("extra_source_from_sticky_notification", true)
        // API 31+ requires a mutability flag, so FLAG_IMMUTABLE is used there. On older versions
        // FLAG_UPDATE_CURRENT makes the existing PendingIntent take the new extras.
        val flag: Int = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 for both notifications means they share one PendingIntent.
        return PendingIntent.getActivity(context, 0, broadcastIntent, flag)
    }


    /**
     * 天气常驻展示卡片
     */
    @SuppressLint("SetTextI18n")
    fun buildWeatherNotification(context: Context) {
        Logger.e("BackgroundManager", "0000")
        // Returns silently at each missing piece: no favorite city, no cached summary, or no
        // cached two-day forecast. In those cases nothing is posted or cleared.
        val city = FavoriteCityViewModel.firstCity() ?: return
        Logger.e("BackgroundManager", "city")
        val summary =
            CityWeatherCacher.instance.extract(city, ForecastSummaryModel::class) as? ForecastSummaryModel ?: return
        val weatherName = WeatherMapping.weatherName(context, WeatherType.fromInt(summary.weather))
        Logger.e("BackgroundManager", "111->$weatherName")
        val forecast2Days =
            CityWeatherCacher.instance.extract(city, Forecast2DaysModel::class) as? Forecast2DaysModel ?: return
        // Element 0 of the two-day forecast supplies the range. For example, weather name "X", low
        // 12 and high 20 give "X 12~20°".
        val low = forecast2Days.data[0].low
        val high = forecast2Days.data[0].high
        val lowHighWeather = "$weatherName $low~$high°"
        Logger.e("BackgroundManager", "2222->${lowHighWeather}")
        // Fetched on every call, which overwrites the instance shared with buildNotification.
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder =

            if (Build.VERSION.SDK_INT >= 26) {
                if (!isCreateWeatherChannel) {
                    val notificationChannel = NotificationChannel(
                        WEATHER_CHANNEL_ID, WEATHER_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_LOW
                    )
                    notificationChannel.enableVibration(false) //禁止震动
                    notificationChannel.enableLights(false) //关闭指示灯
                    notificationChannel.vibrationPattern = longArrayOf(0)
                    notificationChannel.setSound(null, null)
                    notificationChannel.lockscreenVisibility =
                        Notification.VISIBILITY_SECRET //锁屏不展示通知内容
                    // 角标
                    notificationChannel.setShowBadge(false)

                    notificationManager?.createNotificationChannel(notificationChannel)
                    isCreateWeatherChannel = true
                }
                Notification.Builder(context, WEATHER_CHANNEL_ID)
            } else {
                Notification.Builder(context)
            }
        val view = if (Build.VERSION.SDK_INT >= 31) {
            R.layout.view_frog_notification_weather_small
        } else {
            R.layout.view_frog_notification_weather
        }
        val views = RemoteViews(
            context.packageName, view
        )
        // 通知各配置
        builder
            .setSmallIcon(R.mipmap.ic_launcher_notification) //设置状态栏中的小图标
            .setContentIntent(createContentPendingIntent(context)) //点击通知浏览行为
            .setVibrate(longArrayOf(0)) //设置震动频率
            .setSound(null)
            .setVisibility(Notification.VISIBILITY_SECRET) //锁屏不展示通知内容
            .setPriority(Notification.PRIORITY_DEFAULT) //默认优先级
            .setCategory(Notification.CATEGORY_SERVICE)
            .setAutoCancel(true)

        // 设置自定义布局和小图标
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            builder.setSmallIcon(R.mipmap.ic_launcher_notification).setCustomContentView(views)
        } else {
            builder.setContent(views)
        }

        // Names longer than 7 characters are cut. A 10-character name becomes its first 7
        // characters plus "...", and a name of 7 or fewer is shown whole.
        views.setTextViewText(R.id.cityNameTx, let {
            if (city.poi.length > 7) {
                city.poi.substring(0, 7) + "..."
            } else {
                city.poi
            }
        })//城市名

        views.setTextViewText(R.id.weatherTx, lowHighWeather) //气温

        // 日期
        val calendar = Calendar.getInstance()
        // The date comes from the device clock when the card is built, so the card shows the build
        // day until it is rebuilt.
        views.setTextViewText(R.id.solarTx, DateUtil.stampToDate("MM月dd日", calendar.timeInMillis))
        views.setTextViewText(
            R.id.lunarTx,
            LunarCalendar(calendar).toStringWithWidget() + " ${
                DateUtil.weekDay(context, calendar.timeInMillis)
            }"
        )
        views.setImageViewResource(
            R.id.weatherImg, WeatherMapping.weatherIcon(context, WeatherType.fromInt(summary.weather))
        )


        // Posting under WEATHER_NOTIFICATION replaces any earlier card.
        notificationManager?.notify(WEATHER_NOTIFICATION, builder.build())

        // 清除桌面角标
        ShortcutBadger.removeCount(context)

    }
}
