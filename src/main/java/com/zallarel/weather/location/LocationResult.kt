package com.zallarel.weather.location

/**
 * One location fix as AppLocationManager keeps it. code 0 is success; cityId stays -1 until the
 * city code lookup answers.
 */
class LocationResult {
    var code: Int = 0
    var message: String? = null
    var cityId: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var city: String? = null
    var cityName: String? = null
    var district: String? = null
    var poiName: String? = null
    var poiId: String? = null
    var adCode: String? = null
    var street: String? = null
}
