/*
 * A hidden diagnostics screen that shows account, device, push and build identifiers along with
 * screen metrics. Its buttons overwrite FFCache keys to reset ad, location, notification, guide
 * and launch-count state, with no confirmation step. Location works in several steps: the update
 * button asks LocationGuideViewModel for the city tree, the observer registered in initView
 * receives it, and showCityPicker lets the user replace the location city. Picking a city saves it
 * through FavoriteCityViewModel and AppDBDelegate, then opens HomeActivity and finishes this
 * screen.
 */
package com.zallarel.weather.settings

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import androidx.activity.viewModels

import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.ad.AdStatisticsActivity
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.city.LocationGuideViewModel
import com.zallarel.weather.city.picker.AddressPickerDialog
import com.zallarel.weather.city.picker.ProvinceEntity
import com.zallarel.weather.databinding.ActivityHidingInfoBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.push.PushManager
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.OAIDHelper
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.widget.WidgetActionActivity

class HidingInfoActivity: BaseStatisticsActivity() {
    private lateinit var binding: ActivityHidingInfoBinding
    private val mViewModel by viewModels<LocationGuideViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHidingInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        val width = DensityUtil.screenWidth(this)
        val height = DensityUtil.screenHeight(this)
        // The navigation bar height is removed so the ratio reflects the usable height.
        val realHeight = if (ImmersionBar.hasNavigationBar(this)) {
            height - ImmersionBar.getNavigationBarHeight(this)
        } else {
            height
        }
        // For example, a real height of 2200 and a width of 1080 give a rate of about 2.037.
        val rate = realHeight.toFloat() / width

        val sb = StringBuilder()
        sb.append("Debug: false").append("\n")
        sb.append("Build Time: 20250616232351").append("\n")
        sb.append("userid: ${UserManager.instance.userId()}").append("\n")
        sb.append("token: ${UserManager.instance.token()}").append("\n")
        sb.append("oaid: ${OAIDHelper.getOaid(this)}").append("\n")
        sb.append("android: ${DeviceUtils.androidId()}").append("\n")
        sb.append("pushToken: ${PushManager.instance.registrationId}").append("\n")
        sb.append("appVersionName: 2.0.27").append("\n")
        sb.append("appVersionCode: 20027").append("\n")
        sb.append("channel: 108877").append("\n")
        sb.append("h:$realHeight w:$width rate:$rate")

        binding.content.setText(sb.toString())

        // The switch shows the inverse of the stored flag, so checked means cache use is off; a
        // missing key counts as true, so the switch starts unchecked.
        binding.cacheSwitch.isChecked = !(FFCache.cacheOut("index_can_use_cache", Boolean::class.java) ?: true)
        binding.cacheSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            FFCache.cacheIn("index_can_use_cache", !isChecked, true)
        }

        // Clears stored ad interaction history and last-shown or last-click times, then lifts the
        // fetch limit before fetching configs again.
        binding.clearAdCache.setOnClickListener {
            FFCache.cacheIn("ad_user_action", "", true)
            FFCache.cacheIn("interstitial_last_show", 0L, true)
            FFCache.cacheIn("last_click_splash_launch_time", 0, true)
            FFCache.cacheIn("last_click_interstitial_launch_time", 0, true)
            FFCache.cacheIn("last_click_feed_launch_time", 0, true)
            AdManager.instance.clearFetchLimit()

            AdManager.instance.fetchAdConfigs()
        }

        // Both coordinates are reset to the string "0", not removed.
        binding.clearLocationCache.setOnClickListener {
            FFCache.cacheIn("adjustment_location_lat", "0", true)
            FFCache.cacheIn("adjustment_location_lon", "0", true)
        }

        // Blanks the token on the current user object and writes that user back through
        // AppDBDelegate; nothing happens when there is no user.
        binding.clearToken.setOnClickListener {
            UserManager.instance.user?.let {
                it.token = ""
                AppDBDelegate.refreshUserInfo(it)
            }
        }

        binding.updateLocation.setOnClickListener {
            mViewModel.loadCityTree()
        }

        // Moves the stored notification stamp three days back (259,200,000 ms), so logic that
        // compares against it sees an older time; a missing or zero stamp is left alone.
        binding.clearNotificationCache.setOnClickListener {
            val lastTs = FFCache.cacheOut("key_open_notification_stamp", Long::class.java) ?: 0L
            if (lastTs == 0L) return@setOnClickListener
            FFCache.cacheIn("key_open_notification_stamp", lastTs - 3 * 24 * 60 * 60 * 1000L)
        }

        binding.widgetAction.setOnClickListener {
            startActivity(Intent(this, WidgetActionActivity::class.java))
        }

        binding.clearGuide.setOnClickListener {
            FFCache.cacheIn("key_guide_last_version", 0)
        }

        // Only acts when a location city already exists; it resets the adjusted coordinates first
        // and then opens the picker with the loaded tree.
        mViewModel.cityTreeObserve().observe(this) {
            if (FavoriteCityViewModel.locationCity() == null) return@observe
            FFCache.cacheIn("adjustment_location_lat", "0", true)
            FFCache.cacheIn("adjustment_location_lon", "0", true)
            showCityPicker(it)
        }

        // Lifts the ad fetch limit and sets the launch state to "remind needed", six launches and
        // today's date as yyyy-MM-dd.
        binding.clearAdLimit.setOnClickListener {
            AdManager.instance.clearFetchLimit()
            FFCache.cacheIn("key_need_remind_launch", true, true)
            FFCache.cacheIn("key_launch_times", 6, true)
            FFCache.cacheIn("key_last_open_date", DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis()), true)
        }

        binding.updateLaunchTimesEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit stores the typed number as the launch count and clears the timestamps of
            // the location and notification tips.
            override fun afterTextChanged(s: Editable?) {
                runCatching {
                    // Null text returns from afterTextChanged without writing anything.
                    if (s == null) return
                    // Empty or non-numeric text makes toInt throw; runCatching catches this and
                    // shows a toast asking for digits only.
                    FFCache.cacheIn("key_launch_times", s.toString().toInt(), true)
                    FFCache.cacheIn("key_last_show_location_tips", "", true)
                    FFCache.cacheIn("key_last_show_notification_tips", "", true)
                }.onFailure {
                    ToastUtils.instance.showToast(this@HidingInfoActivity, "请输入数字，不要有特殊符号～")
                }
            }
        })

        binding.adEvent.setOnClickListener {
            startActivity(Intent(this, AdStatisticsActivity::class.java))
        }

    }

    /**
     * Builds a non-draggable popup that closes on its own, wrapping an address picker over the
     * given province tree.
     */
    private fun showCityPicker(treeList: List<ProvinceEntity>) {
        val dialog = XPopup.Builder(this)
            .autoDismiss(true)
            .enableDrag(false)
        val pickerDialog = AddressPickerDialog(this, treeList, null)
        pickerDialog.setAddressPickedCallback(object : AddressPickerDialog.AddressPickedCallback {
            override fun onAddressSelected(favoriteCity: FavoriteCity) {
                // 回调
                if (FavoriteCityViewModel.locationCity() != null) {
                    // The check is repeated when the callback runs, so a selection only replaces
                    // the location city when one still exists, both in memory and in the database.
                    FavoriteCityViewModel.updateLocationCity(favoriteCity)
                    AppDBDelegate.updateLocation(favoriteCity)

                    // Once the location is updated, the user is sent to HomeActivity and this
                    // screen is removed from the back stack.
                    startActivity(Intent(this@HidingInfoActivity, HomeActivity::class.java))
                    finish()
                }
            }
        })
        dialog.asCustom(pickerDialog).show()
    }
}
