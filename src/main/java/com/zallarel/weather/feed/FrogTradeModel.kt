package com.zallarel.weather.feed

import com.google.gson.annotations.SerializedName
import com.zallarel.weather.feed.member.FrogFeedMemberModel

/**
 * @Description: 内购模型
 */
data class FrogTradeModel(
    val orderNo: String?, //订单号
    val createTime: String,//创建时间
    val expireTime: String?,//过期时间
    var errMsg: String? = "",//支付失败信息
    val payTime: String, //支付时间
    val payment: Int, //支付金额
    val status: Int, //订单状态:1=未支付，2=已支付，3=已取消，4=已退款, 5=支付失败, 6=订单异常
    @SerializedName("payType")
    val serverPayType: Int, //支付类型：1=微信扫码，2=微信APP支付, 3=支付宝电脑网页支付，4=支付宝APP支付，6=微信XCX支付
    val goods: FrogProductModel?,
    val member: FrogFeedMemberModel?
)
