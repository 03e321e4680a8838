/*
 * Holds one selectable option for the price or pond-type filter lists. Each factory fills the
 * name, the selection flag and only the field that belongs to its kind.
 */
package com.zallarel.weather.fishing.place.filter

class FilterChildModel {
    /**显示的名字
     *
     */
    var childFilterName = ""
    /**只用于价格：是否免费
     *
     */
    var isFree = false

    /**只用于池塘的类型
     *
     */
    var pondType=0

    /**是否已选
     *
     */
    var isSelected = false

    companion object{
        /**
         * Leaves pondType at its default 0; only isFree carries meaning for a price option.
         */
        fun createPriceModel(name: String, isFree: Boolean, isSelected: Boolean): FilterChildModel{
            val filterChildModel = FilterChildModel()
            filterChildModel.childFilterName = name
            filterChildModel.isFree = isFree
            filterChildModel.isSelected = isSelected
            return filterChildModel
        }

        /**
         * Leaves isFree false; only pondType carries meaning for a pond option.
         */
        fun createPondModel(name: String, pondType: Int, isSelected: Boolean): FilterChildModel{
            val filterChildModel = FilterChildModel()
            filterChildModel.childFilterName = name
            filterChildModel.pondType = pondType
            filterChildModel.isSelected = isSelected
            return filterChildModel
        }
    }
}
