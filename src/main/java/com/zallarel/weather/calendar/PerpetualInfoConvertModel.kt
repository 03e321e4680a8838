/*
 * Holds one raw card entry: an integer card id with an optional single record and an optional
 * list.
 */
package com.zallarel.weather.calendar

data class PerpetualInfoConvertModel(
    val cardId: Int,
    val data: PerpetualModel?,
    val list: List<PerpetualModel>?
)
