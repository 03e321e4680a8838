/*
 * Holds one address entry (id, name, level, codes and a location string), which is Serializable so
 * it can travel as an intent extra, and turns an entry into a FavoriteCity record.
 */
package com.zallarel.weather.city

import com.zallarel.weather.storage.db.entity.FavoriteCity

import java.io.Serializable

data class AddressModel(
    var cityId: Int = 0,
    var cityName: String = "",
    var level: String = "",
    var adCode: Int = 0,
    var cityCode: Int = 0,
    var location: String = ""
) : Serializable {

    companion object {

        fun convertAddress2City(addressModel: AddressModel): FavoriteCity {
            var longitude = 0.0
            var latitude = 0.0
            // location is read as "longitude,latitude": "116.4,39.9" gives longitude 116.4 and
            // latitude 39.9, while a string without a comma leaves both at 0.0.
            if (addressModel.location.isNotEmpty() && addressModel.location.contains(",")) {
                val location =
                    addressModel.location.split(",")
                longitude = location[0].toDouble()
                latitude = location[1].toDouble()
            }
            // cityName fills two constructor slots, and adCode is passed as its decimal string.
            return FavoriteCity(
                addressModel.cityId,
                addressModel.cityName,
                addressModel.cityName,
                null,
                false,
                null,
                null,
                false,
                null,
                longitude,
                latitude,
                0,
                addressModel.adCode.toString(),
            )
        }
    }
}
