/*
 * Posts the coordinates of favorite cities to the city-list weather endpoint and turns the reply
 * into CityListWeatherModel objects. body builds a JSON object keyed by "longitude,latitude" with
 * each city id as the value. send checks connectivity and then dispatches on method through FFHttp
 * and OkGo. On success it parses the reply key by key, hands the list to the caller's callback,
 * and then runs onReceive. Errors, including a missing network, go to onRequestError.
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
import com.zallarel.weather.weather.utils.getJSONObjectSafe
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class CitylistWeatherRequest(val cities: List<FavoriteCity>) :
    HttpBaseRequest<String?>() {
    override var PATH: String = "/main-service/weather/cityListWeather"

    /**
     * POST_RAW selects the branch of send that posts the string from body as it is.
     */
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_RAW

    // Maps "longitude,latitude" to the city id
    override fun body(): String {
        val json = JSONObject()
        cities.forEach {
            // Two cities with identical coordinates share a key, so the later city's id replaces
            // the earlier one.
            val k = "${it.longitude},${it.latitude}"
            json.put(k, it.cityId)
        }
        return json.toString()
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val cb = object : FFHttpCallback<String> {
            override fun onError(code: Int, message: String) {
                onRequestError(code, message)
            }

            override fun onSuccess(response: String?) {
                // The reply is expected to be a JSON object whose keys are "longitude,latitude"
                // strings, which fromJson splits back into coordinates.
                val json = JSONObject(response)
                val ret = ArrayList<CityListWeatherModel>()
                // The list follows the key order of the reply, not the order of cities.
                json.keys().forEach {
                    val data = json.getJSONObjectSafe(it)
                    ret.add(CityListWeatherModel.fromJson(it, data!!))
                }
                callback.onResponse(ret)
                onReceive()
            }
        }

        val http = FFHttp
        // Without a network nothing is sent, and the error takes the same onError path as a server
        // failure.
        if (!http.mContext.networkConnected()) {
            cb.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }

        // The branches other than POST_RAW run only if method is reassigned.
        when (method) {
            FFBaseRequest.Method.GET -> {
                val url = getUrl()
                val params = buildParams()
                val request = OkGo.get<String>(url)
                http.fillHeader(request.headers)
                request.params(http.fillParam(params))
                request.execute(HttpCallbackProxy(String::class.java, cb))
            }
            FFBaseRequest.Method.GET_RAW -> {
                val url = getUrl()
                val params = buildParams()
                val request = OkGo.get<String>(url)
                http.fillHeader(request.headers)
                request.params(http.fillParam(params))
                request.execute(HttpCallbackProxyRaw(cb))
            }
            FFBaseRequest.Method.POST -> {
                val url = getUrl()
                val params = buildParams()
                val request = OkGo.post<String>(url)
                http.fillHeader(request.headers)
                // Only the form POST branch adds common parameters ahead of the request-specific
                // ones.
                request.params(http.commonParamProvider?.commonParams())
                request.params(http.fillParam(params))
                request.execute(HttpCallbackProxy(String::class.java, cb))
            }
            FFBaseRequest.Method.POST_JSON -> {
                val url = getUrl()
                val params = buildParams()
                val body = Gson().toJson(params)
                // POST_JSON puts the common parameters on the URL, because the body carries only
                // the params serialized by Gson.
                val finalUrl = url + http.commonParamProvider!!.urlCommonParams()
                val requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    body.toString()
                )
                val request = OkGo.post<String>(finalUrl)
                http.fillHeader(request.headers)
                request.upRequestBody(requestBody)
                request.execute(HttpCallbackProxy(String::class.java, cb))
            }
            FFBaseRequest.Method.POST_RAW -> {
                http.postRaw(getUrl(), body(), cb)
            }
            FFBaseRequest.Method.POST_OCTET_STREAM -> {
                http.postOctetStream(getUrl(), body(), cb)
            }
            else -> {
            }
        }
    }
}
