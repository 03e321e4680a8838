/*
 * Sends a request to the interpret endpoint carrying one id and turns the string response into a
 * GongeInterpretationModel for the caller. The send override wraps the caller's callback in an
 * inner FFHttpCallback: errors go to onRequestError, while success parses the body as JSON, hands
 * the model to the callback and then calls onReceive. Before any request it checks connectivity
 * through FFHttp's context. It then builds and fires the request with OkGo or FFHttp according to
 * the request's method.
 */
package com.zallarel.weather.weather.cards.index

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 九宫格时刻占卜预测
 */
@Deprecated(message = "removed")
class GongeInterpretationRequest(val id: Int) : HttpBaseRequest<GongeInterpretationModel>() {

    override var PATH: String = "/mb-api/basic/interpret"

    /**
     * The id given at construction is the only parameter; the JSON, GET and form branches below
     * build their request from this map.
     */
    override fun buildParams(): Map<String, Any?> {
        return mapOf(
            "id" to id
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val innerCallback = object : FFHttpCallback<String> {
            override fun onError(code: Int, message: String) {
                this@GongeInterpretationRequest.onRequestError(code, message)
            }

            // The model is built before the callback runs, and onReceive is called only after
            // callback.onResponse returns.
            override fun onSuccess(response: String?) {
                val json = JSONObject(response)
                val model = GongeInterpretationModel.fromJson(json)
                callback.onResponse(model)
                this@GongeInterpretationRequest.onReceive()
            }
        }
        val http = FFHttp
        // With no network the inner error path reports ERR_DISCONNECTED and no request is made.
        if (!networkConnected(http.mContext)) {
            innerCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // A method outside the six listed branches falls into the empty else, so nothing is sent
        // and neither callback path runs.
        when (this.method) {
            FFBaseRequest.Method.POST_JSON -> {
                val url = this.getUrl()
                val params = buildParams()
                // The params map becomes the JSON body, for example {"id":5} for id 5. The
                // provider's URL params are appended to the URL, and the !! makes this branch
                // throw when no provider is set.
                val body: String = Gson().toJson(params)
                val realUrl: String = url + http.commonParamProvider!!.urlCommonParams()
                val requestBody: RequestBody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
                val request = OkGo.post<Any>(realUrl)
                http.fillHeader(request.headers)
                request.upRequestBody(requestBody)
                request.execute(HttpCallbackProxy(String::class.java, innerCallback))
            }
            FFBaseRequest.Method.POST_RAW -> {
                // Raw and octet-stream posts hand body() and the inner callback to FFHttp instead
                // of building an OkGo request.
                http.postRaw(this.getUrl(), this.body(), innerCallback)
            }
            FFBaseRequest.Method.POST_OCTET_STREAM -> {
                http.postOctetStream(this.getUrl(), this.body(), innerCallback)
            }
            FFBaseRequest.Method.GET -> {
                val url = this.getUrl()
                val params = buildParams()
                val request = OkGo.get<Any>(url)
                http.fillHeader(request.headers)
                // The params pass through fillParam and are attached to the GET request.
                request.params(http.fillParam(params))
                request.execute(HttpCallbackProxy(String::class.java, innerCallback))
            }

            FFBaseRequest.Method.POST -> {
                val url = this.getUrl()
                val params = buildParams()
                val request: PostRequest<Any> = OkGo.post(url)
                http.fillHeader(request.headers)
                // The common params are added first and then the filled request params; the common
                // params come only from a provider that is set.
                request.params(http.commonParamProvider?.commonParams())
                request.params(http.fillParam(params))
                request.execute(HttpCallbackProxy(String::class.java, innerCallback))
            }

            FFBaseRequest.Method.GET_RAW -> {
                val url = this.getUrl()
                val params = buildParams()
                val request: GetRequest<Any> = OkGo.get(url)
                http.fillHeader(request.headers)
                request.params(http.fillParam(params))
                // This branch differs from GET only in delivering the response through
                // HttpCallbackProxyRaw.
                request.execute(HttpCallbackProxyRaw(innerCallback))
            }

            else -> {
            }
        }
    }
}
