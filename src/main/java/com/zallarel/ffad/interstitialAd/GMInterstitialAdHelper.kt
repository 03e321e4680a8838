/*
 * Loads an interstitial full-screen ad through the mediation SDK, shows it as soon as it is
 * cached, and reports each stage to the statistics manager. The caller sets config, mActivity and
 * optionally listener and userId, then calls loadAdWitchCallBack, which either loads at once or
 * waits for the SDK settings through a registered callback. The helper is its own load callback
 * and display listener, so SDK events arrive on its overrides, which log, send an event and
 * forward to listener. Every reporting method reads mActivity and returns silently when it is
 * null, so nothing is reported after destroy.
 */
package com.zallarel.ffad.interstitialAd

import android.app.Activity
import android.text.TextUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.zallarel.ffad.Constants.FFAdType
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.statistic.AdExtraInfo
import com.zallarel.ffad.statistic.AdReqExtraInfo
import com.zallarel.ffad.statistic.FFAdEventIds
import com.zallarel.ffad.utils.Logger
import com.zallarel.fwstatistic.FFStatisticManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GMInterstitialAdHelper : GMInterstitialFullAdLoadCallback, GMInterstitialFullAdListener {
    private val TAG = GMInterstitialAdHelper::class.java.simpleName

    // 聚合sdk插屏广告类
    private var mGMInterstitialFullAd: GMInterstitialFullAd? = null
    /**
     * Serves both as the context for creating and showing the ad and as the context for every
     * statistics event.
     */
    var mActivity: Activity? = null
    /**
     * Must be assigned before loadAd or any event method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: AdModel
    var listener: InterstitialAdListener? = null
    var userId: String? = null

    /**
     * Fixes the user id once: when it is null, an id such as userFrog_ followed by a random UUID
     * is generated and stored, so later reloads reuse it. If the SDK config is not loaded yet,
     * loadAd runs later from mSettingConfigCallback.
     */
    fun loadAdWitchCallBack() {
        var userId = this.userId
        if (userId == null) {
            userId = "userFrog_" + UUID.randomUUID()
        }
        this.userId = userId
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd()
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback)
        }
    }

    fun loadAd() {
        // A null or empty adId returns before any ad is created or any request is reported.
        if (config.adId == null || TextUtils.isEmpty(config.adId)) return
        // 用谁（activity）来加载广告，尽可能选择当前Activity或微信朋友圈等可全屏展示广告的Activity，不能用ApplicationContext
        mGMInterstitialFullAd = GMInterstitialFullAd(mActivity, config.adId)
        val adSlot: GMAdSlotInterstitialFull = GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setImageAdSize(600, 600)
            .setVolume(0f)
            .setMuted(true)
            .setUserID(userId)
            .setOrientation(1)
            .setBidNotify(true)
            .build()
        // The request event is sent right after the load starts, not when the SDK answers.
        mGMInterstitialFullAd!!.loadAd(adSlot, this)
        eventAdRequest()
    }

    /**
     * Kept as a single property so that destroy unregisters the same instance that
     * loadAdWitchCallBack registered.
     */
    private val mSettingConfigCallback = GMSettingConfigCallback { loadAd() }

    /**
     * After this, the event methods do nothing because mActivity is null, and a config callback
     * that has not fired yet will no longer trigger loadAd.
     */
    fun destroy() {
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd?.destroy()
        }
        mActivity = null
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback)
    }

    override fun onInterstitialFullAdLoad() {
        Logger.i(TAG, "--->onInterstitialFullAdLoad")
        eventAdResponse()
        listener?.onAdLoaded()
    }

    /**
     * Showing happens here rather than in onInterstitialFullAdLoad. The display listener is
     * attached only when the ad reports ready. showAd is skipped if the activity is null,
     * finishing or destroyed, leaving the ad loaded but unseen.
     */
    override fun onInterstitialFullCached() {
        Logger.i(TAG, "--->onInterstitialFullAdCached")
        if (mGMInterstitialFullAd?.isReady == true) {
            mGMInterstitialFullAd?.setAdInterstitialFullListener(this@GMInterstitialAdHelper)
            if (mActivity != null && mActivity?.isFinishing == false && mActivity?.isDestroyed == false) {
                mGMInterstitialFullAd?.showAd(mActivity)
            }
        }
    }

    override fun onInterstitialFullLoadFail(err: AdError) {
        Logger.i(TAG, "--->onInterstitialFullLoadFail: ${err.code} - ${err.message}")
        eventAdFail("${err.code}-${err.message}")
        listener?.onAdLoadFail()
    }

    override fun onAdLeftApplication() {
        Logger.i(TAG, "--->onAdLeftApplication")
    }

    override fun onAdOpened() {
        Logger.i(TAG, "--->onAdOpened")
        // Any autoClose above zero leads to the same fixed 5000 ms wait on the main thread
        // followed by destroy. The value itself does not set the delay.
        if (config.autoClose != null && config.autoClose!! > 0) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(5000)
                destroy()
            }
        }
    }

    override fun onInterstitialFullClick() {
        Logger.i(TAG, "--->onInterstitialFullClick")
        eventAdClick()
        listener?.onAdClick()
    }

    override fun onInterstitialFullClosed() {
        Logger.i(TAG, "--->onInterstitialFullClosed")
        eventAdClose()
        listener?.onAdClose()
    }

    override fun onInterstitialFullShow() {
        Logger.i(TAG, "--->onInterstitialFullShow")
        eventAdShow()
        listener?.onAdShow()
    }

    /**
     * Reported under the same request-failure event as a load failure, but listener is not
     * notified.
     */
    override fun onInterstitialFullShowFail(adError: AdError) {
        Logger.i(TAG, "--->onInterstitialFullShowFail")

        eventAdFail("${adError.code}-${adError.message}")
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        Logger.i(TAG, "--->onRewardVerify")
    }

    override fun onSkippedVideo() {
        Logger.i(TAG, "--->onSkippedVideo")
    }

    override fun onVideoComplete() {
        Logger.i(TAG, "--->onVideoComplete")
    }

    override fun onVideoError() {
        Logger.i(TAG, "--->onVideoError")
    }

    /** 上报相关配置  */
    fun eventAdRequest() {
        val ctx = mActivity ?: return
        val info = AdReqExtraInfo(config.adId ?: "")
        info.internalAdId = config.internalAdId ?: ""
        info.type = FFAdType.InterstitialAd.value
        info.platform = 0
        FFStatisticManager.instance.onEvent(
            ctx, FFAdEventIds.AD_REQUEST.eventName(config.internalAdId), extra = info
        )

    }

    fun eventAdResponse() {
        eventAdSuccess(FFAdEventIds.AD_RESPONSE)
    }

    fun eventAdShow() {
        eventAdSuccess(FFAdEventIds.AD_SHOW)
    }

    fun eventAdClose() {
        eventAdSuccess(FFAdEventIds.AD_CLOSE)
    }

    fun eventAdClick() {
        eventAdSuccess(FFAdEventIds.AD_CLICK)
    }

    fun eventAdRenderFail(msg: String) {
        eventAdSuccess(FFAdEventIds.AD_RENDER_FAIL, msg)
    }

    /**
     * Also used for render failures, which place msg in failed. The showEcpm fields fall back to
     * an empty string or 0 when the ad or its ecpm info is null, for example when no ad has been
     * created yet.
     */
    fun eventAdSuccess(event: FFAdEventIds, msg: String = "") {
        val ctx = mActivity ?: return
        val info = AdExtraInfo(config.adId ?: "")
        info.internalAdId = config.internalAdId ?: ""
        info.type = FFAdType.InterstitialAd.value
        info.platform = 0
        info.preEcpm = mGMInterstitialFullAd?.showEcpm?.preEcpm ?: ""
        info.reqBiddingType = mGMInterstitialFullAd?.showEcpm?.reqBiddingType ?: 0
        info.requestId = mGMInterstitialFullAd?.showEcpm?.requestId ?: ""
        info.adNetworkRitId = mGMInterstitialFullAd?.showEcpm?.adNetworkRitId ?: ""
        info.failed = msg
        FFStatisticManager.instance.onEvent(
            ctx, event.eventName(config.internalAdId), extra = info
        )

    }

    /**
     * Uses the request info type with message rather than failed, and the AD_REQ_FAIL event name
     * for both load and show failures.
     */
    fun eventAdFail(reason: String) {
        val ctx = mActivity ?: return
        val info = AdReqExtraInfo(config.adId ?: "")
        info.internalAdId = config.internalAdId ?: ""
        info.type = FFAdType.InterstitialAd.value
        info.platform = 0
        info.message = reason
        FFStatisticManager.instance.onEvent(
            ctx, FFAdEventIds.AD_REQ_FAIL.eventName(config.internalAdId), extra = info
        )
    }

    /**
     * 打印广告相关信息
     */
    fun printLoadAdInfo() {
        if (mGMInterstitialFullAd == null) return
        Logger.i(TAG, "--->printLoadAdInfo: ")
    }

    fun printLoadFailAdnInfo() {
        if (mGMInterstitialFullAd == null) return
        Logger.d(TAG, "InterstitialFull ad loadinfos: \$")
    }
}
