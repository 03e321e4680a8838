/*
 * Updates one field of the user's basic profile: the key and value given to the constructor become
 * the only entry of the request sent to the update-base-info path. send mirrors the log-off
 * request. After the base send, it wraps the caller's HttpCallback so that onReceive or
 * onRequestError also run, checks connectivity, and dispatches by method. With method declared as
 * POST_RAW, the request body is the JSON text built by body().
 */
package com.zallarel.weather.settings.account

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

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 修改用户信息
 */
class ChangeUserInfoRequest(val key: String, val value: Any) : HttpBaseRequest<String>() {
    override var PATH = "/main-service/user/updateBaseInfo"

    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_RAW

    override fun buildParams(): Map<String, Any> {
        // Single-entry map used by the form and JSON branches; for example, key "sex" with value 1
        // gives {sex=1}.
        return mapOf(key to value)
    }
    /**
     * Raw body for POST_RAW and POST_OCTET_STREAM. The value goes into a JSONObject as it is, so
     * key "sex" with value 1 yields {"sex":1}, while a string value is quoted.
     */
    override fun body(): String {
        val props = JSONObject()
        props.put(key, value)
        return props.toString()
    }
    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)

        val httpCallback = object : FFHttpCallback<Any> {
            // The caller receives the response before onReceive runs.
            override fun onSuccess(response: Any?) {
                callback.onResponse(response!!)
                onReceive()
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
                onRequestError(code, message)
            }
        }
        // Without a network connection, the error path runs straight away with ERR_DISCONNECTED
        // and nothing is sent.
        if (!networkConnected(FFHttp.mContext)) {
            httpCallback.onError(ERR_DISCONNECTED, "network disconnected")
        } else when (method) {
            FFBaseRequest.Method.GET -> {
                val request = OkGo.get<Any>(getUrl())
                FFHttp.fillHeader(request.headers)
                request.params(FFHttp.fillParam(buildParams()))
                    .execute(HttpCallbackProxy(Any::class.java, httpCallback))
            }
            FFBaseRequest.Method.GET_RAW -> {
                val request = OkGo.get<Any>(getUrl())
                FFHttp.fillHeader(request.headers)
                request.params(FFHttp.fillParam(buildParams()))
                    .execute(HttpCallbackProxyRaw(httpCallback as FFHttpCallback<String>))
            }
            FFBaseRequest.Method.POST -> {
                val request = OkGo.post<Any>(getUrl())
                FFHttp.fillHeader(request.headers)
                request.params(FFHttp.commonParamProvider?.commonParams())
                    .params(FFHttp.fillParam(buildParams()))
                    .execute(HttpCallbackProxy(Any::class.java, httpCallback))
            }
            // Taken only if method is reassigned. The map goes out as a JSON body, and
            // commonParamProvider, which must be set, supplies the parameters appended to the URL.
            FFBaseRequest.Method.POST_JSON ->{
                val json = Gson().toJson(buildParams())
                val url = getUrl() + FFHttp.commonParamProvider!!.urlCommonParams()
                val body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    json.toString()
                )

                val request = OkGo.post<Any>(url)
                FFHttp.fillHeader(request.headers)
                request.upRequestBody(body)
                    .execute(HttpCallbackProxy(Any::class.java, httpCallback))
            }
            // Default branch: it posts the single-field JSON from body() to the plain URL, without
            // the common URL parameters that the JSON branch adds.
            FFBaseRequest.Method.POST_RAW -> {
                FFHttp.postRaw(getUrl(), body(), httpCallback as FFHttpCallback<String>)
            }
            FFBaseRequest.Method.POST_OCTET_STREAM -> {
                FFHttp.postOctetStream(getUrl(), body(), httpCallback as FFHttpCallback<String>)
            }
            else -> {}
        }
    }


}
