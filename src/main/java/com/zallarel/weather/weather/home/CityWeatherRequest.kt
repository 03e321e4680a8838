/*
 * Fetches the weather card list for one favorite city from the index endpoint and turns the JSON
 * array reply into card models. send wraps the caller's callback in a local proxy. The proxy
 * parses the cards, caches the raw text when at least one card parsed, then calls the caller and
 * onReceive; on failure it calls the caller's onError and then onRequestError. The HTTP verb and
 * encoding follow the inherited method.
 */
package com.zallarel.weather.weather.home

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.tidal.LastFishingPortHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.weather.cache.CityWeatherCacher

class CityWeatherRequest(val city: FavoriteCity) : HttpBaseRequest<String>() {
    override var PATH: String = "/main-service/weather/index"

    override fun buildParams(): Map<String, Any> {
        val port = LastFishingPortHelper.getLastFishingPort(city.cityId)

        val viewModel = FavoriteCityViewModel
        // Stays -1 when no city is currently shown, so the server receives -1 as cityPosition.
        var index = -1
        val currentCity = viewModel.getCurrentCity()
        if (currentCity!=null){
            index = viewModel.getCityIndex(currentCity)
        }

        return mapOf(
            "cityId" to city.cityId,
            "location" to (city.longitude.toString() + "," + city.latitude.toString()),
            "isLoc" to city.isLocation,
            "lastPortId" to port,
            "cityPosition" to index
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val callbackProxy = object : FFHttpCallback<String> {

            override fun onError(code: Int, msg: String) {
                callback.onError(code, msg)
                onRequestError(code, msg)
            }

            override fun onSuccess(data: String?) {
                val jsonArray = JSONArray(data)
                val result = mutableListOf<BaseCardModel>()
                // Elements that parseCard cannot turn into a model are dropped, so the result can be
                // shorter than the array. An empty result reaches the caller as an empty array.
                for (i in 0 until jsonArray.length()){
                    val model = CardViewManager.parseCard(jsonArray.getJSONObject(i))
                    model?.let { item ->
                        item.isLocationCity = city.isLocation
                        // The tag joins city id and location flag, so city 101 as the location
                        // city gives "101_1" and the same id as a plain favorite gives "101_0".
                        item.tag = "${city.cityId}_${if (city.isLocation)1 else 0}"
                        item.location = "" + city.longitude + "," + city.latitude
                        item.cityId = city.cityId
                    }
                    if (model != null) {
                        result.add(model)
                    }
                }
                //保存数据
                if (result.isNotEmpty()) {
                    // Only the raw reply text is cached, and only when at least one card parsed,
                    // so a reply with no usable cards leaves the earlier stored copy in place.
                    CityWeatherCacher.getInstance().cacheToPreference(city, data)
                }
                // This local data shadows the parameter from here on and is what the caller
                // receives as an array of BaseCardModel.
                val data = result.toTypedArray()
                callback.onResponse(data)
                onReceive()
            }
        }

        val http = FFHttp
        // With no network nothing is sent; the proxy reports ERR_DISCONNECTED, so the caller goes
        // down the same onError path as for a server failure.
        if (!networkConnected(http.mContext)) {
            callbackProxy.onError(ERR_DISCONNECTED, "network disconnected")
        } else {
            when (method) {
                FFBaseRequest.Method.GET -> {
                    val requestUrl = getUrl()
                    val params = buildParams()
                    val request = OkGo.get<String>(requestUrl)
                    http.fillHeader(request.headers)
                    request.params(http.fillParam(params))
                    request.execute(HttpCallbackProxy(String::class.java, callbackProxy))
                }
                FFBaseRequest.Method.GET_RAW -> {
                    val requestUrl = getUrl()
                    val params = buildParams()
                    val request = OkGo.get<String>(requestUrl)
                    http.fillHeader(request.headers)
                    request.params(http.fillParam(params))
                    // Differs from GET only in wrapping the proxy in HttpCallbackProxyRaw instead
                    // of HttpCallbackProxy.
                    request.execute(HttpCallbackProxyRaw(callbackProxy))
                }
                FFBaseRequest.Method.POST_RAW -> http.postRaw(getUrl(), body(), callbackProxy)
                FFBaseRequest.Method.POST -> {
                    val requestUrl = getUrl()
                    val params = buildParams()
                    val request = OkGo.post<String>(requestUrl)
                    http.fillHeader(request.headers)
                    // Form POST adds the provider's common parameters before the request's own;
                    // the GET branches do not add them here.
                    request.params(http.commonParamProvider?.commonParams())
                    request.params(http.fillParam(params))
                    request.execute(HttpCallbackProxy(String::class.java, callbackProxy))
                }
                FFBaseRequest.Method.POST_JSON -> {
                    val requestUrl = getUrl()
                    val params = buildParams()
                    val json = Gson().toJson(params)
                    // For JSON POST the params go into the body as Gson JSON, and the common
                    // parameters are appended to the URL instead.
                    val fullUrl = requestUrl + http.commonParamProvider!!.urlCommonParams()
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
                    val request: PostRequest<String> = OkGo.post(fullUrl)
                    http.fillHeader(request.headers)
                    request.upRequestBody(body)
                    request.execute(HttpCallbackProxy(String::class.java, callbackProxy))
                }
                FFBaseRequest.Method.POST_OCTET_STREAM -> http.postOctetStream(getUrl(), body(), callbackProxy)
                else -> {}
            }
        }
    }
}
