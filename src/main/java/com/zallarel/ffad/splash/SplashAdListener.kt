package com.zallarel.ffad.splash

/**
 * 开屏广告回调
 */
interface SplashAdListener {
    /**
     * 广告被点击
     */
    fun onAdClick()

    /**
     * 广告曝光
     */
    fun onAdShow()

    /**
     * 广告消失或被关闭
     */
    fun onAdClose()

    /**
     * 广告加载成功
     */
    fun onAdLoaded()

    /**
     * 广告加载超时
     */
    fun onAdTimeOut()

    /**
     * 广告加载错误
     */
    fun onADError()
}
