/*
 * Sends a praise status for one soupId to "/main-service/soup/praise". method is fixed to
 * POST_RAW, so send takes the FFHttp.postRaw branch with the JSON built by body(). The inner
 * callback adapts the library's callback. On success it reports true to the caller and then calls
 * onReceive. On error it logs, calls onRequestError and then callback.onError. A missing network
 * connection is reported through that same error path before any request is made.
 */
package com.zallarel.weather.assistant.cards.talk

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
import org.json.JSONObject

class TalkPraiseRequest(val soupId: String, val status:Int) : HttpBaseRequest<Any>() {

    companion object {
        const val TAG = "TalkPraiseRequest"
    }

    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_RAW
    override var PATH: String = "/main-service/soup/praise"

    override fun body(): String {
        val jsonObject = JSONObject()
        // With soupId "12" and status 1 the body is {"soupId":"12","status":1}.
        jsonObject.put("soupId", soupId)
        jsonObject.put("status", status)
        return jsonObject.toString()
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)

        val ffCallback = object : FFHttpCallback<Any> {
            override fun onSuccess(response: Any?) {
                // The server's response is ignored, so the caller only ever receives true.
                callback.onResponse(true)
                onReceive()
            }

            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code, message)
                callback.onError(code, message)
            }
        }

        // The offline case goes through ffCallback.onError, so the caller sees the same order of
        // error calls as for a server error, with code ERR_DISCONNECTED.
        if (!networkConnected(FFHttp.mContext)) {
            ffCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        when (method) {
            FFBaseRequest.Method.GET -> {
                OkGo.get<Any>(getUrl()).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(Any::class.java, ffCallback))
            }

            FFBaseRequest.Method.GET_RAW -> {
                OkGo.get<Any>(getUrl()).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxyRaw(ffCallback as FFHttpCallback<String>))
            }

            FFBaseRequest.Method.POST -> {
                OkGo.post<Any>(getUrl()).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    // The common params are added before the request's own params. The safe call
                    // skips them when no commonParamProvider is set.
                    params(FFHttp.commonParamProvider?.commonParams())
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(Any::class.java, ffCallback))
            }

            FFBaseRequest.Method.POST_JSON -> {
                val requestBody = Gson().toJson(buildParams())
                // In JSON mode the common params go into the URL, because the body carries only
                // the Gson serialization of buildParams.
                val urlJson = getUrl() + FFHttp.commonParamProvider.urlCommonParams()
                OkGo.post<Any>(urlJson).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    upRequestBody(
                        RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            requestBody.toString()
                        )
                    )
                }.execute(HttpCallbackProxy(Any::class.java, ffCallback))
            }

            FFBaseRequest.Method.POST_RAW -> {
                // postRaw takes a String callback. onSuccess here never reads the response, so its
                // declared type does not affect the result.
                FFHttp.postRaw(getUrl(), body(), ffCallback as FFHttpCallback<String>)
            }

            FFBaseRequest.Method.POST_OCTET_STREAM -> {
                FFHttp.postOctetStream(getUrl(), body(), ffCallback as FFHttpCallback<String>)
            }

            null -> {

            }
            else -> {}
        }
    }
}
