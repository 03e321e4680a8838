/*
 * Builds the wear-calendar precondition request, which returns an ImgEditModel for the image
 * editing screen. buildParams turns the optional city and submitId into the POST_JSON body. send
 * wraps the caller's HttpCallback in an FFHttpCallback, checks connectivity, and then dispatches
 * by method. When a success has a null body, onReceive still runs but the caller's onResponse does
 * not.
 */
package com.zallarel.weather.assistant.img

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.norlevio.ffhttp.utils.networkConnected
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

class ImgEditPreRequest(private val submitId: String?, val city: FavoriteCity?) :
    HttpBaseRequest<ImgEditModel>() {
    companion object {
        private const val TAG = "ImgEditPreRequest"
    }

    override var method: Method = Method.POST_JSON
    override var PATH = "/main-service/wearCalendar/precondition"

    override fun buildParams(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        city?.let {
            map["cityId"] = it.cityId
            // Longitude comes before latitude, so longitude 116.4 and latitude 39.9 give
            // "116.4,39.9". When city is null, neither key is sent.
            map["location"] = "${it.longitude},${it.latitude}"
        }

        // Null, empty and whitespace-only ids are all left out, so in those cases the map has no
        // submitId key.
        if (!submitId.isNullOrBlank()) {
            map["submitId"] = submitId
        }
        return map
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val ffHttpCallback = object : FFHttpCallback<ImgEditModel> {
            override fun onSuccess(response: ImgEditModel?) {
                response?.let {
                    callback.onResponse(response)
                }
                onReceive()
            }

            override fun onError(code: Int, msg: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code,msg)
                callback.onError(code, msg)
            }
        }
        // When offline, the error path runs at once with ERR_DISCONNECTED. The caller's onError
        // fires before send returns, and no request is made.
        if (!FFHttp.mContext.networkConnected()) {
            ffHttpCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // method defaults to POST_JSON, so the postJson branch runs unless method is reassigned.
        // Any value not listed does nothing.
        when (method) {
            Method.GET -> FFHttp.get(getUrl(), buildParams(), ffHttpCallback)
            Method.GET_RAW -> FFHttp.getRaw(getUrl(), buildParams(), ffHttpCallback as FFHttpCallback<String>)
            Method.POST_RAW -> FFHttp.postRaw(getUrl(), body(), ffHttpCallback as FFHttpCallback<String>)
            Method.POST -> FFHttp.post(getUrl(), buildParams(), ffHttpCallback)
            Method.POST_JSON -> FFHttp.postJson(getUrl(), buildParams(), ffHttpCallback)
            Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(getUrl(), body(), ffHttpCallback as FFHttpCallback<String>)
            else -> {}
        }
    }
}
