/*
 * Bridges a Beizi native unified ad into the AnyThink custom native adapter, for both plain loads
 * and client-side bidding requests. Both entry points read "appid" and "unitid" from serverExtra
 * and share loadAd, which starts SDK init and requests one ad. Its listener passes a loaded
 * response to getImageWH and reports failures to mLoadListener and the optional bidding listener.
 * getImageWH measures the main image when there is one, then builds a BeiziSelfRenderAd, bids the
 * response's ecpm with a BeiziBiddingNotice and reports a cached load. The adInfo and nativeAd
 * fields hold the latest request's objects, which later impression and click callbacks use.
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
import com.bumptech.glide.request.target.Target
import com.zallarel.ffad.utils.Logger
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeiziBiddingAdapter : CustomNativeAdapter() {
    /**
     * Assigned only once a response has been turned into an ad, so impression and click callbacks
     * that arrive earlier do nothing.
     */
    private var adInfo: BeiziSelfRenderAd? = null
    /**
     * Replaced on every loadAd call; the self-render ad and the bid notice wrap whichever instance
     * is current when the response is processed.
     */
    private var nativeAd: NativeUnifiedAd? = null

    private val TAG = BeiziBiddingAdapter::class.java.simpleName

    /**
     * Only logs; the per-launch handler in getImageWH delegates here first and then reports the
     * failure to the listeners.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.e("BeiziSelfRenderAdapter", exception.toString())
    }

    override fun loadCustomNetworkAd(
        context: Context,
        serverExtra: MutableMap<String, Any>,
        localExtra: MutableMap<String, Any>
    ) {
        // A missing key still reaches loadAd, because toString on a null map value gives the text
        // "null".
        loadAd(context, serverExtra["appid"].toString(), serverExtra["unitid"].toString())
        Logger.e(TAG, "loadCustomNetworkAd")
    }

    override fun startBiddingRequest(
        context: Context,
        serverExtra: MutableMap<String, Any>,
        localExtra: MutableMap<String, Any>,
        biddingListener: ATBiddingListener
    ): Boolean {
        // Passing the bidding listener makes the outcome go to it as well as to mLoadListener.
        loadAd(
            context,
            serverExtra["appid"].toString(),
            serverExtra["unitid"].toString(),
            biddingListener
        )
        Logger.e(TAG, "startBiddingRequest")
        return true
    }

    override fun destory() {

    }

    override fun getNetworkName(): String = "bezi"

    override fun getNetworkPlacementId(): String = "beizi"

    override fun getNetworkSDKVersion(): String = "1.0.0"

    /**
     * With no bidding listener, as for plain loads, results reach only mLoadListener.
     */
    private fun loadAd(
        context: Context,
        appId: String,
        unitId: String,
        biddingListener: ATBiddingListener? = null
    ) = postOnMainThread {
        Logger.e(TAG, "appId=$appId")
        Logger.e(TAG, "unitId=$unitId")
        //异步的形式进行SDK初始化
        BeiZis.asyncInit(context, appId)
        // The ad object is created and loaded right after asyncInit is called, without waiting for
        // init to finish.
        nativeAd = NativeUnifiedAd(
            context,
            unitId,
            object : NativeUnifiedAdListener {
                override fun onAdLoaded(res: NativeUnifiedAdResponse) {
                    // Any exception thrown while logging or sizing the image is reported to both
                    // listeners as a load failure.
                    runCatching {
                        Logger.e(TAG, "title:${res.title}")
                        Logger.e(TAG, "desc:${res.description}")
                        Logger.e(TAG, "img:${res.imageUrl}")
                        Logger.e(TAG, "iconUrl:${res.iconUrl}")
                        Logger.e(TAG, "action:${res.actionText}")
                        Logger.e(TAG, "ecpm:${res.ecpm}")
                        getImageWH(context, res, biddingListener)
                    }.onFailure {
                        notifyLoadFailed(biddingListener, it.toString())
                    }
                }

                // Each failure code is reported to both listeners; runCatching keeps a throwing
                // listener from escaping into the SDK callback.
                override fun onAdFailed(code: Int) {
                    Logger.e(TAG, "errorCode=${code}")
                    runCatching {
                        mLoadListener?.onAdLoadError("加载失败", "errorCode=${code}")
                        biddingListener?.onC2SBiddingResultWithCache(
                            ATBiddingResult.fail("errorCode=${code}"),
                            null
                        )
                    }
                }

                // Safe call: does nothing when no ad has been built yet.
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

    /**
     * Both notifications share one runCatching, so if the first throws, the second is skipped and
     * the exception is discarded.
     */
    private fun notifyLoadFailed(biddingListener: ATBiddingListener?, msg: String) {
        runCatching {
            mLoadListener?.onAdLoadError("加载失败", msg)
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null)
        }
    }

    // 获取图片的宽高
    private fun getImageWH(
        context: Context,
        res: NativeUnifiedAdResponse,
        biddingListener: ATBiddingListener? = null
    ) {
        // Only a non-empty image URL is downloaded; otherwise the ad is built at once without
        // width and height arguments.
        if (res.imageUrl.length > 0) {
            // Each image gets its own IO scope; a failure there is logged and then reported as a
            // load failure on the main thread.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { ctx, exception ->
                exceptionHandler.handleException(ctx, exception)
                postOnMainThread { notifyLoadFailed(biddingListener, exception.toString()) }
            }) {
                // SIZE_ORIGINAL decodes the full image so its real width and height can be read.
                // If the download fails, it is logged and reported to both listeners.
                val futureTarget = Glide.with(context).asBitmap().load(res.imageUrl)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                // get blocks this IO thread until the bitmap is decoded or the request throws.
                val bitmap: Bitmap = futureTarget.get()
                val width = bitmap.width
                val height = bitmap.height
                // The bitmap is handed back to Glide here, so only the copied width and height are
                // used afterwards.
                Glide.with(context).clear(futureTarget)
                // The ad is stored and the listeners are called on the main dispatcher.
                withContext(Dispatchers.Main) {
                    Logger.e(TAG, width.toString())
                    Logger.e(TAG, height.toString())
                    // If nativeAd is null at this point, neither listener hears about this
                    // response.
                    nativeAd?.let {
                        adInfo = BeiziSelfRenderAd(
                            context,
                            res,
                            it,
                            width,
                            height
                        )
                        val requestId = UUID.randomUUID().toString() //模拟生成requestId
                        val beiziBiddingNotice = BeiziBiddingNotice(context, nativeAd!!)
                        // The ecpm is bid as a Double in RMB cents, e.g. an ecpm of 150 becomes a
                        // bid of 150.0.
                        biddingListener?.onC2SBiddingResultWithCache(
                            ATBiddingResult.success(
                                res.ecpm.toDouble(),
                                requestId,
                                beiziBiddingNotice,
                                ATAdConst.CURRENCY.RMB_CENT
                            ),
                            adInfo
                        )

                        // Runs after the bidding result, so both listeners receive the same
                        // adInfo.
                        mLoadListener?.onAdCacheLoaded(adInfo)
                    }
                }
            }
        } else {
            // Same steps as the download branch, but run synchronously on the thread of the SDK's
            // load callback.
            nativeAd?.let {
                adInfo = BeiziSelfRenderAd(
                    context,
                    res,
                    it,
                )
                val requestId = UUID.randomUUID().toString() //模拟生成requestId
                val beiziBiddingNotice = BeiziBiddingNotice(context, nativeAd!!)
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.success(
                        res.ecpm.toDouble(),
                        requestId,
                        beiziBiddingNotice,
                        ATAdConst.CURRENCY.RMB_CENT
                    ),
                    adInfo
                )

                mLoadListener?.onAdCacheLoaded(adInfo)
            }
        }

    }

}
