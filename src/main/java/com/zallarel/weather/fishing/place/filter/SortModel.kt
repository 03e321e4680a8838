/*
 * Holds one sort option: a display name, a sort type code and a changeable selected flag.
 */
package com.zallarel.weather.fishing.place.filter

/**
 * @function: 地点筛选 排序 model
 */
class SortModel(val sortName: String, val sortType: Int, var isSelected: Boolean) {
    companion object {
        const val SORT_TYPE_DEFAULT = 0
        const val SORT_TYPE_SCORE = 1
    }
}
