/*
 * Receives the located city, a cached fallback, or null.
 */
package com.zallarel.weather.location

import com.zallarel.weather.storage.db.entity.FavoriteCity

interface LocationCallback {
    fun onComplete(city: FavoriteCity?)

    fun onFail()
}
