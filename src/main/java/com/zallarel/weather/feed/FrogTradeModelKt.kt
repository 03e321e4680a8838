@file:JvmName("FrogTradeModelKt")

package com.zallarel.weather.feed

/** 尚未支付  */
const val PAY_STATUS_UNPAID = 1
/** 支付完成  */
const val PAY_STATUS_PAID = 2
/** 订单取消  */
const val PAY_STATUS_CANCELED = 3
/** 已退款  */
const val PAY_STATUS_REFUNDED = 4
/** 支付失败  */
const val PAY_STATUS_PAYMENT_FAILED = 5
/** 订单异常 */
const val PAY_STATUS_ORDER_EXCEPTION = 6
/** 微信扫码  */
const val PAY_TYPE_WX_NATIVE = 1
/** 微信APP支付  */
const val PAY_TYPE_WX_APP = 2
/** 支付宝电脑网页支付  */
const val PAY_TYPE_ALI_PC = 3
/** 支付宝APP支付  */
const val PAY_TYPE_ALI_APP = 4
/** 支付宝手机支付  */
const val PAY_TYPE_ALI_SUB = 5
/** 微信XCX支付  */
const val PAY_TYPE_WX_SUB = 6
