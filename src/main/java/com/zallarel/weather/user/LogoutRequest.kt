/*
 * Sends a logout request carrying the user id and device id. send checks connectivity, then
 * dispatches on method. With GET_RAW the raw response text is dropped, and success is reported to
 * the local handler with a null UserInfo. The caller's callback goes only to super.send. The local
 * handlers log the result and, on success, call onReceive.
 */
package com.zallarel.weather.user

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.lzy.okgo.request.base.Request
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * deviceId defaults to an empty string, so callers may omit it.
 */
class LogoutRequest(
    val userId: String?,
    val deviceId: String = "",
) : HttpBaseRequest<UserInfo>() {
    private val TAG = LogoutRequest::class.java.name


    override var PATH: String = "/auth/auth-main/logout"
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.GET_RAW

    /**
     * Example: userId null and the default deviceId produce {uid: "", deviceId: ""}, sent as query
     * params under GET_RAW.
     */
    override fun buildParams(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        data["uid"] = userId ?: ""
        data["deviceId"] = deviceId

        return data
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)

        val httpCallback = object :  FFHttpCallback<UserInfo> {
            // Errors, including the disconnected case in send, are only logged with their code;
            // nothing is forwarded to the caller's callback.
            override fun onError(code: Int, message: String) {
                Logger.i(TAG, "--->onError: $code")
            }

            override fun onSuccess(response: UserInfo?) {
                // Under GET_RAW the response is always null here, so the log shows uid: null.
                Logger.i(TAG, "--->onSuccess: uid: ${response?.userId}")
                onReceive()
            }
        }
        val context = FFHttp.mContext
        // When offline, send stops here and sends no request, so onReceive is not called.
        if(!networkConnected(context)){
            httpCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // With method set to GET_RAW, only that branch runs; the other branches serve other values
        // of method.
        when (method) {
            FFBaseRequest.Method.GET ->
                OkGo.get<Request<*>>(getUrl())
                    .run {
                        FFHttp.fillHeader(headers)
                        params(FFHttp.fillParam(buildParams()))
                        execute(
                            HttpCallbackProxy(
                                UserInfo::class.java,
                                httpCallback
                            )
                        )
                    }

            FFBaseRequest.Method.GET_RAW ->
                OkGo.get<Request<*>>(getUrl())
                    .run {
                        FFHttp.fillHeader(headers)
                        params(FFHttp.fillParam(buildParams()))
                        // Adapts the String callback that HttpCallbackProxyRaw expects to the
                        // UserInfo handler, dropping the body and passing null on success.
                        execute(HttpCallbackProxyRaw(object : FFHttpCallback<String> {
                            override fun onError(code: Int, message: String) = httpCallback.onError(code, message)
                            override fun onSuccess(response: String?) = httpCallback.onSuccess(null)
                        }))
                    }

            FFBaseRequest.Method.POST_RAW ->
                FFHttp.postRaw(getUrl(), body(), httpCallback as FFHttpCallback<String>)

            FFBaseRequest.Method.POST ->
                OkGo.post<Request<*>>(getUrl())
                    .run {
                        FFHttp.fillHeader(headers)
                        // Common params are added before the request's own params.
                        params(FFHttp.commonParamProvider?.commonParams())
                        params(FFHttp.fillParam(buildParams()))
                        execute(
                            HttpCallbackProxy(
                                UserInfo::class.java,
                                httpCallback
                            )
                        )
                    }
            //这种 POST 方法可以发送复杂的body
            FFBaseRequest.Method.POST_JSON -> {
                val params = Gson().toJson(buildParams())
                // Common params are appended to the URL string as-is; !! throws if no
                // commonParamProvider is registered.
                val urlPath = getUrl() + FFHttp.commonParamProvider!!.urlCommonParams()
                val body: RequestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    params.toString()
                )
                OkGo.post<Any>(urlPath)
                    .run {
                        FFHttp.fillHeader(headers)
                        upRequestBody(body)
                            .execute(
                                HttpCallbackProxy(
                                    UserInfo::class.java,
                                    httpCallback
                                )
                            )
                    }
            }

            // Octet-stream upload uses body() rather than buildParams, unlike the branches above.
            FFBaseRequest.Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(
                getUrl(),
                body(),
                httpCallback as FFHttpCallback<String>
            )
            else -> {}
        }
    }
}
