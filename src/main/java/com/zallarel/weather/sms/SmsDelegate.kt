/*
 * Requests SMS verification codes through SMSSDK and reports the outcome as one Boolean callback.
 * A single shared instance is created lazily under a lock and registers its event handler with
 * SMSSDK when built. requestSms stores the caller's listener and asks for a code. When the SDK
 * reports back, deliver passes true for a successful code request or false for a failure to that
 * listener once, then drops it. A second requestSms before the reply replaces the first listener,
 * which then never hears back.
 */
package com.zallarel.weather.sms

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import cn.smssdk.wrapper.TokenVerifyResult

import com.zallarel.weather.weather.utils.Logger

class SmsDelegate {
    private val TAG = SmsDelegate::class.java.simpleName
    /**
     * Only the latest requestSms caller is kept, and it is cleared once it has been invoked, so
     * later events do not reach it.
     */
    private var mListener: ((Boolean) -> Unit)? = null

    private val eventHandler: EventHandler = object : EventHandler() {
        // Only a successful get-code event (2) delivers true. Successful events 3 and 9 are only
        // logged. Any result other than -1 delivers false, whatever the event.
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            Logger.i(TAG, "--->event: $event  $result")
            // -1: 回调完成, 0: 回调失败
            if (result == -1) {
                when (event) {
                    3 -> {
                        // 提交短信、语音验证码成功
                        Logger.i(TAG, "--->提交短信、语音验证码成功")
                    }
                    2 -> {
                        // 获取短信验证码成功
                        Logger.i(TAG, "--->获取短信验证码成功")
                        deliver(true)
                    }
                    9 -> {
                        // 本机号码校验，获取token成功
                        val verifyResult = data as TokenVerifyResult
                        Logger.i(
                            TAG,
                            "--->本机验证获取token成功: ${verifyResult.token} - ${verifyResult.opToken} - ${verifyResult.operator}"
                        )
                    }
                }
            } else if (result == 0) {
                // 回调完成，但是失败(具体错误原因通过data的Throwable可以得到)
                Logger.i(TAG, "--->发送短信失败: $data")
                deliver(false)
            } else {
                // 未分类事件回调
                Logger.i(TAG, "--->发送短信失败! $data")
                deliver(false)
            }
        }
    }

    init {
        // Registering at construction puts the handler in place before the first requestSms sends
        // anything.
        SMSSDK.registerEventHandler(eventHandler)
    }

    fun requestSms(phoneNumber: String, listener: ((Boolean) -> Unit)?) {
        mListener = listener
        // The listener is stored before sending, so even a fast reply finds it; the country code
        // is fixed at 86.
        SMSSDK.getVerificationCode("86", phoneNumber)
    }

    private fun deliver(success: Boolean) {
        // The listener is cleared before it is invoked, so it runs at most once. A requestSms made
        // from inside it keeps its new listener.
        val listener = mListener
        mListener = null
        listener?.invoke(success)
    }

    companion object {
        fun getInstance() = instance

        /**
         * Without JvmName, this getter would compile to getInstance() and clash with the function
         * above; Java callers use instance() instead.
         */
        @get:JvmName("instance")
        val instance: SmsDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SmsDelegate() }
    }
}
