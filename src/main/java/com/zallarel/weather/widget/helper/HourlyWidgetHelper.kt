/*
 * Refreshes the hourly weather widget. It reads the widget city, locates the device if that city
 * is the location city, and resolves the fix to a city by coordinates or by codes. It then saves
 * the result and fetches widget data. Control runs doLocation → search → searchPosition or
 * searchCity → insertLocationCity → requestWeather, and lookup failures fall back to
 * requestWeather with the city already known. Each step launches its own coroutine on
 * Dispatchers.IO in a fresh scope. The cached latitude, longitude, poi and street keys and the
 * stored location city are written before the weather request.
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
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.AppWidgetModel
import com.zallarel.weather.widget.WidgetUtil
import com.zallarel.weather.widget.provider.WidgetHourlyProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HourlyWidgetHelper {
    /**
     * Logs whatever escapes the launched coroutines; because every step also catches Throwable
     * itself, this mostly sees failures thrown from the catch blocks.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.e("HourlyWidgetHelper", exception.toString())
    }

    fun doLocation(context: Context) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                // Without a widget city the coroutine ends and the widget is not redrawn.
                val widgetCity = FavoriteCityViewModel.getWidgetCity() ?: return@launch
                if (widgetCity.isLocation) {
                    LocationHelper.startLocation(
                        context,
                        "test_widget_clock",
                        object : LocationHelper.LocationResultCallback {
                            override fun success(
                                aMapLocation: AMapLocation,
                                favoriteCity: FavoriteCity
                            ) {
                                search(context, aMapLocation, favoriteCity)
                            }

                            // The error code is not inspected; any location failure still
                            // refreshes with the stored city.
                            override fun failure(errorCode: Int) {
                                requestWeather(context, widgetCity)
                            }
                        }
                    )
                } else {
                    requestWeather(context, widgetCity)
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun search(context: Context, aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        // A null or empty value in either code is enough to switch to the coordinate lookup.
        if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
            // 缺少 cityCode 或 adCode 时按经纬度查找城市
            searchPosition(context, favoriteCity, aMapLocation.longitude, aMapLocation.latitude)
        } else {
            searchCity(context, aMapLocation, favoriteCity)
        }
    }

    fun searchPosition(context: Context, favoriteCity: FavoriteCity, longitude: Double, latitude: Double) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                // 经纬度截断到六位小数
                val location = "${(longitude * 1000000).toInt() / 1000000.0},${(latitude * 1000000).toInt() / 1000000.0}"
                val response = RetrofitClient.getInstance().createService().searchPosition(location)
                // A failed response falls back to the given city, so the widget is still refreshed.
                if (response.isSuccess) {
                    val previewCityModel = response.data
                    if (previewCityModel == null) {
                        requestWeather(context, favoriteCity)
                    } else {
                        // Stores the same truncated string that was sent in the request.
                        previewCityModel.location = location
                        val locationCity = PreviewCityModel.convertPreview2City(previewCityModel).apply {
                            // Flags the converted city as the location city before it replaces the
                            // stored one.
                            isLocation = true
                        }
                        FFCache.cacheIn("latitude", locationCity.latitude)
                        FFCache.cacheIn("longitude", locationCity.longitude)
                        FFCache.cacheIn("poi", locationCity.poi)
                        FFCache.cacheIn("street", locationCity.poi)
                        // Persisted before the weather request, so the stored city is updated even
                        // if that request then fails.
                        FavoriteCityViewModel.updateLocationCity(locationCity)
                        requestWeather(context, locationCity)
                    }
                } else {
                    requestWeather(context, favoriteCity)
                }
            } catch (e: Throwable) {
                requestWeather(context, favoriteCity)
            }
        }
    }

    fun searchCity(context: Context, aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                val response = RetrofitClient.getInstance().createService().searchCity(aMapLocation.cityCode, aMapLocation.adCode)
                if (response.isSuccess) {
                    val cityCodeModel = response.data
                    if (cityCodeModel == null) {
                        requestWeather(context, favoriteCity)
                    } else {
                        // Mutates the caller's city in place with the server's id and name,
                        // keeping its other fields.
                        favoriteCity.cityId = cityCodeModel.cityId
                        favoriteCity.cityName = cityCodeModel.cityName
                        insertLocationCity(context, aMapLocation, favoriteCity)
                    }
                } else {
                    requestWeather(context, favoriteCity)
                }
            } catch (e: Throwable) {
                requestWeather(context, favoriteCity)
            }
        }
    }

    fun insertLocationCity(context: Context, aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                // Unlike searchPosition, these cached values come straight from the location fix,
                // not from a server reply.
                FFCache.cacheIn("latitude", aMapLocation.latitude)
                FFCache.cacheIn("longitude", aMapLocation.longitude)
                FFCache.cacheIn("poi", aMapLocation.poiName)
                FFCache.cacheIn("street", aMapLocation.street)
                FavoriteCityViewModel.updateLocationCity(favoriteCity)
                requestWeather(context, favoriteCity)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Final step of every path: fetches widget data for the city, stores it, and redraws the
     * hourly widget.
     */
    fun requestWeather(context: Context, widgetCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                val response = RetrofitClient.getInstance().createService().getAppWidgetWithCalendar(WidgetUtil.getWidgetCityId(widgetCity), WidgetUtil.getWidgetCityLocation(widgetCity), WidgetUtil.isLocationCity(widgetCity).toString())
                // Written for any response that arrives, even an unsuccessful one; the "success"
                // prefix only marks that the call returned without throwing.
                WidgetUtil.saveWidgetData("hourly", "success:${response.message}")
                if (response.isSuccess) {
                    val appWidgetModel: AppWidgetModel? = response.data
                    if (appWidgetModel != null) {
                        // Saved only for a successful response with data; otherwise the previously
                        // saved info stays in place for the redraw.
                        WidgetUtil.putLastWeatherInfo("KEY_APP_WIDGET_HOURLY", appWidgetModel)
                    }
                }
                // Widget updates are dispatched on the main thread; the redraw happens whether or
                // not new data was saved.
                withContext(Dispatchers.Main) {
                    WidgetHourlyProvider.refreshHourlyWidget(context)
                }
            } catch (e: Throwable) {
                // On an exception the failure text is recorded and the widget is not refreshed.
                WidgetUtil.saveWidgetData("hourly", "failed:${e.message}")
            }
        }
    }
}
