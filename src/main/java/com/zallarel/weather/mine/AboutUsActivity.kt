/*
 * Shows the about page, with a back button and three rows that open the privacy policy, the
 * service agreement and an app-store rating page. The two document rows start WebActivity with
 * "title" and "url" extras. They choose a remote page when DeviceUtils reports a network
 * connection and a bundled asset file otherwise. initData and initObserver are empty, so the
 * screen keeps no view-model state.
 */
package com.zallarel.weather.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.market.MarketTools
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityAboutUsBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.PhoneUtil
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.webview.WebActivity

class AboutUsActivity : BaseVMActivity<ActivityAboutUsBinding, BaseViewModel>() {
    override fun initImmersionBar() {
        // The status bar gets dark icons on white, with topView as its placeholder view, and
        // init() must come last to apply these settings.
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true)
        bar.statusBarView(mBinding.topView)
        bar.statusBarColor(R.color.white)
        bar.init()
    }

    override fun initView() {
        mBinding.run {
            titleBar.goBack.setOnClickListener { finish() }
            // The with block brings ViewExtensionUtil's setTextStringByProvider extension into
            // scope for the title view.
            with(ViewExtensionUtil) {
                titleBar.title.setTextStringByProvider(this@AboutUsActivity, R.string.about)
            }
            policyContainer.setOnClickListener {
                val intent = Intent(this@AboutUsActivity, WebActivity::class.java)
                intent.putExtra("title", ResourceProvider.getString(this@AboutUsActivity, R.string.private_policy))
                // The network check runs on each click, so the page chosen follows the connection
                // at that moment.
                if (DeviceUtils.networkConnected(this@AboutUsActivity)) {
                    intent.putExtra("url", "https://m.weather-app.example/#/docs/privacy-policy")
                } else {
                    intent.putExtra("url", "file:android_asset/privacy.html")
                }
                startActivity(intent)
            }

            serviceContainer.setOnClickListener {
                val intent = Intent(this@AboutUsActivity, WebActivity::class.java)
                intent.putExtra("title", ResourceProvider.getString(this@AboutUsActivity, R.string.service))
                if (DeviceUtils.networkConnected(this@AboutUsActivity)) {
                    intent.putExtra("url", "https://m.weather-app.example/#/docs/service-aggrement")
                } else {
                    intent.putExtra("url", "file:android_asset/agreement.html")
                }
                startActivity(intent)
            }
            praiseContainer.setOnClickListener {
                // The click event is recorded before any store opens, so it counts even when no
                // store handles the request.
                FWStatisticsManager.instance.onClickEvent(this@AboutUsActivity, "setting_praise_clicked")
                // On devices that match this check, a market details Intent for the app's own
                // package is fired directly. A missing handler throws ActivityNotFoundException,
                // which is caught so the tap does nothing. On other devices,
                // MarketTools.startMarket picks the store.
                if (PhoneUtil.isHonorDevice()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zallarel.weather"))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app store available to handle the request.
                    }
                } else {
                    MarketTools.startMarket(this@AboutUsActivity)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
