/*
 * Fetches a JSON array of city records from the cities endpoint and gives the caller an array of
 * FavoriteCity ordered by position. send wraps the caller's HttpCallback in an inner
 * FFHttpCallback. On success that callback parses the body, notifies the caller and then runs
 * onReceive; on failure it notifies the caller and then runs onRequestError. After a connectivity
 * check, the request style follows method, which this class doesn't override.
 */
package com.zallarel.weather.user

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray

class CollectedCitiesRequest : HttpBaseRequest<Any>() {
    override var PATH: String = "/main-service/city/cities"
    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val callbackInner: FFHttpCallback<String> =
            object : FFHttpCallback<String> {
                override fun onSuccess(data: String?) {
                    // If the body is not a JSON array, this line throws JSONException before the
                    // caller is notified, so neither onResponse nor onReceive runs.
                    val array = JSONArray(data)
                    val len = array.length()
                    // The array has one slot per JSON element and is filled in response order
                    // before any sorting.
                    val cities = arrayOfNulls<FavoriteCity>(len)
                    for (i in 0 until len) {
                        val jsonObj = array.getJSONObject(i)
                        val model = FavoriteCity.CREATOR.fromJson(jsonObj)
                        cities[i] = model
                    }
                    // sortBy is stable and places null positions first; with zero or one city
                    // there is nothing to reorder. For example, positions 2, 0 and 1 come out as
                    // 0, 1 and 2.
                    if (len > 1) {
                        cities.sortBy { it?.position }
                    }
                    // The caller receives an Array<FavoriteCity?> typed as Any and must cast it
                    // back.
                    callback.onResponse(cities)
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
                ffhttp.fillHeader(request.headers)
                // The request's own parameters pass through fillParam, and headers come from
                // FFHttp.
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
                // POST adds the provider's common params as form fields, alongside the request's
                // own params.
                httpRequest.params(ffhttp.commonParamProvider?.commonParams())
                httpRequest.params(ffhttp.fillParam(params))
                httpRequest.execute(HttpCallbackProxy(String::class.java, callbackInner))
            }
            Method.POST_JSON -> {
                val params: Map<String, Any?> = buildParams()
                val gson = Gson()
                val jsonParam = gson.toJson(params)
                // The JSON body carries only buildParams, so the common params go on the URL;
                // commonParamProvider must be set or the !! throws.
                val urlFinal: String = url + ffhttp.commonParamProvider!!.urlCommonParams()
                val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam.toString())
                val request = OkGo.post<String>(urlFinal)
                ffhttp.fillHeader(request.headers)
                request.upRequestBody(body)
                request.execute(HttpCallbackProxy(String::class.java, callbackInner))
            }
            Method.POST_RAW -> {
                // Both raw branches hand body() to FFHttp and skip buildParams.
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
