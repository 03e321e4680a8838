/*
 * Holds a nullable list of favorite cities and the index of the one on screen. It answers two
 * lookups: the city at that index, which falls back to the first city when the index is out of
 * range, and the first city flagged for reminders.
 */
package com.zallarel.weather.weather.home

import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

class CityLiveModel {
    var cities: MutableList<FavoriteCity>? = null//所有的城市
    var curIndex: Int = 0//当前显示城市索引

    fun getCurrentCity(): FavoriteCity? {
        if (cities != null) {
            if ((cities?.size ?: 0)> 0) {
                Logger.i("FavoriteCityViewModel", "--->getCurrentCity before: $curIndex")
                // An index of 3 in a two-city list is reset to 0 here and stays 0 for later calls.
                if (curIndex >= cities?.size!! || curIndex < 0) {
                    curIndex = 0
                }
                Logger.i("FavoriteCityViewModel", "--->getCurrentCity after: $curIndex")
                return cities?.get(curIndex)
            }
        }
        return null
    }

    fun getRemindCity(): FavoriteCity? {
        var city: FavoriteCity? = null
        if (cities != null) {
            val size = cities?.size ?: 0
            for (i in 0 until size) {
                val tempCity = cities?.get(i)
                if (tempCity!!.isRemind) {
                    city = tempCity
                    break
                }
            }
        }

        return city
    }

}
