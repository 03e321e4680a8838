/*
 * Shows an AnyThink interstitial for one configured slot and reports each stage of its life to a
 * statistics service. A caller sets config, mActivity and optionally listener, then calls loadAd.
 * The helper registers itself as the SDK listener, so load, show, click and close callbacks come
 * back here. Each of those callbacks forwards to listener and then sends one event, and a
 * completed load goes straight on to showing the ad. The event methods share useCache and adInfo,
 * so what they report depends on which callbacks came before.
 */
package com.zallarel.ffad.interstitialAd

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.zallarel.ffad.Constants.FFAdType
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.statistic.AdExtraInfo
import com.zallarel.ffad.statistic.AdReqExtraInfo
import com.zallarel.ffad.statistic.FFAdEventIds
import com.zallarel.ffad.utils.Logger
import com.zallarel.fwstatistic.FFStatisticManager

class ATInterstitialAdHelper : ATInterstitialListener  {

    private val TAG = ATInterstitialAdHelper::class.java.simpleName

    private lateinit var mInterstitialAd: ATInterstitial
    /**
     * When the SDK already has a ready ad, this shows it at once and sets useCache so later events
     * report 1. Otherwise it starts a load and logs a request event, and the show then happens in
     * onInterstitialAdLoaded. config and mActivity must be set first, since config is lateinit.
     */
    fun loadAd() {
        if (config.adId == null) return

        mInterstitialAd = ATInterstitial(mActivity, config.adId)
        mInterstitialAd.setAdListener(this)
        if (mInterstitialAd.isAdReady) {
            useCache = true
            mInterstitialAd.show(mActivity)
            Logger.e(TAG, "interstitialAd useCache show")
        } else {
            useCache = false
            mInterstitialAd.load()
            eventAdRequest()
            Logger.e(TAG, "interstitialAd startLoad")
        }
    }

    lateinit var config: AdModel

    var listener: InterstitialAdListener? = null

    /**
     * Set by loadAd and sent as useCache 1 or 0 with every event built in eventAdSuccess.
     */
    private var useCache: Boolean = false

    var mActivity: Activity? = null

    /**
     * Ad info from the latest show, click or close callback. It is null until the first of those,
     * so the first response event carries no ecpm or source fields.
     */
    private var adInfo: ATAdInfo? = null

    override fun onInterstitialAdLoaded() {
        Logger.e(TAG, "interstitialAd loaded")
        listener?.onAdLoaded()
        eventAdResponse()
        if (mInterstitialAd.isAdReady) {
            mInterstitialAd.show(mActivity)
        }
    }

    override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {
        Logger.e(TAG, "interstitialAd loadFail ${adError?.code}---${adError?.desc}")
        listener?.onAdLoadFail()
        // The failure event is sent only when the error has a description.
        adError?.desc?.let { eventAdFail(it) }
    }

    override fun onInterstitialAdClicked(entity: ATAdInfo?) {
        Logger.e(TAG, "interstitialAd click")
        adInfo = entity
        listener?.onAdClick()
        eventAdClick()
    }

    override fun onInterstitialAdShow(entity: ATAdInfo?) {
        Logger.e(TAG, "interstitialAd show")
        adInfo = entity
        listener?.onAdShow()
        eventAdShow()
    }

    override fun onInterstitialAdClose(entity: ATAdInfo?) {
        Logger.e(TAG, "interstitialAd close")
        adInfo = entity
        listener?.onAdClose()
        eventAdClose()
    }

    fun eventAdRequest() {
        val activity = mActivity ?: return
        val extraInfo = AdReqExtraInfo(config.adId ?: "")
        extraInfo.internalAdId = config.internalAdId ?: ""
        extraInfo.type = FFAdType.InterstitialAd.getValue()
        extraInfo.platform = 1

        FFStatisticManager.getInstance().onEvent(
            activity,
            FFAdEventIds.AD_REQUEST.eventName(config.internalAdId),
            extra = extraInfo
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
     * Builds the extra info for every event except request and request failure. It takes the ids
     * from config, a failed text that stays empty unless given, and the useCache flag. It adds
     * ecpm, bidding type, source id and network id from adInfo when that is present. With a null
     * mActivity it returns without sending anything.
     */
    fun eventAdSuccess(eventIds: FFAdEventIds, msg: String = "") {
        val activity = mActivity ?: return

        val reqInfo = AdExtraInfo(config.adId ?: "")
        reqInfo.internalAdId = config.internalAdId ?: ""
        reqInfo.type = FFAdType.InterstitialAd.getValue()
        reqInfo.platform = 1
        reqInfo.failed = msg
        reqInfo.useCache = if (useCache) 1 else 0

        adInfo?.let {
            reqInfo.preEcpm = "${it.ecpm}"
            reqInfo.reqBiddingType = it.isHeaderBiddingAdsource
            reqInfo.placementId = it.adsourceId ?: ""
            reqInfo.adNetworkRitId = it.networkFirmId.toString()
        }

        FFStatisticManager.getInstance().onEvent(activity, eventIds.eventName(config.internalAdId), extra = reqInfo)

    }

    fun eventAdFail(msg: String) {
        val activity = mActivity ?: return
        val extraInfo = AdReqExtraInfo(config.adId ?: "")
        extraInfo.internalAdId = config.internalAdId ?: ""
        extraInfo.type = FFAdType.InterstitialAd.getValue()
        extraInfo.platform = 1
        extraInfo.message = msg

        FFStatisticManager.getInstance().onEvent(activity, FFAdEventIds.AD_REQ_FAIL.eventName(config.internalAdId),
            extra = extraInfo)
    }

}
