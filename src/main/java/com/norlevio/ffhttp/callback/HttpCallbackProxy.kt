/*
 * Adapts an OkGo string callback to FFHttpCallback by reading the body with Gson as a code,
 * message and data envelope. When the code is 200, the data part is converted to the requested
 * class and passed to onSuccess. Non-200 envelopes, HTTP failures and parse errors all become
 * onError with a code from the constants file.
 */
package com.norlevio.ffhttp.callback

import android.util.Log
import com.norlevio.ffhttp.constants.BODY_ERR
import com.norlevio.ffhttp.constants.ERR_OTHER
import com.google.gson.Gson
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

/**
 * 响应解析及回调代理
 */
class HttpCallbackProxy<T>(var clazz: Class<T>, var callback: FFHttpCallback<T>?) : StringCallback() {
    private val TAG = HttpCallbackProxy::class.java.name

    /**
     * Set by onSuccess and onError alike, so onFinish reports a generic failure only when neither
     * of them ran.
     */
    private var failed = false
    override fun onSuccess(response: Response<String>?) {
        failed = true
        if (response == null) {
            callback?.onSuccess(null)
            return
        }
        try {
            val body = response.body()
            val wrapper = Gson().fromJson(body, ResponseWrapper::class.java)
            if (wrapper.isSuccess()) {
                // Gson leaves data as generic maps or lists, so it is written back to JSON and
                // read again as clazz.
                val json = Gson().toJson(wrapper.data)
                val data = Gson().fromJson(json, clazz)
                @Suppress("UNCHECKED_CAST")
                callback?.onSuccess(data as T)
            } else {
                callback?.onError(wrapper.code, wrapper.message)
            }
        } catch (e: Exception) {
            Log.e(TAG, "--->e: ${e.message}")
            callback?.onError(BODY_ERR, "数据解析失败-响应解析失败")
        }
    }

    override fun onError(response: Response<String>?) {
        failed = true
        if (response != null) {
            callback?.onError(ERR_OTHER, "请求失败(${response.code()}-${response.message()})")
        } else {
            callback?.onError(ERR_OTHER, "请求失败，网络异常")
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
