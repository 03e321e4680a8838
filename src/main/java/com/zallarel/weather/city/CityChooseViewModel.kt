/*
 * Backs a city-choosing screen by loading hot cities and keyword search results from the network,
 * parsing a bundled province tree from an asset, and turning a located or picked position into the
 * stored location city. Each loader launches in viewModelScope and publishes through its own
 * LiveData, which the screen reads through the matching observe method. searchCity and
 * searchPosition both end by writing coordinates to FFCache and then either adding a location city
 * or updating the existing one. Every locate outcome is reported through the one Boolean in
 * locateLiveData.
 */
package com.zallarel.weather.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.city.picker.ProvinceEntity
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CityChooseViewModel : BaseViewModel() {

    private val hotCityLiveData = MutableLiveData<MutableList<FavoriteCity>?>()
    private val searchCityLiveData = MutableLiveData<MutableList<FavoriteCity>?>()
    private val cityTreeLiveData = MutableLiveData<MutableList<ProvinceEntity>?>()
    /**
     * Receives true once a location city has been stored and false when resolving or storing it
     * fails.
     */
    private val locateLiveData = MutableLiveData<Boolean?>()
    /**
     * Holds only the network search launched by poiSearch, because a cache hit never assigns it.
     */
    private var searchJob: Job? = null

    open fun locateObserve() = locateLiveData

    open fun hotCityObserve() = hotCityLiveData

    /**
     * An unsuccessful response, or a null or empty list, posts an empty list. Because postValue
     * sits inside runCatching, a thrown request error posts nothing and observers keep their
     * previous value.
     */
    open fun loadHotCity() {
        viewModelScope.launch {
            var dest = ArrayList<FavoriteCity>()
            runCatching {
                val response = RetrofitClient.getInstance().createService().hotCities()
                if (response.isSuccess) {
                    val list = response.data
                    if (list.isNullOrEmpty().not()) {
                        list?.forEach {
                            dest.add(PreviewCityModel.convertPreview2City(it))
                        }
                    }
                }
                hotCityLiveData.postValue(dest)
            }
        }
    }

    open fun searchCityObserve() = searchCityLiveData

    open fun poiSearch(keyWords: String) {
        // A newer search cancels the older one, so a late reply can't replace newer results.
        searchJob?.cancel()
        // The cancel above runs before this lookup, so a cache hit also drops any pending network
        // search for an older keyword.
        val searchResultToMemoryCache = SearchLruCacheUtil.getSearchResultToMemoryCache(keyWords)
        if (searchResultToMemoryCache == null) {
            searchJob = viewModelScope.launch {
                var dest = ArrayList<FavoriteCity>()
                runCatching {
                    val response = RetrofitClient.getInstance().createService().poiSearch(keyWords, null)
                    if (response.isSuccess) {
                        val list = response.data
                        if (list != null) {
                            // Any non-null list is cached, including an empty one, so a keyword
                            // that found no matches is answered from the cache next time.
                            SearchLruCacheUtil.addSearchResultToMemoryCache(keyWords, list)
                            if (list.isNullOrEmpty().not()) {
                                list.forEach {
                                    dest.add(PreviewCityModel.convertPreview2City(it))
                                }
                            }
                        }
                    }
                    searchCityLiveData.postValue(dest)
                }.onFailure {
                    // A request that throws posts an empty list, like an unsuccessful response; a
                    // search cancelled by a newer one posts nothing.
                    if (it !is CancellationException) searchCityLiveData.postValue(ArrayList())
                }
            }
        } else {
            // A cached answer is converted and posted at once, with no coroutine and no network
            // call.
            val dest = ArrayList<FavoriteCity>()
            searchResultToMemoryCache.forEach {
                dest.add(PreviewCityModel.convertPreview2City(it))
            }
            searchCityLiveData.postValue(dest)
        }
    }

    open fun cityTreeObserve() = cityTreeLiveData

    open fun loadCityTree() {
        // Runs on Dispatchers.IO because reading and parsing the asset blocks.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val startTime = System.currentTimeMillis()
            val dest = ArrayList<ProvinceEntity>()
            // A missing asset returns null and an empty one returns an empty string. Both hide
            // the loading and end without posting.
            val json = getFromAssets("china_address.json")
            if (json.isNullOrEmpty()) {
                hideLoading()
                return@launch
            }
            // Gson builds the list from the ProvinceEntity type token, and the result is cast to
            // MutableList for the LiveData type.
            val tempList = Gson().fromJson<Any>(json,
                object : TypeToken<List<ProvinceEntity>>() {}.type) as MutableList<ProvinceEntity>
            // An empty array posts nothing, the same as a missing asset, so observers keep
            // whatever they last received.
            if (tempList.isNotEmpty()) {
                dest.clear()
                dest.addAll(tempList)
                cityTreeLiveData.postValue(dest)
            }
            // Logs the elapsed load time in milliseconds.
            Logger.d(
                "loadCityTree",
                "${(System.currentTimeMillis() - startTime)}"
            )
            hideLoading()
        }
    }

    /**
     * Reads the whole asset into memory in 2048-byte chunks. Any exception, including a null
     * fileName or a missing asset, is printed and turned into null. If the application or its
     * assets are null, no stream is opened and the result is an empty string.
     */
    open fun getFromAssets(fileName: String?): String? {
        return try {
            val inputReader: InputStream? = AppUtils.getApplication()?.assets?.open(fileName!!)
            val byteArray = ByteArray(2048)
            // collect the raw bytes first so multi-byte characters split across reads decode correctly
            val result = ByteArrayOutputStream()
            inputReader?.use {
                do {
                    val len = it.read(byteArray)
                    if (len == -1) {
                        break
                    }
                    result.write(byteArray, 0, len)
                } while (true)
            }
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String(result.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Maps the AMap cityCode and adCode to a server city. On success it copies cityId and cityName
     * onto the caller's favoriteCity and hands off to insertLocationCity. That method launches its
     * own coroutine, so this one ends without posting true itself.
     */
    open fun searchCity(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        viewModelScope.launch {
            runCatching {
                val response = RetrofitClient.getInstance().createService()
                    .searchCity(aMapLocation.cityCode, aMapLocation.adCode)
                if (response.isSuccess) {
                    val info = response.data
                    if (info == null) {
                        locateLiveData.postValue(false)
                    } else {
                        favoriteCity.cityId = info.cityId
                        favoriteCity.cityName = info.cityName
                        insertLocationCity(aMapLocation, favoriteCity)
                    }
                } else {
                    locateLiveData.postValue(false)
                }
            }.onFailure {
                locateLiveData.postValue(false)
            }
        }
    }

    open fun insertLocationCity(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Stores the raw fix (latitude, longitude, POI name and street) before touching
                // the city list.
                FFCache.cacheIn("latitude", aMapLocation.latitude)
                FFCache.cacheIn("longitude", aMapLocation.longitude)
                FFCache.cacheIn("poi", aMapLocation.poiName)
                FFCache.cacheIn("street", aMapLocation.street)
                // Both adjustment offsets are reset to "0" whenever a new location is stored.
                FFCache.cacheIn("adjustment_location_lat", "0", true)
                FFCache.cacheIn("adjustment_location_lon", "0", true)

                // With no location city yet, the city is written to the database and the in-memory
                // list, and then a sync runs. Otherwise the existing entry is replaced in both
                // places and index 0 is selected.
                val locationCity = FavoriteCityViewModel.locationCity()
                if (locationCity == null) {
                    AppDBDelegate.addCity(favoriteCity)
                    FavoriteCityViewModel.addCity(favoriteCity)
                    FavoriteCitySync(null).sync()
                } else {
                    AppDBDelegate.updateLocation(favoriteCity)
                    FavoriteCityViewModel.updateLocationCity(favoriteCity)
                    FavoriteCityViewModel.setCurrent(0)
                }
                locateLiveData.postValue(true)
            }.onFailure {
                locateLiveData.postValue(false)
            }
        }
    }

    /**
     * Resolves a location string to a city and stores it the same way insertLocationCity does, but
     * inline on viewModelScope's main dispatcher rather than on IO.
     */
    open fun searchPosition(location: String) {
        viewModelScope.launch {
            runCatching {
                val response = RetrofitClient.getInstance().createService()
                    .searchPosition(location)
                if (response.isSuccess) {
                    var city = response.data
                    if (city == null) {
                        locateLiveData.postValue(false)
                    } else {
                        // The queried string is stored on the result before conversion so that the
                        // FavoriteCity carries it.
                        city.location = location
                        var favoriteCity = PreviewCityModel.convertPreview2City(city).apply {
                            // Marks the converted city as the location city before it is cached
                            // and stored.
                            this.isLocation = true
                        }
                        // Here the cached values come from the converted city rather than from an
                        // AMapLocation.
                        FFCache.cacheIn("latitude", favoriteCity.latitude)
                        FFCache.cacheIn("longitude", favoriteCity.longitude)
                        FFCache.cacheIn("poi", favoriteCity.poi)
                        FFCache.cacheIn("street", favoriteCity.poi)
                        FFCache.cacheIn("adjustment_location_lat", "0", true)
                        FFCache.cacheIn("adjustment_location_lon", "0", true)
                        val locationCity = FavoriteCityViewModel.locationCity()
                        if (locationCity == null) {
                            AppDBDelegate.addCity(favoriteCity)
                            FavoriteCityViewModel.addCity(favoriteCity)
                            FavoriteCitySync(null).sync()
                        } else {
                            AppDBDelegate.updateLocation(favoriteCity)
                            FavoriteCityViewModel.updateLocationCity(favoriteCity)
                            FavoriteCityViewModel.setCurrent(0)
                        }
                        locateLiveData.postValue(true)
                    }
                } else {
                    locateLiveData.postValue(false)
                }
            }.onFailure {
                // Unlike searchCity, a failure here logs its message before posting false.
                Logger.d("searchPosition", "${it.message}")
                locateLiveData.postValue(false)
            }
        }
    }
}
