package com.zallarel.weather.pay

interface PayCallback {

    /**
     * 错误回调
     * @param errorCode 错误状态码
     * @param errorMessage 错误信息
     */
    fun failure(errorCode: String?, errorMessage: String?)

    /**
     * 支付成功回调
     * @param data 成功数据
     */
    fun success(data: String? = null)


    /**
     * 支付取消回调
     */
    fun cancel()
}
