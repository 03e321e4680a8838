/*
 * Fetches the assistant cards for one city and turns the JSON-array response into an ordered list
 * of card models. The send method chooses a transport from the request method. Every transport
 * reports to one FFHttpCallback, which parses and tags the cards, passes them to the caller and
 * then calls onReceive. On errors it calls onRequestError before forwarding the error. When the
 * device is offline, the error is reported at once and no request is made.
 */
package com.zallarel.weather.assistant

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray

class WeatherAssistantRequest(val city: FavoriteCity?) : HttpBaseRequest<List<BaseCardModel>>() {

  companion object {
    const val TAG = "WeatherAssistantRequest"
  }

  override var PATH = "/main-service/weatherAssistant/index"

  /**
   * With a null city the map stays empty and the request carries no location; otherwise, for
   * example, longitude 116.4 and latitude 39.9 give "116.4,39.9", with longitude first.
   */
  override fun buildParams(): MutableMap<String, Any> {
    val map = mutableMapOf<String, Any>()
    city?.let {
      map["cityId"] = it.cityId
      map["location"] = "${it.longitude},${it.latitude}"
    }
    return map
  }

  override fun send(callback: HttpCallback<Any>) {

    super.send(callback)

    val ffcallback = object : FFHttpCallback<String> {

      override fun onError(statusCode: Int, errorMessage: String) {
        Logger.w(TAG, "--->response error")
        onRequestError(statusCode, errorMessage)
        callback.onError(statusCode, errorMessage)
      }

      override fun onSuccess(response: String?) {
        // The body must parse as a JSON array. A parse failure propagates out of onSuccess to the
        // callback proxy, which reports it through onError as BODY_ERR.
        val array = JSONArray(response)
        // The result is copied into a list so it can be tagged and handed on.
        val list = CardViewManager.parseCardsFromJson(array).toList()
        // Each card's tag is its position as a string, so the third card gets "2".
        list.forEachIndexed { index, baseCardModel ->
          baseCardModel.tag = index.toString()
        }
        // The caller receives the list before onReceive runs.
        callback.onResponse(list)
        onReceive()
      }

    }

    // Going offline short-circuits through the same error path as a failed request.
    if (!networkConnected(FFHttp.mContext)) {
      ffcallback.onError(ERR_DISCONNECTED, "network disconnected")
    } else {
      when (method) {
        // GET_RAW passes the body through the raw proxy, while GET uses the typed proxy with
        // String.
        FFBaseRequest.Method.GET_RAW -> {
          val request = OkGo.get<String>(getUrl())
          FFHttp.fillHeader(request.headers)
          request.params(FFHttp.fillParam(buildParams()))
          request.execute(HttpCallbackProxyRaw(ffcallback))
        }

        FFBaseRequest.Method.GET -> {
          val request = OkGo.get<String>(getUrl())
          FFHttp.fillHeader(request.headers)
          request.params(FFHttp.fillParam(buildParams()))
          request.execute(HttpCallbackProxy(String::class.java, ffcallback))
        }

        // Common parameters are added first, and the request's own parameters go into the same
        // form after them.
        FFBaseRequest.Method.POST -> {
          val request = OkGo.post<String>(getUrl())
          FFHttp.fillHeader(request.headers)
          request.params(FFHttp.commonParamProvider?.commonParams())
          request.params(FFHttp.fillParam(buildParams()))
          request.execute(HttpCallbackProxy(String::class.java, ffcallback))
        }

        FFBaseRequest.Method.POST_RAW -> FFHttp.postRaw(getUrl(), body(), ffcallback)

        FFBaseRequest.Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(getUrl(), body(), ffcallback)

        // Here the parameters become a JSON body, and the common parameters go onto the URL as a
        // query string instead.
        FFBaseRequest.Method.POST_JSON -> {
          val json = Gson().toJson(buildParams())
          val url = getUrl() + FFHttp.commonParamProvider!!.urlCommonParams()
          val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
          val request = OkGo.post<String>(url)
          FFHttp.fillHeader(request.headers)
          request.upRequestBody(body)
          request.execute(HttpCallbackProxy(String::class.java, ffcallback))
        }

        else -> {}
      }
    }
  }
}
