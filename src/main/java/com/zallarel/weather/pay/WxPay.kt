/*
 * Builds a WeChat Pay request field by field, sends it through the WeChat open SDK, and then waits
 * for the result as a broadcast. The setters write into request and return the same instance.
 * start checks that WeChat is installed and sends the request; on a successful send it drops the
 * request and registers a PayResultReceiver on mContext for WX_PAY_ACTION_RECEIVER. The inner
 * receiver uses this object's mContext and callback, reports the status, and then clears both.
 * with and setAppId come before start; after a successful send request is null, and the setters
 * then do nothing.
 */
package com.zallarel.weather.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zallarel.weather.pay.PayUtils.Companion.WX_ERROR_CODE_REQUEST_WX
import com.zallarel.weather.pay.PayUtils.Companion.WX_ERROR_CODE_UNINSTALL_WX
import com.zallarel.weather.pay.PayUtils.Companion.WX_EXTRA_ERROR_CODE
import com.zallarel.weather.pay.PayUtils.Companion.WX_EXTRA_ERROR_MESSAGE
import com.zallarel.weather.pay.PayUtils.Companion.WX_EXTRA_STATUS
import com.zallarel.weather.pay.PayUtils.Companion.WX_PAY_ACTION_RECEIVER
import com.zallarel.weather.pay.PayUtils.Companion.WX_STATUS_CANCEL
import com.zallarel.weather.pay.PayUtils.Companion.WX_STATUS_FAILURE
import com.zallarel.weather.pay.PayUtils.Companion.WX_STATUS_SUCCESS
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import androidx.core.content.ContextCompat

class WxPay {
    //管理系统生成的支付接口参数
    var request: PayReq? = PayReq()
    var mContext: Context? = null
    private var callback: PayCallback? = null
    inner class PayResultReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The receiver unregisters itself on the first broadcast, so each start gets at most
            // one result from it.
            mContext?.unregisterReceiver(this)
            mContext = null
            // A missing status extra defaults to -2, which equals WX_STATUS_CANCEL, so such an
            // intent is reported as a cancel. Any other int fires no callback but still clears the
            // callback.
            when (intent.getIntExtra(WX_EXTRA_STATUS, -2)) {
                WX_STATUS_SUCCESS -> {
                    callback?.success()
                }
                WX_STATUS_CANCEL -> {
                    callback?.cancel()
                }
                WX_STATUS_FAILURE -> {
                    callback?.failure(intent.getStringExtra(WX_EXTRA_ERROR_CODE), intent.getStringExtra(
                        WX_EXTRA_ERROR_MESSAGE))
                }
            }
            callback=null
        }
    }

    /**
     * 设置支付页面
     * [context]调起此方法的页面
     */
    fun with(context: Context) = apply {
        mContext = context
    }

    /**
     * 设置支付参数
     * [packageValue]扩展字段。
     */
    fun setPackageValue(packageValue: String?) = apply {
        request?.packageValue = packageValue
    }

    /**
     * 设置支付参数
     * [appId]微信AppID
     */
    fun setAppId(appId: String?) = apply {
        request?.appId = appId
    }

    /**
     * 设置支付参数
     * [partnerId]微信支付分配的商户号。
     */
    fun setPartnerId(partnerId: String?) = apply {
        request?.partnerId = partnerId
    }

    /**
     * 设置支付参数
     * [prepayId]微信返回的支付交易会话ID。
     */
    fun setPrepayId(prepayId: String?) = apply {
        request?.prepayId = prepayId
    }

    /**
     * 设置支付参数
     * [nonceStr]随机字符串。
     */
    fun setNonceStr(nonceStr: String?) = apply {
        request?.nonceStr = nonceStr
    }

    /**
     * 设置支付参数
     * [timeStamp]时间戳
     */
    fun setTimeStamp(timeStamp: String?) = apply {
        request?.timeStamp = timeStamp
    }

    /**
     * 设置支付参数
     * [sign]签名。
     */
    fun setSign(sign: String?) = apply {
        request?.sign = sign
    }

    /**
     * 设置支付参数
     * [signType]签名算法。
     */
    fun setSignType(signType: String?) = apply {
        request?.signType = signType
    }
    fun setCallback(callback: PayCallback)= apply {
        this.callback=callback
    }
    /**
     * 启动支付
     */
    fun start() {
        val iwxapi = WXAPIFactory.createWXAPI(mContext, request?.appId)
        // Both early returns call failure with the custom codes "100" or "101" and register no
        // receiver, and request is kept in both cases.
        if (!iwxapi.isWXAppInstalled) {
            //无微信app
            callback?.failure(
                WX_ERROR_CODE_UNINSTALL_WX, "未安装微信")
            return
        }
        if (!iwxapi.sendReq(request)) {
            //请求未发送成功
            callback?.failure(
                WX_ERROR_CODE_REQUEST_WX, "调起微信支付失败")
            return
        }else{
            request=null
        }
        //注册广播
        mContext?.let {
            // On API 33 and above the receiver is registered as not exported, so broadcasts from
            // other apps are not delivered to it.
            if (android.os.Build.VERSION.SDK_INT >= 33) it.registerReceiver(
                PayResultReceiver(),
                IntentFilter(WX_PAY_ACTION_RECEIVER),
                Context.RECEIVER_NOT_EXPORTED
            ) else it.registerReceiver(PayResultReceiver(), IntentFilter(WX_PAY_ACTION_RECEIVER))
        }
    }
}
