/*
 * Fetches the current weather for a list of favorite cities and publishes it as LiveData for
 * observers. load sends a CitylistWeatherRequest and posts the list it gets back. syncToRemote
 * first saves favorites through FavoriteCityViewModel, then starts a FavoriteCitySync with this
 * delegate as its HttpCallback, then calls subscribe on NotifyManager. Sync results are only
 * logged by the callbacks below.
 */
package com.zallarel.weather.weather.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.settings.notice.NotifyManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger

class CityEditDelegate : ViewModel(),
    HttpCallback<Any> {
    private val TAG = CityEditDelegate::class.java.name
    /**
     * Holds the most recent list; postValue lets it be set from any thread, including an HTTP
     * callback.
     */
    private var weatherList = MutableLiveData<ArrayList<CityListWeatherModel>>()
    fun observable(): MutableLiveData<ArrayList<CityListWeatherModel>> {
        return weatherList
    }

    fun load(cities: List<FavoriteCity>) {
        val request = CitylistWeatherRequest(cities)
        request.send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // Responses other than an ArrayList are dropped, so observers keep the previous
                // list.
                if (response !is ArrayList<*>) return
                weatherList.postValue(response as ArrayList<CityListWeatherModel>)
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "Not yet implemented")
            }
        })
    }

    fun syncToRemote() {
        FavoriteCityViewModel.saveToDB()
        val sync = FavoriteCitySync(this)
        sync.sync()
        NotifyManager.getInstance().subscribe()
    }

    override fun onResponse(response: Any) {
        Logger.i(TAG, "--->sync city success")
    }

    override fun onError(code: Int, msg: String) {
        Logger.e(TAG, "Not yet implemented")
    }
}
