/*
 * Sends a request that updates the user's base profile, putting into it only the fields that were
 * supplied. send first calls the base send, then wraps the caller's callback in an FFHttpCallback
 * that also runs this request's own onRequestError or onReceive hooks. When the device is offline
 * it fails at once with ERR_DISCONNECTED. Otherwise it dispatches on method: the default,
 * POST_RAW, posts the JSON from body() through FFHttp.postRaw, while the GET, POST and POST_JSON
 * branches build OkGo requests from buildParams().
 */
package com.zallarel.weather.user

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 更新用户基础信息
 */
class UserBaseInfoUpdateRequest(
    val nickName: String? = null,
    val gender: Int = -1,
    val height: Int = -1,
    val weight: Int = -1
) : HttpBaseRequest<String>() {

    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_RAW

    override var PATH: String = "/main-service/user/updateBaseInfo"

    /**
     * Builds a JSON object holding only the fields that were supplied, with null and -1 marking a
     * field as omitted. For example, UserBaseInfoUpdateRequest(height = 170) yields
     * {"height":170}, and a request with no arguments yields {}.
     */
    override fun body(): String {
        val json = JSONObject()
        nickName?.let { json.put("nickName", it) }
        if (gender != -1) json.put("gender", gender)
        if (height != -1) json.put("height", height)
        if (weight != -1) json.put("weight", weight)
        return json.toString()
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val ffCallback = object : FFHttpCallback<String> {
            // The failure is logged and reported to this request's onRequestError before it is
            // forwarded to the caller.
            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code, message)
                callback.onError(code, message)
            }

            // The response body is discarded: the caller gets an empty string and only then does
            // onReceive run.
            override fun onSuccess(response: String?) {
                callback.onResponse("")
                onReceive()
            }
        }
        // The check runs before any request is built, so no call goes out when offline. The error
        // is routed through ffCallback so onRequestError fires as well.
        if (!networkConnected(FFHttp.mContext)) {
            ffCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        when (method) {
            Method.GET -> {
                val url = url
                val map = buildParams()
                val request =
                    OkGo.get<String>(url)
                com.norlevio.ffhttp.FFHttp.fillHeader(request.headers)
                request.params(FFHttp.fillParam(map))
                request.execute(HttpCallbackProxy(String::class.java, ffCallback))
            }
            Method.GET_RAW -> {
                val url = url
                val map = buildParams()
                val request =
                    OkGo.get<String>(url)
                com.norlevio.ffhttp.FFHttp.fillHeader(request.headers)
                request.params(FFHttp.fillParam(map))
                // GET_RAW differs from GET only in handing the response to HttpCallbackProxyRaw
                // instead of a String-typed proxy.
                request.execute(HttpCallbackProxyRaw(ffCallback))
            }
            Method.POST_RAW -> {
                com.norlevio.ffhttp.FFHttp.postRaw(
                    url, body(), ffCallback
                )
            }
            Method.POST -> {
                val url = url
                val map = buildParams()
                val request =
                    OkGo.post<String>(url)
                com.norlevio.ffhttp.FFHttp.fillHeader(request.headers)
                // Plain POST sends the common parameters in the form body next to the request's
                // own parameters, and a null commonParamProvider is tolerated here.
                request.params(FFHttp.commonParamProvider?.commonParams())
                request.params(FFHttp.fillParam(map))
                request.execute(HttpCallbackProxy(String::class.java, ffCallback))
            }
            Method.POST_JSON -> {
                val url = url
                val map = buildParams()
                val jsonStr = Gson().toJson(map)
                // POST_JSON appends the common parameters to the URL instead, and the !! throws if
                // no commonParamProvider is set.
                val u = url + FFHttp.commonParamProvider!!.urlCommonParams()
                val body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonStr.toString()
                )
                val request = OkGo.post<String>(u)
                com.norlevio.ffhttp.FFHttp.fillHeader(request.headers)
                request.upRequestBody(body)
                request.execute(HttpCallbackProxy(String::class.java, ffCallback))
            }
            Method.POST_OCTET_STREAM -> com.norlevio.ffhttp.FFHttp.postOctetStream(
                url,
                body(),
                ffCallback
            )
            else -> {
            }
        }
    }

    companion object {
        const val TAG = "UserBaseInfoUpdateRequest"
    }

}
