/*
 * Process-wide singleton that keeps banner ad views keyed by card id, plus lists of ids available
 * on the city page and ids marked closed. put fills both the view map and the availability list,
 * and get reports availability separately from the cached view. remove and removeAll each clear
 * only one of the two, so a cached view can outlive its availability entry and the reverse.
 */
package com.zallarel.weather.ad

import android.view.View
import com.zallarel.weather.weather.utils.Logger

@Deprecated("改用AdManager")
class BannerAdViewCache {
    val cacheMap = HashMap<String, View>()
    val closedBannerAd = ArrayList<String>()

    val cityPageAvailability = ArrayList<String>()

    fun put(model: BannerAdCardModel, adView: View) {
        cacheMap[model.id] = adView
        // Ids are appended without a duplicate check, so putting the same model twice lists its id
        // twice.
        cityPageAvailability.add(model.id)
    }

    fun get(model: BannerAdCardModel): Pair<Boolean, View?> {
        val containCache = cityPageAvailability.contains(model.id)
        return Pair(containCache, cacheMap[model.id])
    }

    fun remove(model: BannerAdCardModel) {
        cacheMap.remove(model.id)
    }

    fun removeAll() {
        cityPageAvailability.clear()
    }

    fun markClose(ad: BannerAdCardModel) {
        Logger.w("BannerAdViewCache", "--->markClose: ${ad.id}")
        // closedBannerAd only grows, because nothing in this class removes an id from it.
        closedBannerAd.add(ad.id)
    }

    fun isMarkedClose(ad: BannerAdCardModel): Boolean {
        Logger.w("BannerAdViewCache", "--->checkClose: ${ad.id} = ${closedBannerAd.contains(ad.id)}")
        return closedBannerAd.contains(ad.id)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * share one instance.
         */
        private val instanceDelegate = lazy { BannerAdViewCache() }

        fun getInstance(): BannerAdViewCache {
            return instanceDelegate.value
        }
    }
}
