/*
 * Fetches a weather preview for one city. send hands the caller's callback to the base class, then
 * issues the request with an inner callback that parses the response body into a
 * CityWeatherPreviewModel and forwards it, or forwards the error code and message.
 */
package com.zallarel.weather.weather.city.dialog

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import org.json.JSONObject

class CityWeatherPreviewRequest(
    val cityId: Int,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
) :
    HttpBaseRequest<String>() {

    override var PATH: String = "/main-service/weather/preview"

    override fun buildParams(): Map<String, Any?> {
        return mapOf(
            "cityId" to cityId,
            "location" to "$longitude,$latitude"
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val ffCallback = object :
            FFHttpCallback<String> {
            override fun onSuccess(response: String?) {
                val json = JSONObject(response)
                val cityPreviewWeather = CityWeatherPreviewModel.fromJson(json)
                callback.onResponse(cityPreviewWeather)
                // The caller is notified before the base-class hook runs, and the same order holds
                // on error.
                onReceive()
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
                onRequestError(code, message)
            }
        }
        request(ffCallback)
    }

}
