/*
 * Holds one administrative area for the linked address wheels, supplies its name as the wheel text
 * and converts itself into a FavoriteCity.
 */
package com.zallarel.weather.city.picker

import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.zallarel.weather.storage.db.entity.FavoriteCity

import java.io.Serializable
import java.util.Objects

/**
 * An address entry shown in the picker wheels
 */
open class AddressEntity : TextProvider, Serializable {
    // the city id
    var cityId: String = ""

    // the city name
    val name: String = ""

    // 经纬度
    val location: String = ""

    // 地址级别
    var level: String = ""

    val adCode: String = ""
        get() = field

    val cityCode: String = ""
        get() = field

    var tag: String = ""

    override fun provideText(): String {
        return name
    }

    /**
     * Built from the same three fields that equals compares, so equal entries hash alike; level,
     * tag and the codes play no part.
     */
    override fun hashCode(): Int {
        return Objects.hash(cityId, name, location)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance with matching fields.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as AddressEntity
        return (Objects.equals(this.cityId, that.cityId) && Objects.equals(
            this.name,
            that.name
        ) && Objects.equals(
            this.location, that.location
        ))
    }

    override fun toString(): String {
        return "AddressEntity(cityId=$cityId, name='$name', location='$location', level='$level')"
    }

    companion object {
        /**
         * location is read as "longitude,latitude": "116.40,39.90" gives longitude 116.40 and
         * latitude 39.90, while an empty value or one without a comma leaves both at 0.0. cityId
         * must parse as an Int, or toInt throws.
         */
        fun convertAddress2City(addressEntity: AddressEntity): FavoriteCity {
            var latitude = 0.0
            var longitude = 0.0
            if (addressEntity.location.isNotEmpty() && addressEntity.location.contains(",")) {
                val split = addressEntity.location.split(",")
                longitude = split[0].toDouble()
                latitude = split[1].toDouble()
            }
            return FavoriteCity(
                addressEntity.cityId.toInt(),
                addressEntity.name,
                addressEntity.name,
                null,
                false,
                null,
                null,
                false,
                null,
                longitude,
                latitude,
                0,
                addressEntity.adCode
            )
        }
    }
}
