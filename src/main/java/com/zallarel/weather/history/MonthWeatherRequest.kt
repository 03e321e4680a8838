/*
 * Fetches one month of daily history weather for a saved city and delivers it to the caller as an
 * array of HistoryDayWeatherModel. send wraps the caller's HttpCallback in an FFHttpCallback that
 * parses the response and reports back. It then sends the request through OkGo or FFHttp according
 * to the inherited method, using the URL from getUrl and the fields from buildParams. On both
 * success and error the caller is told first, and then the base class hook onReceive or
 * onRequestError runs.
 */
package com.zallarel.weather.history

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
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray

class MonthWeatherRequest(val city: FavoriteCity, val year: Int, val month: Int) :
    HttpBaseRequest<String>() {
    override fun send(callback: HttpCallback<Any>) {
        // super.send runs before the connectivity check, so it runs even when the request is
        // rejected as disconnected.
        super.send(callback)
        val httpCallback: FFHttpCallback<String> = object : FFHttpCallback<String> {
            override fun onSuccess(response: String?) {
                // The body must be a JSON array of objects, and each element becomes the model at
                // the same index, so an empty array yields an empty result. Malformed input makes
                // JSONArray or getJSONObject throw JSONException before callback.onResponse runs,
                // so neither the caller nor onReceive hears of that response.
                val jsonArray = JSONArray(response)
                val models = arrayOfNulls<HistoryDayWeatherModel>(jsonArray.length())
                for (i in models.indices) {
                    val jObj = jsonArray.getJSONObject(i)
                    models[i] = HistoryDayWeatherModel.fromJson(jObj)
                }
                callback.onResponse(models)
                onReceive()
            }

            override fun onError(code: Int, msg: String) {
                callback.onError(code, msg)
                onRequestError(code, msg)
            }
        }
        // With no connection the error path runs synchronously with ERR_DISCONNECTED, so the
        // caller gets onError and onRequestError without any request being built.
        if (!networkConnected(FFHttp.mContext)) {
            httpCallback.onError(ERR_DISCONNECTED, "network disconnected")
        } else {
            val protocol = method
            val url = getUrl()
            val paramsMap = buildParams()
            when (protocol) {
                // GET and GET_RAW send the same query fields; they differ only in which proxy
                // class wraps httpCallback.
                FFBaseRequest.Method.GET -> {
                    val request = OkGo.get<String>(url)
                    FFHttp.fillHeader(request.headers)
                    request.params(FFHttp.fillParam(paramsMap))
                    request.execute(
                        HttpCallbackProxy(
                            String::class.java,
                            httpCallback
                        )
                    )
                }
                FFBaseRequest.Method.GET_RAW -> {
                    val request = OkGo.get<String>(url)
                    FFHttp.fillHeader(request.headers)
                    request.params(FFHttp.fillParam(paramsMap))
                    request.execute(HttpCallbackProxyRaw(httpCallback))
                }
                FFBaseRequest.Method.POST_RAW -> {
                    FFHttp.postRaw(url, body(), httpCallback)
                }
                // Form POST adds the provider's common params before the request params; if
                // commonParamProvider is null, the ?. call passes null to params.
                FFBaseRequest.Method.POST -> {
                    val postRequest = OkGo.post<String>(url)
                    FFHttp.fillHeader(postRequest.headers)
                    postRequest.params(FFHttp.commonParamProvider?.commonParams())
                    postRequest.params(FFHttp.fillParam(paramsMap))
                    postRequest.execute(
                        HttpCallbackProxy(
                            String::class.java,
                            httpCallback
                        )
                    )
                }
                // The request params are serialized by Gson into the JSON body, with keys cityId,
                // location, year and month, and the common params go on the URL instead. The !!
                // throws NullPointerException if no commonParamProvider is set.
                FFBaseRequest.Method.POST_JSON -> {
                    val builtParams = Gson().toJson(paramsMap)
                    val urlWithCommonParams = url + FFHttp.commonParamProvider!!.urlCommonParams()
                    val postRequest = OkGo.post<String>(urlWithCommonParams)
                    FFHttp.fillHeader(postRequest.headers)
                    val body =
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builtParams)
                    postRequest.upRequestBody(body)
                    postRequest.execute(
                        HttpCallbackProxy(
                            String::class.java,
                            httpCallback
                        )
                    )
                }
                FFBaseRequest.Method.POST_OCTET_STREAM -> {
                    FFHttp.postOctetStream(url, body(), httpCallback)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Location is longitude then latitude joined by a comma, so longitude 116.4 and latitude 39.9
     * give "116.4,39.9".
     */
    override fun buildParams(): Map<String, Any> {
        return mapOf(
            "cityId" to city.cityId,
            "location" to city.longitude.toString() + "," + city.latitude,
            "year" to year,
            "month" to month
        )
    }

    /**
     * Endpoint path for this request, overriding the base class property.
     */
    override var PATH: String = "/main-service/weather/historyDetail"
}
