/*
 * Refreshes a two-city widget. It reads the saved favorite cities, can re-locate the first one,
 * fetches clock-and-weather data for one or two cities, stores the data and then asks
 * WidgetDoubleCityProvider to redraw. Control runs doLocation → LocationHelper callback → search →
 * searchPosition or searchCity → insertLocationCity → requestWeather → requestDoubleCityWeather or
 * requestSingleWeather, and most failures along the way fall back to the stored cities. Each step
 * launches its own coroutine on Dispatchers.IO and returns at once, so callers get no result or
 * completion signal. The steps share state through the FFCache location keys,
 * FavoriteCityViewModel's location city and WidgetUtil's "double" status and KEY_DOUBLE_CITY_*
 * entries.
 */
package com.zallarel.weather.widget.helper

import android.content.Context
import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.city.PreviewCityModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetUtil
import com.zallarel.weather.widget.provider.WidgetDoubleCityProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DoubleCityWidgetHelper {
    /**
     * Handler for the outer launches: it only logs the exception, tagged with this object's class
     * name, and writes no widget data.
     */
    @JvmField
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(DoubleCityWidgetHelper::class.java.simpleName, exception.toString())
        }
    }

    /**
     * Handler passed to the two async calls; when it is invoked it writes a "failed:" status with
     * the exception message under the "double" key, the same format the onFailure branches use.
     */
    @JvmField
    val errorHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            WidgetUtil.saveWidgetData("double",
                "failed:${exception.message}")
        }
    }

    /**
     * With two or more cities only the first two are used; with one city that city goes to the
     * single-city request; an empty list makes first() throw, which exceptionHandler logs.
     */
    fun doLocation(context: Context) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val cities = AppDBDelegate.getCities()
            if (cities.size >= 2) {
                val favoriteCity = cities.first()
                val secondCity = cities[1]
                // Only a first city marked as location triggers a new position fix; the second
                // city is always sent as stored.
                if (favoriteCity.isLocation) {
                    LocationHelper.startLocation(context,
                        "test_widget_double",
                        object : LocationHelper.LocationResultCallback {
                            // This favoriteCity parameter shadows the database row, so the search
                            // goes on with the city LocationHelper supplies.
                            override fun success(
                                aMapLocation: AMapLocation,
                                favoriteCity: FavoriteCity,
                            ) {
                                search(context, aMapLocation, favoriteCity, secondCity)
                            }

                            // Any location failure, whatever errorCode, still requests weather for
                            // the stored pair.
                            override fun failure(errorCode: Int) {
                                requestDoubleCityWeather(context, favoriteCity, secondCity)
                            }
                        })
                } else {
                    requestDoubleCityWeather(context, favoriteCity, secondCity)
                }
            } else {
                val favoriteCity = cities.first()
                requestSingleWeather(context, favoriteCity)
            }
        }
    }

    fun search(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity,
        secondCity: FavoriteCity?,
    ) {
        // If either code is null or empty, the city can't be searched by code, so the coordinates
        // are reverse-searched instead; for example, cityCode "" with an adCode present still goes
        // to searchPosition.
        if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
            searchPosition(context,
                favoriteCity,
                secondCity,
                aMapLocation.longitude,
                aMapLocation.latitude)
        } else {
            searchCity(context, aMapLocation, favoriteCity, secondCity)
        }
    }

    fun searchPosition(
        context: Context,
        favoriteCity: FavoriteCity,
        secondCity: FavoriteCity?,
        longitude: Double,
        latitude: Double,
    ) {
        // An exception inside runCatching falls back to the stored cities, so the weather is
        // still requested and the widget refreshed.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                // Coordinates are truncated to six decimal places
                val location = "${(longitude * 1000000).toInt() / 1000000.0},${(latitude * 1000000).toInt() / 1000000.0}"
                val service = RetrofitClient.getInstance().createService()
                val response = service.searchPosition(location)
                if (response.isSuccess) {
                    val city = response.data
                    if (city == null) {
                        requestWeather(context, favoriteCity, secondCity)
                    } else {
                        // The truncated string is put on the result before conversion, so the
                        // location city keeps the coordinates that were sent to the server.
                        city.location = location
                        val locationCity = PreviewCityModel.convertPreview2City(city)
                        // Flags the converted city as the location city, which
                        // WidgetUtil.isLocationCity reads when the weather request is built.
                        locationCity.isLocation = true
                        FFCache.cacheIn("latitude", locationCity.latitude)
                        FFCache.cacheIn("longitude", locationCity.longitude)
                        FFCache.cacheIn("poi", locationCity.poi)
                        FFCache.cacheIn("street", locationCity.poi)
                        // The new location city is published first, and the weather request then
                        // uses locationCity rather than the old favoriteCity.
                        FavoriteCityViewModel.updateLocationCity(locationCity)
                        requestWeather(context, locationCity, secondCity)
                    }
                } else {
                    requestWeather(context, favoriteCity, secondCity)
                }
            }.onFailure {
                requestWeather(context, favoriteCity, secondCity)
            }
        }
    }

    fun searchCity(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity,
        secondCity: FavoriteCity?,
    ) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // A thrown request falls back to the stored cities, like an unsuccessful response.
            runCatching {
                val service = RetrofitClient.getInstance().createService()
                // Both codes are non-empty here because search routes any null or empty code to
                // searchPosition.
                val response = service.searchCity(aMapLocation.cityCode, aMapLocation.adCode)
                if (response.isSuccess) {
                    val city = response.data
                    if (city == null) {
                        requestWeather(context, favoriteCity, secondCity)
                    } else {
                        // The server's id and name are written into the existing city object,
                        // which keeps its other fields and is passed on as the location city.
                        favoriteCity.cityId = city.cityId
                        favoriteCity.cityName = city.cityName
                        insertLocationCity(context, aMapLocation, favoriteCity, secondCity)
                    }
                } else {
                    requestWeather(context, favoriteCity, secondCity)
                }
            }.onFailure {
                requestWeather(context, favoriteCity, secondCity)
            }
        }
    }

    fun insertLocationCity(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity,
        secondCity: FavoriteCity?,
    ) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                // Caches the raw AMap coordinates, POI name and street, while searchPosition
                // caches the values of the converted city.
                FFCache.cacheIn("latitude", aMapLocation.latitude)
                FFCache.cacheIn("longitude", aMapLocation.longitude)
                FFCache.cacheIn("poi", aMapLocation.poiName)
                FFCache.cacheIn("street", aMapLocation.street)
                // The city is published before its weather is requested, the same order
                // searchPosition uses.
                FavoriteCityViewModel.updateLocationCity(favoriteCity)
                requestWeather(context, favoriteCity, secondCity)
            }
        }
    }

    /** The stored cities' weather: both cities, or only the first without a second. */
    private fun requestWeather(context: Context, firstCity: FavoriteCity, secondCity: FavoriteCity?) {
        if (secondCity == null) {
            requestSingleWeather(context, firstCity)
        } else {
            requestDoubleCityWeather(context, firstCity, secondCity)
        }
    }

    /**
     * Fetches both cities in one coroutine, records a status string, stores whichever results
     * qualify and then refreshes the widget.
     */
    fun requestDoubleCityWeather(
        context: Context,
        firstCity: FavoriteCity,
        secondCity: FavoriteCity,
    ) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                val service = RetrofitClient.getInstance().createService()
                // Both requests start before either is awaited, so the two network calls overlap
                // and the wait is about as long as the slower one.
                val deferred1 = async(errorHandler) {
                    val firstCityId = WidgetUtil.getWidgetCityId(firstCity)
                    val firstLocation = WidgetUtil.getWidgetCityLocation(firstCity)
                    val firstIsLocation = WidgetUtil.isLocationCity(firstCity).toString()
                    service.getAppWidgetWithClock(firstCityId, firstLocation, firstIsLocation)
                }

                val deferred2 = async(errorHandler) {
                    val secondCityId = WidgetUtil.getWidgetCityId(secondCity)
                    val secondLocation = WidgetUtil.getWidgetCityLocation(secondCity)
                    val secondIsLocation = WidgetUtil.isLocationCity(secondCity).toString()
                    service.getAppWidgetWithClock(secondCityId, secondLocation, secondIsLocation)
                }

                val firstClockWeatherResponse = deferred1.await()
                val secondClockWeatherResponse = deferred2.await()
                // The status is written before isSuccess is checked, for example
                // "success:ok--error" when only the first call succeeds.
                WidgetUtil.saveWidgetData("double",
                    "success:${firstClockWeatherResponse.message}--${secondClockWeatherResponse.message}")
                // Both succeed: both slots are written. Only the first succeeds: only
                // KEY_DOUBLE_CITY_FIRST is written. Any null data skips its slot.
                if (firstClockWeatherResponse.isSuccess && secondClockWeatherResponse.isSuccess) {
                    firstClockWeatherResponse.data?.let {
                        WidgetUtil.putLastWeatherInfo("KEY_DOUBLE_CITY_FIRST",
                            it)
                    }
                    secondClockWeatherResponse.data?.let {
                        WidgetUtil.putLastWeatherInfo("KEY_DOUBLE_CITY_SECOND",
                            it)
                    }
                } else if (firstClockWeatherResponse.isSuccess) {
                    firstClockWeatherResponse.data?.let {
                        WidgetUtil.putLastWeatherInfo("KEY_DOUBLE_CITY_FIRST",
                            it)
                    }
                } else {
                    // Reached whenever the first response is unsuccessful; the second slot is
                    // written if its data is non-null, whatever its isSuccess.
                    secondClockWeatherResponse.data?.let {
                        WidgetUtil.putLastWeatherInfo("KEY_DOUBLE_CITY_SECOND",
                            it)
                    }
                }
                // The widget is refreshed on the main thread only after the stored values above
                // are written.
                withContext(Dispatchers.Main) {
                    WidgetDoubleCityProvider.refreshDoubleCityWidget(context)
                }
            }.onFailure {
                WidgetUtil.saveWidgetData("double",
                    "failed:${it.message}")
            }
        }
    }

    /**
     * Writes only the KEY_DOUBLE_CITY_FIRST slot, so KEY_DOUBLE_CITY_SECOND keeps whatever an
     * earlier double request stored.
     */
    fun requestSingleWeather(context: Context, firstCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                val service = RetrofitClient.getInstance().createService()
                val cityId = WidgetUtil.getWidgetCityId(firstCity)
                val location = WidgetUtil.getWidgetCityLocation(firstCity)
                val isLocation = WidgetUtil.isLocationCity(firstCity).toString()
                val response = service.getAppWidgetWithClock(cityId, location, isLocation)
                // Same status format as the two-city request, but with a single message and no
                // "--" part.
                WidgetUtil.saveWidgetData("double",
                    "success:${response.message}")
                if (response.isSuccess) {
                    response.data?.let {
                        WidgetUtil.putLastWeatherInfo("KEY_DOUBLE_CITY_FIRST",
                            it)
                    }
                }
                // The refresh runs even when the response is unsuccessful and nothing new was
                // stored.
                withContext(Dispatchers.Main) {
                    WidgetDoubleCityProvider.refreshDoubleCityWidget(context)
                }
            }.onFailure {
                // A thrown request or refresh records a "failed:" status, and the widget is not
                // refreshed.
                WidgetUtil.saveWidgetData("double",
                    "failed:${it.message}")
            }
        }
    }
}
