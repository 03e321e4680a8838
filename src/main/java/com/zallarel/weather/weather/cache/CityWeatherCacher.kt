/*
 * Keeps each city's weather card array in an in-memory map with the time it was stored, and
 * separately persists the raw card JSON through FFCache under a prefixed key. Both stores are
 * keyed by generateKey, so every location city shares the slot "location" and other cities use
 * their cityId. cacheFromPreference rebuilds cards from the persisted JSON and by default refills
 * the memory map through put, which also resets the timestamp that getIfNotExpired checks against
 * a five-minute window. One shared instance is reached through the companion object.
 */
package com.zallarel.weather.weather.cache

import android.text.TextUtils
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Function: cache the city wether data
 *
 */
class CityWeatherCacher {

    private val TAG = CityWeatherCacher::class.java.simpleName
    private val prefix = "CityWeatherCacher_"

    private val cache = hashMapOf<String, Array<BaseCardModel>>()
    /**
     * Written only by put; clearCache empties it together with cache.
     */
    private val lastUpdateTime = hashMapOf<String, Long>()

    fun put(city: FavoriteCity, data: Array<BaseCardModel>) {
        val key = generateKey(city)
        cache[key] = data
        // This timestamp is the age that getIfNotExpired measures, so any put, including one from
        // cacheFromPreference, restarts the five-minute window.
        lastUpdateTime[key] = System.currentTimeMillis()
    }

    operator fun get(city: FavoriteCity): Array<BaseCardModel>? {
        val key = generateKey(city)
        cache[key]
        return cache[key]
    }

    fun getFirstCityWeatherModel(): BaseCardModel? {
        // Returns null when the city list is null or empty, the first entry is null, or that city
        // has no ForecastSummaryModel in memory; persisted JSON is not consulted.
        FavoriteCityViewModel.getCities()?.let { cities->
            Logger.d("===========", cities.count().toString())
            if (cities.isNotEmpty()) {
                cities.first()?.let { city->
                    Logger.d("===========", city.poi)
                    return extract(city, ForecastSummaryModel::class)
                }
            }
        }
        return null
    }



    fun cacheToPreference(city: FavoriteCity, jsonStr: String?) {
        // The write runs in a new IO coroutine, so this returns before FFCache holds the value and
        // an immediate cacheFromPreference may still read the older value.
        CoroutineScope(Dispatchers.IO).launch {
            // Null or empty JSON is skipped, leaving any earlier persisted value in place.
            if (!TextUtils.isEmpty(jsonStr)) {
                val key = prefix + generateKey(city)
                Logger.e(TAG, "cache to preference ---> key:$key value:$jsonStr")
                FFCache.cacheIn(key, jsonStr, true)
            }
        }
    }

    /**
     * With needPutCache false the rebuilt cards are returned without touching the memory map or
     * its timestamp; a missing or empty persisted value gives null.
     */
    fun cacheFromPreference(city: FavoriteCity, needPutCache: Boolean = true): Array<BaseCardModel>? {
        val key = prefix + generateKey(city)
        val cacheValue = FFCache.cacheOut(key, String::class.java)
        if (TextUtils.isEmpty(cacheValue)) {
            return null
        }

        val jsonArray = JSONArray(cacheValue)
        val result = mutableListOf<BaseCardModel>()
        for (i in 0 ..< jsonArray.length()) {
            // Objects that parseCard cannot turn into a model are dropped. tag is cityId plus "_1"
            // for a location city or "_0" otherwise, e.g. "101_0".
            val model = CardViewManager.parseCard(jsonArray.getJSONObject(i))?.apply {
                isLocationCity = city.isLocation
                tag = city.cityId.toString()+"_"+ if (city.isLocation) 1 else 0
                // Stored as "longitude,latitude", e.g. "116.4,39.9".
                location = city.longitude.toString() + "," + city.latitude
                cityId = city.cityId
            }
            model?.let { result.add(it) }
        }

        Logger.e(TAG, "cache from preference ---> key:$key size:${result.size}")
        val resultList: Array<BaseCardModel> = result.toTypedArray()

        if (needPutCache) {
            put(city, resultList)
        }

        return resultList
    }

    /**
     * Returns the persisted array filtered to objects whose cardId is 1 or 2, in stored order, or
     * "" when nothing is persisted.
     */
    fun getShareData(city: FavoriteCity): String {
        val key = prefix + generateKey(city)
        val cacheValue = FFCache.cacheOut(key, String::class.java)
        if (TextUtils.isEmpty(cacheValue)) {
            return ""
        }

        //获得JSONArray对象
        val jsonArray = JSONArray(cacheValue)
        val result = JSONArray()
        for (i in 0 ..< jsonArray.length()) {
            val cardId = jsonArray.getJSONObject(i).getInt("cardId")
            if (cardId == 1 || cardId == 2) {
                result.put(jsonArray.getJSONObject(i))
            }
        }
        return result.toString()
    }

    /**
     * For example a non-location city with cityId 101 maps to "101", persisted as
     * "CityWeatherCacher_101".
     */
    fun generateKey(city: FavoriteCity): String = if (city.isLocation) {
        "location"
    } else city.cityId.toString()

    fun <T> extract(city: FavoriteCity, clazz: T)  : BaseCardModel? {
        val data = get(city)
        Logger.d("===========", "dataSize:${data?.size}")
        val target: BaseCardModel? = data?.find {
            Logger.d("===========", it.javaClass.name)
            // Compares exact runtime classes, so a subclass of the requested model does not match;
            // the first match wins.
            it::class == clazz
        }
        Logger.d("===========", "target:${target?.javaClass?.name}")
        return target
    }

    /**
     * Funtion: 获取数据，如果5分钟内已经缓存过，直接返回缓存，大于5分钟之后返回null
     *
     */
    fun getIfNotExpired(city: FavoriteCity): Array<BaseCardModel>? {
        Logger.i("CityWeatherCacher", "--->getIfNotExpired: ${city.poi}")
        val key = generateKey(city)
        if (!cache.containsKey(key)) {
            return null
        }

        val currentTime = System.currentTimeMillis()
        Logger.i("CityWeatherCacher", "--->getIfNotExpired: ${lastUpdateTime[key]}    ${currentTime - (lastUpdateTime[key] ?: 0)}")
        // The window is 5*60*1000 = 300000 ms: stored at t, a read at t+299999 returns the cards
        // and one at t+300000 returns null. A missing timestamp counts as 0, making the age huge,
        // so null.
        if (currentTime - (lastUpdateTime[key] ?: 0) < 5 * 60 * 1000) {
            return cache[key]
        }
        return null
    }

    fun removeCacheByCity(city: FavoriteCity) {
        val key = generateKey(city)
        cache.remove(key)
    }

    fun clearCache() {
        cache.clear()
        lastUpdateTime.clear()
    }

    companion object {
         /**
          * The JvmName makes the Java getter instance(); getInstance returns the same lazily built
          * object.
          */
         @get:JvmName("instance")
         val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CityWeatherCacher() }

         fun getInstance() = instance
    }
}
