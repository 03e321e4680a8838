/*
 * An option in the commute settings, made of an id and a selected flag and built through
 * createOption. Ids 1 to 5 are travel modes and 100 to 101 are car ownership. mappingNameById
 * turns an id into its Chinese display label and returns an empty string for any other id.
 */
package com.zallarel.weather.commute.model

class CommuteSettingOptionModel {

    /**
     * -1 marks an option with no id set yet, and mappingNameById gives it an empty label.
     */
    var optionId = -1

    var isSelected = false

    companion object {
        const val OPTION_COST_SHORTEST = 1
        const val OPTION_WALK_OR_RIDE = 2
        const val OPTION_DRIVE_OR_TAXI = 3
        const val OPTION_ELECTOR_BIKE = 4
        const val OPTION_PUBLIC = 5

        /**
         * Car-ownership ids start at 100, apart from the travel-mode range 1 to 5.
         */
        const val OPTION_NO_CAR = 100
        const val OPTION_HAVE_CAR = 101


        fun mappingNameById(optionId: Int): String{
            return when (optionId) {
                OPTION_COST_SHORTEST -> "最短用时"
                OPTION_WALK_OR_RIDE -> "骑行/步行"
                OPTION_DRIVE_OR_TAXI -> "驾车/打车"
                OPTION_ELECTOR_BIKE -> "电动车/摩托车"
                OPTION_PUBLIC -> "公共交通"
                OPTION_NO_CAR -> "无车"
                OPTION_HAVE_CAR -> "有车"
                else -> ""
            }
        }

        fun createOption(optionId: Int, isSelected: Boolean): CommuteSettingOptionModel {
            val model = CommuteSettingOptionModel()
            model.optionId = optionId
            model.isSelected = isSelected
            return model
        }
    }

}
