package com.zallarel.ffad.interstitialAd

/**
 * Callbacks an interstitial's caller gets on load, failure, show, click and close.
 */
interface InterstitialAdListener {
    fun onAdLoaded()
    fun onAdLoadFail()
    fun onAdShow()
    fun onAdClick()
    fun onAdClose()
}
