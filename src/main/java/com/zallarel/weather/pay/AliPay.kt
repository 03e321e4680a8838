/*
 * Builds an Alipay payment through chained setters and then runs it: with, isShowLoading, setSign
 * and setCallBack each store a value on the same instance and return it, and start reads them all.
 * start sends the sign to PayTask.payV2 and routes the resultStatus entry of the returned map to
 * the callback. with should be called before start, because the PayTask is built from mActivity.
 */
package com.zallarel.weather.pay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.zallarel.weather.pay.PayUtils.Companion.RESULT_STATUS
import com.zallarel.weather.pay.PayUtils.Companion.STATUS_CANCEL
import com.zallarel.weather.pay.PayUtils.Companion.STATUS_SUCCESS
import com.zallarel.weather.pay.PayUtils.Companion.TAG
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPay {
    var mActivity: FragmentActivity? = null
    var isShowLoading:Boolean=false
    private var sign: String? = ""
    var callback: PayCallback? = null

    /**
     * 设置支付页面
     * [activity]调起此方法的页面
     */
    fun with(activity: FragmentActivity) = apply {
        this.mActivity = activity
    }

    /**
     * [isShowLoading]是否需要显示loading
     */
    fun isShowLoading(isShowLoading: Boolean) = apply {
        this.isShowLoading = isShowLoading
    }

    /**
     * 设置支付参数
     * [sign]支付宝签名
     */
    fun setSign(sign: String?) = apply {
        this.sign = sign
    }

    /**
     * 设置回调
     * [callback]支付回调，根据支付结果，返回具体支付状态信息
     */
    fun setCallBack(callback: PayCallback) = apply {
        this.callback = callback
    }

    /**
     * 启动支付
     */
    fun start() {
        // A null or empty sign skips the payment entirely, and no callback fires.
        if (!sign.isNullOrEmpty()) {
            // payV2 runs on the IO dispatcher, not the main thread; the callbacks are moved back
            // to Main below.
            CoroutineScope(Dispatchers.IO).launch {
                val payTask = PayTask(mActivity)
                // 调用支付接口
                val result = payTask.payV2(sign, isShowLoading)
                Logger.d(TAG, result.toString())
                withContext(Dispatchers.Main) {
                    // "9000" goes to success and "6001" goes to cancel. Any other value, including
                    // a missing key (null), goes to failure with that code and an empty message.
                    val resultStatus = result[RESULT_STATUS]
                    if (resultStatus == STATUS_SUCCESS) {
                        callback?.success()
                    } else if (resultStatus == STATUS_CANCEL) {
                        callback?.cancel()
                    } else {
                        callback?.failure(result[RESULT_STATUS], "")
                    }
                }
            }
        }
    }
}
