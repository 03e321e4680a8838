/*
 * Refreshes the feature-five home-screen widget by working out which city it should show and then
 * fetching that city's weather. doLocation reads the widget city, and a located city gets a fresh
 * location fix. search then picks either a code lookup (searchCity, then insertLocationCity) or a
 * coordinate lookup (searchPosition). Most paths, including failed lookups, end in requestWeather,
 * which stores the payload, records a status string and asks the provider to redraw on the main
 * thread. Each step launches its own IO coroutine scope that no code here keeps or cancels, so
 * steps run independently and errors are logged or recorded rather than thrown to the caller.
 */
package com.zallarel.weather.widget.helper

import android.content.Context
import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.base.BaseResponse
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.city.PreviewCityModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetUtil
import com.zallarel.weather.widget.provider.WidgetFeatureFiveProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FeatureFiveWidgetHelper {

    /**
     * Shared by every launch in this object. Most bodies are wrapped in runCatching, so this
     * handler mainly sees exceptions thrown from the onFailure blocks themselves.
     */
    @JvmField
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.e("FeatureFiveWidgetHelper", exception.toString())
            }
        }

    /**
     * If no widget city is stored, nothing happens. A failed location fix falls back to the stored
     * city's weather. This runCatching has no onFailure, so an error while reading the city is
     * dropped without a log.
     */
    fun doLocation(context: Context) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            runCatching {
                val widgetCity = FavoriteCityViewModel.getWidgetCity()
                if (widgetCity != null) {
                    if (widgetCity.isLocation) {
                        LocationHelper.startLocation(context, "test_widget_feature",
                            object : LocationHelper.LocationResultCallback {
                                override fun success(
                                    aMapLocation: AMapLocation,
                                    favoriteCity: FavoriteCity
                                ) {
                                    search(context, aMapLocation, favoriteCity)
                                }

                                override fun failure(errorCode: Int) {
                                    requestWeather(context, widgetCity)
                                }
                            })
                    } else {
                        requestWeather(context, widgetCity)
                    }
                }
            }
        }
    }

    /**
     * The lookup is chosen by what the fix contains. Both codes present leads to searchCity; if
     * either is null or empty, searchPosition is used. For example, an empty cityCode with a valid
     * adCode still goes to the coordinate lookup.
     */
    fun search(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {
        val cityCode = aMapLocation.cityCode
        val adCode = aMapLocation.adCode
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
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            runCatching {
                // Truncate coordinates to six decimal places
                val longitudeDouble = (longitude * 1000000).toInt() / 1000000.0
                val latitudeDouble = (latitude * 1000000).toInt() / 1000000.0
                // Longitude comes first in the query, and this same string is later written onto
                // the returned model.
                val location = "${longitudeDouble},${latitudeDouble}"

                val service = RetrofitClient.getInstance().createService()
                val response = service.searchPosition(location) as BaseResponse<PreviewCityModel>

                // A response that is not a success falls back to the given city, so the widget is
                // still refreshed.
                if (response.isSuccess) {
                    val previewCityModel = response.data
                    // A success with no data still refreshes the widget, using the city that was
                    // passed in.
                    if (previewCityModel == null) {
                        requestWeather(context, favoriteCity)
                        return@runCatching
                    }
                    // The city built from the response is marked as located and replaces the
                    // stored location city before its weather is requested.
                    previewCityModel.location = location
                    val city = PreviewCityModel.convertPreview2City(previewCityModel)
                    city.isLocation = true
                    // These cache keys are the same ones insertLocationCity writes from the raw
                    // fix, so whichever path runs last sets them.
                    FFCache.cacheIn("latitude", city.latitude)
                    FFCache.cacheIn("longitude", city.longitude)
                    FFCache.cacheIn("poi", city.poi)
                    FFCache.cacheIn("street", city.poi)
                    FavoriteCityViewModel.updateLocationCity(city)

                    requestWeather(context, city)
                } else {
                    requestWeather(context, favoriteCity)
                }
            }.onFailure {
                Logger.e("FeatureFiveWidgetHelper", it.toString())
                requestWeather(context, favoriteCity)
            }
        }
    }

    /**
     * The resolved id and name are written onto the caller's favoriteCity object itself. Saving
     * that city and fetching its weather then happen in a further coroutine.
     */
    fun searchCity(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            runCatching {
                val cityCode = aMapLocation.cityCode
                val adCode = aMapLocation.adCode
                val service = RetrofitClient.getInstance().createService()
                val response =
                    service.searchCity(cityCode, adCode)
                if (response.isSuccess) {
                    val cityCodeModel = response.data
                    if (cityCodeModel == null) {
                        requestWeather(context, favoriteCity)
                        return@runCatching
                    }
                    favoriteCity.cityId = cityCodeModel.cityId
                    favoriteCity.cityName = cityCodeModel.cityName
                    insertLocationCity(context, aMapLocation, favoriteCity)
                } else {
                    requestWeather(context, favoriteCity)
                }
            }.onFailure {
                Logger.e("FeatureFiveWidgetHelper", it.toString())
                requestWeather(context, favoriteCity)
            }
        }
    }

    /**
     * Caches the coordinates and place names straight from the fix, saves the location city, and
     * then requests weather. There is no onFailure here, so an error ends the chain without a
     * widget refresh.
     */
    fun insertLocationCity(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            runCatching {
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
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(exceptionHandler) {
            runCatching {
                val service = RetrofitClient.getInstance().createService()
                // The city id, location and location flag all come from WidgetUtil helpers, and
                // the flag is sent as its string form.
                val response = service.getAppWidgetFeatureFive(
                    WidgetUtil.getWidgetCityId(widgetCity),
                    WidgetUtil.getWidgetCityLocation(widgetCity),
                    WidgetUtil.isLocationCity(widgetCity).toString()
                )
                // The status is saved with the "success:" prefix whenever the call returns, even
                // if isSuccess is false. Only a thrown error records "failed:".
                WidgetUtil.saveWidgetData("feature-five", "success:${response.message}")
                if (response.isSuccess) {
                    val appWidgetModel = response.data
                    if (appWidgetModel != null) {
                        // The cached payload is replaced only by non-null data from a successful
                        // call. Otherwise the widget redraws from whatever was stored before.
                        WidgetUtil.putLastWeatherInfo(
                            "KEY_APP_WIDGET_FEATURE_FIVE",
                            appWidgetModel
                        )
                    }
                }

                // The provider redraw runs on the main thread after any response that did not
                // throw.
                withContext(Dispatchers.Main) {
                    WidgetFeatureFiveProvider.refreshFeatureFiveWidget(context)
                }
            }.onFailure {
                // A thrown error skips the redraw, so the widget keeps showing what it already
                // displays.
                WidgetUtil.saveWidgetData("feature-five", "failed:${it.message}")
            }
        }
    }

}
