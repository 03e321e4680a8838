/*
 * Loads one AnyThink native ad per call to loadAd, hands the result to a NativeAdListener and
 * reports each stage to FFStatisticManager. Callers must set context and config before loadAd,
 * which builds an ATNative with the shared atNativeNetworkListener. A successful load runs
 * getExpressView, which takes the cached ad, attaches close and click listeners and routes it to
 * onAdLoadSuccess or onAdSelfRender. The fields nativeAd, isNativeExpress and useHotArea are read
 * by eventAdSuccess when it fills the event payload, so they must be set before the matching event
 * is sent.
 */
package com.zallarel.ffad.nativeAd

import android.content.Context
import android.text.TextUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.zallarel.ffad.Constants.FFAdType
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.statistic.AdExtraInfo
import com.zallarel.ffad.statistic.AdReqExtraInfo
import com.zallarel.ffad.statistic.FFAdEventIds
import com.zallarel.ffad.utils.Logger
import com.zallarel.ffad.utils.getDp
import com.zallarel.fwstatistic.FFStatisticManager

class ATNativeAdHelper {


    /**
     * Supplies adId for the SDK request and internalAdId for logs and event names; loadAd does
     * nothing if it is null or its adId is empty.
     */
    var config: AdModel? = null

    val TAG = "anythink" // 打印日志

    // 初始化ATNative
    lateinit var atNative: ATNative
    lateinit var context: Context

    // 广告监听器
    var listener: NativeAdListener? = null

    // 第三方广告对象
    var nativeAd : NativeAd? = null

    /**
     * Set in getExpressView before the show event; when false, eventAdSuccess adds image, video
     * and text details from the ad material.
     */
    var isNativeExpress : Boolean = false
    /**
     * Only copied into each AdExtraInfo; nothing in this class changes it.
     */
    var useHotArea : Boolean = false


    /**
     * Built once in init and reused by every ATNative that loadAd creates.
     */
    val atNativeNetworkListener :ATNativeNetworkListener

    init {

        // 实现接口,监听广告加载结果
        atNativeNetworkListener = object : ATNativeNetworkListener{
            override fun onNativeAdLoaded() {
                Logger.e(TAG, "onNativeAdLoaded--${config?.internalAdId}")
                // Cleared so the response event carries no material from an earlier ad;
                // getExpressView sets it again.
                nativeAd = null
                eventAdResponse()

                getExpressView()
            }

            override fun onNativeAdLoadFail(error: AdError?) {
                Logger.e(TAG, "onNativeAdLoadFail:${error?.code} -- ${error?.desc}--${config?.internalAdId}--${config?.adId}")

                listener?.onAdLoadFail()

                // A null error or blank description falls back to the default text, so msg is
                // never null at the !! below.
                val msg = if(!TextUtils.isEmpty(error?.desc)){
                    error?.desc
                }else{
                    "加载失败"
                }
                eventAdFail(msg!!)
            }

        }
    }

    /**
     * 加载广告
     */
    fun loadAd() {

        val adModel = this.config
        if (adModel == null) {
            return
        }
        val adId = adModel.adId
        if (TextUtils.isEmpty(adId)) {
            return
        }
        // 初始化广告实例，传入所需参数
        atNative = ATNative(context, adId, atNativeNetworkListener)

        // 设置广告宽高
        val metrics = context.resources.displayMetrics
        // Screen width in dp minus 24, e.g. 1080 px at density 3 gives 360 - 24 = 336 before
        // getDp.
        val adWidth = metrics.widthPixels / metrics.density - 24

        val dp_width = adWidth.getDp()
        val dp_height = 200.getDp()

        val mTTLocalExtraParams = mutableMapOf<String, Any>()
        mTTLocalExtraParams["key_width"] = dp_width
        mTTLocalExtraParams["key_height"] = dp_height
        mTTLocalExtraParams["tt_image_height"] = dp_width
        mTTLocalExtraParams["gdtad_height"] = -2
        atNative.setLocalExtra(mTTLocalExtraParams)

        // The result arrives later through atNativeNetworkListener; the request event is sent
        // right after the request is issued.
        atNative.makeAdRequest()

        Logger.e(TAG, "onNativeAdStartLoad--${config?.internalAdId}")

        eventAdRequest()
    }

    fun getExpressView(){

        // Runs only from onNativeAdLoaded, so atNative is already set; a not-ready status reaches
        // the listener as a load failure and statistics as a render failure.
        val adReady = atNative.checkAdStatus().isReady()
        if(!adReady){
            listener?.onAdLoadFail()
            Logger.e(TAG, "onNativeAdLoadFail:ad not ready--${config?.internalAdId}")
            eventAdRenderFail("ad not ready")
            return
        }
        // 获取广告缓存信息
        val ad = atNative.nativeAd
        if (ad == null) {

            listener?.onAdLoadFail()
            Logger.e(TAG, "onNativeAdLoadFail:ad is null--${config?.internalAdId}")
            eventAdRenderFail("ad is null")
            return
        }
        // Stored before the events below so eventAdSuccess can read its material.
        nativeAd = ad

        ad.setDislikeCallbackListener(object : ATNativeDislikeListener(){
            override fun onAdCloseButtonClick(adView: ATNativeAdView?, adInfo: ATAdInfo?) {
                listener?.onAdClose()

                eventAdClose()
                // The close event is sent first, while the ad still exists.
                ad.destory()
            }
        })
        // 监听广告的交互事件
        ad.setNativeEventListener(object : ATNativeEventListener{
            override fun onAdImpressed(adView: ATNativeAdView?, adInfo: ATAdInfo?) {

                // 广告展示
                Logger.e(TAG, "onAdImpressed")
            }

            override fun onAdClicked(adView: ATNativeAdView?, adInfo: ATAdInfo?) {
                // 广告被点击
                eventAdSuccess(FFAdEventIds.AD_CLICK)

                Logger.e(TAG, "onAdClicked")

                listener?.onAdClick()
            }

            override fun onAdVideoStart(adView: ATNativeAdView?) {
                // 广告视频开始播放
                Logger.e(TAG, "onAdVideoStart")
            }

            override fun onAdVideoEnd(adView: ATNativeAdView?) {
                // 广告视频结束播放
                Logger.e(TAG, "onAdVideoEnd")
            }

            override fun onAdVideoProgress(adView: ATNativeAdView?, progress: Int) {
                Logger.e(TAG, "onAdVideoProgress:${progress}")
            }


        })

        // Express ads are wrapped in NativeAdModel for onAdLoadSuccess; other ads go unwrapped to
        // onAdSelfRender for the caller to lay out. Either way isNativeExpress is set before
        // eventAdShow reads it.
        if(ad.isNativeExpress){

            isNativeExpress = true
            val adModel = NativeAdModel()
            adModel.nativeAd = ad
            listener?.onAdLoadSuccess(adModel)

            Logger.e(TAG, "onAdLoadSuccess--${config?.internalAdId}")

            eventAdShow()
        }else{

            isNativeExpress = false

            eventAdShow()

            listener?.onAdSelfRender(ad)

        }
    }

    fun eventAdRequest(){

        val adInfo = AdReqExtraInfo(config?.adId ?: "")
        adInfo.internalAdId = config?.internalAdId ?: ""
        adInfo.type = FFAdType.FeedAd.value
        // Platform 1 and type FeedAd are the same in every event this class sends.
        adInfo.platform = 1

        FFStatisticManager.getInstance().onEvent(context,FFAdEventIds.AD_REQUEST.eventName(config?.internalAdId),null,null,adInfo)
    }

    fun eventAdResponse(){

        eventAdSuccess(FFAdEventIds.AD_RESPONSE)
    }

    fun eventAdShow(){

        eventAdSuccess(FFAdEventIds.AD_SHOW)
    }

    fun eventAdRenderFail(msg : String){

        eventAdSuccess(FFAdEventIds.AD_RENDER_FAIL,msg)
    }

    fun eventAdClose(){

        eventAdSuccess(FFAdEventIds.AD_CLOSE)
    }

    /**
     * Serves response, show, click, close and render-fail events; msg fills the failed field and
     * is empty except for render failures. Any exception while building or sending is caught and
     * that event is dropped.
     */
    fun eventAdSuccess(eventIds: FFAdEventIds , msg :String = ""){

        try {

            val adInfo = AdExtraInfo(config?.adId ?: "")

            val adMaterial = nativeAd?.adMaterial

            adInfo.internalAdId = config?.internalAdId ?: ""
            adInfo.type = FFAdType.FeedAd.value
            adInfo.platform = 1
            adInfo.useHotArea = useHotArea
            adInfo.failed = msg

            // Material is absent when nativeAd is null, as for the response event, so only the
            // basic fields are sent.
            if (adMaterial != null) {
                if(!isNativeExpress){
                    adInfo.imgWidth = "${adMaterial.mainImageWidth}"
                    adInfo.imgHeight = "${adMaterial.mainImageHeight}"

                    adInfo.videoHeight = "${adMaterial.videoWidth}"
                    adInfo.videoWidth = "${adMaterial.videoHeight}"

                    adInfo.isExpressAd = false

                    adInfo.adType = adMaterial.adType
                    adInfo.desc = adMaterial.descriptionText
                    adInfo.title = adMaterial.title

                    adInfo.placementId = "${nativeAd?.adInfo?.adsourceId}"
                    adInfo.preEcpm = "${nativeAd?.adInfo?.ecpm}"
                    adInfo.adNetworkRitId = "${nativeAd?.adInfo?.networkFirmId ?: ""}"
                }
            }


            FFStatisticManager.getInstance().onEvent(context,eventIds.eventName(config?.internalAdId),null,null,adInfo)
        }catch (e : Exception){

        }

    }

    /**
     * Reports load failures as a request-failure event with the SDK message; unlike eventAdSuccess
     * it sends no material and has no try/catch around it.
     */
    fun eventAdFail(msg : String){
        val adInfo = AdReqExtraInfo(config?.adId ?: "")
        adInfo.internalAdId = config?.internalAdId ?: ""
        adInfo.type = FFAdType.FeedAd.value
        adInfo.platform = 1
        adInfo.message = msg

        FFStatisticManager.getInstance().onEvent(context,FFAdEventIds.AD_REQ_FAIL.eventName(config?.internalAdId),null,null,adInfo)
    }

}
