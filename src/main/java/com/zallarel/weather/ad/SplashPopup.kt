/*
 * Shows a full-screen popup that loads a splash ad into its container and closes itself on ad
 * error, timeout, click, close or failure, or after a ten-second overall timer. onCreate binds the
 * layout and starts that timer before requesting the ad, and onDismiss cancels it so it cannot
 * fire after the popup is gone.
 */
package com.zallarel.weather.ad

import android.content.Context
import com.norlevio.ffutils.TimedTask
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.splash.SplashAdListener
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CustomSplashAdBinding
import com.zallarel.weather.home.HomeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SplashPopup(val mContext: Context, var config: AdModel) :
    FullScreenPopupView(mContext) {

    private lateinit var mBinding: CustomSplashAdBinding

    private var totalTimer: TimedTask? = null

    override fun onCreate() {
        super.onCreate()
        // popupImplView comes from the layout named by getImplLayoutId, so binding must happen
        // here before loadSplash reads the container.
        mBinding = CustomSplashAdBinding.bind(popupImplView)
        initData()
    }

    fun initData() {
        // Cancels any earlier timer so repeated initData calls leave only one pending timeout.
        totalTimer?.cancel()
        val timer = TimedTask()
        timer.callback = {
            MainScope().launch {
                dismiss()
            }
        }
        //10秒超时
        timer.schedule(1000L * 10)
        totalTimer = timer
        loadSplash()
    }

    fun loadSplash() {
        try {
            // The cast requires a HomeActivity context; any other context throws, and the catch
            // turns that into a dismiss.
            FFAdHelper.getInstance(mContext).loadSplashAd(
                mContext as HomeActivity,
                mBinding.splashAdContainer,
                config,
                object : SplashAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onADError() {
                        dismiss()
                    }

                    override fun onAdShow() {
                    }

                    override fun onAdClick() {
                        // Waits 500 ms after a click before closing.
                        mBinding.splashAdContainer.postDelayed({
                            dismiss()
                        }, 500)
                    }

                    override fun onAdTimeOut() {
                        dismiss()
                    }

                    override fun onAdClose() {
                        mBinding.splashAdContainer.postDelayed({
                            dismiss()
                        }, 500)
                    }
                })
        } catch (t: Throwable) {
            dismiss()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        totalTimer?.cancel()
        totalTimer = null
    }


    override fun getImplLayoutId(): Int = R.layout.custom_splash_ad

}
