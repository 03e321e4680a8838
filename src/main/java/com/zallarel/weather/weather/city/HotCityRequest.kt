/*
 * Fetches the hot-city list as a JSON array and hands it to the caller as FavoriteCity objects.
 * send first runs the base send. It then wraps the caller's HttpCallback in an FFHttpCallback that
 * parses the array on success and forwards errors. If the device is offline it reports
 * ERR_DISCONNECTED through that wrapper and stops; otherwise the method field picks how OkGo or
 * FFHttp sends the request, and every branch reports back to the same wrapper.
 */
package com.zallarel.weather.weather.city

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
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray

/**
 * 热门城市
 */
class HotCityRequest() : HttpBaseRequest<FavoriteCity>() {

    val TAG = HotCityRequest::class.java.name

    override var PATH = "/city/api/search/hotCities"
    /**
     * Fixed to GET_RAW, so unless this var is reassigned, send only takes the branch that sends a
     * GET through HttpCallbackProxyRaw.
     */
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.GET_RAW

    override fun buildParams(): Map<String, Any> {
        return emptyMap()
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val platformApiCallback = object : FFHttpCallback<String> {

            override fun onError(code: Int, message: String) {
                Logger.i("XXX", "--->onError:" )
                // The caller hears the error before onRequestError runs, and both get the same
                // code and message, ERR_DISCONNECTED included.
                callback.onError(code, message)
                onRequestError(code, message)
            }

            override fun onSuccess(response: String?) {
                Logger.i("XXX", "--->onSuccess: $response" )
                val list = ArrayList<FavoriteCity>()
                // Each array element becomes one FavoriteCity in response order, so a
                // three-element array gives a three-item list. Text that is not a JSON array makes
                // JSONArray throw JSONException, and then neither onResponse nor onReceive runs.
                val json = JSONArray(response)
                val length = json.length()
                for (i in 0 until length) {
                    list.add(FavoriteCity.fromJson(json.getJSONObject(i)))
                }
                callback.onResponse(list)
                onReceive()
            }
        }

        // This check comes after super.send, so the base send runs even when offline. The error
        // then goes through the same wrapper and no request is built.
        if (!FFHttp.mContext.networkConnected()) {
            platformApiCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }

        when (method) {
            Method.GET -> {
                OkGo.get<String>(getUrl()).apply {
                    FFHttp.fillHeader(headers)
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(String::class.java, platformApiCallback))
            }
            Method.POST -> {
                OkGo.post<String>(getUrl()).apply {
                    FFHttp.fillHeader(headers)
                    params(FFHttp.commonParamProvider?.commonParams())
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(String::class.java, platformApiCallback))
            }
            Method.GET_RAW -> {
                OkGo.get<String>(getUrl()).apply {
                    FFHttp.fillHeader(headers)
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxyRaw(platformApiCallback))
            }
            Method.POST_RAW -> {
                FFHttp.postRaw(getUrl(), body(), platformApiCallback)
            }
            Method.POST_JSON -> {
                val json = Gson().toJson(buildParams())
                // Requires FFHttp.commonParamProvider to be set, or the !! throws
                // NullPointerException. Its urlCommonParams string is appended to the URL as is,
                // while the request parameters go in the JSON body.
                val url = getUrl() + FFHttp.commonParamProvider!!.urlCommonParams()
                val postBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    json.toString()
                )
                OkGo.post<String>(url).apply {
                    FFHttp.fillHeader(headers)
                    upRequestBody(postBody)
                }.execute(HttpCallbackProxy(String::class.java, platformApiCallback))
            }
            Method.POST_OCTET_STREAM -> {
                FFHttp.postOctetStream(getUrl(), body(), platformApiCallback)
            }
            else -> {}
        }
    }
}
