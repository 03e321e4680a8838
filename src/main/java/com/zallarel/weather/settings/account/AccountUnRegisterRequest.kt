/*
 * Sends the account log-off request to the log-off path with the zone, the SMS code and the
 * AES-encrypted phone number, and reports the outcome to the caller's HttpCallback. send first
 * calls the base send. It then wraps the caller's callback in an FFHttpCallback that also runs
 * onReceive or onRequestError, checks connectivity, and dispatches by method. Because method is
 * declared as POST_JSON, that branch is the one taken unless method is reassigned before send.
 */
package com.zallarel.weather.settings.account

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.norlevio.ffutils.encrypt.FFAESHelper
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback

import okhttp3.MediaType
import okhttp3.RequestBody

class AccountUnRegisterRequest(
    val zone:String,
    val phone: String,
    val sms: String
) : HttpBaseRequest<Any>() {
    override var PATH = "/auth/auth-main/logOff"

    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_JSON

    override fun buildParams(): Map<String, Any> {
        // Only the phone is encrypted; zone and code are sent as given. The keys are the field
        // names the server receives, so sms travels under code.
        return mapOf<String,Any>("zone" to zone, "code" to sms , "phone" to FFAESHelper.getInstance().encrypt(phone))
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)

        val httpCallback = object : FFHttpCallback<UnRegistResponse> {
            // The caller hears the result first, then onReceive runs. A null response is replaced
            // with an empty string before it is passed on.
            override fun onSuccess(response: UnRegistResponse?) {
                callback.onResponse(response?:"")
                onReceive()
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
                onRequestError(code, message)
            }
        }
        // With no connection, the error is delivered at once with ERR_DISCONNECTED and no request
        // is built.
        if (!networkConnected(FFHttp.mContext)) {
            httpCallback.onError(ERR_DISCONNECTED, "network disconnected")
        } else when (method) {
            FFBaseRequest.Method.GET -> {
                val request = OkGo.get<Any>(getUrl())
                FFHttp.fillHeader(request.headers)
                request.params(FFHttp.fillParam(buildParams()))
                    .execute(HttpCallbackProxy(UnRegistResponse::class.java, httpCallback))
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
                    .execute(HttpCallbackProxy(UnRegistResponse::class.java, httpCallback))
            }
            // The parameter map becomes a JSON body, for example zone "86" and code "1234" give
            // {"zone":"86","code":"1234","phone":...} with the encrypted phone. The common
            // parameters from commonParamProvider, which must be set here, are appended to the
            // URL.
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
                    .execute(HttpCallbackProxy(UnRegistResponse::class.java, httpCallback))
            }
            // The raw and octet-stream branches send body() instead of the parameter map.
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
