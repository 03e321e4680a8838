/*
 * Sends the city push subscription, built from the reminder city, the push registration id and the
 * switch fields that the caller sets first. morning is lateinit, so it must be assigned before
 * send, because buildParams reads it and throws otherwise. send passes the caller's callback to
 * the base send and then sends its own request with a local callback, choosing the transport by
 * method. On success, that local callback stores in last_push_status whether app notifications
 * were enabled at that moment, then calls onReceive. NotifyManager.subscribeWrapper reads that
 * status later.
 */
package com.zallarel.weather.settings.notice

import android.app.Activity
import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.FFHttpParams
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.norlevio.ffutils.NotificationUtils
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.PostRequest
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.push.PushManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

class NotifySubscribeRequest : HttpBaseRequest<String>() {

    var status: Boolean = false
    lateinit var morning: String

    val TAG = NotifySubscribeRequest::class.java.simpleName
    var switchAlter: Boolean = false
    var switchAqiAlert: Boolean = false
    var switchCmaMTZX: Boolean = false
    var switchShortRain: Boolean = false

    /**
     * Because this defaults to POST_JSON, the JSON branch of send runs unless a caller changes
     * method.
     */
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_JSON
    override var PATH: String = "/main-service/push/subscribeCity"

    override fun buildParams(): Map<String, Any> {
        val favoriteCity: FavoriteCity? = FavoriteCityViewModel.getRemindCity()
        val regId = PushManager.instance.registrationId

        val isLoc = (favoriteCity?.isLocation == true)
        // With no reminder city, every city field falls back: cityId 0, isLoc false, poi empty and
        // location "0.0,0.0". Location lists longitude before latitude, so longitude 116.4 and
        // latitude 39.9 give "116.4,39.9". switchCmaMTZX is sent under the key switchMTZX.
        val map = mapOf(
                "cityId" to (favoriteCity?.cityId ?: 0),
                "isLoc" to isLoc,
                "location" to "${favoriteCity?.longitude ?: 0.0f},${favoriteCity?.latitude ?: 0.0f}",
                "pushId" to regId,
                "status" to status,
                "morning" to morning,
                "pushBusiness" to 1,
                "poi" to (favoriteCity?.poi ?: ""),
                "platform" to 0,
                "pushPlatform" to 0,
                "switchAlter" to switchAlter,
                "switchAqiAlert" to switchAqiAlert,
                "switchMTZX" to switchCmaMTZX,
                "switchShortRain" to switchShortRain
        )
        Logger.i(TAG, "--->Subscribe Info: $map")
        return map
    }

    override fun send(callback: HttpCallback<Any>) {
        // The caller's callback goes only to the base send, and the request below reports to
        // subscribeCallback instead.
        super.send(callback)
        val subscribeCallback = object : FFHttpCallback<Any> {
            override fun onError(code: Int, message: String) {
                Logger.e(TAG, "--->error: $code $message")
            }

            override fun onSuccess(response: Any?) {
                Logger.i(TAG, "--->success")
                val activity: Activity? = ActivityStack.instance.currentActivity
                // With no current activity, nothing is recorded, so last_push_status keeps the
                // value from the last recorded subscribe. onReceive still runs.
                if (activity != null) {
                    val notifyEnable = NotificationUtils.instance.isNotifyEnabled(activity)
                    if (notifyEnable) {
                        FFCache.cacheIn("last_push_status", 1, true)
                    } else {
                        FFCache.cacheIn("last_push_status", 2, true)
                    }
                }
                onReceive()
            }
        }
        val http = FFHttp
        // When offline, the error callback runs at once with ERR_DISCONNECTED, no request goes out
        // and last_push_status is left unchanged.
        if (!networkConnected(http.mContext)) {
            subscribeCallback.onError(ERR_DISCONNECTED, "network disconnected")
        } else {
            // A method not listed falls to the empty else branch, where nothing is sent and
            // neither callback fires.
            when (method) {
                FFBaseRequest.Method.GET -> {
                    val url = getUrl()
                    val map = buildParams()
                    val request = OkGo.get<Any>(url)
                    val headers: HttpHeaders = request.headers
                    http.fillHeader(headers)
                    request.params(http.fillParam(map))
                    request.execute(HttpCallbackProxy(Any::class.java, subscribeCallback))
                }
                FFBaseRequest.Method.GET_RAW -> {
                    val url = getUrl()
                    val map = buildParams()
                    val request = OkGo.get<Any>(url)
                    val headers: HttpHeaders = request.headers
                    http.fillHeader(headers)
                    request.params(http.fillParam(map))
                    // The raw branches reuse subscribeCallback under a String type through an
                    // unchecked cast.
                    request.execute(HttpCallbackProxyRaw(subscribeCallback as FFHttpCallback<String>))
                }
                FFBaseRequest.Method.POST_RAW -> {
                    http.postRaw(getUrl(), body(), subscribeCallback as FFHttpCallback<String>)
                }
                FFBaseRequest.Method.POST -> {
                    val url = getUrl()
                    val map = buildParams()
                    val request: PostRequest<Any> = OkGo.post(url)
                    val headers: HttpHeaders = request.headers
                    http.fillHeader(headers)
                    // The provider's common parameters are added before the request's own map, and
                    // null is passed when no provider is set.
                    val commonParamProvider: FFHttpParams? = http.commonParamProvider
                    request.params(commonParamProvider?.commonParams())
                    request.params(http.fillParam(map))
                    request.execute(HttpCallbackProxy(Any::class.java, subscribeCallback))
                }
                FFBaseRequest.Method.POST_JSON -> {
                    val url = getUrl()
                    val map = buildParams()
                    val json = Gson().toJson(map)
                    // URL parameters are appended by plain string concatenation, with no separator
                    // added here. The !! throws NullPointerException when no provider is set.
                    val fullUrl = url + http.commonParamProvider!!.urlCommonParams()
                    // Gson serializes the map, so the switches go out as JSON booleans and cityId
                    // as a number.
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
                    val request: PostRequest<Any> = OkGo.post(fullUrl)
                    val headers: HttpHeaders = request.headers
                    http.fillHeader(headers)
                    request.upRequestBody(body)
                    request.execute(HttpCallbackProxy(Any::class.java, subscribeCallback))
                }
                FFBaseRequest.Method.POST_OCTET_STREAM -> {
                    http.postOctetStream(getUrl(), body(), subscribeCallback as FFHttpCallback<String>)
                }
                else -> {
                }
            }
        }
    }
}
