/*
 * Fetches one recommended talk item from "/main-service/soup/recommend" and delivers it to the
 * caller as a TalkModel. method is not overridden here, so the branch that send takes comes from
 * HttpBaseRequest. The String callback parses the response body into a JSONObject, passes it to
 * TalkModel.fromJson, and then calls onReceive. On error it logs, calls onRequestError and then
 * callback.onError. A disconnected network short-circuits into that error path.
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

class TalkRequest : HttpBaseRequest<TalkModel>() {

    companion object {
        const val TAG = "TalkRequest"
    }

    override var PATH: String = "/main-service/soup/recommend"

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)

        val ffCallback = object : FFHttpCallback<String> {
            override fun onSuccess(response: String?) {
                // A null body skips onResponse, so the caller gets neither a response nor an
                // error, while onReceive still runs. A body that is not valid JSON makes
                // JSONObject throw before onReceive is reached.
                response?.let {
                    callback.onResponse(TalkModel.fromJson(JSONObject(it)))
                }
                onReceive()
            }
            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code, message)
                callback.onError(code, message)
            }
        }

        // This reports ERR_DISCONNECTED through ffCallback, so the error reaches onRequestError
        // and the caller just as a server failure would.
        if (!networkConnected(FFHttp.mContext)) {
            ffCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        when (method) {
            FFBaseRequest.Method.GET -> {
                OkGo.get<String>(getUrl()).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(String::class.java, ffCallback))
            }

            FFBaseRequest.Method.GET_RAW -> {
                OkGo.get<String>(getUrl()).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxyRaw(ffCallback))
            }

            FFBaseRequest.Method.POST -> {
                OkGo.post<String>(getUrl()).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    params(FFHttp.commonParamProvider?.commonParams())
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(String::class.java, ffCallback))
            }

            FFBaseRequest.Method.POST_JSON -> {
                // The body is the Gson JSON of buildParams, while the common params are appended
                // to the URL instead.
                val requestBody = Gson().toJson(buildParams())
                val urlJson = getUrl() + FFHttp.commonParamProvider.urlCommonParams()
                OkGo.post<String>(urlJson).apply {
                    headers.apply { FFHttp.fillHeader(this) }
                    upRequestBody(
                        RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            requestBody.toString()
                        )
                    )
                }.execute(HttpCallbackProxy(String::class.java, ffCallback))
            }

            FFBaseRequest.Method.POST_RAW -> {
                FFHttp.postRaw(getUrl(), body(), ffCallback)
            }

            FFBaseRequest.Method.POST_OCTET_STREAM -> {
                FFHttp.postOctetStream(getUrl(), body(), ffCallback)
            }

            null -> {

            }
            else -> {}
        }
    }
}
