/*
 * Requests one native feed ad through the mediation SDK, renders it, and passes the rendered view
 * with its pixel size to a NativeAdListener, recording statistics events at each stage. Control
 * runs loadAd, then onAdLoaded, then getExpressAdView, then render, then onRenderSuccess. When the
 * SDK config is not ready, loadAd registers a config callback that runs loadAd again. The config,
 * context and listener properties must be set before loadAd, because the load callbacks and every
 * statistics method read them. The event helpers combine the ids from config with fields of the ad
 * into one statistics call.
 */
package com.zallarel.ffad.nativeAd

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.UIUtils
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption
import com.zallarel.ffad.Constants.FFAdType
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.statistic.AdExtraInfo
import com.zallarel.ffad.statistic.AdReqExtraInfo
import com.zallarel.ffad.statistic.FFAdEventIds
import com.zallarel.ffad.utils.Logger
import com.zallarel.fwstatistic.FFStatisticManager

class GMNativeAdHelper {
    private val TAG = GMNativeAdHelper::class.java.simpleName
    /**
     * Read null-safely everywhere: a null config gives a null ad id to the SDK and empty ids in
     * statistics.
     */
    var config: AdModel? = null
    /**
     * Must be assigned before loadAd or any event method runs, or Kotlin throws
     * UninitializedPropertyAccessException; rendering also needs it to be an Activity.
     */
    lateinit var context: Context
    var listener: NativeAdListener? = null
    /**
     * Replaced by a new loader each time loadAd gets past the config check.
     */
    private var mTTAdNative: GMUnifiedNativeAd? = null

    fun loadAd() {
        // No request event is recorded on this path; the request event is sent only when the
        // registered callback reruns loadAd.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            Logger.e(TAG, "load ad \u5f53\u524dconfig\u914d\u7f6e\u4e0d\u5b58\u5728\uff0c\u6b63\u5728\u8bf7\u6c42config\u914d\u7f6e....")
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback)
            return
        }
        mTTAdNative = GMUnifiedNativeAd(context, config?.adId)

        /**
         * gdt ad logo param , the measure unit is px.
         */
        val gdtNativeParams = FrameLayout.LayoutParams(
            UIUtils.dip2px(context, 40.0f), UIUtils.dip2px(context, 13.0f),
            Gravity.TOP or Gravity.RIGHT
        )
        var gdtBuilder: GMAdSlotGDTOption.Builder = GMAdOptionUtil.getGMAdSlotGDTOption()
            .setNativeAdLogoParams(gdtNativeParams)
            .setGDTAutoPlayMuted(true)
        // Screen width in dp less 24, e.g. a 360 dp screen gives 336; height 0 is passed with it.
        val adWidth = UIUtils.getScreenWidthDp(context).toInt() - 24
        Logger.i(TAG, "--->Native AD width: $adWidth")
        var mAdSlot: GMAdSlotNative = GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption()
                    .build()
            )
            .setGMAdSlotGDTOption(gdtBuilder.build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setImageAdSize(adWidth, 0)
            .setAdCount(1)
            .setMuted(true)
            .build()

        // Sent before loading, so every request can be paired with a later response or failure
        // event.
        eventAdRequest()
        mTTAdNative!!.loadAd(mAdSlot, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                Logger.e(TAG, "onAdLoaded")
                // An empty list reports failure to the listener, but no failure statistics event
                // is sent.
                if (ads.isEmpty()) {
                    Logger.e(TAG, "on FeedAdLoaded: ad is null!")
                    listener?.onAdLoadFail()
                    return
                }
                // Only the first ad is used, which matches the count of 1 set on the slot.
                val nativeAd = ads[0]
                getExpressAdView(context, nativeAd)
            }

            // Notifies the listener first, then records the failure as "code - message".
            override fun onAdLoadedFail(adError: AdError) {
                Logger.e(TAG, "onAdLoadedFail " + adError.code + " - " + adError.message + "  " + config?.adId)
                listener?.onAdLoadFail()
                eventAdFail("${adError.code} - ${adError.message}")

            }
        })
    }

    fun getExpressAdView(context: Context, mTTNativeExpressAd: GMNativeAd) {
        // For a non-Activity context this returns silently: the listener is never called and no
        // response event is sent.
        if (context !is Activity) return
        // Choosing a dislike reason counts as closing the ad, so onAdClose and an AD_CLOSE event
        // follow.
        if (mTTNativeExpressAd.hasDislike()) {
            mTTNativeExpressAd.setDislikeCallback(context,
                object : GMDislikeCallback {
                    override fun onShow() {
                        Logger.i(TAG, "--->onShow")
                    }

                    override fun onSelected(position: Int, value: String?) {
                        Logger.i(TAG, "--->onSelected")
                        listener?.onAdClose()
                        eventAdSuccess(mTTNativeExpressAd, FFAdEventIds.AD_CLOSE)
                    }

                    override fun onCancel() {
                        Logger.i(TAG, "--->onCancel")
                    }

                    override fun onRefuse() {
                        Logger.i(TAG, "--->onRefuse")
                    }

                })
        }
        // Set before render() so the render callbacks below reach this listener.
        mTTNativeExpressAd.setNativeAdListener(object : GMNativeExpressAdListener {

            override fun onAdClick() {
                //广告点击回调
                Logger.d(TAG, "\u6a21\u677f\u5e7f\u544a\u88ab\u70b9\u51fb")
                eventAdSuccess(mTTNativeExpressAd, FFAdEventIds.AD_CLICK)
            }

            override fun onAdShow() {
                Logger.d(TAG, "onAdShow_\u6a21\u677f\u5e7f\u544a")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                //广告渲染失败
                Logger.d(TAG, "\u6a21\u677f\u5e7f\u544a\u6e32\u67d3\u5931\u8d25code=$code -- msg:$msg")
                // A render failure uses the same listener callback as a load failure, while
                // statistics record it separately as AD_RENDER_FAIL with "code-msg".
                listener?.onAdLoadFail()
                eventAdRenderFail(mTTNativeExpressAd, "$code-$msg")
            }

            override fun onRenderSuccess(adWidth: Float, adHeight: Float) {
                //广告渲染成功
                Logger.d(TAG, "\u6a21\u677f\u5e7f\u544a\u6e32\u67d3\u6210\u529f:width=$adWidth  -- height=$adHeight")
                val expressView: View? = mTTNativeExpressAd.expressView
                var w = 0
                var h = 0
                /**
                 * MATCH_PARENT (-1)
                 * WRAP_CONTENT (-2)
                 */
                if (adWidth == -1f && adHeight == -2f) {
                    w = -1
                    h = -2
                } else {
                    // fill the screen width and keep the rendered aspect ratio
                    w = UIUtils.getScreenWidth(context)
                    // Scales height to the full screen width, e.g. 1080 px wide and a render of
                    // 336x280 gives 1080*280/336 = 900. The arithmetic is Float, so an adWidth of
                    // 0 yields Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                    h = (w * adHeight / adWidth).toInt()
                }
                if (expressView != null) {
                    // Detached from any parent so the caller can add it to its own container; when
                    // the view is null, nothing is delivered and no show event is sent.
                    UIUtils.removeFromParent(expressView)
                    listener?.onAdLoadSuccess(NativeAdModel().apply {
                        width = w
                        height = h
                        view = expressView
                    })
                    eventAdShow(mTTNativeExpressAd)
                }
            }
        })
        mTTNativeExpressAd.render()
        // Recorded right after render() is called, without waiting for the render outcome.
        eventAdResponse(mTTNativeExpressAd)
    }

    /**
     * Initialized during construction, so it exists before any loadAd call can register it.
     */
    private val mSettingConfigCallback = GMSettingConfigCallback {
        Logger.e(TAG, "load ad \u5728config \u56de\u8c03\u4e2d\u52a0\u8f7d\u5e7f\u544a")
        loadAd()
    }

    /**
     * ----------------------------------------------------统计事件----------------start----------------------
     */
    fun eventAdRequest() {
        val extra = AdReqExtraInfo(config?.adId ?: "")
        extra.internalAdId = config?.internalAdId ?: ""
        extra.type = FFAdType.FeedAd.value
        // Platform is fixed at 0 in all three event builders.
        extra.platform = 0
        FFStatisticManager.getInstance().onEvent(
            context, FFAdEventIds.AD_REQUEST.eventName(config?.internalAdId),
            extra = extra
        )
    }

    fun eventAdResponse(ad: GMNativeAd) {
        eventAdSuccess(ad, FFAdEventIds.AD_RESPONSE)
    }

    fun eventAdShow(ad: GMNativeAd) {
        eventAdSuccess(ad, FFAdEventIds.AD_SHOW)
    }

    fun eventAdRenderFail(ad: GMNativeAd, msg: String) {
        eventAdSuccess(ad, FFAdEventIds.AD_RENDER_FAIL, msg)
    }

    /**
     * Despite the name, this builds every per-ad event, including close, click, show, response and
     * render failure. msg is non-empty only for render failures. Missing showEcpm data falls back
     * to "" or 0.
     */
    fun eventAdSuccess(ad: GMNativeAd, eventId: FFAdEventIds, msg: String = "") {
        val extra = AdExtraInfo(config?.adId ?: "")
        extra.internalAdId = config?.internalAdId ?: ""
        extra.title = ad.title ?: ""
        extra.imageUrl = ad.imageUrl ?: ""
        extra .source = ad.source ?: ""
        extra .adImageMode = ad.adImageMode
        extra .interactionType = ad.interactionType
        extra .isExpressAd = ad.isExpressAd
        extra.type = FFAdType.FeedAd.value
        extra.platform = 0
        extra .preEcpm = ad.showEcpm?.preEcpm ?: ""
        extra .reqBiddingType = ad.showEcpm?.reqBiddingType ?: 0
        extra .requestId = ad.showEcpm?.requestId ?: ""
        extra .adNetworkRitId = ad.showEcpm?.adNetworkRitId ?: ""
        extra.failed = msg
        FFStatisticManager.getInstance().onEvent(
            context, eventId.eventName(config?.internalAdId),
            extra = extra
        )
    }

    /**
     * Called only from onAdLoadedFail; it uses the request-style extra with the error text, since
     * no ad object exists at that point.
     */
    fun eventAdFail(msg: String) {
        val extra = AdReqExtraInfo(config?.adId ?: "")
        extra.internalAdId = config?.internalAdId ?: ""
        extra.type = FFAdType.FeedAd.value
        extra.platform = 0
        extra.message = msg
        FFStatisticManager.getInstance().onEvent(
            context, FFAdEventIds.AD_REQ_FAIL.eventName(config?.internalAdId),
            extra = extra
        )
    }

    /**
     * ----------------------------------------------------统计事件----------------end----------------------
     */
}
