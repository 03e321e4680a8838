/*
 * Builds the settings screen: onCreate inflates the view binding, applies a dark status-bar font,
 * wires every row's click handler in initView and then starts an upgrade check whose result
 * toggles a badge. Most rows open another activity and log a named click event through
 * FWStatisticsManager. Four rows show a "new" dot that stays visible until a flag for that row is
 * written to FFCache on its first tap. A hidden page opens after a quick burst of taps on the app
 * name, tracked by lastClick and clickTimes.
 */
package com.zallarel.weather.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.cache.FFCache
import com.norlevio.ffutils.market.MarketTools
import com.norlevio.ffutils.storage.CacheUtil
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivitySettingsBinding
import com.zallarel.weather.feed.FrogFeedActivity
import com.zallarel.weather.feed.subscribe.FrogSubscribeActivity
import com.zallarel.weather.login.LoginHelper
import com.zallarel.weather.settings.account.AccountActivity
import com.zallarel.weather.settings.background.BackgroundSettingsActivity
import com.zallarel.weather.settings.feedback.FeedbackActivity
import com.zallarel.weather.settings.location.LocationSettingsActivity
import com.zallarel.weather.settings.notice.NoticeSettingActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.upgrade.AppUpgradeViewModel
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.PhoneUtil
import com.zallarel.weather.voice.VoiceBroadcastSettingActivity
import com.zallarel.weather.weather.city.CityEditActivity
import com.zallarel.weather.webview.WebActivity
import com.zallarel.weather.widget.WidgetSettingActivity

/**
 * Settings hub screen; binding is assigned in onCreate before initView or checkUpgrade touch any
 * view, so both must run after inflation.
 */
class SettingsActivity : BaseStatisticsActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Time of the previous app-name tap in milliseconds. It starts at 0, so the first tap always
     * counts as the start of a new burst.
     */
    private var lastClick = 0L
    /**
     * Number of app-name taps in the current burst, where each tap came within 1000 ms of the one
     * before it.
     */
    private var clickTimes = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set as content first, because initView and checkUpgrade read
        // views through binding.
        binding = ActivitySettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        initView()
        checkUpgrade()
    }

    /**
     * 初始化界面
     */
    fun initView() {
        binding.goBack.setOnClickListener {
            finish()
        }
        binding.version.text = "2.0.27"
        binding.noticeSet.setOnClickListener {
            startActivity(Intent(this, NoticeSettingActivity::class.java))
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_notice_clicked")
        }
        binding.goCityManage.setOnClickListener {
            startActivity(Intent(this, CityEditActivity::class.java))
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_city_clicked")
        }
        // The cache is cleared and its size is measured again straight away, so the label shows
        // the size left after clearing rather than the old value.
        binding.cleanCache.setOnClickListener {
            CacheUtil.getInstance().clearAllCache(this)
            val size = CacheUtil.getInstance().getTotalCacheSize(this)
            binding.cacheSize.text = size
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_cache_clean_clicked")
        }
        // The initial cache size is shown once when the screen opens. It is refreshed only by the
        // clean-cache click above.
        val size = CacheUtil.getInstance().getTotalCacheSize(this)
        binding.cacheSize.text = size

        binding.goPermission.setOnClickListener {
            gotoSystemPermission()
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_permission_clicked")
        }

        binding.personalSettings.setOnClickListener {
            startActivity(Intent(this, PersonalSettingsActivity::class.java))
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_personal_clicked")
        }

        binding.feedback.setOnClickListener {
            val intent = Intent(this, FeedbackActivity::class.java)
            startActivity(intent)
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_feedback_clicked")
        }

        binding.privacy.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", ResourceProvider.getString(this, R.string.private_policy))
            // When the network is connected, WebActivity gets the online policy page. Offline, it
            // gets a copy bundled in the app's assets, so the page can still open.
            if (DeviceUtils.networkConnected(this)) {
                intent.putExtra("url", "https://m.weather-app.example/#/docs/privacy-policy")
            } else {
                intent.putExtra("url", "file:android_asset/privacy.html")
            }
            startActivity(intent)
        }

        binding.goService.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", ResourceProvider.getString(this, R.string.service))
            // Same online-or-bundled choice as the privacy row, but for the service agreement
            // page.
            if (DeviceUtils.networkConnected(this)) {
                intent.putExtra("url", "https://m.weather-app.example/#/docs/service-aggrement")
            } else {
                intent.putExtra("url", "file:android_asset/agreement.html")
            }
            startActivity(intent)
        }

        binding.praise.setOnClickListener {
            // When the PhoneUtil device check matches, a market details intent for this package is
            // launched directly. If no app can handle it, the exception is swallowed and nothing
            // opens, though the click is still logged. Other devices go through MarketTools.
            if (PhoneUtil.isHonorDevice()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("market://details?id=com.zallarel.weather")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app store available to handle the request.
                }
            } else {
                MarketTools.startMarket(this)
            }
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_praise_clicked")
        }

        binding.version.setOnClickListener {
        }

        binding.appName.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A tap within 1000 ms of the previous one extends the burst, and a longer gap
            // restarts it at 1. For taps at 0, 800, 1500, 2400, 3300 and 4100 ms, the count
            // reaches 6 and the hidden page opens. A 1200 ms gap anywhere in the sequence resets
            // the count to 1.
            if ((currentTime - lastClick) <= 1000L) {
                clickTimes++
            } else {
                clickTimes = 1
            }
            lastClick = currentTime
            if (clickTimes >= 6) {
                startActivity(Intent(this, HidingInfoActivity::class.java))
                // The count is reset after opening, so another six quick taps are needed to open
                // the page again.
                clickTimes = 0
            }
        }
        binding.login.setOnClickListener {
            val userInfo = UserManager.getInstance().user
            // A missing user object is treated the same as a logged-out user: both start the
            // LoginHelper flow instead of opening the account page.
            if (userInfo != null && userInfo.isLogin) {
                startActivity(Intent(this, AccountActivity::class.java))
            } else {
                LoginHelper(this).login()
            }
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_account_clicked")
        }

        binding.versionLayout.setOnClickListener {
            MarketTools.startMarket(this)
            // Tapping the version row opens the market and also reports the tap to
            // AppUpgradeViewModel, alongside the statistics event.
            AppUpgradeViewModel.upgradeClicked()
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_upgrade_click")
        }

        binding.voiceBroadcast.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_voice_broadcast_click")
            // The dot is hidden at once, and flag 1 is stored under this row's key, so the check
            // near the end of initView keeps the dot hidden on later visits.
            binding.voiceDot.visibility = View.GONE
            FFCache.cacheIn<Int>("guide_broadcast", 1, true)
            startActivity(Intent(this, VoiceBroadcastSettingActivity::class.java))
        }

        binding.widgetSet.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_widget_click")
            binding.widgetDot.visibility = View.GONE
            FFCache.cacheIn<Int>("guide_custom_widget", 1, true)
            startActivity(Intent(this, WidgetSettingActivity::class.java))
        }

        binding.customBgSet.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_background_clicked")
            binding.bgDot.visibility = View.GONE
            FFCache.cacheIn<Int>("guide_custom_bg", 1, true)
            startActivity(Intent(this, BackgroundSettingsActivity::class.java))
        }

        binding.subscribeSet.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_subscribe_clicked")
            startActivity(Intent(this, FrogSubscribeActivity::class.java))
        }

        binding.feedSet.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_feed_clicked")
            binding.feedDot.visibility = View.GONE
            FFCache.cacheIn<Int>("guide_frog_feed", 1, true)
            FrogFeedActivity.startFeed(this)
        }
        // A key that was never written reads as null, which becomes 0 here, so the dot shows until
        // its row has been tapped once. Any stored value above 0 hides it.
        val customWidgetClicked = FFCache.cacheOut<Int>("guide_custom_widget") ?: 0
        val customBgClicked = FFCache.cacheOut<Int>("guide_custom_bg") ?: 0
        val broadcastClicked = FFCache.cacheOut<Int>("guide_broadcast") ?: 0
        val frogFeedClicked = FFCache.cacheOut<Int>("guide_frog_feed") ?: 0
        if (customWidgetClicked > 0) {
            binding.widgetDot.visibility = View.GONE
        } else {
            binding.widgetDot.visibility = View.VISIBLE
        }
        if (customBgClicked > 0) {
            binding.bgDot.visibility = View.GONE
        } else {
            binding.bgDot.visibility = View.VISIBLE
        }
        if (broadcastClicked > 0) {
            binding.voiceDot.visibility = View.GONE
        } else {
            binding.voiceDot.visibility = View.VISIBLE
        }
        if (frogFeedClicked > 0) {
            binding.feedDot.visibility = View.GONE
        } else {
            binding.feedDot.visibility = View.VISIBLE
        }

        binding.locationManage.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "setting_location_click")
            startActivity(Intent(this, LocationSettingsActivity::class.java))
        }

    }

    /**
     * 检测是否有软件更新
     */
    fun checkUpgrade() {
        // The observer is attached before checkUpgrade() is called, and it shows or hides
        // flagUpgrade for each boolean state it receives while bound to this activity's lifecycle.
        AppUpgradeViewModel.obsState.observe(this) { upgrade ->
            if (upgrade) {
                binding.flagUpgrade.visibility = View.VISIBLE
            } else {
                binding.flagUpgrade.visibility = View.GONE
            }
        }
        AppUpgradeViewModel.checkUpgrade()
    }

}
