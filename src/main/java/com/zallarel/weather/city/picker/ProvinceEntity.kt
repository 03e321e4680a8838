package com.zallarel.weather.city.picker

import com.google.gson.annotations.SerializedName

/**
 * The top node; Gson fills its cities from "children", and code outside the class cannot reassign
 * them.
 */
class ProvinceEntity: AddressEntity() {
    @SerializedName("children")
    var cityEntityList: List<CityEntity>? = null
        private set
}
