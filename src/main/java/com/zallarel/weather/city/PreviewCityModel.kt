/*
 * Holds a picked or previewed city and converts it into a FavoriteCity, parsing its coordinates
 * from a single text field.
 */
package com.zallarel.weather.city

import com.zallarel.weather.storage.db.entity.FavoriteCity

class PreviewCityModel(
    val cityId: Int?,
    val cityName: String?,
    val displayAddress: String?,
    var location: String?,
    val poi: String?,
    val poiId: String?,
    val poiParent: String?,
    var isLoc: Boolean,
    var cityCode: String?,
    var adCode: String?
) {
    companion object {
        fun convertPreview2City(previewCityModel: PreviewCityModel): FavoriteCity {
            var lon=0.0
            var lat=0.0
            val location = previewCityModel.location
            if (!location.isNullOrEmpty()&&location.contains(",")){
                location.split(",").apply {
                    lon=this[0].toDouble()
                    lat=this[1].toDouble()
                }
            }

            // A null cityId becomes 0 and a null poi becomes an empty string.
            return FavoriteCity(
                previewCityModel.cityId?:0,
                previewCityModel.cityName,
                previewCityModel.poi?:"", previewCityModel.poiId, false,
                previewCityModel.poiParent, null, false,
                previewCityModel.displayAddress,
                lon,
                lat,
                0, null
            )
        }
    }
}
