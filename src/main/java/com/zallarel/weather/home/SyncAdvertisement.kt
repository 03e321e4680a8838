package com.zallarel.weather.home

import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.weather.cache.CityWeatherCacher
import kotlinx.coroutines.delay

/**
 * After half a second, clears ad settings and cached city weather.
 */
private suspend fun syncAdvertisement(fragment: MainFragment) {
    delay(500)
    AdManager.instance.clearAdConfigs()
    CityWeatherCacher.instance.clearCache()
    // This comes after the clears, so rebinding reads fresh data.
    fragment.cityAdapter.notifyDataSetChanged()
}
