/*
 * Requests the air-quality detail cards for one saved city and returns them to the caller as a
 * list of parsed card models. send builds an internal FFHttpCallback. On success, that callback
 * parses the body as a JSON array of cards, tags each card and then calls the caller's callback
 * and onReceive. On error, it calls the caller's onError and then onRequestError. Without a
 * network connection it takes the error path at once and sends nothing; otherwise the inherited
 * method value picks how the request is built.
 */
package com.zallarel.weather.weather.cards.aqi

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.aqi.AqiDetailViewModel
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray

class AqiDetailRequest(val city: FavoriteCity) : HttpBaseRequest<AqiDetailViewModel>() {
    private val TAG = AqiDetailRequest::class.java.name

    override var PATH: String = "/main-service/weather/aqi"

    /**
     * The location value puts longitude before latitude, joined by a comma, e.g. longitude 116.4
     * and latitude 39.9 give "116.4,39.9".
     */
    override fun buildParams(): Map<String, Any> {
        return mapOf(
            "cityId" to city.cityId,
            "location" to "${city.longitude},${city.latitude}"
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val mCallback = object : FFHttpCallback<String> {
            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                callback.onError(code, message)
                onRequestError(code, message)
            }

            override fun onSuccess(response: String?) {
                // The body must be a JSON array; the order of its elements sets the order of the
                // card list.
                val root = JSONArray(response)
                val cards = CardViewManager.parseCardsFromJson(root)
                // Each card's tag is its list position as a string, so the first card gets "0" and
                // the third "2".
                cards.forEachIndexed { index, baseCardModel ->
                    baseCardModel.tag = index.toString()
                }
                callback?.onResponse(cards)
                onReceive()
            }
        }
        val context = FFHttp.mContext
        // When offline, onError runs synchronously on the calling thread with ERR_DISCONNECTED,
        // before any request object is created.
        if (!networkConnected(context)) {
            mCallback.onError(ERR_DISCONNECTED, "network disconnected")
        } else {
            // Branches not listed here fall into the empty else, which sends nothing and never
            // invokes the callback.
            when (method) {
                // GET_RAW and GET build the same query request and differ only in the proxy that
                // wraps mCallback.
                Method.GET_RAW -> {
                    val params = buildParams()
                    val request = OkGo.get<String>(getUrl())
                    FFHttp.fillHeader(request.headers)
                    request.params(FFHttp.fillParam(params))
                    request.execute(HttpCallbackProxyRaw(mCallback))
                }
                Method.GET -> {
                    val params = buildParams()
                    val request = OkGo.get<String>(getUrl())
                    FFHttp.fillHeader(request.headers)
                    request.params(FFHttp.fillParam(params))
                    request.execute(HttpCallbackProxy(String::class.java, mCallback))
                }
                Method.POST -> {
                    val params = buildParams()
                    val request = OkGo.post<String>(getUrl())
                    FFHttp.fillHeader(request.headers)
                    // Form POST adds the provider's common params first and then this request's
                    // own params.
                    request.params(FFHttp.commonParamProvider?.commonParams())
                    request.params(FFHttp.fillParam(params))
                    request.execute(HttpCallbackProxy(String::class.java, mCallback))
                }
                Method.POST_JSON -> {
                    val params = buildParams()
                    val json = Gson().toJson(params)
                    // POST_JSON puts the common params on the URL and the cityId/location map in a
                    // JSON body; the !! throws if no commonParamProvider is set.
                    val urlWithCommon = getUrl() + FFHttp.commonParamProvider!!.urlCommonParams()
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
                    val request = OkGo.post<String>(urlWithCommon)
                    FFHttp.fillHeader(request.headers)
                    request.upRequestBody(body)
                    request.execute(HttpCallbackProxy(String::class.java, mCallback))
                }
                // The raw and octet-stream branches send body() rather than the map from
                // buildParams.
                Method.POST_RAW -> FFHttp.postRaw(getUrl(), body(), mCallback)
                Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(getUrl(), body(), mCallback)
                else -> {
                }
            }
        }

    }
}
