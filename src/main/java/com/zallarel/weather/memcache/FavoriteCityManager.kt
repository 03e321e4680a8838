/*
 * Caches the favorite cities read through AppDBDelegate and answers whether a city is already
 * saved. isCollected reads only the cache, so it returns false until getCities has loaded a
 * non-empty list.
 */
package com.zallarel.weather.memcache

import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity

object FavoriteCityManager {

    private var cities: List<FavoriteCity>? = null

    /**
     *
     * 获取"收藏的城市"
     *
     * 如果已经被加载过,直接取内存的.如果内存为空,则从数据库加载
     */
    fun getCities(): List<FavoriteCity>? {
        if (cities.isNullOrEmpty()) {
            cities = AppDBDelegate.getCities()
        }
        return cities
    }

    fun isCollected(city: FavoriteCity): Boolean {
        if (cities.isNullOrEmpty()) {
            return false
        }

        // For a location city, any saved location entry counts as a match, whatever its cityId.
        if (city.isLocation) {
            for (tmp in cities!!) {
                if (tmp.isLocation) {
                    return true
                }
            }
        } else {
            for (tmp in cities!!) {
                if (tmp.cityId == city.cityId && tmp.poi == city.poi) {
                    return true
                }
            }
        }
        return false
    }
}
