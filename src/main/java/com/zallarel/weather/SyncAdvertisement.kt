/*
 * After a half-second pause, empties the city weather cache and tells the activity's city adapter
 * that all its data changed.
 */
package com.zallarel.weather

import com.zallarel.weather.weather.cache.CityWeatherCacher
import kotlinx.coroutines.delay

internal suspend fun syncAdvertisement(activity: MainActivity) {
    delay(500)
    CityWeatherCacher.getInstance().clearCache()
    activity.cityAdapter.notifyDataSetChanged()
}
