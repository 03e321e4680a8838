/*
 * Wraps the AMap location SDK into a one-shot request that reports through LocationResultCallback,
 * and turns a fix into a FavoriteCity. startLocation checks privacy consent, starts a single-fix
 * client configured by locationOptions, and races the SDK listener against a 30-second coroutine
 * timer; a shared flag plus scope cancellation decide which path reports. Every SDK result,
 * timeout or setup exception is logged as a location_success or location_failed event, with widget
 * test sources folded into source_widget. The remaining helpers read cached coordinates and the
 * GPS provider state.
 */
package com.zallarel.weather.city

import android.content.Context
import android.location.LocationManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetUtil
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LocationHelper {

    /**
     * success receives the raw fix together with its FavoriteCity form; failure receives either an
     * AMap error code or one of the code constants below.
     */
    interface LocationResultCallback {
        fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity)
        fun failure(errorCode: Int)
    }

    const val TAG = "LocationHelper"
    /**
     * Reported when building or starting the client throws, kept apart from SDK error codes.
     */
    const val LOCATION_APP_CODE = 1001
    /**
     * Reported when no listener callback arrives within LOCATION_TIME_OUT.
     */
    const val LOCATION_TIME_OUT_CODE = 1000
    const val LOCATION_TIME_OUT_MESSAGE = "定位超时"
    const val COMMON_ERROR_CODE = -1
    /**
     * 30 seconds in milliseconds, twice the httpTimeOut set in locationOptions.
     */
    const val LOCATION_TIME_OUT = 30 * 1000L
    /**
     * Values of the cached LOCATION_TYPE setting read in convertLocation2City; 0 is also the
     * default when nothing is cached.
     */
    const val LOCATION_TYPE_POI = 0
    const val LOCATION_TYPE_STREET = 1
    /**
     * Sources containing test_widget are logged to statistics as source_widget, and their raw
     * result is also saved through WidgetUtil.
     */
    const val LOCATION_WIDGET_CLOCK="test_widget_clock"
    const val LOCATION_WIDGET_DOUBLE="test_widget_double"
    const val LOCATION_WIDGET_FEATURE="test_widget_feature"

    /**
     * Caller tags passed as source; apart from the test_widget case they go to statistics
     * unchanged.
     */
    const val LOCATION_GUIDE = "source_guide"
    const val LOCATION_HOT_CITY_FROM_FIRST = "source_hot_from_first"
    const val LOCATION_HOT_CITY_FROM_APP = "source_hot_from_app"
    const val LOCATION_MAIN= "source_main"
    const val LOCATION_WIDGET= "source_widget"
    const val LOCATION_FISH_POST= "location_fish_post"

    const val LOCATION_CITY_MANAGE= "source_city_manage"
    const val LOCATION_MANAGE= "source_location_manage"



    fun startLocation(context: Context, source: String, locationResultCallback: LocationResultCallback) {
        // Without privacy consent no SDK call is made and the caller gets COMMON_ERROR_CODE at
        // once.
        if (!PrivacyManager.isAgreedPrivacyPolicy()) {
            locationResultCallback.failure(COMMON_ERROR_CODE)
            return
        }
        // Set before the client is constructed below; any exception from construction or start is
        // caught by runCatching and reported as LOCATION_APP_CODE.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        runCatching {
            // Set by the listener so that the timeout coroutine, if it still runs, returns without
            // reporting a second result.
            var isCallBack = false
            // Owns only the timeout job, so cancelling it from the listener aborts the pending
            // delay.
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            var locationClient = AMapLocationClient(context)
            locationClient.setLocationListener { aMapLocation ->
                isCallBack = true
                coroutineScope.cancel()
                Logger.d(TAG,"结束了倒计时")
                // Any test source stores the raw error code and info, even on success.
                if (source.contains("test")) {
                    WidgetUtil.saveLocationData(source,"errorCode:${aMapLocation?.errorCode}--errorInfo:${aMapLocation?.errorInfo}")
                }
                if (aMapLocation == null) {
                    locationResultCallback.failure(COMMON_ERROR_CODE)
                } else {
                    val errorCode = aMapLocation.errorCode
                    val errorMsg = aMapLocation.errorInfo
                    Logger.d(TAG, "errorCode:$errorCode--errorMsg:$errorMsg")
                    if (errorCode == 0) {  //Error code 0 means success
                        // 判断location.getErrorCode()
                        if (source.contains("test_widget")){
                            FWStatisticsManager.getInstance().onClickEvent(context,"location_success",params = LocationExtra.createExtra("source_widget").toSuccessMap())
                        }else{
                            FWStatisticsManager.getInstance().onClickEvent(context,"location_success",params = LocationExtra.createExtra(source).toSuccessMap())
                        }
                        // A code-0 fix with NaN coordinates is still reported as a failure, so
                        // convertLocation2City never receives NaN.
                        if (aMapLocation.longitude.isNaN() || aMapLocation.latitude.isNaN()){
                            locationResultCallback.failure(aMapLocation.errorCode)
                        }else{
                            locationResultCallback.success(aMapLocation, convertLocation2City(aMapLocation))
                        }
                    } else {//定位失败
                        if (source.contains("test_widget")){
                            FWStatisticsManager.getInstance().onClickEvent(context,"location_failed",params = LocationExtra.createExtra("source_widget",aMapLocation.errorCode,aMapLocation.errorInfo.toString()).toMap())
                        }else{
                            FWStatisticsManager.getInstance().onClickEvent(context,"location_failed",params = LocationExtra.createExtra(source,aMapLocation.errorCode,aMapLocation.errorInfo.toString()).toMap())
                        }
                        locationResultCallback.failure(aMapLocation.errorCode)
                    }
                }
                // The client is single-use: it is stopped and destroyed after its first result,
                // and each call builds a new one.
                locationClient.stopLocation()
                locationClient.onDestroy()
            }
            locationClient.setLocationOption(locationOptions())
            locationClient.startLocation()
            // Timeout path: after 30 s it switches to Main, and if no result has arrived it tears
            // down the client itself and reports LOCATION_TIME_OUT_CODE.
            coroutineScope.launch {
                delay(LOCATION_TIME_OUT)
                withContext(Dispatchers.Main){
                    Logger.d(TAG,"开启了倒计时")
                    if (isCallBack)return@withContext
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                    if (source.contains("test_widget")){
                        WidgetUtil.saveLocationData(source,"定位超时")
                        FWStatisticsManager.getInstance().onClickEvent(context,"location_failed",params = LocationExtra.createExtra("source_widget",LOCATION_TIME_OUT_CODE,LOCATION_TIME_OUT_MESSAGE).toMap())
                    }else{
                        FWStatisticsManager.getInstance().onClickEvent(context,"location_failed",params = LocationExtra.createExtra(source,LOCATION_TIME_OUT_CODE,LOCATION_TIME_OUT_MESSAGE).toMap())
                    }
                    locationResultCallback.failure(LOCATION_TIME_OUT_CODE)
                }
            }
            locationClient
        }.onFailure {
            if (source.contains("test_widget")){
                WidgetUtil.saveLocationData(source,"${it.message}")
                FWStatisticsManager.getInstance().onClickEvent(context,"location_failed",params = LocationExtra.createExtra("source_widget",LOCATION_APP_CODE,"${it.message}").toMap())
            }else{
                FWStatisticsManager.getInstance().onClickEvent(context,"location_failed",params = LocationExtra.createExtra(source,LOCATION_APP_CODE,"${it.message}").toMap())
            }
            locationResultCallback.failure(LOCATION_APP_CODE)
        }
    }

    /**
     * isOnceLocation makes the SDK deliver one fix per start, matching the teardown in the
     * listener; isNeedAddress fills the city, district, poi and street fields that
     * convertLocation2City reads.
     */
    fun locationOptions(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        // high precision
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        option.isNeedAddress = true
        // 15 s network timeout, well inside the 30 s LOCATION_TIME_OUT.
        option.httpTimeOut = 15000
        option.isLocationCacheEnable = true
        option.isWifiScan = true
        return option
    }

    fun convertLocation2City(it: AMapLocation): FavoriteCity {
        // Any cached value other than LOCATION_TYPE_POI, including unknown ones, selects the
        // street name.
        val settingLocationType = FFCache.cacheOut("LOCATION_TYPE", Int::class.java) ?: 0
        val typeName = if (settingLocationType == LOCATION_TYPE_POI) it.poiName else it.street
        // coordinates are truncated to 6 decimal places
        val lat = (it.latitude * 1000000).toInt() / 1000000.0
        val lon = (it.longitude * 1000000).toInt() / 1000000.0
        // Located cities get -1 and true in the first and fifth positions, whereas
        // PreviewCityModel's conversion passes a city id and false.
        return FavoriteCity(
            -1,
            it.city,
            typeName,
            null,
            true,
            it.district,
            longitude = lon,
            latitude = lat,
            adCode = it.adCode
        )
    }


    /**
     * Returns (latitude, longitude) in that order.
     */
    fun getCacheLocation(): Pair<Double, Double>? {
        var latitude = FFCache.cacheOut("latitude", Double::class.java) ?: 0.0
        var longitude = FFCache.cacheOut("longitude", Double::class.java) ?: 0.0

        // Only a positive cached latitude counts, so a missing value read as 0.0 or a
        // southern-hemisphere latitude falls through to the located city from
        // FavoriteCityViewModel; the result is null when that is absent too.
        return if (latitude > 0) {
            Pair(latitude, longitude)
        } else {
            val it = FavoriteCityViewModel.locationCity()
            if (it != null) {
                Pair(it.latitude, it.longitude)
            } else {
                null
            }
        }
    }

    /**
     * Reports only whether the GPS provider is enabled; network-based location is not checked.
     */
    fun getGpsStatus(ctx: Context): Boolean {
        val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

}
