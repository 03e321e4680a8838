/*
 * Holds one scope option, a distance or a city, plus its selection flag. The factory chosen
 * decides which fields are filled.
 */
package com.zallarel.weather.fishing.place.filter

import com.zallarel.weather.city.picker.AddressEntity

class ScopeChildModel {
    /**显示的名字
     *
     */
    var name = ""

    /**距离
     *
     */
    var distance = 0

    /**城市选择器的城市
     *
     */
    var city :AddressEntity? = null

    /**是否已选
     *
     */
    var isSelected = false

    companion object{
        /**
         * Leaves city null, which makes ScopeChildAdapter draw the row on a white background.
         */
        fun createDistanceModel(name: String, distance: Int, isSelected: Boolean): ScopeChildModel{
            val scopeChildModel = ScopeChildModel()
            scopeChildModel.name = name
            scopeChildModel.distance = distance
            scopeChildModel.isSelected = isSelected
            return scopeChildModel
        }

        /**
         * Leaves name empty and distance 0. The empty name makes ScopeChildAdapter label the row
         * from the city.
         */
        fun createCityModel(city: AddressEntity?, isSelected: Boolean): ScopeChildModel{
            val scopeChildModel = ScopeChildModel()
            scopeChildModel.city = city
            scopeChildModel.isSelected = isSelected
            return scopeChildModel
        }
    }
}
