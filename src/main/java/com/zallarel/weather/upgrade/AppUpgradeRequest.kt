/*
 * Calls the upgrade-check endpoint and passes the caller an AppUpgradeModel built from the
 * response text. send wraps the caller's HttpCallback in an inner FFHttpCallback. On success that
 * callback parses the data, notifies the caller and then runs the base-class hook onReceive; on
 * failure it notifies the caller and then runs onRequestError. A connectivity check runs before
 * any request is built. The request style then follows method, which is GET_RAW here.
 */
package com.zallarel.weather.upgrade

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

class AppUpgradeRequest : HttpBaseRequest<Any>() {
    override var PATH: String = "/main-service/system/checkUpdate"
    /**
     * GET_RAW selects the branch below that executes through HttpCallbackProxyRaw rather than
     * HttpCallbackProxy.
     */
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.GET_RAW
    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val callbackInner: FFHttpCallback<String> =
            object : FFHttpCallback<String> {
                override fun onSuccess(data: String?) {
                    // Null or unparsable data still yields a model with a null lastUpdateId, so
                    // this path always reports through onResponse and never through onError.
                    val ret = AppUpgradeModel.fromJson(data)
                    callback.onResponse(ret)
                    // The caller is notified first, and only then does the base-class hook run.
                    onReceive()
                }

                override fun onError(
                    errCode: Int,
                    message: String
                ) {
                    callback.onError(errCode, message)
                    onRequestError(errCode, message)
                }
            }
        val ffhttp = FFHttp
        // Without a connection, both the caller's onError and onRequestError run before send
        // returns, and no request is created.
        if (!networkConnected(ffhttp.mContext)) {
            callbackInner.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        when (method) {
            Method.GET -> {
                val params: Map<String, Any?> = buildParams()
                val request = OkGo.get<String>(url)
                // Headers come from FFHttp, and the request's own parameters pass through
                // fillParam before being attached.
                ffhttp.fillHeader(request.headers)
                request.params(ffhttp.fillParam(params))
                request.execute(HttpCallbackProxy(String::class.java, callbackInner))
            }
            Method.GET_RAW -> {
                val params: Map<String, Any?> = buildParams()
                val request = OkGo.get<String>(url)
                ffhttp.fillHeader(request.headers)
                request.params(ffhttp.fillParam(params))
                request.execute(HttpCallbackProxyRaw(callbackInner))
            }
            Method.POST -> {
                val params: Map<String, Any?> = buildParams()
                val httpRequest = OkGo.post<String>(url)
                ffhttp.fillHeader(httpRequest.headers)
                // POST also sends the provider's common params as form fields, alongside the
                // request's own params.
                httpRequest.params(ffhttp.commonParamProvider?.commonParams())
                httpRequest.params(ffhttp.fillParam(params))
                httpRequest.execute(HttpCallbackProxy(String::class.java, callbackInner))
            }
            Method.POST_JSON -> {
                val params: Map<String, Any?> = buildParams()
                val gson = Gson()
                val jsonParam = gson.toJson(params)
                // In POST_JSON the body holds only the JSON of buildParams, so the common params
                // go on the URL instead; commonParamProvider must be non-null here or the !!
                // throws.
                val urlFinal: String = url + ffhttp.commonParamProvider!!.urlCommonParams()
                val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam.toString())
                val request = OkGo.post<String>(urlFinal)
                ffhttp.fillHeader(request.headers)
                request.upRequestBody(body)
                request.execute(HttpCallbackProxy(String::class.java, callbackInner))
            }
            Method.POST_RAW -> {
                // POST_RAW and POST_OCTET_STREAM send body() through FFHttp directly and skip
                // buildParams.
                ffhttp.postRaw(url, body(), callbackInner)
            }
            Method.POST_OCTET_STREAM -> {
                // Any method not listed above sends nothing, and neither callback is invoked.
                ffhttp.postOctetStream(url, body(), callbackInner)
            }
            else -> {}
        }
    }
}
