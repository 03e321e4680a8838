/*
 * Connects an external splash-ad SDK to the aggregation framework's custom splash adapter.
 * loadCustomNetworkAd reads the placement ID from serverExtra. startLoad then builds, configures
 * and loads an IFLYSplashAd on the main thread. The shared mListener turns SDK callbacks into
 * calls on the framework's load and impression listeners. isReady becomes true only in onAdLoaded,
 * and isAdReady reports it. show works only after the posted block has created mSplashAd.
 */
package com.zallarel.ffad.splash

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.utils.Logger
import com.shu.priory.IFLYSplashAd
import com.shu.priory.config.AdError
import com.shu.priory.conn.SplashDataRef
import com.shu.priory.listener.IFLYSplashListener

class IFlySplashAdapter : CustomSplashAdapter() {

    private val TAG = IFlySplashAdapter::class.java.simpleName
    private var mSplashAd: IFLYSplashAd? = null
    private var isReady = false
    /**
     * Holds "iFly" until loadCustomNetworkAd overwrites it with unit_id, and getNetworkPlacementId
     * returns whatever value it holds at the time.
     */
    private var placementId: String = "iFly"

    /**
     * 选填：用于聚合接入优化平台（中台）使用：
     */
    override fun getNetworkName(): String = "IFly"

    /**
     * 网盟sdk的版本号
     */
    override fun getNetworkSDKVersion(): String {
        return "6.0.13"
    }

    /**
     * 聚合接入优化平台（中台）后台该广告源配置的广告位ID
     */
    override fun getNetworkPlacementId(): String = placementId

    /**
     * @param context 上下文
     * @param serverExtra 广告源配置参数，广告位ID取自其中的 unit_id
     * @param localExtra 本地配置参数，目前adapter用不到，可以忽略为null。
     */
    override fun loadCustomNetworkAd(
        context: Context, serverExtra: MutableMap<String, Any>?, localExtra: MutableMap<String, Any>?
    ) {
        if (context is Activity) {
            Logger.e(TAG, context.javaClass.name)
        }
        // 获取广告位ID
        if (serverExtra.isNullOrEmpty()){
            Logger.e(TAG, "iFly ad load error no placementId")
            return
        }
        // A missing unit_id key gives the text "null" here, which is not empty, so startLoad still
        // proceeds with it.
        placementId = serverExtra["unit_id"].toString()

        Logger.i(TAG, "IFly placementId:$placementId")
        Logger.i(TAG, "OAID:" + FFAdHelper.getInstance(context).oaid)

        startLoad(context)
    }

    private fun startLoad(context: Context){
        // Empty placementId stops here before any SDK object is created.
        if (placementId.isEmpty()){
            return
        }
        // The block runs later on the main thread, so mSplashAd stays null until it executes. The
        // parameters are set before loadAd so the request uses them.
        postOnMainThread {
            // 初始化开屏广告对象
            mSplashAd = IFLYSplashAd(
                context,
                placementId,
                mListener
            )

            // 设置oaid
            mSplashAd!!.setParameter("oaid", FFAdHelper.getInstance(context).oaid)

            //设置SDK内部倒计时时长
            mSplashAd?.setParameter("count_down", 6)

            //开启debug模式，true-测试模式 false-正式模式
            mSplashAd?.setParameter("debug_mode", false)

            //开屏是否禁用点击事件，true-禁用点击，false-开启点击
            mSplashAd?.setParameter("splash_interaction_disable", false)

            //请求广告
            mSplashAd?.loadAd()
        }
    }

    /**
     * 广告是否准备好，返回true表示可以直接调用显示
     */
    override fun isAdReady(): Boolean {
        return isReady
    }

    // 广告加载状态回调
    private val mListener: IFLYSplashListener = object : IFLYSplashListener {
        // These three download callbacks only log and forward nothing to the framework.
        override fun onConfirm() {
            Logger.i(TAG, "ad started download")
            //注意：若广告带有下载功能，点击按钮弹出下载对话框时会回调此接口
        }

        override fun onCancel() {
            Logger.i(TAG, "ad cancel download")
            //注意：若广告带有下载功能，点击按钮弹出下载对话框时可能会点击取消按钮，回调此接口
        }

        override fun onDownloading() {
            Logger.i(TAG, "ad downloading")
            //注意：若广告带有下载功能，在用户点击下载按钮进行下载时会回调此接口
        }

        override fun onAdLoaded(dataRef: SplashDataRef) {
            Logger.i(TAG, "ad load success:$dataRef")
            // isReady is set before onAdCacheLoaded, so a readiness check made from that callback
            // already sees true.
            isReady = true
            mLoadListener?.onAdCacheLoaded()
        }

        override fun onAdFailed(error: AdError) {
            Logger.i(TAG, "ad error:$error")
            // The SDK's numeric error code is converted to a string because the framework listener
            // takes a string code.
            mLoadListener?.onAdLoadError(error.errorCode.toString(), error.errorDescription)
        }

        override fun onAdExposure() {
            Logger.i(TAG, "ad exposure")
            mImpressionListener?.onSplashAdShow()
        }

        override fun onAdSkip() {
            Logger.i(TAG, "ad skip")
            // Skipping and countdown end (onAdTimeOver) both report onSplashAdDismiss.
            mImpressionListener?.onSplashAdDismiss()
        }

        override fun onAdClick() {
            Logger.i(TAG, "ad click")
            mImpressionListener?.onSplashAdClicked()
        }

        override fun onAdTimeOver() {
            Logger.i(TAG, "ad timeOver")
            mImpressionListener?.onSplashAdDismiss()
        }
    }

    override fun show(activity: Activity, container: ViewGroup) {
        // The activity argument is unused; if mSplashAd is still null, nothing is shown.
        mSplashAd?.showAd(container)
    }

    override fun destory() {

    }
}
