/*
 * Refreshes the feature widget's weather, first resolving the device location when the widget city
 * follows it. doLocation reads the widget city; a location-following city starts locating, a fix
 * goes through search to either a coordinate lookup (searchPosition) or a city-code lookup
 * (searchCity, then insertLocationCity), and a locating failure goes straight to requestWeather.
 * Failed or empty lookups fall back to requestWeather with the city already at hand. Each step
 * launches its own coroutine on Dispatchers.IO with the shared exceptionHandler, so every call
 * returns at once and no scope is kept or cancelled. Resolved positions are written to FFCache and
 * to the stored location city before the weather request.
 */
package com.zallarel.weather.widget.helper

import android.content.Context
import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.city.PreviewCityModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.widget.WidgetUtil
import com.zallarel.weather.widget.provider.WidgetFeatureProvider
import com.zallarel.weather.weather.utils.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FeatureWidgetHelper {
    /**
     * Shared by every launch here; it only logs, so an exception reaching it ends that coroutine
     * with no fallback request or widget refresh.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.e("FeatureWidgetHelper", exception.toString())
            }
        }

    fun doLocation(context: Context) {
        // This runCatching has no onFailure, so an error reading the widget city is dropped
        // quietly and nothing is refreshed; a null widget city likewise does nothing.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                val widgetCity = FavoriteCityViewModel.getWidgetCity()
                // Only a widget city that follows the device location starts locating; any other
                // city's weather is fetched as it is.
                if (null != widgetCity && widgetCity.isLocation) {
                    LocationHelper.startLocation(
                        context,
                        "test_widget_feature",
                        object : LocationHelper.LocationResultCallback {
                            override fun success(
                                aMapLocation: AMapLocation,
                                favoriteCity: FavoriteCity
                            ) {
                                // The FavoriteCity handed back by LocationHelper becomes the
                                // fallback city for every later failure on this path.
                                search(context, aMapLocation, favoriteCity)
                            }

                            override fun failure(errorCode: Int) {
                                // Falls back to the stored widget city's weather without touching
                                // the stored location.
                                requestWeather(context, widgetCity)
                            }
                        })
                } else if (null != widgetCity) {
                    requestWeather(context, widgetCity)
                }
            }
        }
    }

    fun search(context: Context, aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        val cityCode = aMapLocation.cityCode
        val adCode = aMapLocation.adCode
        // The city-code lookup needs both codes; if either is null or empty, the raw coordinates
        // are searched instead.
        if (cityCode.isNullOrEmpty() || adCode.isNullOrEmpty()) {
            searchPosition(
                context,
                favoriteCity,
                aMapLocation.longitude,
                aMapLocation.latitude
            )
        } else {
            searchCity(context, aMapLocation, favoriteCity)
        }
    }

    fun searchPosition(
        context: Context,
        favoriteCity: FavoriteCity,
        longitude: Double,
        latitude: Double
    ) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // Worked example of the truncation: longitude 116.3974979 times 1000000 is
            // 116397497.9, toInt gives 116397497, divided by 1000000.0 gives 116.397497; the
            // string is longitude first, then latitude.
            runCatching {
                // Coordinates truncated to six decimal places
                val location = "${(longitude * 1000000).toInt() / 1000000.0},${
                    (latitude * 1000000).toInt() / 1000000.0
                }"
                val service = RetrofitClient.getInstance().createService()
                val searchPosition = service.searchPosition(location)
                // An unsuccessful search falls back to the given city, so the widget is still
                // refreshed.
                if (searchPosition.isSuccess) {
                    val data = searchPosition.data
                    if (data == null) {
                        requestWeather(context, favoriteCity)
                    } else {
                        // The truncated string is set on the result before conversion, so the
                        // converted city carries the queried coordinates.
                        data.location = location
                        val locationCity = PreviewCityModel.convertPreview2City(data)
                        // Marking the converted city as the location city keeps it following the
                        // device on the next doLocation.
                        locationCity.isLocation = true
                        FFCache.cacheIn("latitude", locationCity.latitude)
                        FFCache.cacheIn("longitude", locationCity.longitude)
                        FFCache.cacheIn("poi", locationCity.poi)
                        FFCache.cacheIn("street", locationCity.poi)
                        // The stored location city is replaced before the request, so a later
                        // doLocation sees the resolved city even if the weather request fails.
                        FavoriteCityViewModel.updateLocationCity(locationCity)
                        requestWeather(context, locationCity)
                    }
                } else {
                    requestWeather(context, favoriteCity)
                }
            }.onFailure {
                Logger.e("FeatureWidgetHelper", it.toString())
                requestWeather(context, favoriteCity)
            }
        }
    }

    fun searchCity(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                val service = RetrofitClient.getInstance().createService()
                val searchCity =
                    service.searchCity(aMapLocation.cityCode, aMapLocation.adCode)
                if (searchCity.isSuccess) {
                    val data = searchCity.data
                    if (data == null) {
                        requestWeather(context, favoriteCity)
                    } else {
                        // Only the server's id and name are copied; every other field of the city
                        // from LocationHelper is kept.
                        favoriteCity.cityId = data.cityId
                        favoriteCity.cityName = data.cityName
                        insertLocationCity(context, aMapLocation, favoriteCity)
                    }
                } else {
                    requestWeather(context, favoriteCity)
                }
            }.onFailure {
                Logger.e("FeatureWidgetHelper", it.toString())
                requestWeather(context, favoriteCity)
            }
        }
    }

    fun insertLocationCity(
        context: Context, aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                // Unlike searchPosition, the raw, untruncated fix coordinates are cached here, and
                // poi and street come from the fix itself.
                FFCache.cacheIn("latitude", aMapLocation.latitude)
                FFCache.cacheIn("longitude", aMapLocation.longitude)
                FFCache.cacheIn("poi", aMapLocation.poiName)
                FFCache.cacheIn("street", aMapLocation.street)
                FavoriteCityViewModel.updateLocationCity(favoriteCity)
                requestWeather(context, favoriteCity)
            }
        }
    }

    fun requestWeather(context: Context, widgetCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            runCatching {
                val service = RetrofitClient.getInstance().createService()
                val appWidget = service.getAppWidget(
                    WidgetUtil.getWidgetCityId(widgetCity),
                    WidgetUtil.getWidgetCityLocation(widgetCity)
                )
                // The status message is recorded under the feature key whether or not the response
                // succeeded.
                WidgetUtil.saveWidgetData("feature", "success:" + appWidget.message)
                if (appWidget.isSuccess) {
                    val data = appWidget.data
                    if (data != null) {
                        // Only a successful response with data replaces the last weather info;
                        // otherwise the previously stored data stays in place.
                        WidgetUtil.putLastWeatherInfo("KEY_APP_WIDGET_5X2", data)
                    }
                }

                // The widget is refreshed even when the response was unsuccessful, showing
                // whatever info is stored; the refresh is switched to the main thread.
                withContext(Dispatchers.Main) {
                    WidgetFeatureProvider.refreshFeatureWidget(context)
                }
            }.onFailure {
                // A thrown error records its message but skips the widget refresh.
                WidgetUtil.saveWidgetData("feature", "failed:" + it.message)
            }
        }
    }
}
