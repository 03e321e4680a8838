/*
 * One labelled value row, with an optional icon id.
 */
package com.zallarel.weather.assistant.cards.skincare

data class SkinCareDescribeItem (
    var name: String = "",
    var value: String = "",
    var iconId: Int?,
)
