package com.zallarel.weather.notification

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.common.Constant
import com.zallarel.weather.databinding.ActivityNotificationStickyBinding

/**
 * The resident-notification switch. FrogAlarmService arms the alarm that keeps FrogForegroundService's
 * notification up unless key_notification_sticky is true, so the switch is on while the key is not true.
 */
class NotificationStickyActivity : BaseVMActivity<ActivityNotificationStickyBinding, BaseViewModel>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            statusBarView(mBinding.topView)
        }.init()
    }

    override fun initView() {
        mBinding.titleBar.goBack.setOnClickListener { finish() }
        mBinding.titleBar.title.setText(R.string.notification_sticky)
        mBinding.stickyState.isChecked =
            FFCache.cacheOut(Constant.CacheKey.KEY_NOTIFICATION_STICKY, Boolean::class.java) != true
        mBinding.stickyState.setOnCheckedChangeListener { _, isChecked ->
            FFCache.cacheIn(Constant.CacheKey.KEY_NOTIFICATION_STICKY, !isChecked, true)
            if (isChecked) {
                startService(Intent(this, FrogAlarmService::class.java))
            } else {
                FrogAlarmService.cancelAlarm(this)
                stopService(Intent(this, FrogForegroundService::class.java))
            }
        }
    }

    override fun initObserver() {
    }

    override fun initData() {
    }
}
