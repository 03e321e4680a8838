/*
 * Obtains a one-shot AMap location fix and turns it into a FavoriteCity marked as the device
 * location, using cached data when permission, consent or the fix itself is missing. Each
 * requestLocation call stores the callback and checks permission, then doLocation starts a new
 * client. The client's listener turns the fix into a LocationResult and then a FavoriteCity.
 * LocationCitySearchRequest then maps AMap codes to the app's city id and name before the callback
 * runs. A mapped fix is saved to FFCache and memory, and it replaces the stored location city once
 * it has moved at least 500 m from the stored adjustment point.
 */
package com.zallarel.weather.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import java.text.NumberFormat

class AppLocationManager {
    private val TAG = AppLocationManager::class.java.simpleName

    /**
     * The last fix saved after a successful city-code lookup; it is set only by saveLocation and
     * is read first by getCacheLocation and adjustLocation.
     */
    private var cachedLocationResult: LocationResult? = null
    /**
     * These coordinates and the name are read lazily from FFCache by getLocationFromCache; 0.0 on
     * either coordinate means nothing is known yet.
     */
    private var lastLat: Double = 0.0
    private var lastLng: Double = 0.0
    private var poi = ""
    var mLocationClient: AMapLocationClient? = null
    /**
     * Only one callback is kept, and each requestLocation call replaces it, so an earlier caller
     * still waiting gets no answer.
     */
    private var callback: LocationCallback? = null

    /**
     * Time in ms of the last saved fix; it stays 0 until the first save, so isLocationExpired
     * returns true before then.
     */
    private var lastLocationTime = 0L

    private var locationManager: LocationManager? = null
    private var gpsEnabled = false
    private var netEnabled = false

    fun getLocationFromCache(): FavoriteCity? {
        // The cache is read only while a coordinate is 0.0; nothing else in this class writes
        // these fields, so they keep the first loaded values.
        if (lastLat == 0.0 || lastLng == 0.0) {
            lastLat = FFCache.cacheOut("latitude", Double::class.java) ?: 0.0
            lastLng = FFCache.cacheOut("longitude", Double::class.java) ?: 0.0
            poi = FFCache.cacheOut("poi", String::class.java) ?: ""
        }
        var loc: LocationResult? = null
        if (lastLat != 0.0 && lastLng != 0.0) {
            loc = LocationResult()
            loc.latitude = lastLat
            loc.longitude = lastLng
            loc.poiName =  poi
        }
        // Yields null when either coordinate is 0.0.
        return locationResultToCity(loc)
    }


    @Throws(Exception::class)
    fun requestLocation(activity: AppCompatActivity, listener: LocationCallback?, requestCode: Int) {
        Logger.i(TAG, "--->requestLocation")
        this.callback = listener
        // Without permission this asks the system with requestCode and returns without locating or
        // calling back; the caller must call again after the permission result arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasPermission = checkLocationPermission(activity)
            Logger.i(TAG, "--->requestLocation permission: $hasPermission")
            if (!hasPermission) {
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    requestCode
                )
                return
            }

        }
        doLocation()
    }

    @Throws(Exception::class)
    fun requestLocation(context: Context, listener: LocationCallback?) {
        this.callback = listener
        // 权限判断 6.0+动态权限申请 Android 6.0 以下（不包括 6.0），直接进入下一步。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var hasPermission = true
            // On API 23 itself, hasPermission stays true without a check, matching
            // checkLocationPermission.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
//Android 6.0 以上，6.0 不包括 ，动态获取定位权限
                val locationPermission =
                    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                val coarseLocationPermission =
                    context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                hasPermission = locationPermission == PackageManager.PERMISSION_GRANTED || coarseLocationPermission == PackageManager.PERMISSION_GRANTED
            }
            Logger.i(TAG,"--->requestLocation permission: $hasPermission")
            if (!hasPermission) {
                // Without permission the callback is answered at once with the cached coordinates,
                // which may be null.
                callback?.onComplete(getLocationFromCache())
                return
            }
        }
        doLocation()
    }

    fun isLocationExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        Logger.i(TAG, "--->isLocationExpired: $currentTime  -  ${lastLocationTime}")
        // 10 * 60 * 1000 = 600000 ms, so a fix saved at time t is stale from t + 10 minutes.
        return currentTime - lastLocationTime >= 10 * 60 * 1000L
    }


    /**
     * 获取定位服务是否打开
     */
    fun isLocationProviderEnable(activity: AppCompatActivity): Boolean {
        // 从系统服务中获取定位管理器
        val appContext = activity.applicationContext ?: return false
        locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                ?: return false
        // The results are also kept in gpsEnabled and netEnabled; either provider being on counts
        // as enabled.
        gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        netEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled || netEnabled
    }

    /**
     * 判断是否有定位权限
     */
    fun checkLocationPermission(activity: AppCompatActivity): Boolean {
        // Fine or coarse permission alone is enough; API 23 and lower return true without asking
        // the system.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val locationPermission =
                activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocationPermission =
                activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            return locationPermission == PackageManager.PERMISSION_GRANTED || coarseLocationPermission == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    @Throws(Exception::class)
    private fun doLocation() {
        val privacyAgreed = PrivacyManager.isAgreedPrivacyPolicy()
        Logger.i(TAG, "--->doLocation: $privacyAgreed -- ${mLocationClient?.isStarted}")
        // Without privacy consent no client is started and the callback is never called.
        if (!privacyAgreed) {
            return
        }
        // Consent is passed to the AMap SDK before the client is built; exceptions from the
        // constructor reach callers through @Throws.
        AMapLocationClient.updatePrivacyShow(AppUtils.getApplication(),true,true)
        AMapLocationClient.updatePrivacyAgree(AppUtils.getApplication(),true)
        // Any previous client is destroyed first, so only one is alive and an old listener cannot
        // answer the new request.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(AppUtils.getApplication()).apply {
            setLocationListener(mLocationListener)
            setLocationOption(locationOptions())
            startLocation()
        }

    }

    private fun locationOptions(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) //可选，设置定位模式
        // One fix per start. The address is needed to fill poiName, street and city, and network
        // requests time out after 15000 ms.
        mOption.isOnceLocation = true
        mOption.setNeedAddress(true)
        mOption.setHttpTimeOut(15*1000)
        mOption.setLocationCacheEnable(true)
        return mOption
    }

    private fun locationResultToCity(location: LocationResult?): FavoriteCity? {
        if (location == null) return null
        // LOCATION_TYPE 1 labels the city with the street; any other or missing value uses the POI
        // name.
        val type = FFCache.cacheOut("LOCATION_TYPE", Int::class.java) ?: 0
        val poiName = if (type == 1) location.street else location.poiName
        Logger.e(TAG,poiName!!)
        return FavoriteCity(
            cityId = location.cityId,
            cityName = location.cityName,
            poi = poiName,
            poiId = location.poiId,
            isLocation = true,
            poiParent = location.district,
            longitude = location.longitude,
            latitude = location.latitude,
            adCode = location.adCode,
        )
    }

    private val mLocationListener = AMapLocationListener {
        // Stopped at once, so the one-shot client does not keep running while the lookup below is
        // in progress.
        mLocationClient?.stopLocation()
        // A null fix, an errorCode other than 0 or an empty POI name each fall back to
        // getCacheLocation, which may yield null.
        if (it == null) {
            callback?.onComplete(locationResultToCity(getCacheLocation()))
            return@AMapLocationListener
        }
        if (it.errorCode != 0) {
            Logger.i(TAG,"--->location err: ${it.errorCode}")
            callback?.onComplete(locationResultToCity(getCacheLocation()))
            return@AMapLocationListener
        }

        if (it.poiName.isNullOrEmpty()) {
            callback?.onComplete(locationResultToCity(getCacheLocation()))
            return@AMapLocationListener
        }
        val locationResult = parseLocationResult(it)
        val city  = locationResultToCity(locationResult)
        val cityCode = it.cityCode
        val adCode = it.adCode
        // 进行定位、行政区编码转换
        LocationCitySearchRequest(cityCode = cityCode,adCode = adCode).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                if (response is CityCodeModel) {
                    city?.cityId = response.cityId
                    city?.cityName = response.cityName
                    saveLocation(locationResult, city)
                    callback?.onComplete(city)
                } else {
                    callback?.onComplete(city)
                }
            }

            override fun onError(code: Int, msg: String) {
                Logger.w(TAG, "--->private location fail: Applying AMap location result instead")
                callback?.onComplete(city)
            }
        })

    }

    fun adjustLocation(location: LocationResult): Boolean {
        val currentLocationLat = this.cachedLocationResult?.latitude ?: 0.0
        val currentLocationLon = this.cachedLocationResult?.longitude ?: 0.0

        // The distance in metres is measured from the in-memory fix; with no fix the reference is
        // (0,0), so almost any point counts as more than 500.
        val distance = CoordinateConverter.calculateLineDistance(DPoint(location.latitude,location.longitude),
            DPoint(currentLocationLat,currentLocationLon))

        Logger.i(TAG, "--->distance: ${distance.toLong()}")

        return distance > 500 //大约需要超过500米
    }

    fun getCacheLocation(): LocationResult? {
        // The in-memory fix comes first; otherwise the stored location city is copied field by
        // field, and null is returned when neither exists.
        val location = cachedLocationResult ?: run  {
                     val cityLocation = FavoriteCityViewModel.locationCity() ?: return null
                     LocationResult().apply {
                         cityId = cityLocation.cityId
                         city = cityLocation.cityName
                         cityName = cityLocation.cityName
                         latitude = cityLocation.latitude
                         longitude = cityLocation.longitude
                         poiName = cityLocation.poi
                         adCode = cityLocation.adCode
                     }
                 }
        return location
    }

    private fun parseLocationResult(location: AMapLocation): LocationResult {
        Logger.i(TAG,"--->lat: ${location.latitude} long: ${location.longitude} city: ${location.city}  district: ${location.district}")

        NumberFormat.getNumberInstance().maximumFractionDigits = 6
        val locationResult = LocationResult().apply {
            this.code = location.errorCode;
            this.message = location.errorInfo;
        }
        if (locationResult.code == 0) {
            // -1 remains unless a CityCodeModel response replaces it in the listener.
            locationResult.cityId = -1
            // This truncates to 6 decimals toward zero rather than rounding: 31.2345678 gives
            // 31234567 and then 31.234567. Degrees times 1e6 stay within Int range.
            locationResult.latitude = ((location.latitude * 1000000).toInt()).toDouble() / 1e6
            locationResult.longitude = ((location.longitude * 1000000).toInt()).toDouble() / 1e6
            locationResult.city = location.city
            locationResult.cityName = location.city
            locationResult.district = location.district
            locationResult.poiName = location.poiName
            locationResult.adCode = location.adCode
            locationResult.street = location.street
        }
        return locationResult
    }


    private fun saveLocation(locationResult: LocationResult, city: FavoriteCity?) {
        // Writes the keys that getLocationFromCache reads; street is stored too, but that method
        // does not read it.
        FFCache.cacheIn("latitude", locationResult.latitude)
        FFCache.cacheIn("longitude", locationResult.longitude)
        FFCache.cacheIn("poi", locationResult.poiName)
        FFCache.cacheIn("street", locationResult.street)
        this.cachedLocationResult = locationResult
        lastLocationTime = System.currentTimeMillis()

        // The stored location city is replaced only when this fix is at least 500 m from the
        // stored adjustment point and a city exists.
        if ( needUpdateLocationCity(locationResult.latitude,locationResult.longitude) && city != null) {
            FavoriteCityViewModel.updateLocationCity(city)
            Logger.e(TAG,"POI:${city}.poi")
            // Resets the adjustment point to (0,0), so the next check measures from there.
            FFCache.cacheIn("adjustment_location_lat","0",true)
            FFCache.cacheIn("adjustment_location_lon","0",true)
        }
    }

    private fun needUpdateLocationCity(currentLat: Double,currentLon: Double):Boolean {
        val adjustLat = FFCache.cacheOut("adjustment_location_lat",String::class.java) ?: "0.0"
        val adjustLon = FFCache.cacheOut("adjustment_location_lon",String::class.java) ?: "0.0"
        val point1 = DPoint(currentLat, currentLon)
        val point2 = DPoint(adjustLat.toDouble(), adjustLon.toDouble())
        Logger.i(TAG,"--->adjustLat:$adjustLat adjustLon:$adjustLon currentLat:$currentLat currentLon:$currentLon ")
        val distance = CoordinateConverter.calculateLineDistance(point1, point2)
        Logger.i(TAG, "--->distance: ${distance.toLong()}")
        // Inclusive: exactly 500 m counts, unlike the strict > 500 in adjustLocation.
        return distance >= 500
    }

}
