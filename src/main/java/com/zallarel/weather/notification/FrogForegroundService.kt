/*
 * Shows the app's notifications: a service notification under NOTIFICATION_ID and a weather
 * summary under NOTIFICATION_WEATHER_ID, both on one channel. Starts arrive through the intent
 * from start(), and onStartCommand reads its needCancel extra. Below API 26 it posts or cancels
 * the service notification; from API 26 it calls startForeground and, if needCancel is set,
 * stopSelf. createNotification on API 26+ and createWeatherNotification use notificationManager,
 * so they must run after onCreate. createNotificationRemoteViews fills the weather layout from a
 * FavoriteCity and ForecastSummaryModel, drawing its rounded backgrounds and dots into bitmaps for
 * setImageViewBitmap.
 */
package com.zallarel.weather.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.MediaPlayerManager
import com.zallarel.weather.weather.constant.WarningType
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.weather.warning.WarningModel

class FrogForegroundService : Service() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * Assigned only by createNotification on API 26+, and holds the channel it last registered.
     */
    lateinit var notificationChannel: NotificationChannel

    companion object {
        const val CHANNEL_ID = "frogService"
        const val CHANNEL_NAME = "服务消息"
        /**
         * Distinct ids let the weather and service notifications coexist; posting again with the
         * same id replaces the earlier notification.
         */
        const val NOTIFICATION_ID = 1000
        const val NOTIFICATION_WEATHER_ID = 1001
        const val EXTRA_NEED_CANCEL = "extra_need_cancel"

        /**
         * Builds an explicit intent for startService or startForegroundService; a true needCancel
         * makes onStartCommand cancel the service notification or stop the service.
         */
        fun start(context: Context, needCancel: Boolean): Intent {
            val intent = Intent(context, FrogForegroundService::class.java)
            intent.putExtra(EXTRA_NEED_CANCEL, needCancel)
            return intent
        }
    }

    /**
     * notificationManager is assigned first because createNotification registers the channel
     * through it. On API 26+ startForeground also runs here, so the service is promoted before
     * onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, createNotification())
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, createNotification())
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //如果启动时传入了needCancel为true（或intent为空），则取消通知
        val needCanel: Boolean = intent?.getBooleanExtra(EXTRA_NEED_CANCEL, false) ?: true
        val notification = createNotification()

        // Below API 26 there is no foreground promotion, so the notification is simply posted or
        // removed by id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (needCanel) {
                notificationManager.cancel(NOTIFICATION_ID)
            } else {
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        } else {
            // Runs on every start, which refreshes the foreground notification's content.
            startForeground(NOTIFICATION_ID, createNotification())
            if (needCanel) {
                //停止服务，前台通知随服务一起移除
                stopSelf()
            }
        }
        return START_STICKY
    }

    fun createNotification(): Notification {
        // Registers the channel on every call; registering an existing channel id again does not
        // create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // 创建NotificationChannel
            notificationChannel = NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)
            notificationChannel.vibrationPattern = longArrayOf(0L)
            notificationChannel.setSound(null, null)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            notificationManager.createNotificationChannel(notificationChannel)
        }
        //创建通知内容RemoteViews
        val rv = RemoteViews(packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            R.layout.view_frog_notification_small
        } else {
            R.layout.view_frog_notification
        })

        // On API 26+ the channel settings govern sound, vibration and lock-screen visibility; the
        // builder's silent settings apply below that.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_notification)
            .setCustomContentView(rv)
            .setContentIntent(createContentPendingIntent(this))
            .setOngoing(false)
            .setAutoCancel(true)
            .setShowWhen(false)
            .setVibrate(longArrayOf(0L))
            .setSound(null)
            .setVisibility(Notification.VISIBILITY_SECRET)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
    }

    /**
     * Records the click statistic each time the PendingIntent is built, not when it is tapped:
     * once per createNotification call and three times per createNotificationRemoteViews call.
     */
    fun createContentPendingIntent(context: Context): PendingIntent {
        FWStatisticsManager.getInstance().onClickEvent(
            context,
            "sticky_notification_click"
        )
        // Uses an explicit component plus FLAG_ACTIVITY_NEW_TASK, which is needed to start an
        // activity from a non-activity context.
        val intent = Intent()
        intent.setPackage(context.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = ComponentName(context, HomeActivity::class.java)
        // Request code 0 and the same component make every call resolve to one shared
        // PendingIntent. From API 31 a mutability flag must be given, hence FLAG_IMMUTABLE.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        return pendingIntent
    }

    /**
     * Posts the weather summary under NOTIFICATION_WEATHER_ID, replacing any earlier one. It uses
     * this instance's notificationManager, so it needs a created service, while the layout is
     * built from the context passed in.
     */
    fun createWeatherNotification(
        context: Context,
        favoriteCity: FavoriteCity,
        model: ForecastSummaryModel
    ) {
        // The comparison is strictly greater, so on API 26 itself CHANNEL_ID exists only if
        // createNotification has registered it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(serviceChannel)
        }

        // No content intent or auto-cancel is set here; taps are handled by the click targets
        // inside the custom view.
        var notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_notification)
            .setContentTitle(null)
            .setContentText(null)
            .setShowWhen(false)
            .setCustomContentView(
                createNotificationRemoteViews(
                    context,
                    favoriteCity,
                    model
                )
            )
        notificationManager.notify(NOTIFICATION_WEATHER_ID, notificationBuilder.build())
    }

    /**
     * Fills the weather layout with the weather icon and name, temperature, location, AQI pill,
     * first warning and voice button. It then wires the voice container to FrogVoiceService and
     * the other areas to HomeActivity.
     */
    fun createNotificationRemoteViews(
        context: Context,
        favoriteCity: FavoriteCity,
        model: ForecastSummaryModel
    ): RemoteViews {
        val rv = RemoteViews(
            context.packageName,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                R.layout.view_frog_weather_notification_small
            } else {
                R.layout.view_frog_weather_notification
            }
        )

        // Empties the voice container first so that re-applying these actions to an existing view
        // does not stack animation layouts.
        rv.removeAllViews(R.id.fl_voice_anim_container)
        rv.setImageViewResource(
            R.id.iv_notification_weather,
            WeatherMapping.weatherIcon(context, WeatherType.fromInt(model.weather))
        )
        rv.setTextViewText(
            R.id.tv_notification_weather,
            WeatherMapping.weatherName(context, WeatherType.fromInt(model.weather))
        )
        // For example, temperature 23 gives "23°".
        val temp = model.temperature.toString() + "°"
        rv.setTextViewText(R.id.tv_notification_temp, temp)
        // The location pin shows only for the located city; GONE lets the name take its space.
        if (favoriteCity.isLocation) {
            rv.setViewVisibility(R.id.iv_notification_location, View.VISIBLE)
        } else {
            rv.setViewVisibility(R.id.iv_notification_location, View.GONE)
        }
        rv.setTextViewText(R.id.tv_notification_location, favoriteCity.poi)

        // A level name longer than one character gets the 64dp background (isShort false); a
        // one-character name gets the 48dp one.
        if (WeatherMapping.aqiLevel(context, model.aqi).length > 1) {
            rv.setImageViewBitmap(
                R.id.iv_notification_aqi_background,
                createAqiBackground(context, false)
            )
        } else {
            rv.setImageViewBitmap(
                R.id.iv_notification_aqi_background,
                createAqiBackground(context, true)
            )
        }
        rv.setImageViewBitmap(
            R.id.iv_notification_aqi_color,
            createCircleImage(
                context, WeatherMapping.aqiColor(
                    context,
                    model.aqi
                )
            )
        )
        // For example, aqi 35 with level text L gives "L 35".
        val aqi =
            WeatherMapping.aqiLevel(context, model.aqi) + " " + model.aqi
        rv.setTextViewText(R.id.tv_notification_aqi, aqi)
        val warningModelList: Array<WarningModel>? = model.alarms
        // Only the first warning is shown. A null or empty list hides the alert area with
        // INVISIBLE, which keeps its space in the layout.
        if (warningModelList != null) {
            if (warningModelList.isNotEmpty()) {
                val warningModel = warningModelList.first()
                rv.setViewVisibility(R.id.fl_notice_alert_container, View.VISIBLE)
                rv.setImageViewBitmap(
                    R.id.iv_notification_alert_background,
                    createAlertBackground(context)
                )
                // The icon comes from typeCode, the dot color from levelCode and the label from
                // typeName.
                rv.setImageViewResource(
                    R.id.iv_notification_alert,
                    WeatherMapping.warningIcon(
                        WarningType.fromInt(warningModel.typeCode)
                    )
                )
                rv.setImageViewBitmap(
                    R.id.iv_notification_alert_color,
                    createCircleImage(
                        context,
                        ResourceProvider.getColor(
                            context,
                            WeatherMapping.warningLevelColor(warningModel.levelCode)
                        )
                    )
                )
                rv.setTextViewText(R.id.tv_notification_alert, warningModel.typeName)
            } else {
                rv.setViewVisibility(R.id.fl_notice_alert_container, View.INVISIBLE)
            }
        } else {
            rv.setViewVisibility(R.id.fl_notice_alert_container, View.INVISIBLE)
        }

        rv.setImageViewBitmap(R.id.iv_notification_voice_background, createVoiceBackground(context))
        // 状态2：正在播放语音
        if (MediaPlayerManager.getInstance().getMediaPlayerStatus() == MediaPlayerManager.MEDIA_PLAYER_STATUS_PLAYING) {
            rv.setViewVisibility(R.id.iv_notification_voice, View.INVISIBLE)
            rv.setViewVisibility(R.id.fl_voice_anim_container, View.VISIBLE)
            rv.addView(
                R.id.fl_voice_anim_container,
                RemoteViews(context.packageName, R.layout.view_notification_voice)
            )
        } else {
            rv.setViewVisibility(R.id.iv_notification_voice, View.VISIBLE)
            rv.setViewVisibility(R.id.fl_voice_anim_container, View.INVISIBLE)
            rv.removeAllViews(R.id.fl_voice_anim_container)
        }

        // The whole voice container is the tap target, and the shared PendingIntent carries this
        // city's extras.
        rv.setOnClickPendingIntent(
            R.id.fl_voice_container,
            createVoicePendingIntent(
                context,
                favoriteCity
            )
        )
        // The icon, top row and bottom row all open HomeActivity.
        rv.setOnClickPendingIntent(R.id.iv_notification_weather, createContentPendingIntent(context))
        rv.setOnClickPendingIntent(
            R.id.ll_notification_weather_top_container,
            createContentPendingIntent(context)
        )
        rv.setOnClickPendingIntent(
            R.id.ll_notification_weather_bottom_container,
            createContentPendingIntent(context)
        )
        return rv
    }

    /**
     * Request code 0 with the same service class gives one shared PendingIntent, because extras do
     * not make PendingIntents distinct. FLAG_UPDATE_CURRENT replaces its extras with this city's;
     * from S on it is combined with FLAG_IMMUTABLE.
     */
    fun createVoicePendingIntent(
        context: Context,
        favoriteCity: FavoriteCity
    ): PendingIntent {
        val pendingIntent: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getService(
                context, 0,
                FrogVoiceService.start(
                    context,
                    favoriteCity.cityId.toString(),
                    favoriteCity.latitude,
                    favoriteCity.longitude,
                    favoriteCity.isLocation
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            pendingIntent = PendingIntent.getService(
                context, 0,
                FrogVoiceService.start(
                    context,
                    favoriteCity.cityId.toString(),
                    favoriteCity.latitude,
                    favoriteCity.longitude,
                    favoriteCity.isLocation
                ),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return pendingIntent
    }

    /**
     * Pill background for the AQI label: 48dp wide when isShort, else 64dp, and 14dp high on API
     * 31+, else 18dp. GradientDrawable clamps the 17dp radius to half the height, so the ends are
     * fully round.
     */
    fun createAqiBackground(context: Context, isShort: Boolean): Bitmap {
        val background = GradientDrawable()
        background.setColor(Color.parseColor("#4D54527A"))
        background.cornerRadius = DensityUtil.dip2px(context, 17f).toFloat()
        val bitmap =
            Bitmap.createBitmap(
                if (isShort) DensityUtil.dip2px(
                    context,
                    48f
                ) else DensityUtil.dip2px(context, 64f),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    DensityUtil.dip2px(context, 14f)
                } else {
                    DensityUtil.dip2px(context, 18f)
                }, Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        background.setBounds(0, 0, canvas.width, canvas.height)
        background.draw(canvas)
        return bitmap
    }

    /**
     * Same color and radius as the wide AQI pill: 64dp wide and 14 or 18dp high.
     */
    fun createAlertBackground(context: Context): Bitmap {
        val background = GradientDrawable()
        background.setColor(Color.parseColor("#4D54527A"))
        background.cornerRadius = DensityUtil.dip2px(context, 17f).toFloat()
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DensityUtil.dip2px(context, 14f)
        } else {
            DensityUtil.dip2px(context, 18f)
        }
        val bitmap = Bitmap.createBitmap(
            DensityUtil.dip2px(context, 64f),
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        background.setBounds(0, 0, canvas.width, canvas.height)
        background.draw(canvas)
        return bitmap
    }

    /**
     * An OVAL in a square bitmap draws a filled circle, 10dp across on API 31+ and 14dp otherwise;
     * it serves as both the AQI dot and the warning-level dot.
     */
    fun createCircleImage(context: Context, @ColorInt color: Int): Bitmap {
        val background = GradientDrawable()
        background.shape = GradientDrawable.OVAL
        background.setColor(color)
        val dimen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DensityUtil.dip2px(context, 10f)
        } else {
            DensityUtil.dip2px(context, 14f)
        }

        val bitmap =
            Bitmap.createBitmap(
                dimen,
                dimen,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        background.setBounds(0, 0, canvas.width, canvas.height)
        background.draw(canvas)
        return bitmap
    }

    /**
     * Draws a white circle with a 1dp grey outline behind the voice button, 34dp across on API 31+
     * and 44dp otherwise.
     */
    fun createVoiceBackground(context: Context): Bitmap {
        val background = GradientDrawable()
        background.shape = GradientDrawable.OVAL
        background.setColor(Color.parseColor("#ffffffff"))
        background.setStroke(DensityUtil.dip2px(context, 1f), Color.parseColor("#E5E4E6"))

        val dimen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DensityUtil.dip2px(context, 34f)
        } else {
            DensityUtil.dip2px(context, 44f)
        }
        val bitmap =
            Bitmap.createBitmap(
                dimen,
                dimen,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        background.setBounds(0, 0, canvas.width, canvas.height)
        background.draw(canvas)
        return bitmap
    }
}
