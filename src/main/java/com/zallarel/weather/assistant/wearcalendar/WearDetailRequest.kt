/*
 * Fetches one wear-calendar record's detail by submitId and hands the parsed WearDetailModel to a
 * caller's HttpCallback. send wraps the caller in an FFHttpCallback that also reports to the base
 * class through onRequestError or onReceive. It then checks connectivity and builds an OkGo
 * request according to method. With method set to POST_JSON, the submitId map is sent as a JSON
 * body to PATH, with the common URL parameters appended.
 */
package com.zallarel.weather.assistant.wearcalendar

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 穿衣日历的详情请求
 * @property submitId 对应日历记录的 ID，用与申请详情数据
 */
class WearDetailRequest(val submitId: String) : HttpBaseRequest<WearDetailModel>() {

    override var PATH: String = "/main-service/wearCalendar/detail"
    override var method: Method = Method.POST_JSON

    /**
     * This is a single-entry map; under POST_JSON, Gson turns it into a body of the form
     * {"submitId": ...}.
     */
    override fun buildParams(): Map<String, Any> {
        return mapOf(
            "submitId" to submitId,
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        // The base send runs first, before the connectivity check and before any request is built.
        super.send(callback)
        val responseCallback = object : FFHttpCallback<WearDetailModel> {
            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code, message)
                callback.onError(code, message)
            }

            // A null parsed response skips the caller's onResponse, so the caller gets neither
            // callback, while onReceive still runs.
            override fun onSuccess(response: WearDetailModel?) {
                if (response != null) {
                    callback.onResponse(response)
                }
                onReceive()
            }
        }
        // When offline, the wrapper's onError fires at once with ERR_DISCONNECTED, so both
        // onRequestError and the caller see it and nothing is sent.
        if (!networkConnected(FFHttp.mContext)) {
            responseCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // Branches follow method, which is POST_JSON here; the other branches run only if method
        // is reassigned.
        when (method) {
            Method.GET -> {
                val url: String = getUrl()
                val params = buildParams()
                val request: GetRequest<String> = OkGo.get(url)
                val headers: HttpHeaders = request.headers
                FFHttp.fillHeader(headers)
                request.params(FFHttp.fillParam(params))
                request.execute(HttpCallbackProxy(WearDetailModel::class.java, responseCallback))
            }

            Method.POST_OCTET_STREAM -> {
                FFHttp.postOctetStream(getUrl(), body(), responseCallback as FFHttpCallback<String>)
            }

            Method.POST_RAW -> {
                FFHttp.postRaw(getUrl(), body(), responseCallback as FFHttpCallback<String>)
            }

            Method.POST -> {
                val url: String = getUrl()
                val params = buildParams()
                val request: PostRequest<String> = OkGo.post(url)
                val headers = request.headers
                FFHttp.fillHeader(headers)
                // The common parameters are added before the request's own params.
                request.params(FFHttp.commonParamProvider?.commonParams())
                request.params(FFHttp.fillParam(params))
                request.execute(HttpCallbackProxy(WearDetailModel::class.java, responseCallback))
            }

            Method.POST_JSON -> {
                val url: String = getUrl()
                val params = buildParams()
                val jsonString = Gson().toJson(params)
                // The common parameters go into the URL because the body carries only the JSON
                // map; the returned string is appended directly to url, with no separator added.
                val newUrl = url + FFHttp.commonParamProvider?.urlCommonParams()
                val requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonString.toString()
                )
                val request: PostRequest<String> = OkGo.post(newUrl)
                val headers = request.headers
                FFHttp.fillHeader(headers)
                request.upRequestBody(requestBody)
                request.execute(HttpCallbackProxy(WearDetailModel::class.java, responseCallback))
            }

            Method.GET_RAW -> {
                val url: String = getUrl()
                val params = buildParams()
                val request: GetRequest<String> = OkGo.get(url)
                val headers: HttpHeaders = request.headers
                FFHttp.fillHeader(headers)
                request.params(FFHttp.fillParam(params))
                // The raw proxy gets no model class, unlike the GET, POST and POST_JSON branches.
                request.execute(HttpCallbackProxyRaw(responseCallback as FFHttpCallback<String>))
            }
            else -> {
            }
        }
    }

    companion object {
        const val TAG = "WearDetailRequest"
    }
}
