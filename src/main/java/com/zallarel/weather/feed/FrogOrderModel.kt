/*
 * Mutable holder for an order number, a payment type (-1 by default) and payment request fields
 * defaulting to empty strings.
 */
package com.zallarel.weather.feed

class FrogOrderModel {
    var orderNo = 0L
    var payType = -1
    var appId: String? = ""
    var errMsg: String? = ""
    var nonceStr: String? = ""
    var packageValue: String? = ""
    var partnerId: String? = ""
    var prepayId: String? = ""
    var sign: String? = ""
    var signType: String? = ""
    var timestamp: String? = ""
    var aliSign:String? = ""
}
