/*
 * Searches places by keyword, optionally narrowed by an area code, and returns the matches to the
 * caller as a list of FavoriteCity parsed from a JSON array. send runs the base send, then builds
 * an FFHttpCallback wrapper, checks the network and sends by whichever method the base class sets.
 * Failures, the offline case included, go only to onRequestError. The caller's HttpCallback is
 * called only on success.
 */
package com.zallarel.weather.weather.city

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import java.util.LinkedList

/**
 * Poi搜索
 */
class PoiSearchRequest(val address: String, val adCode: String? = null) :
    HttpBaseRequest<PoiSearchResultModel>() {

    val TAG = PoiSearchRequest::class.java.name

    override var PATH = "/city/api/search/poi"

    override fun buildParams(): Map<String, Any> {
        // adCode is never null in the map. PoiSearchRequest("park") and an adCode of "" both give
        // {keywords=park, adCode=""}, so the key is always sent.
        return mapOf(
            "keywords" to address, "adCode" to (if (adCode.isNullOrEmpty()) "" else adCode)
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val platformApiCallback = object : FFHttpCallback<String> {

            override fun onError(code: Int, message: String) {
            Logger.i(TAG, "--->onError")
                onRequestError(code, message)
            }

            override fun onSuccess(response: String?) {
                // Elements are parsed in order into a LinkedList, and an empty array still
                // delivers an empty list. Text that is not a JSON array makes JSONArray throw
                // JSONException before any callback runs.
                val json = JSONArray(response)
                val list = LinkedList<FavoriteCity>()
                val length = json.length()
                for (i in 0 until length) {
                    list.add(FavoriteCity.fromJson(json.getJSONObject(i)))
                }
                callback.onResponse(list)
                onReceive()
            }
        }

        // When offline, no request is built, and the error reaches onRequestError synchronously,
        // before send returns.
        if (!FFHttp.mContext.networkConnected()) {
            platformApiCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }

        // method is not set in this class, so the branch comes from the base class. Any value not
        // listed falls to the empty else, and then no callback ever runs.
        when (method) {
            Method.GET -> {
                OkGo.get<String>(getUrl()).apply {
                    FFHttp.fillHeader(headers)
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(String::class.java, platformApiCallback))
            }
            Method.POST -> {
                OkGo.post<String>(getUrl()).apply {
                    FFHttp.fillHeader(headers)
                    params(FFHttp.commonParamProvider?.commonParams())
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxy(String::class.java, platformApiCallback))
            }
            Method.GET_RAW -> {
                OkGo.get<String>(getUrl()).apply {
                    FFHttp.fillHeader(headers)
                    params(FFHttp.fillParam(buildParams()))
                }.execute(HttpCallbackProxyRaw(platformApiCallback))
            }
            Method.POST_RAW -> {
                FFHttp.postRaw(getUrl(), body(), platformApiCallback)
            }
            Method.POST_JSON -> {
                val json = Gson().toJson(buildParams())
                // The !! requires FFHttp.commonParamProvider to be set. Without it this branch
                // throws NullPointerException instead of reporting through the wrapper.
                val url = getUrl() + FFHttp.commonParamProvider!!.urlCommonParams()
                val postBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    json.toString()
                )
                OkGo.post<String>(url).apply {
                    FFHttp.fillHeader(headers)
                    upRequestBody(postBody)
                }.execute(HttpCallbackProxy(String::class.java, platformApiCallback))
            }
            Method.POST_OCTET_STREAM -> {
                FFHttp.postOctetStream(getUrl(), body(), platformApiCallback)
            }
            else -> {}
        }
    }
}
