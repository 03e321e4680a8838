/*
 * Loads city data for a location-guide screen: hot cities, keyword search backed by an in-memory
 * cache, a province tree read from a bundled JSON asset, and lookups by location, by IP and by
 * region cascade. Most operations launch a coroutine in viewModelScope and post their result to a
 * MutableLiveData, which the view reads through the matching observe accessor. Both locating paths
 * cache the coordinates in FFCache. If a location city already exists, they replace it only when
 * it has moved at least 500 units from the stored reference point; otherwise they add it as a new
 * favorite and sync. Failures become toasts, empty lists or a false posted to locateLiveData,
 * rather than exceptions thrown to the caller.
 */
package com.zallarel.weather.city

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.city.picker.ProvinceEntity
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationGuideViewModel : BaseViewModel() {

    val hotCityLiveData = MutableLiveData<List<FavoriteCity>>()
    val searchCityLiveData = MutableLiveData<List<FavoriteCity>>()
    /**
     * Holds the in-flight network search so the next poiSearch call can cancel it; it stays null
     * until the first search that misses the cache.
     */
    private var searchJob: Job? = null

    val cityTreeLiveData = MutableLiveData<List<ProvinceEntity>>()
    /**
     * Gets true once a located city has been stored or kept, and false when any step of a lookup
     * fails.
     */
    val locateLiveData = MutableLiveData<Boolean>()

    fun hotCityObserve(): MutableLiveData<List<FavoriteCity>> {
        return hotCityLiveData
    }

    fun searchCityObserve(): MutableLiveData<List<FavoriteCity>> {
        return searchCityLiveData
    }

    fun locateObserve(): MutableLiveData<Boolean> {
        return locateLiveData
    }

    fun cityTreeObserve(): MutableLiveData<List<ProvinceEntity>> {
        return cityTreeLiveData
    }

    /**
     * hot city
     */
    fun loadHotCity() {
        // An unsuccessful response still posts an empty list after the toast, which clears the
        // screen. A thrown error only shows the toast and posts nothing.
        viewModelScope.launch {
            try {
                val citys = ArrayList<FavoriteCity>()
                val service = RetrofitClient.getInstance().createService()
                val response = service.hotCities()
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null && !data.isEmpty()) {
                        for (model in data) {
                            citys.add(PreviewCityModel.convertPreview2City(model))
                        }
                    }
                } else {
                    showToast(R.string.data_error)
                }
                hotCityLiveData.postValue(citys)
            } catch (throwable: Throwable) {
                showToast(R.string.network_disconnected)
            }
        }
    }

    /**
     * search
     */
    fun poiSearch(keyWords: String) {
        // Created outside the coroutine and filled either from the cache or from the network
        // reply.
        val citys = ArrayList<FavoriteCity>()
        val memoryData: List<PreviewCityModel>? =
            SearchLruCacheUtil.getSearchResultToMemoryCache(keyWords)
        // A newer search cancels the older one, so a late reply can't replace newer results.
        searchJob?.cancel()
        // A cache miss goes to the network; a hit converts the cached models on the calling thread
        // and posts them without a request.
        if (memoryData == null) {
            searchJob = viewModelScope.launch {
                try {
                    val service = RetrofitClient.getInstance().createService()
                    // Passes the current location city's adCode, or null when there is no location
                    // city.
                    val city = FavoriteCityViewModel.locationCity()
                    val response = service.poiSearch(keyWords, city?.adCode)
                    if (response.isSuccess) {
                        val data = response.data
                        if (data != null) {
                            // A non-null reply is cached even when it is empty, so repeating the
                            // same keyword later posts an empty list without another request.
                            SearchLruCacheUtil.addSearchResultToMemoryCache(keyWords, data)
                            if (data.isNotEmpty()) {
                                for (model in data) {
                                    citys.add(PreviewCityModel.convertPreview2City(model))
                                }
                            }
                        }
                    }
                    searchCityLiveData.postValue(citys)
                } catch (e: Throwable) {
                    // A request that throws posts an empty list, like a failed response; a search
                    // cancelled by a newer one posts nothing.
                    if (e !is CancellationException) searchCityLiveData.postValue(citys)
                }
            }
        } else {
            for (model in memoryData) {
                citys.add(PreviewCityModel.convertPreview2City(model))
            }
            searchCityLiveData.postValue(citys)
        }
    }

    /**
     * city tree
     */
    fun loadCityTree() {
        // Runs on the IO dispatcher because reading and parsing the whole asset can take time; the
        // elapsed milliseconds are logged at the end.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val start = System.currentTimeMillis()
            val main = ArrayList<ProvinceEntity>()
            val json = getFromAssets("china_address.json")
            // getFromAssets returns null when reading fails and an empty string when there is no
            // application, so both cases stop here without posting.
            if (json == null || json.isEmpty()) {
                hideLoading()
                return@launch
            }
            val options =
                Gson().fromJson<List<ProvinceEntity>>(json, object : TypeToken<List<ProvinceEntity>>() {}.type) as MutableList<ProvinceEntity>
            // An empty parsed list posts nothing, so observers keep their previous tree.
            if (options.isNotEmpty()) {
                main.clear()
                main.addAll(options)
                cityTreeLiveData.postValue(main)
            }
            val end = System.currentTimeMillis()
            Logger.d("loadCityTree",(end - start).toString())
            hideLoading()
        }
    }

    /**
     * 省市区街道定位搜索
     */
    fun searchCity(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        // Turns the SDK's cityCode and adCode into the server's cityId and cityName, writes them
        // onto favoriteCity, and hands off to insertLocationCity, which posts the final result.
        // Only the failure paths post from here.
        viewModelScope.launch {
            try {
                val service = RetrofitClient.getInstance().createService()
                val response = service.searchCity(
                    aMapLocation.cityCode,
                    aMapLocation.adCode
                )
                if (response.isSuccess) {
                    val data = response.data
                    if (data == null) {
                        locateLiveData.postValue(false)
                        return@launch
                    }
                    favoriteCity.cityId = data.cityId
                    favoriteCity.cityName = data.cityName
                    insertLocationCity(aMapLocation, favoriteCity)
                } else {
                    locateLiveData.postValue(false)
                }
            } catch (throwable: Throwable) {
                locateLiveData.postValue(false)
            }
        }

    }

    /**
     * 搜索GPS位置
     */
    fun searchPosition(longitude: Double, latitude: Double) {
        viewModelScope.launch {
            try {
                // Cuts to six decimals toward zero, for example 116.3974289 becomes 116397428 and
                // then 116.397428, and -33.1234567 becomes -33.123456.
                val lg = (longitude * 1000000).toInt() / 1000000.0
                val lt = (latitude * 1000000).toInt() / 1000000.0
                // The query string puts longitude first, then latitude.
                val location = "$lg,$lt"
                val service = RetrofitClient.getInstance().createService()
                val response = service.searchPosition(location)
                if (!response.isSuccess) {
                    locateLiveData.postValue(false)
                    return@launch
                }

                val data = response.data
                if (data == null) {
                    locateLiveData.postValue(false)
                    return@launch
                }
                // Stores the truncated query string on the reply model before it is converted to a
                // FavoriteCity.
                data.location = location
                val favoriteCity = PreviewCityModel.convertPreview2City(data)
                favoriteCity.isLocation = true

                // The coordinates are cached before the distance check, which reads the separate
                // adjustment keys instead.
                FFCache.cacheIn("latitude", favoriteCity.latitude, true)
                FFCache.cacheIn("longitude", favoriteCity.longitude, true)
                FFCache.cacheIn("poi", favoriteCity.poi)
                FFCache.cacheIn("street", favoriteCity.poi)
                if (FavoriteCityViewModel.locationCity() != null) {
                    if (needUpdateLocationCity(favoriteCity.latitude, favoriteCity.longitude)) {
                        // Setting the reference point to "0" makes the next needUpdateLocationCity
                        // call return true, because a zero latitude counts as having no reference.
                        FFCache.cacheIn("adjustment_location_lat", "0", true)
                        FFCache.cacheIn("adjustment_location_lon", "0", true)
                        FavoriteCityViewModel.updateLocationCity(favoriteCity)
                    }
                } else {
                    // With no location city yet, the new one is flagged for reminders only when
                    // there are no favorites at all.
                    val favoriteCities = FavoriteCityViewModel.cities
                    if (favoriteCities == null || favoriteCities.isEmpty()) {
                        favoriteCity.isRemind = true
                    }
                    FavoriteCityViewModel.addCity(favoriteCity)
                    // The sync runs on Main after a 2000 ms suspension, so true is posted only
                    // after that wait and the sync call have finished.
                    withContext(Dispatchers.Main) {
                        delay(2000)
                        FavoriteCitySync(null).sync()
                    }
                }
                // Also reached when the existing location city moved less than 500 units and was
                // left as it is.
                locateLiveData.postValue(true)
            } catch (throwable: Throwable) {
                Logger.d("searchPosition",throwable.message.toString())
                locateLiveData.postValue(false)
            }
        }
    }

    // SDK定位 (插入定位城市城市等操作)
    fun insertLocationCity(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        // Does the same work as the end of searchPosition, but on the IO dispatcher. It caches the
        // SDK's raw coordinates, POI name and street, while the distance check uses favoriteCity's
        // coordinates.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                FFCache.cacheIn("latitude", aMapLocation.latitude, true)
                FFCache.cacheIn("longitude", aMapLocation.longitude, true)
                FFCache.cacheIn("poi", aMapLocation.poiName)
                FFCache.cacheIn("street", aMapLocation.street)
                if (FavoriteCityViewModel.locationCity() != null) {
                    if (needUpdateLocationCity(favoriteCity.latitude, favoriteCity.longitude)) {
                        FFCache.cacheIn("adjustment_location_lat", "0", true)
                        FFCache.cacheIn("adjustment_location_lon", "0", true)
                        FavoriteCityViewModel.updateLocationCity(favoriteCity)
                    }
                } else {
                    val favoriteCities = FavoriteCityViewModel.cities
                    if (favoriteCities == null || favoriteCities.isEmpty()) {
                        favoriteCity.isRemind = true
                    }
                    FavoriteCityViewModel.addCity(favoriteCity)
                    withContext(Dispatchers.Main) {
                        delay(2000)
                        FavoriteCitySync(null).sync()
                    }
                }
                locateLiveData.postValue(true)
            } catch (throwable: Throwable) {
                locateLiveData.postValue(false)
            }
        }
    }

    /**
     * Compares the new point against the reference stored as strings under the adjustment keys,
     * and a missing key falls back to "0.0". A zero latitude returns true without measuring.
     * Otherwise a point 499 units from the reference returns false and one 500 units away returns
     * true. A stored value that doesn't parse as a number throws NumberFormatException, which both
     * callers catch and report as false.
     */
    fun needUpdateLocationCity(lat: Double, lng: Double): Boolean {
        val lastLocationLat = FFCache.cacheOut(
            "adjustment_location_lat",
            String::class.java
        ) ?: "0.0"
        val lastLocationLon = FFCache.cacheOut(
            "adjustment_location_lon",
            String::class.java
        ) ?: "0.0"

        if (lastLocationLat.toDouble() == 0.0) return true

        val dPoiCur = DPoint(lat, lng)
        val dPoiBefore = DPoint(lastLocationLat.toDouble(), lastLocationLon.toDouble())
        val distance = CoordinateConverter.calculateLineDistance(dPoiCur, dPoiBefore)

        Logger.i("LocationGuideViewModel", "--->distance: ${distance.toLong()}")
        return distance >= 500
    }

    /**
     * get json string
     * form assets
     *
     * @param fileName file name
     */
    fun getFromAssets(fileName: String?): String? {
        // Reads the asset in 2048-byte chunks into a byte stream and decodes UTF-8 once at the
        // end, so a multi-byte character split across two chunks still decodes correctly. A null
        // fileName fails at !!, and that error, like a missing file, is caught and returns null.
        return try {
            val inputReader =
                AppUtils.getApplication()?.assets?.open(fileName!!)
            val buffer = ByteArray(0x800)
            var sz = 0
            val sBuffer = ByteArrayOutputStream()
            if (inputReader != null) {
                inputReader.use { stream ->
                    while (stream.read(buffer).also { sz = it } != -1) {
                        sBuffer.write(buffer, 0, sz)
                    }
                }
            }
            String(sBuffer.toByteArray(), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    val ipAddressLiveData = MutableLiveData<PreviewCityModel>()
    fun ipAddressObserve(): MutableLiveData<PreviewCityModel> {
        return ipAddressLiveData
    }

    /**
     * 地址定位
     */
    fun ipAddress() {
        // Posts only when a successful response has data; failed responses, null data and thrown
        // errors are all dropped silently, so observers see no update.
        viewModelScope.launch {
            try {
                val service = RetrofitClient.getInstance().createService()
                val response = service.ipAddress()
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        ipAddressLiveData.postValue(data)
                    }
                }
            } catch (throwable: Throwable) {
                // failures are ignored
            }
        }
    }

    val cityCascadeLiveData = MutableLiveData<List<AddressModel>>()
    fun cityCascadeObserve(): MutableLiveData<List<AddressModel>> {
        return cityCascadeLiveData
    }

    /**
     * cityCascade
     * 省市区街道搜索
     *
     * @param level  区划级别
     */
    fun cityCascade(level: String = "province", cityId: Int = 0) {
        // With the defaults, the request asks for the province level with no cityId. The
        // LinkedHashMap keeps the parameters in insertion order. An empty level is left out, and
        // cityId is sent only when it is positive. A successful response with null data shows no
        // toast and posts nothing.
        viewModelScope.launch {
            try {
                val params: MutableMap<String, Any> = LinkedHashMap()
                if (!TextUtils.isEmpty(level)) {
                    params["level"] = level
                }
                if (cityId > 0) {
                    params["cityId"] = cityId
                }
                val service = RetrofitClient.getInstance().createService()
                val response = service.cityCascade(params)
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        cityCascadeLiveData.postValue(data)
                    }
                } else {
                    showToast(R.string.data_error)
                }
            } catch (throwable: Throwable) {
                showToast(R.string.network_disconnected)
            }
        }
    }

}
