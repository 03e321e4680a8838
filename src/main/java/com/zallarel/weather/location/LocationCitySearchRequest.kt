/*
 * Looks up a city by its city code and ad code: both are sent as parameters to the city-search
 * path, and the reply's cityId and cityName become a CityCodeModel passed to the caller. send
 * calls the base class's send, then builds a single FFHttp callback, fails fast when offline, and
 * otherwise picks the transport from the base class's method. Unlike the position request, the
 * response is delivered before onReceive runs.
 */
package com.zallarel.weather.location

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class LocationCitySearchRequest(private val cityCode: String, private val adCode: String): HttpBaseRequest<CityCodeModel>(){
    override var PATH: String = "/city/api/search/city"

    override fun buildParams(): Map<String, Any> {
        return mapOf("cityCode" to cityCode, "adCode" to adCode)
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val ffCallback = object : FFHttpCallback<String> {
            override fun onError(status: Int, error: String) {
                // The caller's onError runs before onRequestError, both for server errors and for
                // the offline case below.
                callback.onError(status, error)
                onRequestError(status, error)
            }

            override fun onSuccess(result: String?) {
                // A null body leads to neither onResponse nor onError, so the caller's callback
                // gets no call, while onReceive still runs afterwards.
                if (result != null) {
                    val cityId = JSONObject(result).getIntSafe("cityId")
                    val cityName = JSONObject(result).getStringSafe("cityName")
                    callback.onResponse(CityCodeModel(cityId, cityName))
                }
                onReceive()

            }
        }
        // Fail fast without sending when there is no network
        if (!networkConnected(FFHttp.mContext)) {
            // Reporting through ffCallback keeps the offline case on the same error path as a
            // failed request.
            ffCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        when (method) {
            Method.GET_RAW -> {
                FFHttp.getRaw(getUrl(), buildParams(), ffCallback)
            }
            Method.POST -> {
                FFHttp.post(getUrl(), buildParams(), ffCallback)
            }
            Method.POST_JSON -> {
                val json = Gson()
                val params = buildParams()
                val body =
                    RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        json.toJson(params).toString()
                    )
                // The common URL parameters are appended only for POST_JSON, and the other
                // branches use getUrl() as is.
                FFHttp.postJson(getUrl() + FFHttp.commonParamProvider.urlCommonParams(), params, ffCallback)
            }
            Method.POST_RAW -> {
                FFHttp.postRaw(getUrl(), body(), ffCallback)
            }
            Method.GET -> {
                FFHttp.get(getUrl(), buildParams(), ffCallback)
            }
            Method.POST_OCTET_STREAM -> {
                FFHttp.postOctetStream(getUrl(), body(), ffCallback)
            }
            else -> {}
        }
    }
}
