/*
 * Deletes one wear-calendar entry by posting its submitId to the delete endpoint and reports the
 * outcome through the app's HttpCallback. send wraps that callback in an FFHttpCallback, so
 * success and every error path run through one place. That place calls the base class's onReceive
 * or onRequestError hook before or after notifying the caller. The offline check runs before any
 * request is built. Since method is set to POST_JSON, the JSON branch is the one taken unless the
 * property is changed. The other branches encode the same params as form fields, query parameters
 * or a raw body.
 */
package com.zallarel.weather.assistant.wearcalendar

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

class WearDetailDeleteRequest(val submitId: String) : HttpBaseRequest<Any>() {
    override var PATH: String = "/main-service/wearCalendar/delete"
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_JSON

    companion object {
        const val TAG = "WearDetailDeleteRequest"
    }

    /**
     * The only parameter is submitId, which becomes the JSON object {"submitId": "<id>"} in the
     * POST_JSON branch.
     */
    override fun buildParams(): Map<String, Any> {
        val params: MutableMap<String, Any> = HashMap()
        params["submitId"] = submitId
        return params
    }

    override fun send(callback: HttpCallback<Any>) {
        // The base send runs before the request is built, so whatever it prepares is in place
        // first.
        super.send(callback)
        val ffCallback = object : FFHttpCallback<Any> {
            override fun onSuccess(response: Any?) {
                // The server's response body is discarded, and callers always receive an empty
                // string as the success value.
                callback.onResponse("")
                onReceive()
            }

            override fun onError(code: Int, msg: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code, msg)
                callback.onError(code, msg)
            }
        }
        // When offline, the error goes through the same wrapper, so onRequestError and the
        // caller's onError both run and no request is sent.
        if (!networkConnected(FFHttp.mContext)) {
            ffCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        when (method) {
            FFBaseRequest.Method.POST -> {
                val request = OkGo.post<Any>(getUrl())
                FFHttp.fillHeader(request.headers)
                request.params(FFHttp.commonParamProvider?.commonParams())
                request.params(FFHttp.fillParam(buildParams()))
                request.execute(HttpCallbackProxy(Any::class.java, ffCallback))
            }
            FFBaseRequest.Method.GET -> {
                val request = OkGo.get<Any>(getUrl())
                FFHttp.fillHeader(request.headers)
                request.params(FFHttp.fillParam(buildParams()))
                request.execute(HttpCallbackProxy(Any::class.java, ffCallback))
            }
            FFBaseRequest.Method.GET_RAW -> {
                val request = OkGo.get<String>(getUrl())
                FFHttp.fillHeader(request.headers)
                request.params(FFHttp.fillParam(buildParams()))
                request.execute(HttpCallbackProxyRaw(ffCallback as FFHttpCallback<String>))
            }
            FFBaseRequest.Method.POST_RAW -> FFHttp.postRaw(getUrl(), body(), ffCallback as FFHttpCallback<String>)
            FFBaseRequest.Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(
                getUrl(),
                body(),
                ffCallback as FFHttpCallback<String>
            )
            FFBaseRequest.Method.POST_JSON -> {
                val jsonStr = Gson().toJson(buildParams())
                val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
                // Shared parameters are appended to the URL rather than the JSON body; the
                // non-null assertion throws if no commonParamProvider has been set.
                val request = OkGo.post<Any>(getUrl() + FFHttp.commonParamProvider!!.urlCommonParams())
                FFHttp.fillHeader(request.headers)
                request.upRequestBody(body)
                request.execute(HttpCallbackProxy(Any::class.java, ffCallback))
            }
            else -> {}
        }
    }
}
