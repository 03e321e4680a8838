/*
 * A favorite_city row, keyed by cityId plus poi, that can also be passed between Android
 * components as a Parcelable and turned into or built from JSON. toJson and fromJson mirror each
 * other and pack the coordinates into one "longitude,latitude" string. The parcel form carries
 * only the first eleven properties, so position and adCode come back as 0 and null.
 * fromLocationResult and createEmptyCity build the isLocation row that the DAO's location queries
 * read and update.
 */
package com.zallarel.weather.storage.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.zallarel.weather.location.LocationResult
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.getBooleanSafe
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

@Entity(tableName = "favorite_city", primaryKeys = ["cityId", "poi"])
data class FavoriteCity(
    var cityId: Int,
    var cityName: String? = null,
    var poi: String,
    var poiId: String? = null,
    var isLocation: Boolean = false,
    var poiParent: String? = "",
    var tag: String? = null,
    var isRemind: Boolean = false,
    var displayAddress: String? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var position: Int = 0,
    var adCode: String? = null
) : Parcelable {

    /**
     * Any two location cities match whatever their other fields hold. Otherwise cityId must be
     * equal, and if both poiId values are null the cities match without checking coordinates. If
     * not, poiId and longitude must both be equal, and latitude is never compared. For example,
     * with the same cityId and poiId "a", longitudes 120.1 and 120.2 give false.
     */
    fun isSame(city: FavoriteCity): Boolean {
        if (city.isLocation&&isLocation) {
            return true
        }

        if (city.cityId != cityId) {
            return false
        }

        if (city.poiId==null && poiId==null) {
            return true
        }

        if (city.poiId != poiId) {
            return false
        }
        if (longitude != city.longitude) {
            return false
        }

        return true
    }

    fun toJson(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["cityId"] = cityId
        map["isLocation"] = isLocation
        map["poi"] = poi
        map["poiId"] = poiId
        map["poiParent"] = poiParent
        map["tag"] = tag
        map["isRemind"] = isRemind
        map["displayAddress"] = displayAddress
        // Longitude comes first, which is the order fromJson expects when it splits the string.
        map["location"] = "$longitude,$latitude"
        map["position"] = position
        map["adCode"] = adCode
        map["cityName"] = cityName
        return map
    }

    /**
     * Hashes only the key fields: cityId 12 and a poi hash of 345 give "12345".hashCode(). Objects
     * that are equal as data classes share both fields, so they hash alike.
     */
    override fun hashCode(): Int {
        return ("" + cityId + poi.hashCode()).hashCode()
    }

    /**
     * Reads must follow the order used in writeToParcel. A null cityName or poi comes back as "",
     * and position and adCode keep their defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Writes the eleven fields in the order the Parcel constructor reads them, so reordering one
     * side needs the same change on the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cityId)
        parcel.writeString(cityName)
        parcel.writeString(poi)
        parcel.writeString(poiId)
        parcel.writeByte(if (isLocation) 1 else 0)
        parcel.writeString(poiParent)
        parcel.writeString(tag)
        parcel.writeByte(if (isRemind) 1 else 0)
        parcel.writeString(displayAddress)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the CREATOR name, and this companion also holds
     * the factory functions.
     */
    companion object CREATOR : Parcelable.Creator<FavoriteCity> {
        override fun createFromParcel(parcel: Parcel): FavoriteCity {
            return FavoriteCity(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteCity?> {
            return arrayOfNulls(size)
        }

        fun fromJson(jsonObject: JSONObject): FavoriteCity {
            // "116.40,39.90" splits into longitude "116.40" and latitude "39.90". A value with no
            // comma leaves one element, so reading index 1 throws, and text that is not numeric
            // makes parseDouble throw.
            val location = jsonObject.getStringSafe("location").split(",")
            val longitude = location[0]
            val latitude = location[1]
            val cityId = jsonObject.getIntSafe("cityId")
            val cityName = jsonObject.getStringSafe("cityName")
            val poi = jsonObject.getStringSafe("poi")
            val isLocation = jsonObject.getBooleanSafe("isLocation")
            val poiParent = jsonObject.getStringSafe("poiParent")
            val tag = jsonObject.getStringSafe("tag")
            val isRemind =  jsonObject.getBooleanSafe("isRemind")
            val displayAddress = jsonObject.getStringSafe("displayAddress")

            val parsedLongitude =
                java.lang.Double.parseDouble(longitude)
            val parsedLatitude =
                java.lang.Double.parseDouble(latitude)
            val poiId = jsonObject.getStringSafe("poiId")
            val position = jsonObject.getIntSafe("position")
            val adCode = jsonObject.getStringSafe("adCode")
            return FavoriteCity(
                cityId,
                cityName,
                poi,
                poiId,
                isLocation,
                poiParent,
                tag,
                isRemind,
                displayAddress,
                parsedLongitude,
                parsedLatitude,
                position,
                adCode
            )
        }

        /**
         * Builds a location city from a location fix, using the district as poiParent. The !!
         * throws when the fix has no POI name.
         */
        fun fromLocationResult(location: LocationResult): FavoriteCity {
            Logger.i("FavoriteCity", "--->location success: " + location.poiName + " " + location.cityId)
            return FavoriteCity(
                location.cityId,
                location.cityName,
                location.poiName!!,
                location.poiId,
                true,
                location.district,
                null,
                false,
                null,
                location.longitude,
                location.latitude
            )
        }

        /**
         * A placeholder location row with cityId 0, an empty poi and coordinates of 0.0.
         */
        fun  createEmptyCity():FavoriteCity {
            return FavoriteCity(0, null, "",null, true, null, null, false, null)
        }
    }
}
