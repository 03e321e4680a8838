/*
 * Handles the same envelope as HttpCallbackProxy, but parses it with org.json through
 * ResponseWrapper.parse and delivers data as text rather than a typed object. On code 200 the
 * string form of the data value goes to the callback, while other codes, HTTP errors and
 * exceptions go to onError. onFinish covers the case where neither ran.
 */
package com.norlevio.ffhttp.callback

import android.util.Log
import com.norlevio.ffhttp.constants.BODY_ERR
import com.norlevio.ffhttp.constants.ERR_OTHER
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class HttpCallbackProxyRaw(var callback: FFHttpCallback<String>?) : StringCallback() {
    private val TAG = HttpCallbackProxyRaw::class.java.name
    private var failed = false
    override fun onSuccess(response: Response<String>?) {
        failed = true
        if (response == null) {
            callback?.onSuccess(null)
            return
        }
        try {
            val body = response.body()
            Log.w(TAG, "--->response")
            val wrapper: ResponseWrapper = ResponseWrapper.parse(body)
            Log.w(TAG, "--->wraper ok")
            if (wrapper.isSuccess()) {
                Log.w(TAG, "--->wraper success")
                // For a JSONObject this is its JSON text, e.g. {"id":1}; if data was absent,
                // Kotlin's toString on null gives the text null.
                val json = wrapper.data.toString()
                Log.w(TAG, "--->data: $json")
                callback?.onSuccess(json)
                Log.w(TAG, "--->callback ok")
            } else {
                callback?.onError(wrapper.code, wrapper.message)
            }
        } catch (e: Exception) {
            // Exceptions thrown by the callback itself inside the try also land here, so onError
            // with BODY_ERR can follow an onSuccess that was already delivered.
            Log.e(TAG, "--->e: ${e.message}")
            callback?.onError(BODY_ERR, "请求失败-响应解析失败")
        }
    }

    override fun onError(response: Response<String>?) {
        Log.e(TAG, "--->e: ${response?.body()}")
        failed = true
        if (response != null) {
            callback?.onError(ERR_OTHER, "请求失败(${response.code()}-${response.message()})")
        } else {
            callback?.onError(ERR_OTHER, "请求失败，网络异常!")
        }
    }

    override fun onFinish() {
        super.onFinish()
        if (!failed) {
            Log.e(TAG, "--->onFinish")
            callback?.onError(ERR_OTHER, "请求失败")
        }
    }
}
