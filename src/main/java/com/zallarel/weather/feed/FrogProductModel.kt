/*
 * One selectable product; the adapter divides prices by 100 for display.
 */
package com.zallarel.weather.feed

data class FrogProductModel(
    var id: Long,
    var name: String,
    var oldPrice: Long,
    var price: Long,
    var isRecommend: Boolean,
    var isWithHold: Boolean,
    var detail: String?,
    var isSelected: Boolean
)
