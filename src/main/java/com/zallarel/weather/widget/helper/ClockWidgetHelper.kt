/*
 * Refreshes the weather shown by the clock widget in the background. doLocation reads the widget
 * city. When it is a location city, doLocation runs a location fix, and on success search picks
 * one of two lookups: a coordinate lookup (searchPosition) when the fix lacks city or area codes,
 * or a code lookup (searchCity, then insertLocationCity). Both lookup paths cache the coordinates
 * and point name, update the stored location city and end in requestWeather. Failed lookups fall
 * back to requestWeather with the city already at hand. Each step launches its own coroutine in a
 * new IO scope with the shared exceptionHandler, so steps run independently rather than in one
 * chain.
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
import com.zallarel.weather.widget.WidgetUtil
import com.zallarel.weather.widget.provider.WidgetClockProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object ClockWidgetHelper {
    /**
     * Logs uncaught throwables under the "ClockWidgetHelper" tag. Every launch body here also
     * catches Throwable, so this handler only sees what escapes those blocks.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("ClockWidgetHelper", exception.toString())
        }
    }

    fun doLocation(context: Context) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                // With no widget city, nothing is fetched or redrawn.
                val widgetCity = FavoriteCityViewModel.getWidgetCity() ?: return@launch
                val isLocation = widgetCity.isLocation
                if (isLocation) {
                    LocationHelper.startLocation(
                        context, "test_widget_clock", object : LocationHelper.LocationResultCallback {
                            override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
                                search(context, aMapLocation, favoriteCity)
                            }

                            // The error code is not inspected, so any location failure uses the
                            // stored widget city unchanged.
                            override fun failure(errorCode: Int) {
                                // 加载失败，直接显示默认城市
                                requestWeather(context, widgetCity)
                            }
                        }
                    )
                } else {
                    requestWeather(context, widgetCity)
                }
            } catch (e: Throwable) {
                // 忽略失败
            }
        }
    }

    fun search(context: Context, aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        // For example, a fix with an empty cityCode goes to the coordinate lookup even when its
        // adCode is set; both codes are needed for searchCity.
        if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
            searchPosition(context, favoriteCity, aMapLocation.longitude, aMapLocation.latitude)
        } else {
            searchCity(context, aMapLocation, favoriteCity)
        }
    }

    fun searchPosition(context: Context, favoriteCity: FavoriteCity, longitude: Double, latitude: Double) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                // Cuts each coordinate to six decimals toward zero through the Int conversion,
                // e.g. 116.4073969 becomes 116407396 and then 116.407396. The two values are
                // joined as "longitude,latitude".
                val location = ((longitude * 1_000_000).toInt() / 1_000_000.0) .toString() + "," +
                    ((latitude * 1_000_000).toInt() / 1_000_000.0).toString()
                val response = RetrofitClient.instance.createService().searchPosition(location = location)
                // When the response is not successful, weather is requested for the given city
                // instead.
                if (response.isSuccess) {
                    val responseModel = response.data
                    if (responseModel == null) {
                        requestWeather(context, favoriteCity)
                    } else {
                        // The queried coordinate string is written onto the response model so
                        // convertPreview2City works with the same location that was sent.
                        responseModel.location = location
                        val city = PreviewCityModel.convertPreview2City(responseModel)
                        // 存储定位到的信息
                        city.isLocation = true
                        FFCache.cacheIn("latitude", city.latitude.toDouble())
                        FFCache.cacheIn("longitude", city.longitude.toDouble())
                        FFCache.cacheIn("poi", city.poi)
                        // The "street" key takes city.poi here, whereas insertLocationCity fills
                        // it from the fix's street.
                        FFCache.cacheIn("street", city.poi)
                        FavoriteCityViewModel.updateLocationCity(city)
                        requestWeather(context, city)
                    }
                } else {
                    requestWeather(context, favoriteCity)
                }
            } catch (e: Throwable) {
                // 加载失败，直接显示默认城市
                requestWeather(context, favoriteCity)
            }
        }
    }

    fun searchCity(context: Context, aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                val response = RetrofitClient.instance.createService().searchCity(aMapLocation.cityCode, aMapLocation.adCode)
                if (response.isSuccess) {
                    val responseModel = response.data
                    if (responseModel == null) {
                        requestWeather(context, favoriteCity)
                    } else {
                        // Mutates the FavoriteCity handed over by the location callback, giving it
                        // the resolved id and name before it is stored as the location city.
                        favoriteCity.cityId = responseModel.cityId
                        favoriteCity.cityName = responseModel.cityName
                        insertLocationCity(context, aMapLocation, favoriteCity)
                    }
                } else {
                    requestWeather(context, favoriteCity)
                }
            } catch (e: Throwable) {
                // 加载失败，直接显示默认城市
                requestWeather(context, favoriteCity)
            }
        }
    }

    /**
     * Caches the fix's coordinates without the six-decimal cut used in searchPosition. Failures in
     * this step are swallowed, so no weather request follows them.
     */
    fun insertLocationCity(context: Context, aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                // 存储定位到的信息
                FFCache.cacheIn("latitude", aMapLocation.latitude)
                FFCache.cacheIn("longitude", aMapLocation.longitude)
                FFCache.cacheIn("poi", aMapLocation.poiName)
                FFCache.cacheIn("street", aMapLocation.street)
                FavoriteCityViewModel.updateLocationCity(favoriteCity)
                requestWeather(context, favoriteCity)
            } catch (e: Throwable) {
                // 忽略失败
            }
        }
    }

    // 异步请求 桌面天气
    fun requestWeather(context: Context, widgetCity: FavoriteCity) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            try {
                // Sends the city id, the location string and a "true"/"false" flag, all derived
                // from the city by WidgetUtil helpers.
                val response = RetrofitClient.instance.createService()
                    .getAppWidgetWithClock(
                        WidgetUtil.getWidgetCityId(widgetCity),
                        WidgetUtil.getWidgetCityLocation(widgetCity),
                        WidgetUtil.isLocationCity(widgetCity).toString()
                    )
                // Records the server message with a "success:" prefix whenever a response arrives,
                // even if isSuccess is false.
                WidgetUtil.saveWidgetData("clock", "success:" + response.message)
                if (response.isSuccess) {
                    val model = response.data
                    if (model != null) {
                        // Weather data is stored only for a successful response with non-null
                        // data; otherwise nothing is overwritten before the redraw.
                        WidgetUtil.putLastWeatherInfo("KEY_APP_WIDGET_5X2_CLOCK", model)
                    }
                }
                // The provider redraw runs on the main thread and happens after every received
                // response, successful or not.
                withContext(Dispatchers.Main) {
                    WidgetClockProvider.refreshClockWidget(context)
                }
            } catch (throwable: Throwable) {
                // Any exception, including one thrown by the redraw, records a "failed:" status;
                // when the request itself throws, the redraw is skipped.
                WidgetUtil.saveWidgetData("clock", "failed:" + throwable.message)
            }
        }
    }

}
