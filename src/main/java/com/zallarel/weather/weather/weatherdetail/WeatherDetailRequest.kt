/*
 * Fetches the per-day weather detail for one favorite city and turns the server's reply into an
 * array of WeatherDetailModel, one entry per day. send first checks connectivity, then builds an
 * OkGo or FFHttp request according to the inherited method, with buildParams supplying the city id
 * and location. Every transport path reports to the same local callback. That callback parses the
 * reply, fills in day summaries and moon phase times, and passes the array to the caller. Errors
 * go to onRequestError and then to the caller.
 */
package com.zallarel.weather.weather.weatherdetail

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.cards.moonphase.MoonPhaseModel
import com.zallarel.weather.weather.home.ForecastDayModel
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray

/**
 * 详细天气接口
 */
class WeatherDetailRequest(val city: FavoriteCity) :
    HttpBaseRequest<String>() {
    private val TAG = WeatherDetailRequest::class.java.name

    override var PATH = "/main-service/weather/dayDetail"

    /**
     * The local callback is built before the network check, so a missing connection and a failed
     * request both go through the same onError handling.
     */
    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val httpCallback = object : FFHttpCallback<String> {
            override fun onError(code: Int, message: String) {
                Logger.e(TAG, "--->request error")
                // The base request's error hook runs before the caller's callback, so the base
                // state is updated before the caller reacts.
                onRequestError(code, message)
                callback.onError(code, message)
            }

            override fun onSuccess(response: String?) {
                // The reply must be a JSON array of arrays. The outer index is the day and each
                // inner array is that day's card list, so [[...],[]] yields two days with the
                // second left empty. A malformed outer array throws here, outside the per-day try.
                val responseJsonArray = JSONArray(response)
                val dayList = arrayOfNulls<WeatherDetailModel>(responseJsonArray.length())
                for (day in dayList.indices) {
                    val dayWeather = WeatherDetailModel()
                    val cardJsonArray = responseJsonArray.getJSONArray(day)
                    // The try covers only one day. If a card list fails to parse, that day keeps
                    // whatever cards were already put, and later days still parse.
                    try {
                        // This holds the time of the most recent ForecastDayModel in card order. A
                        // moon phase card that comes before any forecast card therefore gets 0.
                        var forecastTime = 0L
                        if (cardJsonArray.length() > 0) {
                            val models =
                                CardViewManager.parseCardsFromJson(cardJsonArray)
                            for (model in models) {
                                model.tag = day.toString() //weather detail 天气用 tag 记录天的序号
                                dayWeather.put(model)

                                if (model is ForecastDayModel) {
                                    dayWeather.summary = model
                                    forecastTime = model.time
                                } else if (model is MoonPhaseModel) {
                                    model.time = forecastTime // 统一设置月相天气的时间
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e(TAG, "--->e: $e")
                    }
                    dayList[day] = dayWeather
                }
                // Every slot is filled by the loop, so the array has no nulls despite its nullable
                // element type.
                callback?.onResponse(dayList)
                onReceive()
            }
        }

        // With no network, no request is sent. The caller gets ERR_DISCONNECTED through the same
        // callback.
        if (!networkConnected(FFHttp.mContext)) {
            httpCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }

        when (method) {
            FFBaseRequest.Method.GET -> {
                val url = getUrl()
                val params = buildParams()
                val get = OkGo.get<String>(url)
                val headers = get.headers
                FFHttp.fillHeader(headers)
                get.params(FFHttp.fillParam(params))
                // GET parses the body through HttpCallbackProxy as String, while GET_RAW below
                // passes it unparsed through HttpCallbackProxyRaw.
                get.execute(HttpCallbackProxy(String::class.java, httpCallback))
            }
            FFBaseRequest.Method.GET_RAW -> {
                val url = getUrl()
                val params = buildParams()
                val get = OkGo.get<String>(url)
                val headers = get.headers
                FFHttp.fillHeader(headers)
                get.params(FFHttp.fillParam(params))
                get.execute(HttpCallbackProxyRaw(httpCallback))
            }
            FFBaseRequest.Method.POST -> {
                val url = getUrl()
                val params = buildParams()
                val post = OkGo.post<String>(url)
                val headers = post.headers
                FFHttp.fillHeader(headers)
                // POST sends the provider's common params and then the request's own params as
                // form fields.
                post.params(FFHttp.commonParamProvider?.commonParams())
                post.params(FFHttp.fillParam(params))
                post.execute(HttpCallbackProxy(String::class.java, httpCallback))
            }
            FFBaseRequest.Method.POST_RAW -> FFHttp.postRaw(
                getUrl(),
                body(),
                httpCallback
            )
            FFBaseRequest.Method.POST_JSON -> {
                val url = getUrl()
                val params = buildParams()
                // POST_JSON sends the params as a JSON body. The common params go onto the URL
                // instead, and the !! throws if no commonParamProvider is set.
                val paramsJson = Gson().toJson(params)
                val realUrl =
                    url + FFHttp.commonParamProvider!!.urlCommonParams()
                val requestBody =
                    RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        paramsJson.toString()
                    )
                val post = OkGo.post<String>(realUrl)
                val headers = post.headers
                FFHttp.fillHeader(headers)
                post.upRequestBody(requestBody)
                post.execute(HttpCallbackProxy(String::class.java, httpCallback))
            }
            FFBaseRequest.Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(
                getUrl(),
                body(),
                httpCallback
            )
            else -> {
            }
        }
    }

    /**
     * For example, longitude 116.4 and latitude 39.9 give location "116.4,39.9", with longitude
     * first.
     */
    override fun buildParams(): Map<String, Any> {
        return mapOf(
            "cityId" to city.cityId,
            "location" to city.longitude.toString() + "," + city.latitude
        )
    }
}
