/*
 * Shows an already loaded native ad full screen in a popup, rendering it through the self-render
 * view of the popup layout. After onCreate binds the layout, initData renders the ad, may schedule
 * a dismissal after 8 seconds, and starts a loop that every 6 seconds loads another ad matching
 * the rendered orientation and re-renders it. The isClosed flag, set in onDismiss, is the only
 * thing that ends that loop.
 */
package com.zallarel.weather.ad

import android.content.Context

import com.anythink.nativead.api.NativeAd
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.nativeAd.NativeAdListener
import com.zallarel.ffad.nativeAd.NativeAdModel
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CustomInterstitialAdBinding
import com.zallarel.weather.weather.utils.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialPopup(
    context: Context,
    var config: AdModel,
    val ad: NativeAd
) : FullScreenPopupView(context), AnythinkSelfRenderView.OnRefuseRenderListener {
    private lateinit var mBinding : CustomInterstitialAdBinding
    private var isClosed : Boolean = false
    override fun onCreate() {
        super.onCreate()
        mBinding = CustomInterstitialAdBinding.bind(popupImplView)
        initData()
    }

    fun initData() {
        // Any failure here is logged and the popup is dismissed once shown. If showAd throws,
        // neither auto-close nor refresh is scheduled.
        try {
            showAd(config, ad)
            handleAutoClose(config)
            delayRefreshAd()
        } catch (e: Exception) {
            Logger.e("InterstitialPopup", "Interstitial self render error!")
            delayDismiss(0)
        }
    }

    /**
     * A non-zero fullClick becomes the boolean flag for setData, and this popup is registered as
     * the refusal listener, so refuse() dismisses it.
     */
    fun showAd(config: AdModel, ad : NativeAd) {
        mBinding.selfRenderView.setData(
            ad,
            AnythinkSelfRenderView.AdType.Interstitial,
            config.fullClick != 0,
            this,
            config.clickArea,
            config.clickInterval
        )
    }

    /**
     * Each pass waits 6 seconds and, if still open, loads a new ad and launches the next pass, so
     * refreshes come at about 6, 12 and 18 seconds and onward until isClosed is true.
     */
    fun delayRefreshAd() {
        MainScope().launch {
            delay(6000L)
            if (!isClosed) {
                var adType = AdManager.ADType.INTERSTITIAL_HORIZONTAL
                if (mBinding.selfRenderView.adOrientation == AnythinkSelfRenderView.AdOrientation.Vertical) {
                    adType = AdManager.ADType.INTERSTITIAL_VERTICAL
                }
                val showInterstitialConfig = AdManager.getInstance().getFirstAdByType(adType)
                loadAd(showInterstitialConfig)
                delayRefreshAd()
            }
        }

    }

    fun loadAd(config: AdModel?) {
        // A null config falls back to a click interval of 5 for this check, and the result is
        // handed to the loader.
        val checkClickInterval = AdManager.getInstance().checkClickInterval(
            AdManager.ADType.INTERSTITIAL,
            config?.clickInterval ?: 5
        )
        FFAdHelper.getInstance(context)
            .loadNativeAd(
                context, config, checkClickInterval,
                object : NativeAdListener {
                    override fun onAdLoadSuccess(model: NativeAdModel) {

                    }

                    override fun onAdLoadFail() {

                    }

                    override fun onAdSelfRender(ad: NativeAd) {
                        // A newly loaded ad replaces the shown one only when there is a config to
                        // render it with.
                        config?.let { showAd(it, ad) }
                    }

                    override fun onAdClick() {
                        // A click records its time and count under the interstitial type before
                        // the popup closes.
                        AdManager.getInstance().updateLastClickLaunchTime(AdManager.ADType.INTERSTITIAL)
                        AdManager.getInstance().updateAdClickTimes(AdManager.ADType.INTERSTITIAL)
                        dismiss()
                    }

                    override fun onAdClose() {
                        dismiss()
                    }
                })
    }

    fun handleAutoClose(config: AdModel) {
        // Any positive autoClose closes the popup after the same fixed 8 seconds; null, zero or a
        // negative value leaves it open.
        config.autoClose?.let {
            if (it > 0) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(8000)
                    dismiss()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_interstitial_ad
    }

    override fun refuse() {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        isClosed = true
    }
}
