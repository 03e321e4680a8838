/*
 * Shows a screen of notification switches plus a daily reminder time, loads their states from
 * FFCache in initData and writes them all back in save on every pause. Each switch listener stores
 * its TYPE_ constant in switchType before calling onCheckedChanged, and enableNotification and
 * disableNotificationByType read that field to pick which switch to change. Turning a switch on
 * checks the system notification permission; if it is off, a dialog can send the user to system
 * settings. isFromSettings makes the next onResume re-check the permission and apply the result.
 * save ends by calling NotifyManager.getInstance().subscribe().
 */
package com.zallarel.weather.settings.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.norlevio.ffutils.NotificationUtils
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.TimePicker
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityNoticeSettingBinding
import com.zallarel.weather.settings.TYPE_AGRICULTURE_FORECAST
import com.zallarel.weather.settings.TYPE_AIR_POLLUTION_ALERT
import com.zallarel.weather.settings.TYPE_ARTICLE
import com.zallarel.weather.settings.TYPE_DAILY_WEATHER_REMINDER
import com.zallarel.weather.settings.TYPE_ENVIRONMENT_FORECAST
import com.zallarel.weather.settings.TYPE_FORECAST_FOR_NEXT_THREE_DAYS
import com.zallarel.weather.settings.TYPE_FOREST_FIRE_FORECAST
import com.zallarel.weather.settings.TYPE_OCEAN_FORECAST
import com.zallarel.weather.settings.TYPE_SHORT_RAIN
import com.zallarel.weather.settings.TYPE_TRAFFIC_FORECAST
import com.zallarel.weather.settings.TYPE_WARNING_MSG_REMINDER
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

class NoticeSettingActivity : BaseStatisticsActivity(){
    val TAG: String = NoticeSettingActivity::class.java.simpleName

    private lateinit var binding : ActivityNoticeSettingBinding

    /**
     * Reminder time held in memory; initData fills it from the cache (default 7:00) and only save
     * writes it back.
     */
    private var reminderHour: Int = 0
    private var reminderMin: Int = 0
    /**
     * Set when the user confirms the permission dialog and settings are opened; onResume reads it
     * once and clears it.
     */
    private var isFromSettings : Boolean = false
    // Which switch changed last (1..11); used when the permission result comes back
    private var switchType : Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBar.title.setText(R.string.notify)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        // The picker starts at the current reminder time; the picked value only updates memory and
        // the label until the next save.
        binding.reminderSet.setOnClickListener {
            val timePicker = TimePicker(this, reminderHour, reminderMin)
            timePicker.setOnPicked { hour, min -> onTimePicked(hour, min) }
            timePicker.show()
        }
        binding.titleBar.goBack.setOnClickListener { finish() }
        // Every listener sets switchType first, because enableNotification and
        // disableNotificationByType choose their branch from it. Setting isChecked in code fires
        // the listener only when the state actually changes.
        binding.dailyWeatherState.setOnCheckedChangeListener { _, b ->
            switchType = TYPE_DAILY_WEATHER_REMINDER
            onCheckedChanged(b)
        }
        binding.warningMsgState.setOnCheckedChangeListener { _, b ->
            switchType = TYPE_WARNING_MSG_REMINDER
            onCheckedChanged(b)
        }

        binding.airPollutionState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_AIR_POLLUTION_ALERT
            onCheckedChanged(b)
        }

        binding.forecastThreeDaysState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_FORECAST_FOR_NEXT_THREE_DAYS
            onCheckedChanged(b)
        }
        binding.trafficState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_TRAFFIC_FORECAST
            onCheckedChanged(b)
        }
        binding.fireState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_FOREST_FIRE_FORECAST
            onCheckedChanged(b)
        }
        binding.oceanState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_OCEAN_FORECAST
            onCheckedChanged(b)
        }
        binding.environmentState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_ENVIRONMENT_FORECAST
            onCheckedChanged(b)
        }
        binding.agricultureState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_AGRICULTURE_FORECAST
            onCheckedChanged(b)
        }
        binding.articleState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_ARTICLE
            onCheckedChanged(b)
        }
        binding.shortRainState.setOnCheckedChangeListener { compoundButton, b ->
            switchType = TYPE_SHORT_RAIN
            onCheckedChanged(b)
        }
        // initData runs after the listeners are attached, so restoring a switch from off to on
        // fires its listener. With permission granted, enableNotification then sets the same
        // switch to true again, which causes no further callback.
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Only a return from the settings screen opened by the dialog re-checks the permission. If
        // it was granted, only the switch in switchType is turned on; otherwise every switch is
        // cleared.
        if(isFromSettings){
            if(NotificationUtils.getInstance().isNotifyEnabled(this)){
                enableNotification()
            }else{
                disableNotification()
            }
        }
        // Cleared on every resume so that later resumes leave the switches alone.
        isFromSettings = false
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when the dialog opens system settings, so the states at
        // that moment are written to the cache.
        save()
    }

    /**
     * On turns go through the permission check; off turns clear only the switch recorded in
     * switchType.
     */
    fun onCheckedChanged(b: Boolean) {
        if(b){
            checkNotificationPermission()
        }else{
            disableNotificationByType()
        }
    }

    fun initData() {
        // With nothing cached the reminder defaults to 7:00.
        reminderHour = FFCache.cacheOut("morning_notice_hour", Int::class.java) ?: 7
        reminderMin = FFCache.cacheOut("morning_notice_min", Int::class.java) ?: 0
        binding.reminderTime.text = DateUtil.formatTime(reminderHour, reminderMin)
        val isNotifyEnabled = NotificationUtils.getInstance().isNotifyEnabled(this)
        val isMorningAlertEnabled = FFCache.cacheOut("notify_enable", Boolean::class.java)
        val isWarningAlertEnabled = FFCache.cacheOut("notification_warning_msg_reminder_enable", Boolean::class.java)
        val isAirPollutionEnabled = FFCache.cacheOut("notification_air_pollution_enable",Boolean::class.java)
        val isForecastForNextThreeDays = FFCache.cacheOut("notification_forecast_for_next_three_days",Boolean::class.java)
        val isTrafficForecastEnabled = FFCache.cacheOut("notification_traffic_weather_forecast", Boolean::class.java)
        val isForestFireForecastEnabled = FFCache.cacheOut("notification_forest_fire_forecast", Boolean::class.java)
        val isOceanForecastEnabled = FFCache.cacheOut("notification_ocean_forecast", Boolean::class.java)
        val isEnvironmentForecastEnabled = FFCache.cacheOut("notification_environment_forecast", Boolean::class.java)
        val isAgricultureForecastEnabled = FFCache.cacheOut("notification_agriculture_forecast", Boolean::class.java)

        // Until save has run once, the article switch is on regardless of the cache. After that
        // the cached value is used, and a missing value still counts as on.
        val hasSetArticleNotification = FFCache.cacheOut("has_set_article_notification",Boolean::class.java) ?: false
        var isArticleEnabled = true
        if(hasSetArticleNotification) {
            isArticleEnabled = FFCache.cacheOut("notification_articles",Boolean::class.java) ?: true
        }
        val isShortRainEnabled = FFCache.cacheOut("notification_short_rain",Boolean::class.java)
        // When system notifications are off, every switch is cleared whatever the cache holds, and
        // the next save persists them all as false.
        if (isNotifyEnabled){
            // A missing cache entry counts as enabled
            if(isMorningAlertEnabled != false){
                binding.reminderSet.visibility = View.VISIBLE
                binding.tvNotice.visibility = View.VISIBLE
            }else{
                binding.reminderSet.visibility = View.GONE
                binding.tvNotice.visibility = View.GONE
            }
            // Example: a cached null or true checks the switch; only an explicit false leaves it
            // unchecked.
            binding.dailyWeatherState.isChecked = isMorningAlertEnabled != false
            binding.warningMsgState.isChecked = isWarningAlertEnabled != false
            binding.airPollutionState.isChecked = isAirPollutionEnabled != false
            binding.forecastThreeDaysState.isChecked = isForecastForNextThreeDays != false
            binding.trafficState.isChecked = isTrafficForecastEnabled != false
            binding.fireState.isChecked = isForestFireForecastEnabled != false
            binding.oceanState.isChecked = isOceanForecastEnabled != false
            binding.environmentState.isChecked = isEnvironmentForecastEnabled != false
            binding.agricultureState.isChecked = isAgricultureForecastEnabled != false
            binding.articleState.isChecked = isArticleEnabled
            binding.shortRainState.isChecked = isShortRainEnabled != false
        }else{
            disableNotification()
        }
    }

    /**
     * Does not persist anything; the new time reaches the cache through save in onPause.
     */
    fun onTimePicked(hour: Int, min: Int) {
        Logger.i(TAG, "--->onTimePicked: $hour, $min")
        reminderHour = hour
        reminderMin = min
        binding.reminderTime.text = DateUtil.formatTime(reminderHour, reminderMin)
    }

    /**
     * With permission granted, the switch recorded in switchType is set on. Without it, the dialog
     * decides: confirm opens settings, reject turns that switch back off.
     */
    fun checkNotificationPermission(){
        if (NotificationUtils.getInstance().isNotifyEnabled(this)) {
            enableNotification()
        } else {
            val dialog = NormalDialog(this)
            dialog.setTitle(ResourceProvider.getString(this, R.string.enable_notification_permit))
            dialog.setContent(ResourceProvider.getString(this, R.string.notification_brief))
            dialog.setTitleImg(R.mipmap.img_notification_permission)
            dialog.setCancel(ResourceProvider.getString(this, R.string.reject))
            dialog.setConfirm(ResourceProvider.getString(this, R.string.agree))
            dialog.setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    NotificationUtils.getInstance().openNotificationSetting(this@NoticeSettingActivity)
                    // Set after opening settings so that onResume applies the permission result to
                    // the switch recorded in switchType.
                    isFromSettings = true
                }
                override fun onCancel() {
                    // Rejecting reverts the switch that triggered the dialog, since switchType
                    // still names it.
                    disableNotificationByType()
                }
            })
            dialog.show()
        }
    }
    fun enableNotification(){
        // With switchType still at -1, no branch matches and nothing changes.
        when(switchType){
            // The daily reminder also shows the reminder time row and its notice text.
            TYPE_DAILY_WEATHER_REMINDER -> {
                binding.dailyWeatherState.isChecked = true
                binding.reminderSet.visibility = View.VISIBLE
                binding.tvNotice.visibility = View.VISIBLE
            }
            TYPE_WARNING_MSG_REMINDER -> binding.warningMsgState.isChecked = true
            TYPE_AIR_POLLUTION_ALERT -> binding.airPollutionState.isChecked = true
            TYPE_FORECAST_FOR_NEXT_THREE_DAYS -> binding.forecastThreeDaysState.isChecked = true
            TYPE_TRAFFIC_FORECAST -> binding.trafficState.isChecked = true
            TYPE_FOREST_FIRE_FORECAST -> binding.fireState.isChecked = true
            TYPE_OCEAN_FORECAST -> binding.oceanState.isChecked = true
            TYPE_ENVIRONMENT_FORECAST -> binding.environmentState.isChecked = true
            TYPE_AGRICULTURE_FORECAST -> binding.agricultureState.isChecked = true
            TYPE_ARTICLE -> binding.articleState.isChecked = true
            TYPE_SHORT_RAIN -> binding.shortRainState.isChecked = true
        }
    }

    /**
     * Mirror of enableNotification; the daily reminder branch also hides the reminder rows.
     */
    fun disableNotificationByType(){
        when(switchType){
            TYPE_DAILY_WEATHER_REMINDER -> {
                binding.dailyWeatherState.isChecked = false
                binding.reminderSet.visibility = View.GONE
                binding.tvNotice.visibility = View.GONE
            }
            TYPE_WARNING_MSG_REMINDER -> binding.warningMsgState.isChecked = false
            TYPE_AIR_POLLUTION_ALERT -> binding.airPollutionState.isChecked = false
            TYPE_FORECAST_FOR_NEXT_THREE_DAYS -> binding.forecastThreeDaysState.isChecked = false
            TYPE_TRAFFIC_FORECAST -> binding.trafficState.isChecked = false
            TYPE_FOREST_FIRE_FORECAST -> binding.fireState.isChecked = false
            TYPE_OCEAN_FORECAST -> binding.oceanState.isChecked = false
            TYPE_ENVIRONMENT_FORECAST -> binding.environmentState.isChecked = false
            TYPE_AGRICULTURE_FORECAST -> binding.agricultureState.isChecked = false
            TYPE_ARTICLE -> binding.articleState.isChecked = false
            TYPE_SHORT_RAIN -> binding.shortRainState.isChecked = false
        }
    }

    /**
     * Clears every switch regardless of switchType; used when system notifications are off, both
     * on load and after returning from settings.
     */
    fun disableNotification(){
        binding.dailyWeatherState.isChecked = false
        binding.reminderSet.visibility = View.GONE
        binding.tvNotice.visibility = View.GONE
        binding.warningMsgState.isChecked = false
        binding.airPollutionState.isChecked = false
        binding.forecastThreeDaysState.isChecked = false
        binding.trafficState.isChecked = false
        binding.fireState.isChecked = false
        binding.oceanState.isChecked = false
        binding.environmentState.isChecked = false
        binding.agricultureState.isChecked = false
        binding.articleState.isChecked = false
        binding.shortRainState.isChecked = false
    }

    /**
     * Each key matches the one initData reads; the daily weather switch is stored under
     * notify_enable.
     */
    fun save() {
        FFCache.cacheIn("morning_notice_hour", reminderHour, true)
        FFCache.cacheIn("morning_notice_min", reminderMin, true)
        FFCache.cacheIn("notify_enable", binding.dailyWeatherState.isChecked, true)
        FFCache.cacheIn("notification_warning_msg_reminder_enable",binding.warningMsgState.isChecked, true)
        FFCache.cacheIn("notification_air_pollution_enable",binding.airPollutionState.isChecked,true)
        FFCache.cacheIn("notification_forecast_for_next_three_days",binding.forecastThreeDaysState.isChecked,true)
        FFCache.cacheIn("notification_traffic_weather_forecast",binding.trafficState.isChecked,true)
        FFCache.cacheIn("notification_forest_fire_forecast",binding.fireState.isChecked,true)
        FFCache.cacheIn("notification_ocean_forecast",binding.oceanState.isChecked,true)
        FFCache.cacheIn("notification_environment_forecast",binding.environmentState.isChecked,true)
        FFCache.cacheIn("notification_agriculture_forecast",binding.agricultureState.isChecked,true)
        FFCache.cacheIn("notification_articles",binding.articleState.isChecked,true)
        // Marks the article preference as set, so initData reads notification_articles from now on
        // instead of defaulting to on.
        FFCache.cacheIn("has_set_article_notification",true)
        FFCache.cacheIn("notification_short_rain",binding.shortRainState.isChecked,true)
        // Called after all the preferences have been written.
        NotifyManager.getInstance().subscribe()
    }

}
