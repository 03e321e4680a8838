/*
 * Backs the add-city screen: it loads the hot-city list with the location city in front, runs POI
 * address searches, and adds a chosen city to the favorites held by FavoriteCityViewModel. Results
 * reach the UI through the two LiveData fields by postValue, so the HTTP callbacks can publish
 * them from any thread. Each search takes a number from poiSearchSeq, and only the newest search
 * may publish. The adapters call showPreview, whose confirm button runs addCity.
 */
package com.zallarel.weather.weather.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.city.dialog.CityWeatherPreviewDialog
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

class CityAddViewModel(val activity: CityAddActivity) : ViewModel() {
    private val TAG = CityAddViewModel::class.java.name
    /**
     * Hot-city list for the screen; whenever this class sets it, the first entry is the location
     * city from loadHotCity or the city given to refreshLocationCity.
     */
    var cities: MutableLiveData<List<FavoriteCity>> = MutableLiveData()
    var poiSearchResult: MutableLiveData<List<FavoriteCity>> = MutableLiveData()
    /**
     * Counts the searches started; each searchPoi call keeps its own value to compare against this
     * one when its answer arrives.
     */
    private val poiSearchSeq = AtomicInteger()

    /**
     * 加载热门城市
     */
    fun loadHotCity() {
        HotCityRequest().send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // A response that is not an ArrayList leaves cities unchanged.
                if (response !is ArrayList<*>) {
                    return
                }
                val locationCity = locationCity()
                (response as ArrayList<FavoriteCity>).add(0, locationCity)
                cities.postValue(response as ArrayList<FavoriteCity>?)
            }

            // On failure the list holds only the location city, so the screen can still offer it.
            override fun onError(code: Int, msg: String) {
                val city = locationCity()
                cities.postValue(arrayListOf(city))
            }
        })
    }

    /**
     * Builds a new list with the given city first, then every non-location entry of the current
     * list in order, so an older location entry is dropped. It reads value, which does not yet
     * show postValue calls still waiting to be delivered.
     */
    fun refreshLocationCity(city: FavoriteCity) {
        val cities = ArrayList<FavoriteCity>()
        cities.add(city)
        if (this.cities.value == null || this.cities.value!!.isEmpty()) {
            this.cities.postValue(cities)
            return
        }
        for (favoriteCity in this.cities.value!!) {
            if (!favoriteCity.isLocation) {
                cities.add(favoriteCity)
            }
        }
        this.cities.postValue(cities)
    }

    fun searchPoi(address: String) {
        // Example: two searches started in a row get 1 and 2; when the first answer arrives the
        // counter reads 2, so that answer is dropped.
        val seq = poiSearchSeq.incrementAndGet()
        val city = FavoriteCityViewModel.locationCity()
        PoiSearchRequest(address, city?.adCode).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // The response must be a LinkedList; this cast runs before the staleness check.
                val poiResults = response as LinkedList<FavoriteCity>
                if (seq != poiSearchSeq.get()) {
                    return
                }
                poiSearchResult.postValue(poiResults)
            }

            // An error clears the results of an earlier search, unless a newer search has begun.
            override fun onError(code: Int, msg: String) {
                Logger.i(TAG, "--->searchPoi: $msg")
                if (seq == poiSearchSeq.get()) {
                    poiSearchResult.postValue(LinkedList())
                }
            }
        })
    }

    /**
     * Returns the stored location city, or else a placeholder built from fixed values, so callers
     * never get null.
     */
    fun locationCity(): FavoriteCity {
        val location = FavoriteCityViewModel.locationCity()
        if (location != null) {
            return location
        } else {
            return FavoriteCity(
                0,
                "",
                "",
                null,
                true,
                null,
                null,
                false,
                null,
                0.0,
                0.0,
                0,
                null
            )
        }
    }

    fun addCity(city: FavoriteCity?) {
        if (city == null) {
            return
        }
        val favoriteCities = FavoriteCityViewModel.cities
        // The limit is checked first, so with 20 favorites even an already collected city gets the
        // limit toast.
        if (favoriteCities != null && favoriteCities.size >= 20) {
            ToastUtils.getInstance().showToast(activity, "最多添加20个城市哦")
            return
        }
        // A location entry whose poiParent is null or empty is not added; the activity is asked to
        // start locating instead.
        if (city.isLocation && city.poiParent.isNullOrEmpty()) {
            activity.onLocationPermitted()
            return
        }
        //已存在
        if (FavoriteCityViewModel.isCollected(city)) {
            ToastUtils.getInstance().showToast(activity, R.string.hot_city_already_exist)
        } else {
            // The first favorite city gets reminders enabled
            if (FavoriteCityViewModel.cities.isNullOrEmpty()) {
                city.isRemind = true
            }
            // The city is stored, then synced, then the screen goes home with it.
            FavoriteCityViewModel.addCity(city)
            FavoriteCitySync(null).sync()
            activity.goHome(city)
        }
    }

    /**
     * Confirming the dialog runs addCity, so the limit, location and duplicate rules apply to
     * previewed cities too; cancel only runs the default handler.
     */
    fun showPreview(poiInfo: FavoriteCity) {
        val dialog = CityWeatherPreviewDialog(activity)
        dialog.cityId = poiInfo.cityId
        dialog.poiName = poiInfo.poi
        dialog.longitude = poiInfo.longitude
        dialog.latitude = poiInfo.latitude
        dialog.clickListener = object : DialogClickListener {
            override fun onCancel() {
                super.onCancel()
            }

            override fun onConfirm() {
                addCity(poiInfo)
            }
        }
        dialog.show()
    }
}
