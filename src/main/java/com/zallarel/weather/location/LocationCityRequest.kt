/*
 * Resolves a device position to city details: the wrapped LocationResult's coordinates are sent to
 * the position-search path, and a successful reply is written back into that same LocationResult,
 * which is then handed to the caller's callback. send first runs the base class's send and builds
 * one FFHttp callback that every transport shares. It returns early with an error when offline,
 * and otherwise picks the transport from the base class's method.
 */
package com.zallarel.weather.location

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class LocationCityRequest(val location: LocationResult): HttpBaseRequest<FavoriteCity>(){
    override var PATH: String = "/city/api/search/position"

    override fun buildParams(): Map<String, Any> {
        // Longitude comes first, joined to latitude by a comma: longitude 116.4 and latitude 39.9
        // give "116.4,39.9".
        return mapOf("location" to location.longitude.toString()+","+location.latitude.toString())
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val ffCallback = object : FFHttpCallback<String> {
            override fun onError(status: Int, error: String) {
                callback.onError(status, error)
                // The caller's onError runs before onRequestError, both for server errors and for
                // the offline case below.
                onRequestError(status, error)
            }

            override fun onSuccess(result: String?) {
                // onReceive runs before parsing, so it is called even if the JSON parsing below
                // throws.
                onReceive()
                val weatherInfoObj = JSONObject(result)
                // The caller's own LocationResult gets these fields, and no new object is made, so
                // every holder of location sees the update. The value passed to onResponse is
                // location itself.
                location.cityId = weatherInfoObj.getIntSafe("cityId")
                location.poiName = weatherInfoObj.getStringSafe("poi")
                location.district = weatherInfoObj.getStringSafe("poiParent")
                location.poiId = weatherInfoObj.getStringSafe("poiId")
                callback.onResponse(location)
            }
        }
        // Fail fast without sending when there is no network
        if (!networkConnected(FFHttp.mContext)) {
            // The disconnection goes through ffCallback, so the caller's onError and
            // onRequestError both run just as for a server error.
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
                // Only this branch appends the common URL parameters, and it passes the params map
                // straight to postJson.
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
