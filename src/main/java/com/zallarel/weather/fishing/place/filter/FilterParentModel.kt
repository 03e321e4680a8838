/*
 * Describes one filter category, price or pond type, together with the child options shown when it
 * is chosen. The factories set filterType to FILTER_TYPE_PRICE or FILTER_TYPE_POND and fill only
 * the matching list. The other list stays an empty ArrayList, so readers pick priceList or
 * pondTypeList by checking filterType.
 */
package com.zallarel.weather.fishing.place.filter

class FilterParentModel {

    /**当前筛选"价格"还是"鱼塘"
     *
     * 0-"价格" , 1-"鱼塘"
     */
    var filterType = 0

    /**筛选名字
     *
     */
    var filterName =""

    /**
     * 价格选择列表
     */
    var priceList: List<FilterChildModel> = ArrayList()

    /**
     * 池塘收费类型选择列表
     */
    var pondTypeList: List<FilterChildModel> = ArrayList()

    /**是否已选
     *
     */
    var isSelected = false


    companion object {
        const val FILTER_TYPE_PRICE = 0
        const val FILTER_TYPE_POND = 1

        fun createPriceModel(filterName: String, priceList: List<FilterChildModel>, isSelected: Boolean): FilterParentModel{
            val filterParentModel = FilterParentModel()
            filterParentModel.filterType = FILTER_TYPE_PRICE
            filterParentModel.filterName = filterName
            // The list is stored by reference, so changes to a child's isSelected flag show up
            // through this model too.
            filterParentModel.priceList = priceList
            filterParentModel.isSelected = isSelected
            return filterParentModel
        }

        fun createPondModel(filterName: String, pondTypeList: List<FilterChildModel>, isSelected: Boolean): FilterParentModel{
            val filterParentModel = FilterParentModel()
            filterParentModel.filterType = FILTER_TYPE_POND
            filterParentModel.filterName = filterName
            filterParentModel.pondTypeList = pondTypeList
            filterParentModel.isSelected = isSelected
            return filterParentModel
        }
    }
}
