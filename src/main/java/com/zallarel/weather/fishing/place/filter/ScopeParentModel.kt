package com.zallarel.weather.fishing.place.filter

/**
 * Holds one first-level scope option, which is either a distance group or a location group as told
 * by type. Each companion factory sets the type, the name and the selection along with only the
 * child list that matches, so the other list stays empty. The passed list is stored by reference,
 * which means later changes to it show through the model.
 */
class ScopeParentModel {
    var name: String = ""
    var type: Int = 0
    var isSelected: Boolean = false
    var distances = mutableListOf<ScopeChildModel>()
    var cities = mutableListOf<ScopeChildModel>()

    companion object {
        const val TYPE_DISTANCE = 0
        const val TYPE_LOCATION = 1

        fun createDistanceModel(name: String, distances: MutableList<ScopeChildModel>, isSelected: Boolean): ScopeParentModel {
            val scopeParentModel = ScopeParentModel()
            scopeParentModel.type = TYPE_DISTANCE
            scopeParentModel.name = name
            scopeParentModel.distances = distances
            scopeParentModel.isSelected = isSelected
            return scopeParentModel
        }

        fun createLocationModel(name: String, cities: MutableList<ScopeChildModel>, isSelected: Boolean): ScopeParentModel {
            val scopeParentModel = ScopeParentModel()
            scopeParentModel.type = TYPE_LOCATION
            scopeParentModel.name = name
            scopeParentModel.cities = cities
            scopeParentModel.isSelected = isSelected
            return scopeParentModel
        }
    }
}
