/*
 * Uploads the favorite cities held by FavoriteCityViewModel. sync wraps them in CityList,
 * serializes them and sends a CitySyncRequest with this object as its callback, which relays
 * results and errors to the optional outer callback.
 */
package com.zallarel.weather.weather.city.sync

import com.google.gson.Gson
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class FavoriteCitySync(val callback: HttpCallback<Any>?) : HttpCallback<Any> {

    fun sync() {
        val cities = FavoriteCityViewModel.cities
        // With a null or empty list nothing is sent, so the outer callback never hears back.
        if (cities.isNullOrEmpty()) return
        val citiesJson = CityList(cities!!).toJsonString()
        val completeRequest = CitySyncRequest(citiesJson)
        completeRequest.send(this)
    }

    override fun onResponse(response: Any) {
        callback?.onResponse(response)
    }

    override fun onError(code: Int, msg: String) {
        callback?.onError(code, msg)
    }

    class CityList(val bindCityInfos: List<FavoriteCity>) {

        fun toJsonString(): String {
            val array = arrayOfNulls<Map<*, *>>(bindCityInfos.size)
            for (i in array.indices) {
                array[i] = bindCityInfos[i].toJson()
            }
            val map = HashMap<String, Any>()
            // Gson writes the array in list order, giving {"bindCityInfos":[...]}.
            map["bindCityInfos"] = array
            return Gson().toJson(map)
        }
    }


}
