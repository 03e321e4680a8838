/*
 * Fetches a favorite city's weather history for one year. The city id, its coordinates and the
 * year become request parameters. A successful string body is parsed into a HistoryWeatherModel
 * and handed to the caller's callback.
 */
package com.zallarel.weather.weather.cards.history

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger
import org.json.JSONObject

class HistoryWeatherRequest(val city: FavoriteCity, val year: Int) : HttpBaseRequest<String>() {
    val TAG: String = HistoryWeatherRequest::class.java.name

    override var PATH: String = "/main-service/weather/history"

    override fun buildParams(): Map<String, Any> {
        // Location is sent longitude first, then latitude, joined by a comma: longitude 120.1 and
        // latitude 30.2 give "120.1,30.2".
        return mapOf<String, Any>(
            "cityId" to city.cityId,
            "location" to "${city.longitude},${city.latitude}",
            "year" to year
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)

        request(object : FFHttpCallback<String> {
            // This handler only logs and passes the code and message to onRequestError. It does
            // not call the callback itself.
            override fun onError(code: Int, message: String) {
                Logger.e(TAG,"--->request error")
                onRequestError(code, message)
            }

            override fun onSuccess(body: String?) {
                // The model is built and delivered through onResponse before onReceive runs.
                val data = HistoryWeatherModel.fromJson(JSONObject(body))
                callback?.onResponse(data)
                onReceive()
            }
        })
    }
}
