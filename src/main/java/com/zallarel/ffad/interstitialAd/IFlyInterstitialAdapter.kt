/*
 * Plugs the iFly interstitial SDK into AnyThink as a custom network adapter. loadCustomNetworkAd
 * reads the unit id from serverExtra and requires an Activity. startLoad then builds the iFly view
 * on the main thread, inside the container that FFAdHelper supplies, and passes it the helper's
 * oaid. iFly callbacks arrive in mListener, which turns a received ad into a cache-loaded signal
 * and a failure into a load error for AnyThink. It also relays exposure, click and close to the
 * impression listener. isAdReady reports the flag that a received ad sets, and show asks the iFly
 * view to display.
 */
package com.zallarel.ffad.interstitialAd

import android.app.Activity
import android.content.Context
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.utils.Logger
import com.shu.priory.IFLYInterstitialAd
import com.shu.priory.config.AdError
import com.shu.priory.listener.IFLYAdListener

class IFlyInterstitialAdapter : CustomInterstitialAdapter() {

    private val TAG = IFlyInterstitialAdapter::class.java.simpleName
    private var mInterstitialAd: IFLYInterstitialAd? = null
    /**
     * Holds the serverExtra unit id once a load starts, and is what getNetworkPlacementId returns.
     */
    private var placementId: String = "iFly"
    private var isReady: Boolean = false

    /**
     * An empty serverExtra stops the load after logging, without calling the load listener.
     */
    override fun loadCustomNetworkAd(context: Context, serverExtra: MutableMap<String, Any>, localExtras: MutableMap<String, Any>) {
        if (serverExtra.isNotEmpty()) {
            placementId = serverExtra["unit_id"].toString()
            Logger.i(TAG, "IFly placementId:$placementId")
        } else {
            Logger.e(TAG, "iFly ad load error no placementId")
            return
        }
        Logger.i(TAG, "OAID:${FFAdHelper.getInstance(context).oaid}")

        // A non-Activity context ends the load with a load error.
        val activity = context as? Activity ?: run { mLoadListener?.onAdLoadError("", "iFly ad load error: context is not an Activity"); return }
        startLoad(activity)
    }

    private fun startLoad(context: Activity) {
        // The view is created and attached on the main thread. With no container the load stops
        // with a load error.
        postOnMainThread {
            val adHeler = FFAdHelper.getInstance(context)

            val container = adHeler.getInterstitialContainer() ?: run { mLoadListener?.onAdLoadError("", "iFly ad load error: no interstitial container"); return@postOnMainThread }

            mInterstitialAd =
                IFLYInterstitialAd.createInterstitialAd(context, placementId)
            mInterstitialAd?.setParameter("oaid", adHeler.oaid)

            // Clearing the container first leaves this ad's view as its only child.
            container.removeAllViews()
            container.addView(mInterstitialAd)
            mInterstitialAd?.loadAd(mListener)
        }
    }

    override fun getNetworkPlacementId(): String {
        return placementId
    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun show(activity: Activity) {
        mInterstitialAd?.showAd()
    }

    override fun destory() {
    }

    override fun getNetworkName(): String {
        return "iFly"
    }

    override fun getNetworkSDKVersion(): String {
        return "6.0.13"
    }

    /**
     * The download callbacks only log. The rest map iFly events onto AnyThink's load and
     * impression listeners, which are reached through safe calls.
     */
    private val mListener = object : IFLYAdListener {
        override fun onConfirm() {
            Logger.i(TAG, "ad started download")
        }

        override fun onCancel() {
            Logger.i(TAG, "ad cancel download")
        }

        override fun onDownloading() {
            Logger.i(TAG, "ad downloading")
        }

        // Sets the flag that isAdReady returns before telling AnyThink the ad is cached.
        override fun onAdReceive() {
            Logger.i(TAG, "ad load success")
            isReady = true
            mLoadListener?.onAdCacheLoaded()
        }

        override fun onAdFailed(adError: AdError) {
            Logger.i(TAG, "ad error:" + adError.errorCode + " " + adError.errorDescription)
            //请求广告失败，无需调用onShow()。
            mLoadListener?.onAdLoadError(
                adError.errorCode.toString(),
                adError.errorDescription
            )
        }

        override fun onAdClick() {
            Logger.i(TAG, "ad click")
            mImpressListener?.onInterstitialAdClicked()
        }

        override fun onAdClose() {
            Logger.i(TAG, "ad close")
            mImpressListener?.onInterstitialAdClose()
        }

        override fun onAdExposure() {
            Logger.i(TAG, "ad exposure")
            mImpressListener?.onInterstitialAdShow()
        }
    }

}
