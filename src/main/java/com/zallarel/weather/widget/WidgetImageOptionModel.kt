/*
 * One selectable image option: id, description resource and mutable selection flag.
 */
package com.zallarel.weather.widget

const val OPTION_ID_FROG = 1
const val OPTION_ID_THEME = 2

data class WidgetImageOptionModel(
    val optionId: Int,
    val descriptionId: Int,
    var isSelected: Boolean,
)
