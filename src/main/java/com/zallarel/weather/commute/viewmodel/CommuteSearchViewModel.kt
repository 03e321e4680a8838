/*
 * Backs the commute city search screen: poiSearch answers a keyword from an in-memory cache or
 * from the server and posts FavoriteCity results to searchCityLiveData. The other methods keep a
 * search history as one JSON string under a fixed FFCache key. putSearchHistory appends to that
 * string, searchHistory reads it back newest first into historyLiveData, and clearHistory empties
 * it.
 */
package com.zallarel.weather.commute.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.city.PreviewCityModel
import com.zallarel.weather.city.SearchLruCacheUtil
import com.zallarel.weather.http.ApiService
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommuteSearchViewModel : BaseViewModel() {

    private val searchCityLiveData = MutableLiveData<List<FavoriteCity>>()
    /**
     * Job of the latest server search; it is replaced on each uncached search and cancelled at the
     * start of every poiSearch call.
     */
    private var searchJob: Job? = null
    fun searchCityObserve(): MutableLiveData<List<FavoriteCity>> {
        return searchCityLiveData
    }

    /**
     * 搜索城市的函数，优先使用内存缓存，否则使用给定的关键字在服务器上进行城市搜索，并通过 searchCityLiveData 发布搜索结果列表。
     * @param keyWords 搜索的关键字
     */
    fun poiSearch(keyWords: String) {
        val cacheList = SearchLruCacheUtil.getSearchResultToMemoryCache(keyWords)

        // A newer search cancels the older one, so a late reply can't replace newer results.
        searchJob?.cancel()
        if (cacheList == null) {
            searchJob = viewModelScope.launch {
                kotlin.runCatching {
                    val cityList = ArrayList<FavoriteCity>()
                    val service: ApiService = RetrofitClient.getInstance().createService()
                    // The located city's adCode goes with the query, or null when there is no
                    // location city.
                    val baseResponse = service.poiSearch(keyWords, FavoriteCityViewModel.locationCity()?.adCode)

                    if (baseResponse.isSuccess()) {
                        baseResponse.data?.let {
                            // The raw reply is cached even when empty, so a repeated keyword skips
                            // the network; only successful replies with data are cached.
                            SearchLruCacheUtil.addSearchResultToMemoryCache(keyWords, it)

                            if (it.isNotEmpty()) {
                                it.forEach { previewCityModel ->
                                    val favoriteCity = PreviewCityModel.convertPreview2City(previewCityModel)
                                    cityList.add(favoriteCity)
                                }
                            }
                        }
                    }
                    // Posted after every completed request, so an unsuccessful reply or one
                    // without data yields an empty list rather than no update.
                    searchCityLiveData.postValue(cityList)
                }.onFailure {
                    // A request that throws posts an empty list, like an unsuccessful response; a
                    // search cancelled by a newer one posts nothing.
                    if (it !is CancellationException) searchCityLiveData.postValue(ArrayList())
                }
            }
        } else {
            // A cache hit converts the results on the calling thread and posts them without
            // launching a coroutine.
            val cityList = ArrayList<FavoriteCity>()
            cacheList.forEach { previewCityModel ->
                val favoriteCity = PreviewCityModel.convertPreview2City(previewCityModel)
                cityList.add(favoriteCity)
            }
            searchCityLiveData.postValue(cityList)
        }

    }

    private val historyLiveData = MutableLiveData<List<FavoriteCity>>()

    fun historyObserve(): MutableLiveData<List<FavoriteCity>> {
        return historyLiveData
    }

    fun clearHistory() {
        // Writes an empty string rather than removing the key; both readers treat empty as no
        // history. historyLiveData is not refreshed here, so observers see the change only after
        // searchHistory runs.
        FFCache.cacheIn("key_commute_search_history", "", true)
    }

    fun searchHistory() {
        val list = ArrayList<FavoriteCity>()
        var jsonString = FFCache.cacheOut("key_commute_search_history", String::class.java) ?: ""
        if (jsonString.isEmpty()) {
            historyLiveData.postValue(list)
        } else {
            // The anonymous TypeToken keeps the List<FavoriteCity> element type, so Gson builds
            // FavoriteCity objects instead of maps.
            val typeToken = object : TypeToken<List<FavoriteCity>>() {}
            val favoriteCities: MutableList<FavoriteCity> =
                Gson().fromJson<Any>(jsonString, typeToken.type) as MutableList<FavoriteCity>
            list.clear()
            list.addAll(favoriteCities)
            // Entries are stored oldest first, so reversing shows the newest first.
            list.reverse()
            historyLiveData.postValue(list)
        }
    }

    fun putSearchHistory(favoriteCity: FavoriteCity) {
        var jsonString = FFCache.cacheOut("key_commute_search_history", String::class.java) ?: ""
        if (jsonString.isEmpty()) {
            val list = ArrayList<FavoriteCity>()
            list.add(favoriteCity)
            FFCache.cacheIn("key_commute_search_history", Gson().toJson(list), true)
        } else {
            val typeToken = object : TypeToken<List<FavoriteCity>>() {}
            val list: MutableList<FavoriteCity> =
                Gson().fromJson<Any>(jsonString, typeToken.type) as MutableList<FavoriteCity>
            if (list.isNotEmpty()) {
                // Duplicates are matched by poi alone; a city already present is neither re-added
                // nor moved, so it keeps the place where it was first saved.
                val existing = list.find { it.poi == favoriteCity.poi }
                if (existing == null) {
                    list.add(favoriteCity)
                    FFCache.cacheIn("key_commute_search_history", Gson().toJson(list), true)
                }
            } else {
                list.add(favoriteCity)
                FFCache.cacheIn("key_commute_search_history", Gson().toJson(list), true)
            }
        }
    }

}
