package com.zallarel.weather.feed

/**
 * 创建订单参数
 * @param goodsId Long
 */
class PrepareProductBody(
    var goodsId: Long
)
