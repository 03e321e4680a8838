package com.zallarel.weather.feed

/**
 * 支付会员
 * @param orderNo Long
 */
class PayProductBody(
    var orderNo: Long
)
