/*
 * Pairs a fixed order number with a payment type that can change.
 */
package com.zallarel.weather.feed

data class FrogPrepareModel(
    val orderNo: Long,
    var payType: Int
)
