/*
 * Loads or reuses an AnyThink splash ad, shows it inside a given ViewGroup, and reports each stage
 * to FFStatisticManager and an optional SplashAdListener. config, activity and viewGroup are
 * lateinit and must be set before loadSplashAd is called. That method either shows an
 * already-ready ad at once or starts a load whose callbacks show it later. useCache records which
 * path was taken and adInfo holds the info from onAdShow; success-style events include both.
 */
package com.zallarel.ffad.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.zallarel.ffad.Constants.FFAdType
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.statistic.AdExtraInfo
import com.zallarel.ffad.statistic.AdReqExtraInfo
import com.zallarel.ffad.statistic.FFAdEventIds
import com.zallarel.ffad.utils.Logger
import com.zallarel.fwstatistic.FFStatisticManager

class ATSplashHelper : ATSplashAdListener {

    private val TAG = ATSplashHelper::class.java.simpleName

    lateinit var splashAd: ATSplashAd

    lateinit var config: AdModel

    lateinit var activity: Activity

    lateinit var viewGroup: ViewGroup

    /**
     * True when loadSplashAd found an ad already ready and showed it without a new request; sent
     * as 1 or 0 in success events.
     */
    private var useCache = false

    var listener: SplashAdListener? = null


    private var adInfo: ATAdInfo? = null

    /**
     * A null adId stops here. The SDK timeout is config.sdkTimeout truncated to Int, or 5000 when
     * it is null. Only the load path logs a request event.
     */
    fun loadSplashAd() {
        if (config.adId == null) {
            return
        }

        splashAd = ATSplashAd(activity, config.adId, this, config.sdkTimeout?.toInt() ?: 5000, "")
        if (splashAd.isAdReady) {
            useCache = true
            Logger.e(TAG, "show splash use cache")

            viewGroup.visibility = View.VISIBLE
            splashAd.show(activity, viewGroup)

        } else {
            useCache = false
            Logger.e(TAG, "startLoadAd")
            splashAd.loadAd()

            eventAdRequest(config.adId ?: "")
        }
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // When isTimeout is true the load finished only after the timeout, so the ad is not shown
        // and a failure is logged instead.
        if (!isTimeout) {
            eventAdResponse()

            viewGroup.visibility = View.VISIBLE
            splashAd.show(activity, viewGroup)
            listener?.onAdLoaded()
        } else {
            eventAdFail(config.adId ?: "", "1002 - 广告请求超时")
        }
    }

    override fun onAdLoadTimeout() {
        Logger.e(TAG, "onAdLoadTimeout")
        listener?.onAdTimeOut()
        // Logs a failure whose code differs from the late-load case in onAdLoaded.
        eventAdFail(config.adId ?: "", "-1 - 广告请求超时")
    }

    override fun onNoAdError(error: AdError?) {
        Logger.e(TAG, "onNoAdError:${error?.code}  ${error?.desc}")
        listener?.onADError()
        eventAdFail(config.adId ?: "", "${error?.code} - ${error?.desc}")
    }

    override fun onAdShow(info: ATAdInfo?) {
        Logger.e(TAG, "onAdShow")
        adInfo = info
        listener?.onAdShow()
        eventAdShow()
    }

    /**
     * adInfo is not updated here or on dismiss, so the click and dismiss events carry the info
     * stored by onAdShow.
     */
    override fun onAdClick(info: ATAdInfo?) {
        Logger.e(TAG, "onAdClick")
        listener?.onAdClick()
        eventAdClicked()
    }

    override fun onAdDismiss(info: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        Logger.e(TAG, "onAdClose")
        listener?.onAdClose()
        eventAdDismiss()
    }


    fun eventAdRequest(adId: String) {
        val extra = AdReqExtraInfo(adId).apply {
            internalAdId = config.internalAdId ?: ""
            type = FFAdType.SplashAd.getValue()
            platform = 0
        }

        FFStatisticManager.getInstance().onEvent(activity, FFAdEventIds.AD_REQUEST.eventName(config.internalAdId ?: ""), extra = extra)
    }

    fun eventAdResponse() {
        eventAdSuccess(FFAdEventIds.AD_RESPONSE,)
    }

    fun eventAdShow() {
        eventAdSuccess(FFAdEventIds.AD_SHOW,)
    }

    fun eventAdClicked() {
        eventAdSuccess(FFAdEventIds.AD_CLICK,)
    }

    fun eventAdDismiss() {
        eventAdSuccess(FFAdEventIds.AD_DISMISS,)
    }

    /**
     * Inside apply, the bare name useCache means the AdExtraInfo property, hence
     * this@ATSplashHelper. Any exception while building or sending is swallowed so reporting
     * cannot interrupt the ad callbacks.
     */
    fun eventAdSuccess(event: FFAdEventIds, msg: String = "") {
        try {
            val adId = config.adId ?: ""
            val extra = AdExtraInfo(adId).apply {
                internalAdId = config.internalAdId ?: ""
                type = FFAdType.SplashAd.getValue()
                platform = 1
                failed = msg
                useCache = if (this@ATSplashHelper.useCache) 1 else 0
                adInfo?.run {
                    preEcpm = ecpm.toString()
                    reqBiddingType = this.isHeaderBiddingAdsource
                    placementId = this.adsourceId ?: ""
                    adNetworkRitId = this.networkFirmId.toString()
                }
            }

            FFStatisticManager.getInstance().onEvent(activity, event.eventName(config.internalAdId ?: ""), extra = extra)

        } catch (e: Throwable) {
            // ignore
        }

    }

    /**
     * The reason is a code-and-description string stored in message; no adInfo is attached.
     */
    fun eventAdFail(adId: String, reason: String) {
        val extra = AdReqExtraInfo(adId).apply {
            internalAdId = config.internalAdId ?: ""
            type = FFAdType.SplashAd.getValue()
            platform = 1
            message = reason
        }

        FFStatisticManager.getInstance().onEvent(activity, FFAdEventIds.AD_REQ_FAIL.eventName(config.internalAdId ?: ""), extra = extra)
    }

}
