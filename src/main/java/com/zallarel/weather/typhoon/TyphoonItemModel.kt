/*
 * Holds one typhoon track point, observed or forecast, and splits its comma-separated location
 * string into latitude and longitude.
 */
package com.zallarel.weather.typhoon

data class TyphoonItemModel(
    val eventTime: String?,
    val location: String?,
    val pressure: Int?,
    val typhoonForce: Int?,
    val windForce: Int?,
    val windSpeed: Int?,
    val radius7: List<Int>?,
    val radius10: List<Int>?,
    val radius12: List<Int>?,
    var isForecast: Boolean
) {

    val lat: Double get() {
        return if (location?.isNotEmpty() == true) {
            // Location is read as "lng,lat", so index 1 is latitude; an empty part gives 0.0.
            location.split(",")[1].run {
                if (isNotEmpty()) this.toDouble() else 0.0
            }
        } else 0.0
    }

    val lng: Double get() {
        return if (location?.isNotEmpty() == true) {
            location.split(",")[0].run {
                if (isNotEmpty()) {
                    // A longitude of exactly 180.0 becomes 179.9, so "180,20" yields 179.9; other
                    // values pass through.
                    if (this.toDouble() == 180.0) 179.9 else this.toDouble()
                } else 0.0
            }
        } else 0.0
    }
}
