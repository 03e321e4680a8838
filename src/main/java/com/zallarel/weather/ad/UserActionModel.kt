/*
 * Holds counts of app launches and interstitial ad shows, both starting at zero.
 */
package com.zallarel.weather.ad

data class UserActionModel(
    var launchAppTimes: Int = 0,
    var showInterstitialAdTimes: Int = 0
)
