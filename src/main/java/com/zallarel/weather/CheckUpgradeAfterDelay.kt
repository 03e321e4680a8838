/*
 * Suspends for ten seconds, then requests an upgrade check and after it an ad-config fetch.
 */
package com.zallarel.weather

import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.upgrade.AppUpgradeViewModel
import kotlinx.coroutines.delay

suspend fun checkUpgradeAfterDelay() {
    // The value is in milliseconds: 10 * 1000 is ten seconds.
    delay(10 * 1000)
    AppUpgradeViewModel.checkUpgrade()
    AdManager.getInstance().fetchAdConfigs()
}
