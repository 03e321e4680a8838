/*
 * Requests the weather alerts for one saved city and turns the JSON array reply into
 * WarningDetailModel objects. send wraps the caller's callback in a raw string callback, checks
 * connectivity, then picks the FFHttp call from method. Both success and failure reach the caller
 * before this request's own onReceive or onRequestError hook.
 */
package com.zallarel.weather.weather.warning

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.norlevio.ffhttp.utils.networkConnected
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import org.json.JSONArray

class WarningDetailRequest(val city: FavoriteCity) : HttpBaseRequest<WarningDetailModel>() {
    override var PATH = "/main-service/weather/alert"
    /**
     * Location is longitude first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
     */
    override fun buildParams(): Map<String, Any> = mapOf(
        "cityId" to city.cityId,
        "location" to "${city.longitude},${city.latitude}"
    )

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        // The response body is a JSON array of warning details
        val callbackRaw = object : FFHttpCallback<String> {
            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
                onRequestError(code, message)
            }

            override fun onSuccess(response: String?) {
                val array = JSONArray(response)
                // One model is built per array element, in order; "[]" yields an empty array for
                // onResponse.
                val models = Array<WarningDetailModel>(array.length()) {
                    val obj = array.getJSONObject(it)
                    WarningDetailModel.fromJson(obj)
                }
                callback.onResponse(models)
                onReceive()
            }
        }
        // Without a network no request is made, and the error path runs at once with
        // ERR_DISCONNECTED.
        if (!networkConnected(FFHttp.mContext)) {
            callbackRaw.onError(ERR_DISCONNECTED, "network disconnected")
        } else {
            // Only the listed methods send anything; the raw and octet-stream posts send body()
            // rather than the params.
            when (method) {
                Method.GET -> FFHttp.get(getUrl(), buildParams(), callbackRaw)
                Method.GET_RAW -> FFHttp.getRaw(getUrl(), buildParams(), callbackRaw)
                Method.POST -> FFHttp.post(getUrl(), buildParams(), callbackRaw)
                Method.POST_JSON -> FFHttp.postJson(getUrl(), buildParams(), callbackRaw)
                Method.POST_RAW -> FFHttp.postRaw(getUrl(), body(), callbackRaw)
                Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(getUrl(), body(), callbackRaw)
                else -> {}
            }
        }
    }
}
