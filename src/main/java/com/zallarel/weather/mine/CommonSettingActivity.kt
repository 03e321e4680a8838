/*
 * Builds the common settings screen: it sets up the status bar against the top view, then turns
 * each row into a button that records a named click event and opens its own settings screen. The
 * account row opens the account screen only for a logged-in user and otherwise starts a login. The
 * sticky notification row is shown only when a widget is installed, and the cache row clears the
 * cache and shows the new size.
 */
package com.zallarel.weather.mine

import android.content.Intent
import android.view.View
import com.norlevio.ffutils.storage.CacheUtil
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityCommonSettingBinding
import com.zallarel.weather.feed.subscribe.FrogSubscribeActivity
import com.zallarel.weather.login.LoginHelper
import com.zallarel.weather.notification.NotificationStickyActivity
import com.zallarel.weather.settings.PersonalSettingsActivity
import com.zallarel.weather.settings.TipsCardLooperSettingsActivity
import com.zallarel.weather.settings.WidgetUpdateFrequencyActivity
import com.zallarel.weather.settings.account.AccountActivity
import com.zallarel.weather.settings.background.AnimationSettingsActivity
import com.zallarel.weather.settings.location.LocationSettingsActivity
import com.zallarel.weather.settings.notice.NoticeSettingActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.widget.WidgetUtil

class CommonSettingActivity : BaseVMActivity<ActivityCommonSettingBinding, BaseViewModel>() {
    override fun initData() {

    }

    override fun initImmersionBar() {
        // Dark status bar text, with topView passed as the status bar view; init applies the
        // settings built inside apply.
        ImmersionBar.with(this, false).apply {
          statusBarDarkFont(true)
            statusBarView(mBinding.topView)
        }.init()


    }

    override fun initObserver() {

    }

    override fun initView() {
        // goBack is nullable on the binding, so the back listener is only set when that view
        // exists.
        mBinding.titleBar.goBack?.setOnClickListener { finish() }
        ViewExtensionUtil.setTextStringByProvider(mBinding.titleBar.title,this@CommonSettingActivity, R.string.common_setting)
        mBinding.accountContainer.apply {
            setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@CommonSettingActivity, "setting_account_clicked")
                // A null user is treated the same as a logged-out one, so both start the login
                // flow instead of the account screen.
                val user = UserManager.getInstance().getUser()
                if (user != null && user.isLogin) {
                    startActivity(Intent(this@CommonSettingActivity, AccountActivity::class.java))
                } else {
                    LoginHelper(this@CommonSettingActivity).login()
                }
            }
        }

        mBinding.locationContainer.apply {
            setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@CommonSettingActivity, "setting_location_click")
                startActivity(Intent(this@CommonSettingActivity, LocationSettingsActivity::class.java))
            }
        }

        mBinding.noticeContainer.apply {
            setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@CommonSettingActivity, "setting_notice_clicked")
                startActivity(Intent(this@CommonSettingActivity, NoticeSettingActivity::class.java))
            }
        }
        // The row and its divider view are shown or hidden together; a GONE row takes no space and
        // gets no taps, so the listener set below only fires when a widget is installed.
        if (WidgetUtil.isInstalledWidget(this)){
            mBinding.notificationStickyContainer.visibility = View.VISIBLE
            mBinding.viewNotification.visibility = View.VISIBLE
        }else{
            mBinding.notificationStickyContainer.visibility = View.GONE
            mBinding.viewNotification.visibility = View.GONE
        }
        mBinding.notificationStickyContainer.setOnClickListener {
            startActivity(Intent(this@CommonSettingActivity,NotificationStickyActivity::class.java))
        }

        mBinding.permissionContainer.apply {
            setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@CommonSettingActivity, "setting_permission_clicked")
                // Unlike the other rows, this one opens no screen of its own here and calls
                // gotoSystemPermission after logging the click.
                gotoSystemPermission()
            }
        }
        mBinding.personalContainer.apply {
            setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@CommonSettingActivity, "setting_personal_clicked")
                startActivity(Intent(this@CommonSettingActivity, PersonalSettingsActivity::class.java))
            }
        }
        mBinding.subscribeContainer.apply {
            setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@CommonSettingActivity, "setting_subscribe_clicked")
                startActivity(Intent(this@CommonSettingActivity, FrogSubscribeActivity::class.java))
            }
        }
        mBinding.clearCacheContainer.apply {
            setOnClickListener {
                // Clearing comes before the size is read again, so tvCache shows what is left
                // after the clear rather than the old figure; the event and toast follow only
                // after the label is updated.
                CacheUtil.getInstance().clearAllCache(this@CommonSettingActivity)
                val totalCacheSize = CacheUtil.getInstance().getTotalCacheSize(this@CommonSettingActivity)
                mBinding.tvCache.text = totalCacheSize
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@CommonSettingActivity, "setting_cache_clean_clicked")
                ToastUtils.getInstance().showToast(this@CommonSettingActivity, "清理成功！")
            }
        }



        // Fills the cache label once when the view is set up; after that it changes only through
        // the clear-cache row.
        val totalCacheSize = CacheUtil.getInstance().getTotalCacheSize(this)
        mBinding.tvCache.text = totalCacheSize

        // The animation, widget and tips rows open their screens without logging a click event,
        // unlike the rows above; inside let, this is still the activity.
        mBinding.animationContainer.let {
            it.setOnClickListener {
                startActivity(Intent(this, AnimationSettingsActivity::class.java))
            }
        }
        mBinding.widgetContainer.let {
            it.setOnClickListener {
                startActivity(Intent(this, WidgetUpdateFrequencyActivity::class.java))
            }
        }
        mBinding.tipsContainer.let {
            it.setOnClickListener {
                startActivity(Intent(this, TipsCardLooperSettingsActivity::class.java))
            }
        }
    }
}
