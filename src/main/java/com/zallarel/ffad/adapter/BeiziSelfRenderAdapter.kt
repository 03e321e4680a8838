/*
 * Adapts a Beizi native unified ad to the AnyThink custom native adapter so it can be loaded
 * either plainly or through client-side bidding. Both entry points read appid and unitid from
 * serverExtra and call loadAd, which inside postOnMainThread initializes the SDK, builds a
 * NativeUnifiedAd and starts its load. On success, getImageWH either downloads the main image with
 * Glide on an IO coroutine to learn its pixel size or skips that when there is no image URL. It
 * then wraps the response in a BeiziSelfRenderAd and reports it to the bidding listener and the
 * load listener. nativeAd and adInfo are shared state, and impressions and clicks go to whichever
 * adInfo was built last.
 */
package com.zallarel.ffad.adapter

import android.content.Context
import android.graphics.Bitmap
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import com.beizi.fusion.BeiZis
import com.beizi.fusion.NativeUnifiedAd
import com.beizi.fusion.NativeUnifiedAdListener
import com.beizi.fusion.NativeUnifiedAdResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.zallarel.ffad.utils.Logger
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeiziSelfRenderAdapter : CustomNativeAdapter() {

    /**
     * Holds the most recent NativeUnifiedAd; each loadAd call replaces it, and getImageWH builds a
     * result only while it is non-null.
     */
    private var nativeAd: NativeUnifiedAd? = null
    /**
     * The ad object last handed to the listeners; the SDK's shown and click callbacks notify it
     * and do nothing until it is set.
     */
    private var adInfo: BeiziSelfRenderAd? = null
    private val TAG: String = BeiziSelfRenderAdapter::class.java.simpleName

    /**
     * Logs anything thrown in the image coroutine that is not caught inside it; in that case
     * neither listener is told about the failure.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.e("BeiziSelfRenderAdapter", "$throwable")
    }

    /**
     * 加载sdk广告接口
     */
    override fun loadCustomNetworkAd(
        context: Context,
        serverExtra: MutableMap<String, Any>,
        localExtra: MutableMap<String, Any>
    ) {
        // toString() on a missing key gives the text "null" rather than failing, so a missing
        // appid or unitid reaches the SDK as that string.
        loadAd(
            context,
            serverExtra.get("appid").toString(),
            serverExtra.get("unitid").toString()
        )
        Logger.e(TAG, "loadCustomNetworkAd")
    }

    /**
     * 实现此方法即可适配Bidding类型
     *
     * @param context
     * @param serverExtra
     * @param localExtra
     * @return true: 可以调用ATBiddingListener回调竞价相关信息
     * false: adapter未处理Bidding流程
     */
    override fun startBiddingRequest(
        context: Context,
        serverExtra: MutableMap<String, Any>,
        localExtra: MutableMap<String, Any>,
        biddingListener: ATBiddingListener
    ): Boolean {
        loadAd(
            context,
            serverExtra.get("appid").toString(),
            serverExtra.get("unitid").toString(),
            biddingListener
        )
        Logger.e(TAG, "startBiddingRequest")
        // Returning true tells AnyThink that this adapter reports the bid result through
        // biddingListener itself, which onAdFailed or getImageWH does later.
        return true
    }

    /**
     * Call third party sdk to load ad.
     */
    private fun loadAd(
        context: Context,
        appId: String,
        unitId: String,
        biddingListener: ATBiddingListener? = null
    ) {
        postOnMainThread {

            Logger.e(TAG, "appId=$appId")
            Logger.e(TAG, "unitId=$unitId")
            //初始化SDK
            BeiZis.asyncInit(context, appId)

            nativeAd = NativeUnifiedAd(
                context, unitId, object : NativeUnifiedAdListener {
                    override fun onAdFailed(errorCode: Int) {
                        Logger.e(TAG, "errorCode=$errorCode")
                        // runCatching swallows any exception thrown by the listener calls, so a
                        // failing callback does not propagate back into the SDK.
                        runCatching {
                            //广告加载失败
                            mLoadListener?.onAdLoadError("加载失败", "errorCode=$errorCode")

                            //竞价失败
                            if (biddingListener != null) {
                                // In bidding mode both the load listener and the bidding listener
                                // get the failure; in a plain load biddingListener is null and
                                // only mLoadListener hears it.
                                biddingListener?.onC2SBiddingResultWithCache(
                                    ATBiddingResult.fail("errorCode=$errorCode"),
                                    null
                                )
                            }
                        }
                    }

                    override fun onAdLoaded(res: NativeUnifiedAdResponse) {
                        runCatching {
                            //广告标题
                            Logger.e(TAG, "title:" + res.title)
                            //广告描述
                            Logger.e(TAG, "desc:" + res.description)
                            //广告图片地址
                            Logger.e(TAG, "img:" + res.imageUrl)
                            //广告logo地址
                            Logger.e(TAG, "iconUrl:" + res.iconUrl)
                            //按钮文本
                            Logger.e(TAG, "action:" + res.actionText)
                            //广告价格
                            Logger.e(TAG, "ecpm:" + res.ecpm)

                            // Reporting to the listeners is deferred to getImageWH, which may
                            // first fetch the image to measure it.
                            getImageWH(context, res, biddingListener)
                        }
                    }

                    override fun onAdShown() {
                        adInfo?.notifyAdImpression()
                    }

                    override fun onAdClick() {
                        adInfo?.notifyAdClicked()
                    }

                },
                5000, 1
            )
            nativeAd?.loadAd()
        }
    }

    private fun getImageWH(
        context: Context,
        res: NativeUnifiedAdResponse,
        biddingListener: ATBiddingListener? = null
    ) {
        // An empty imageUrl skips the download and builds the ad without width and height.
        if (res.imageUrl.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                // SIZE_ORIGINAL asks Glide for the bitmap at its source resolution, so the width
                // and height read below are the image's real pixel size; for example, a 1280×720
                // image gives width 1280 and height 720.
                val futureTarget: FutureTarget<Bitmap> = Glide.with(context)
                    .asBitmap()
                    .load(res.imageUrl)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                // get() blocks until the download finishes, so it runs on the IO dispatcher. If it
                // throws, both listeners are told the load failed.
                var bitmap: Bitmap = try {
                    futureTarget.get()
                } catch (e: Exception) {
                    Glide.with(context).clear(futureTarget)
                    withContext(Dispatchers.Main) {
                        mLoadListener?.onAdLoadError("加载失败", "$e")
                        biddingListener?.onC2SBiddingResultWithCache(
                            ATBiddingResult.fail("$e"),
                            null
                        )
                    }
                    return@launch
                }

                var width = bitmap.width
                var height = bitmap.height
                // The bitmap is released through clear once its size is read, and only the two
                // ints are kept.
                Glide.with(context).clear(futureTarget)

                // The adInfo assignment and the listener callbacks switch back to the Main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    Logger.e(TAG, width.toString())
                    Logger.e(TAG, height.toString())
                    // If nativeAd is null here, neither listener hears anything for this load.
                    if (nativeAd != null) {
                        adInfo = BeiziSelfRenderAd(
                            context,
                            res,
                            nativeAd!!,
                            width,
                            height
                        )

                        //生成竞价信息
                        val uuid = UUID.randomUUID().toString()
                        val beiziBiddingNotice = BeiziBiddingNotice(context, nativeAd!!)
                        // ecpm is converted to Double and reported in RMB cents; the random UUID
                        // is passed as the bid token, and BeiziBiddingNotice is passed as the
                        // notice object for later bid results.
                        biddingListener?.onC2SBiddingResultWithCache(
                            ATBiddingResult.success(
                                res.ecpm.toDouble(),
                                uuid,
                                beiziBiddingNotice,
                                ATAdConst.CURRENCY.RMB_CENT
                            ), adInfo
                        )

                        //广告数据加载成功
                        mLoadListener?.onAdCacheLoaded(adInfo)
                    }
                }
            }
        } else {
            if (nativeAd != null) {
                // Does the same reporting as the image branch, but uses the BeiziSelfRenderAd
                // constructor without size arguments.
                adInfo = BeiziSelfRenderAd(context, res, nativeAd!!)

                //生成竞价信息
                val uuid = UUID.randomUUID().toString()
                val beiziBiddingNotice = BeiziBiddingNotice(context, nativeAd!!)
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.success(
                        res.ecpm.toDouble(),
                        uuid,
                        beiziBiddingNotice,
                        ATAdConst.CURRENCY.RMB_CENT
                    ), adInfo
                )

                //广告数据加载成功
                mLoadListener?.onAdCacheLoaded(adInfo)
            }
        }
    }

    /**
     * Empty, so nativeAd and adInfo stay referenced after the adapter is destroyed.
     */
    override fun destory() {}

    /**
     * Returns a fixed string rather than the unitid used for loading.
     */
    override fun getNetworkPlacementId(): String {
        return "beizi"
    }

    override fun getNetworkName(): String {
        return "bezi"
    }

    override fun getNetworkSDKVersion(): String {
        return "1.0.0"
    }
}
