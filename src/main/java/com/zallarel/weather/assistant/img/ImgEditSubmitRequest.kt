/*
 * Submits a WearDetailModel to the wear-calendar submit endpoint and reports the server's answer
 * to the caller as a Boolean. body serializes the whole model with Gson. Because method is
 * POST_RAW, that body is sent through postRaw, and the wrapped callback parses the raw String
 * reply. Offline calls fail at once with ERR_DISCONNECTED.
 */
package com.zallarel.weather.assistant.img

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.zallarel.weather.assistant.wearcalendar.WearDetailModel
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

class ImgEditSubmitRequest(private val wearDetail: WearDetailModel) :
    HttpBaseRequest<Boolean>() {
    companion object {
        private const val TAG = "ImgEditSubmitRequest"
    }

    override var method: Method = Method.POST_RAW
    override var PATH = "/main-service/wearCalendar/submit"

    override fun body(): String = Gson().toJson(wearDetail)

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val ffHttpCallback = object : FFHttpCallback<String> {
            override fun onSuccess(response: String?) {
                // toBoolean is true only for "true" in any letter case, so "TRUE" gives true,
                // while "1", any other text or a null body give false. Unlike the precondition
                // request, onResponse is called on every success.
                callback.onResponse(response?.toBoolean() ?: false)
                onReceive()
            }

            override fun onError(code: Int, msg: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code,msg)
                callback.onError(code, msg)
            }
        }
        if (!FFHttp.mContext.networkConnected()) {
            ffHttpCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // With the default method only the POST_RAW branch runs. The other branches send
        // buildParams or body() through the matching FFHttp call.
        when (method) {
            Method.GET -> FFHttp.get(getUrl(), buildParams(), ffHttpCallback)
            Method.GET_RAW -> FFHttp.getRaw(getUrl(), buildParams(), ffHttpCallback)
            Method.POST_RAW -> FFHttp.postRaw(getUrl(), body(), ffHttpCallback)
            Method.POST -> FFHttp.post(getUrl(), buildParams(), ffHttpCallback)
            Method.POST_JSON -> FFHttp.postJson(getUrl(), buildParams(), ffHttpCallback)
            Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(getUrl(), body(), ffHttpCallback)
            else -> {}
        }
    }
}
