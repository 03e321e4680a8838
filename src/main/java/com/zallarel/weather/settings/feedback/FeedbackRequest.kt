/*
 * Sends a feedback submission whose text and contact go out as parameters while the given file
 * paths are passed to upload. The upload's outcome is relayed to the caller's callback and then to
 * the base class's error or receive hook.
 */
package com.zallarel.weather.settings.feedback

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

class FeedbackRequest(val content: String, val contact: String, val files: Array<String>) :
    HttpBaseRequest<String>() {

    private val TAG = FeedbackRequest::class.java.name

    override var PATH: String = "/main-service/feedback/upload"

    override fun buildParams(): Map<String, Any?> {
        return mapOf(
            "content" to content,
            "contact" to contact
        )
    }

    /**
     * super.send runs before the upload starts, and in both outcomes the caller's callback is
     * notified before the base hook.
     */
    override fun send(callback: HttpCallback<Any>) {
        Logger.e(TAG, "--->send request")
        super.send(callback)
        upload(object : FFHttpCallback<String> {
            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
                onRequestError(code, message)
            }

            // A null response body reaches the caller as an empty string.
            override fun onSuccess(response: String?) {
                callback.onResponse(response ?: "")
                onReceive()
            }
        }, files)
    }

}
