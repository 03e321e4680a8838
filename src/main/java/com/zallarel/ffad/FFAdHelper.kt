/*
 * A process-wide facade that sets up the TopOn (ATSDK) and iFly ad SDKs once, then routes splash,
 * interstitial and native load requests to a new helper object per request. Each loader fills the
 * helper's properties and then calls its load method. Only an adPlatform of 1 reaches a helper; a
 * null or other value drops the request without a listener callback. Reward requests are passed on
 * with no platform check. The last interstitial container is shared state that
 * getInterstitialContainer exposes until its activity is destroyed.
 */
package com.zallarel.ffad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.interstitialAd.ATInterstitialAdHelper
import com.zallarel.ffad.interstitialAd.InterstitialAdListener
import com.zallarel.ffad.nativeAd.ATNativeAdHelper
import com.zallarel.ffad.nativeAd.NativeAdListener
import com.zallarel.ffad.rewardAd.RewardAdHelper
import com.zallarel.ffad.rewardAd.RewardAdListener
import com.zallarel.ffad.splash.ATSplashHelper
import com.zallarel.ffad.splash.SplashAdListener
import com.zallarel.ffad.utils.Logger
import com.shu.priory.IFLYAdSDK

class FFAdHelper {

    private val TAG = FFAdHelper::class.java.simpleName
    private val TopOnAppID = "YOUR_TOPON_APP_ID"
    private val TopOnAppKey = "YOUR_TOPON_APP_KEY"

    /**
     * Set only after both SDKs have been set up; once true, later init calls do nothing.
     */
    private var isInited = false

    private var mInterstitialContainer: ViewGroup? = null

    var oaid = ""

    companion object {

        /**
         * From Java this private getter is named sharedInstance, and lazy's default synchronized
         * mode builds the single instance on first access.
         */
        @get:JvmName("sharedInstance")
        private val instance: FFAdHelper by lazy {
            FFAdHelper() //： “by lazy” 保证唯一性
        }

        fun getInstance(): FFAdHelper {
            return instance
        }

        /**
         * Calls init before returning, so the SDKs are set up through this overload; the plain
         * getInstance() returns the instance without setting anything up. Repeat calls only cost
         * the isInited check.
         */
        fun getInstance(context: Context): FFAdHelper {
            getInstance().init(context)
            return getInstance()
        }

    }

    /*** 初始化广告sdk */
    fun init(context: Context) {
        if (!isInited) {
            initTopOn(context)
            initIFly(context)
            isInited = true
        }
    }

    /*** 初始化topon */
    fun initTopOn(context: Context) {
        // This Toutiao adapter setting is applied before ATSDK.init runs.
        TTATInitManager.getInstance().setIsOpenDirectDownload(false)
        ATSDK.init(context, TopOnAppID, TopOnAppKey)
        ATSDK.setNetworkLogDebug(false)
        Logger.e(TAG, "SDKVersion:" + ATSDK.getSDKVersionName())
    }

    /*** 初始化讯飞广告 */
    fun initIFly(context: Context) {
        IFLYAdSDK.init(context)
    }

    /**
     * 加载开屏广告
     *
     * @param activity
     * @param viewGroup
     * @param config
     * @param listener
     */
    fun loadSplashAd(
        activity: Activity,
        viewGroup: ViewGroup,
        config: AdModel,
        listener: SplashAdListener
    ) {
        // A null adPlatform returns here, and values other than 1 fall through, so the listener is
        // never called in either case.
        val adPlatform = config.adPlatform ?: return
        if (adPlatform == 1) {
            val atSplashHelper = ATSplashHelper()
            atSplashHelper.activity = activity
            atSplashHelper.viewGroup = viewGroup
            atSplashHelper.config = config
            atSplashHelper.listener = listener
            atSplashHelper.loadSplashAd()
        }

    }

    /**
     * 加载插屏广告
     *
     * @param activity
     * @param container
     * @param config
     */
    @JvmOverloads
    fun loadInterstitialAd(
        activity: Activity,
        container: ViewGroup,
        config: AdModel,
        listener: InterstitialAdListener? = null
    ) {
        val adPlatform = config.adPlatform ?: return
        // Stored before the platform check, so it replaces the previous container even when no ad
        // loads. It stays referenced until the next call or until the activity is destroyed.
        mInterstitialContainer = container
        // Each call registers a new callback that removes itself when this activity is destroyed.
        // It clears the shared container only if no later call has replaced it.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                if (mInterstitialContainer === container) mInterstitialContainer = null
                a.application.unregisterActivityLifecycleCallbacks(this)
            }
        })
        if (adPlatform == 1) {
            val atInterstitialAdHelper = ATInterstitialAdHelper()
            atInterstitialAdHelper.mActivity = activity
            atInterstitialAdHelper.config = config
            atInterstitialAdHelper.listener = listener
            atInterstitialAdHelper.loadAd()
        }
    }

    /**
     * 加载原生广告
     *
     * @param context
     * @param config
     * @param userHotArea
     * @param listener
     */
    fun loadNativeAd(
        context: Context,
        config: AdModel?,
        userHotArea: Boolean,
        listener: NativeAdListener
    ) {
        // A null config or a null adPlatform ends the call without notifying the listener.
        if (config?.adPlatform == null) {
            return
        }
        val adPlatform = config.adPlatform ?: return
        if (adPlatform == 1) {
            val atNativeAdHelper = ATNativeAdHelper()
            atNativeAdHelper.context = context
            atNativeAdHelper.config = config
            // The userHotArea argument is passed on as the helper's useHotArea.
            atNativeAdHelper.useHotArea = userHotArea
            atNativeAdHelper.listener = listener
            atNativeAdHelper.loadAd()
        }
    }

    /**
     * Config and listener may be null and are handed to RewardAdHelper as given.
     */
    fun loadRewardAd(activity: Activity, config: AdModel?, listener: RewardAdListener?) {
        val rewardAdHelper = RewardAdHelper()
        rewardAdHelper.activity = activity
        rewardAdHelper.config = config
        rewardAdHelper.listener = listener
        rewardAdHelper.loadAd()
    }

    /**
     * Null before any interstitial load, and again after the activity of the call that set it is
     * destroyed.
     */
    fun getInterstitialContainer(): ViewGroup? {
        return mInterstitialContainer
    }

}
