/*
 * Refreshes the calendar home-screen widget by choosing the city to fetch weather for, then
 * requesting and storing that weather. doLocation reads the widget city. For a located city it
 * asks LocationHelper for a fix, and search sends the result either to a city-code lookup
 * (searchCity, then insertLocationCity) or to a coordinate lookup (searchPosition). Both lookups
 * cache position fields in FFCache, update the location city and end in requestWeather. Most
 * failure branches fall back to requestWeather with the city already at hand. Each step launches
 * its own fire-and-forget coroutine on Dispatchers.IO with the shared exceptionHandler, so every
 * method returns at once.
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
import com.zallarel.weather.widget.provider.WidgetCalendarProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CalendarWidgetHelper {

    /**
     * Passed to every launch in this object, so a throwable that escapes a coroutine body is
     * logged under this tag.
     */
    val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Logger.e("CalendarWidgetHelper", throwable.toString())
        }

    /**
     * Entry point; returns immediately while the lookup chain runs on the IO dispatcher.
     */
    fun doLocation(context: Context) {

        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {

            try {

                // With no widget city the coroutine ends here and the widget is not refreshed.
                val widgetCity =
                    FavoriteCityViewModel.getWidgetCity()

                    ?: return@launch

                // 定位城市
                if (widgetCity.isLocation) {

                    // On success the callback hands over both the fix and a FavoriteCity, and
                    // search continues with those. On any failure the stored widget city is used
                    // unchanged.
                    LocationHelper.startLocation(
                        context,
                        "test_widget_clock",
                        object : LocationHelper.LocationResultCallback {

                            override fun success(
                                aMapLocation: AMapLocation,
                                favoriteCity: FavoriteCity
                            ) {

                                search(
                                    context,
                                    aMapLocation,
                                    favoriteCity
                                )
                            }

                            // The error code is not inspected; every location failure is handled
                            // the same way.
                            override fun failure(errorCode: Int) {

                                requestWeather(
                                    context,
                                    widgetCity
                                )
                            }
                        })

                } else {

                    // Cities that are not location cities skip locating and go straight to the
                    // weather request.
                    requestWeather(
                        context,
                        widgetCity
                    )
                }

            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 搜索定位位置：有城市编码时按城市搜索，否则按经纬度搜索
     */
    fun search(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {

        val cityCode = aMapLocation.cityCode

        val adCode = aMapLocation.adCode

        // The city-code lookup needs both codes. If either is null or empty, the raw coordinates
        // are searched instead; for example, a non-empty cityCode with an empty adCode goes to
        // searchPosition.
        if (cityCode.isNullOrEmpty() ||
            adCode.isNullOrEmpty()
        ) {

            searchPosition(
                context,
                favoriteCity,
                aMapLocation.longitude,
                aMapLocation.latitude
            )

        } else {

            searchCity(
                context,
                aMapLocation,
                favoriteCity
            )
        }
    }

    /**
     * Resolves a city from coordinates, stores it as the location city and then requests its
     * weather. Every non-success path requests weather for the given favoriteCity instead.
     */
    fun searchPosition(
        context: Context,
        favoriteCity: FavoriteCity,
        longitude: Double,
        latitude: Double
    ) {

        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {

            try {

                // 经纬度截断到小数点后6位
                val location =
                    "${longitude.times(1000000).toInt() / 1E06},${latitude.times(1000000).toInt() / 1E06}"

                val service =
                    RetrofitClient.getInstance()
                        .createService()

                val response =
                    service.searchPosition(location)

                // On a non-success response weather is requested for the given city instead.
                if (response.isSuccess) {

                    val previewCity =
                        response.data

                    // A successful response without data still falls back to the given city.
                    if (previewCity == null) {

                        requestWeather(
                            context,
                            favoriteCity
                        )

                        return@launch
                    }

                    // The truncated string replaces the response's location, so the converted city
                    // carries the same coordinates that were searched.
                    previewCity.location =
                        location

                    val tmpCity =
                        PreviewCityModel.convertPreview2City(
                            previewCity
                        )

                    // The converted city is flagged as the location city before it is cached,
                    // stored and used for the request.
                    tmpCity.isLocation =
                        true

                    FFCache.cacheIn(
                        "latitude",
                        tmpCity.latitude
                    )

                    FFCache.cacheIn(
                        "longitude",
                        tmpCity.longitude
                    )

                    FFCache.cacheIn(
                        "poi",
                        tmpCity.poi
                    )

                    FFCache.cacheIn(
                        "street",
                        tmpCity.poi
                    )

                    // The stored location city is updated before the weather request, so both use
                    // the same city.
                    FavoriteCityViewModel
                        .updateLocationCity(
                            tmpCity
                        )

                    requestWeather(
                        context,
                        tmpCity
                    )
                } else {

                    requestWeather(
                        context,
                        favoriteCity
                    )
                }

            } catch (e: Throwable) {

                // Network or conversion errors are logged and then handled like a failed response.
                Logger.e("CalendarWidgetHelper", e.toString())

                requestWeather(
                    context,
                    favoriteCity
                )
            }
        }
    }

    /**
     * 按城市编码搜索城市
     */
    fun searchCity(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {

        // Reached from search only when both codes are non-empty; it reads them again from the
        // fix.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {

            try {

                val service =
                    RetrofitClient.getInstance()
                        .createService()

                val cityCode =
                    aMapLocation.cityCode

                val adCode =
                    aMapLocation.adCode

                val response =
                    service.searchCity(
                        cityCode,
                        adCode
                    )

                if (response.isSuccess) {

                    val location =
                        response.data

                    if (location == null) {

                        requestWeather(
                            context,
                            favoriteCity
                        )

                        return@launch
                    }

                    // Changes the passed-in city in place: only the id and the name are taken from
                    // the response, and every other field stays as it came from LocationHelper.
                    favoriteCity.apply {

                        this.cityId =
                            location.cityId

                        this.cityName =
                            location.cityName
                    }

                    // The chain continues in a new coroutine, and this one finishes.
                    insertLocationCity(
                        context,
                        aMapLocation,
                        favoriteCity
                    )
                } else {

                    requestWeather(
                        context,
                        favoriteCity
                    )
                }

            } catch (e: Throwable) {

                Logger.e("CalendarWidgetHelper", e.toString())

                requestWeather(
                    context,
                    favoriteCity
                )
            }
        }
    }

    /**
     * 城市搜索成功，插入定位城市
     */
    fun insertLocationCity(
        context: Context,
        aMapLocation: AMapLocation,
        favoriteCity: FavoriteCity
    ) {

        // Caches the raw fix values, unlike searchPosition, which caches the converted city's
        // values. Its catch only swallows the error, so a failure here ends the chain without a
        // weather request or a widget refresh.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {

            try {

                FFCache.cacheIn(
                    "latitude",
                    aMapLocation.latitude
                )

                FFCache.cacheIn(
                    "longitude",
                    aMapLocation.longitude
                )

                FFCache.cacheIn(
                    "poi",
                    aMapLocation.poiName
                )

                FFCache.cacheIn(
                    "street",
                    aMapLocation.street
                )

                // Stored before the request so the location city matches the city whose weather is
                // fetched.
                FavoriteCityViewModel
                    .updateLocationCity(
                        favoriteCity
                    )

                requestWeather(
                    context,
                    favoriteCity
                )

            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 请求日历天气
     */
    fun requestWeather(
        context: Context,
        widgetCity: FavoriteCity
    ) {

        // Fetches calendar weather for the city, saves it for the widget and redraws the widget.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {

            try {

                val service =
                    RetrofitClient.getInstance()
                        .createService()

                // The id, the location and the location flag are all taken from the city through
                // WidgetUtil. The flag is sent as the string "true" or "false".
                val widgetCityId =
                    WidgetUtil
                        .getWidgetCityId(
                            widgetCity
                        )

                val widgetCityLocation =
                    WidgetUtil
                        .getWidgetCityLocation(
                            widgetCity
                        )

                val isLocationCity =
                    WidgetUtil
                        .isLocationCity(
                            widgetCity
                        )

                val response =
                    service.getAppWidgetWithCalendar(
                        widgetCityId,
                        widgetCityLocation,
                        isLocationCity.toString()
                    )

                // The "success:" marker is written whenever a response comes back, even when
                // isSuccess is false, so it records that the call returned, not what the server
                // reported.
                WidgetUtil.saveWidgetData(
                    "calendar",
                    "success:${response.message}"
                )

                if (response.isSuccess) {

                    val weatherData =
                        response.data

                    // With no data, the weather cached earlier under this key stays in place.
                    weatherData?.let {

                        WidgetUtil
                            .putLastWeatherInfo(
                                "KEY_APP_WIDGET_CALENDAR",
                                weatherData
                            )
                    }
                }

                // The redraw runs on the main thread after every returned response, successful or
                // not, so the widget shows whatever weather is cached.
                withContext(Dispatchers.Main) {

                    WidgetCalendarProvider
                        .refreshCalendarWidget(
                            context
                        )
                }

            } catch (e: Throwable) {

                // On an exception only the failure marker is saved, and the widget is not redrawn.
                WidgetUtil.saveWidgetData(
                    "calendar",
                    "failed:${e.message}"
                )
            }
        }
    }
}
