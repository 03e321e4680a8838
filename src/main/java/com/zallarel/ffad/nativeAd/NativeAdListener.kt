package com.zallarel.ffad.nativeAd

import com.anythink.nativead.api.NativeAd

/**
 * 原生广告监听器
 */
interface NativeAdListener {

    // 广告加载成功
    fun onAdLoadSuccess(model: NativeAdModel)

    // 广告加载失败
    fun onAdLoadFail()

    // 自渲染广告加载成功
    fun onAdSelfRender(ad: NativeAd)
    // 广告被点击
    fun onAdClick()
    // 广告被关闭
    fun onAdClose()
}
