/*
 * Loads a rewarded video through the AnyThink SDK, shows it as soon as it is ready, and reports
 * each stage to FFStatisticManager. The caller sets config, activity and optionally listener, then
 * calls loadAd. After that the SDK drives the class through its ATRewardVideoListener callbacks:
 * each one records the latest ATAdInfo and emits an event, and onReward also passes the reward to
 * listener. No event is sent while activity is null.
 */
package com.zallarel.ffad.rewardAd

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.statistic.AdExtraInfo
import com.zallarel.ffad.statistic.AdReqExtraInfo
import com.zallarel.ffad.statistic.FFAdEventIds
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.ad.AdManager

class RewardAdHelper: ATRewardVideoListener {

    private val TAG = RewardAdHelper::class.java.simpleName

    /**
     * Replaced by each loadAd call; the callbacks that read it are registered on that same
     * instance.
     */
    private lateinit var rewardAd: ATRewardVideoAd

    var config: AdModel? = null

    var listener: RewardAdListener? = null

    var activity: Activity? = null

    /**
     * Latest ATAdInfo from a play, click, close or reward callback; eventAdSuccess copies its
     * ecpm, bidding flag, source id and network id into the event. loadAd does not reset it.
     */
    private var adInfo: ATAdInfo? = null


    /**
     * With no config nothing is requested. Otherwise each call builds a new ad for config.adId,
     * registers this class as its listener, starts loading and logs a request event.
     */
    fun loadAd() {
        if (config == null) {
            return
        }
        rewardAd = ATRewardVideoAd(activity, config?.adId)
        rewardAd.setAdListener(this)
        rewardAd.load()
        eventAdRequest()
    }

    override fun onRewardedVideoAdLoaded() {
        eventAdResponse()
        // If the loaded ad is not ready, loading starts again instead of showing, and the next
        // load callback repeats this check.
        if (rewardAd.isAdReady) {
            rewardAd.show(activity)
        } else {
            rewardAd.load()
        }
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        // A failure with no description is not reported.
        error?.desc?.let { eventAdFail(it) }
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        adInfo= info
        eventAdShow()
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
        adInfo = info
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        adInfo = info
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        adInfo = info
        eventAdClose()
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        adInfo = info
        eventAdClick()
    }

    override fun onReward(info: ATAdInfo?) {
        adInfo = info
        eventAdReward()
        listener?.onAdReward(info)
    }


    /**
     * Request events carry no adInfo, and any error while reporting is swallowed so it cannot
     * disturb loading.
     */
    fun eventAdRequest() {
        try {
            val activity = this.activity
            if (activity != null) {
                val adId = config?.adId ?: ""
                val extra = AdReqExtraInfo(adId).apply {
                    internalAdId = config?.internalAdId ?: ""
                    type = AdManager.ADType.REWARD_VIDEO.value
                    platform = 1
                }

                FFStatisticManager.getInstance().onEvent(activity, FFAdEventIds.AD_REQUEST.eventName(config?.internalAdId), extra = extra)
            }
        } catch (e: Throwable) {
            // ignore
        }
    }

    fun eventAdResponse() {
        eventAdSuccess(FFAdEventIds.AD_RESPONSE,)
    }

    fun eventAdShow() {
        eventAdSuccess(FFAdEventIds.AD_SHOW,)
    }

    fun eventAdClose() {
        eventAdSuccess(FFAdEventIds.AD_CLOSE,)
    }

    fun eventAdClick() {
        eventAdSuccess(FFAdEventIds.AD_CLICK,)
    }

    fun eventAdReward() {
        eventAdSuccess(FFAdEventIds.AD_REWARD,)
    }

    /**
     * Shared body of the success-style events; msg goes into the failed field. Unlike
     * eventAdRequest, exceptions here reach the calling SDK callback.
     */
    fun eventAdSuccess(event: FFAdEventIds, msg: String = "") {
        val activity = this.activity
        if (activity != null) {
            val adId = config?.adId ?: ""
            val extra = AdExtraInfo(adId).apply {
                internalAdId = config?.internalAdId ?: ""
                type = AdManager.ADType.REWARD_VIDEO.value
                platform = 1
                failed = msg
                adInfo?.run {
                    preEcpm = ecpm.toString()
                    reqBiddingType = this.isHeaderBiddingAdsource
                    placementId = this.adsourceId ?: ""
                    adNetworkRitId = this.networkFirmId.toString()
                }
            }

            FFStatisticManager.getInstance().onEvent(activity, event.eventName(config?.internalAdId), extra = extra)
        }
    }

    /**
     * Reports a load failure under AD_REQ_FAIL with the SDK's error description as message.
     */
    fun eventAdFail(reason: String) {
        val activity = this.activity
        if (activity != null) {
            val adId = config?.adId ?: ""
            val extra = AdReqExtraInfo(adId).apply {
                internalAdId = config?.internalAdId ?: ""
                type = AdManager.ADType.REWARD_VIDEO.value
                platform = 1
                message = reason
            }

            FFStatisticManager.getInstance().onEvent(activity, FFAdEventIds.AD_REQ_FAIL.eventName(config?.internalAdId), extra = extra)
        }
    }
}
