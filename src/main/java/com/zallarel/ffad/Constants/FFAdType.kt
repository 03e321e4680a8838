/*
 * Numeric codes for the splash, native and interstitial ad kinds.
 */
package com.zallarel.ffad.Constants

enum class FFAdType(@JvmField val value: Int) {
    SplashAd(0), //开屏广告
    FeedAd(1), //原生广告
    InterstitialAd(2); //插屏广告

    fun getValue() = value
}
