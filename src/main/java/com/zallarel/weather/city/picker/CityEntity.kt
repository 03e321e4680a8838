package com.zallarel.weather.city.picker

import com.google.gson.annotations.SerializedName

/**
 * A city node whose counties Gson fills from the JSON "children" key.
 */
class CityEntity: AddressEntity() {
    @SerializedName("children")
    var countyEntityList: List<CountyEntity>? = null
}
