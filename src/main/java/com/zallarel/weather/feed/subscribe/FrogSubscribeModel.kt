/*
 * Describes one subscription row and the integer codes for its payment platform and agreement
 * status.
 */
package com.zallarel.weather.feed.subscribe

data class FrogSubscribeModel(
    val customAgreementNo: String,
    val goodsName: String,
    val nextDeductTime: String,
    val payPlatform: Int,
    val renewPayment: Long,
    val status: Int,
    val uid: String
)

/**
 * 支付平台：微信支付
 */
const val PAY_PLATFORM_WX: Int = 1

/**
 * 协议状态，正常
 */
const val STATUS_NORMAL: Int = 2

/**
 * 支付宝
 */
const val PAY_PLATFORM_ALI = 2
