/*
 * Loads a full-screen splash ad through the ad SDK, shows it in a container once it has loaded,
 * and turns each SDK callback into a call on the optional SplashAdListener plus a statistics
 * event. The helper registers itself as the ad's display listener, while load results arrive
 * through an anonymous load callback. config, activity and viewGroup are properties that must be
 * set before loadSplashAd runs, because the callbacks and every event method read them. Every
 * event is tagged as the splash type with platform 0 and is named from config.internalAdId.
 */
package com.zallarel.ffad.splash

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.UIUtils
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.zallarel.ffad.Constants.FFAdType
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.statistic.AdExtraInfo
import com.zallarel.ffad.statistic.AdReqExtraInfo
import com.zallarel.ffad.statistic.FFAdEventIds
import com.zallarel.ffad.utils.Logger
import com.zallarel.fwstatistic.FFStatisticManager

class GMSplashHelper : GMSplashAdListener {

    val TAG = GMSplashHelper::class.java.simpleName


    lateinit var config: AdModel

    /**
     * Replaced on each loadSplashAd call. The display callbacks read it, so they assume a load has
     * already started.
     */
    lateinit var mSplashAd: GMSplashAd

    lateinit var viewGroup: ViewGroup

    lateinit var activity: Activity


    var listener: SplashAdListener? = null


    /**
     * Creates the ad, builds the slot, starts the load and then records a request event. Only the
     * activity parameter is used, to create the ad and size the slot to the screen; showing and
     * reporting use the properties of the same names.
     */
    fun loadSplashAd(
        activity: Activity,
        viewGroup: ViewGroup
    ) {
        mSplashAd = GMSplashAd(activity, config.adId)
        //设置开屏广告监听器
        mSplashAd.setAdSplashListener(this)
        //展示设置的超时时间
        val timeout =
            if (config.sdkTimeout.isNullOrEmpty()) {
                // A null or empty sdkTimeout falls back to 5000, while "3000" gives 3000.
                5000
            } else {
                // toInt throws NumberFormatException on non-numeric text such as "3s".
                config.sdkTimeout?.toInt()?:5000
            }
        //构造广告请求参数AdSlot
        val adSlot: GMAdSlotSplash = GMAdSlotSplash.Builder()
            .setImageAdSize(
                UIUtils.getScreenWidth(activity),
                UIUtils.getScreenHeight(activity)
            )
            .setSplashPreLoad(true)
            .setMuted(true)
            .setVolume(1f)
            .setTimeOut(timeout)
            .setSplashShakeButton(true)
            .build()
        //加载开屏广告，拉取广告素材
        mSplashAd.loadAd(adSlot, object : GMSplashAdLoadCallback {
            // Notifies the listener of an error and records a request failure whose reason is
            // formatted as "code - message".
            override fun onSplashAdLoadFail(adError: AdError) {
                Log.d(TAG, adError.message)
                Log.e(
                    TAG,
                    "load splash ad error : " + adError.code + ", " + adError.message
                )
                Log.d(TAG, "ad load info: " + mSplashAd.getAdLoadInfoList())
                listener?.onADError()
                eventAdFail(config.adId ?: "", "${adError.code} - ${adError.message}")
            }

            // Shows the ad at once in the viewGroup property, which is made visible first. The
            // response event carries the loaded ad's ecpm data.
            override fun onSplashAdLoadSuccess() {
                // 加载成功后，展示广告
                listener?.onAdLoaded()
                eventAdResponse(mSplashAd)
                viewGroup.visibility = View.VISIBLE
                mSplashAd.showAd(viewGroup)
                Log.e(TAG, "load splash ad success ")
            }

            // A timeout is recorded as a request failure with the fixed reason
            // "-1002-广告请求超时". The listener is notified with onADError.
            override fun onAdLoadTimeout() {
                listener?.onADError()
                eventAdFail(config.adId ?: "", "-1002-广告请求超时")
                //开屏广告加载超时回调
            }
        })



        eventAdRequest(config.adId ?: "")
    }

    override fun onAdClicked() {
        //开屏广告点击回调
        Logger.i(TAG, "--->Splash AD Clicked")
        listener?.onAdClick()

        eventAdClicked(mSplashAd)
    }

    override fun onAdDismiss() {
        //开屏广告关闭回调
        Logger.i(TAG, "--->Splash AD Dismiss")
        listener?.onAdClose()

        eventAdDismiss(mSplashAd)
    }

    override fun onAdShow() {
        //开屏广告展示回调
        Logger.i(TAG, "--->Splash AD Show")
        listener?.onAdShow()

        eventAdShow(mSplashAd)
    }

    /**
     * A show failure is recorded as AD_REQ_FAIL, like load failures. The reason is formatted as
     * "code-message", without the spaces used on load failure.
     */
    override fun onAdShowFail(err: AdError) {
        //开屏广告展示失败回调
        Logger.i(TAG, "--->Splash AD Show Fail")
        listener?.onADError()

        eventAdFail(config.adId ?: "", err.code.toString() + "-" + err.message)
    }

    /**
     * Skip and dismiss both end with onAdClose on the listener, but they are recorded as different
     * events: AD_CLOSE for a skip and AD_DISMISS for a dismiss.
     */
    override fun onAdSkip() {

        //开屏广告跳过回调
        Logger.i(TAG, "--->Splash AD Skip")
        listener?.onAdClose()

        eventAdClosed(mSplashAd)
    }


    /**
     * Uses AdReqExtraInfo, which carries no ecpm fields, because no ad exists yet when the request
     * is recorded.
     */
    fun eventAdRequest(adId: String) {
        val adReqInfo = AdReqExtraInfo(adId)
        adReqInfo.internalAdId = config.internalAdId ?: ""
        adReqInfo.type = FFAdType.SplashAd.value
        adReqInfo.platform = 0
        FFStatisticManager.getInstance().onEvent(
            activity,
            FFAdEventIds.AD_REQUEST.eventName(config.internalAdId),
            null,
            null,
            adReqInfo
        )
    }

    fun eventAdResponse(splashAd: GMSplashAd) {
        eventAdSuccess(splashAd, FFAdEventIds.AD_RESPONSE)
    }

    fun eventAdShow(splashAd: GMSplashAd) {
        eventAdSuccess(splashAd, FFAdEventIds.AD_SHOW)
    }

    fun eventAdClicked(splashAd: GMSplashAd) {
        eventAdSuccess(splashAd, FFAdEventIds.AD_CLICK)
    }

    fun eventAdClosed(splashAd: GMSplashAd) {
        eventAdSuccess(splashAd, FFAdEventIds.AD_CLOSE)
    }

    fun eventAdDismiss(splashAd: GMSplashAd) {
        eventAdSuccess(splashAd, FFAdEventIds.AD_DISMISS)
    }


    /**
     * Shared by the response, show, click, close and dismiss events. The bidding fields come from
     * splashAd.showEcpm and fall back to defaults when it is null, so they hold real data only
     * when the SDK supplies ecpm info.
     */
    fun eventAdSuccess(splashAd: GMSplashAd, event: FFAdEventIds, msg: String = "") {
        val adInfo = AdExtraInfo(config.adId ?: "")
        adInfo.internalAdId = config.internalAdId ?: ""
        adInfo.type = FFAdType.SplashAd.value
        adInfo.platform = 0
        adInfo.preEcpm = splashAd.showEcpm?.preEcpm ?: ""
        adInfo.reqBiddingType = splashAd.showEcpm?.reqBiddingType ?: 0
        adInfo.requestId = splashAd.showEcpm?.requestId ?: ""
        adInfo.adNetworkRitId = splashAd.showEcpm?.adNetworkRitId ?: ""

        adInfo.failed = msg

        FFStatisticManager.getInstance().onEvent(
            activity,
            event.eventName(config.internalAdId ?: ""),
            null,
            null,
            adInfo
        )
    }

    /**
     * The single sink for load failure, load timeout and show failure; the caller's reason is
     * stored in message.
     */
    fun eventAdFail(adId: String, reason: String) {
        val adReqInfo = AdReqExtraInfo(adId)
        adReqInfo.internalAdId = config.internalAdId ?: ""
        adReqInfo.type = FFAdType.SplashAd.value
        adReqInfo.platform = 0

        adReqInfo.message = reason

        FFStatisticManager.getInstance().onEvent(
            activity, FFAdEventIds.AD_REQ_FAIL.eventName(config.internalAdId ?: ""), null, null, adReqInfo
        )
    }

}
