/*
 * Fetches the wear detail for one calendar date and delivers it as a WearDetailModel. send calls
 * the base send, wraps the caller's callback in transferCallback and checks connectivity. It then
 * builds the request according to the value of method, which is POST_JSON here, so the date is
 * posted as a JSON body. Every failure route, including no network, passes through
 * transferCallback.onError, which calls onRequestError before the caller's onError.
 */
package com.zallarel.weather.assistant.img

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.norlevio.ffhttp.utils.networkConnected
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.zallarel.weather.assistant.wearcalendar.WearDetailModel
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 日历详情页面：通过日期获取穿搭详情
 * demo如下：
 * WearDetailByDateRequest(
 *                    2023, 7, 1).send(object : HttpCallback<Any> {
 *                    override fun onResponse(response: Any?) {
 *                        Logger.w("GetWearByImgRequest", "返回结果：${response.toString()}")
 *                    }
 *
 *                    override fun onError(code: Int, tip: String?) {
 *                        super.onError(code, tip)
 *                        Logger.w("GetWearByImgRequest", "onError: $code，$tip")
 *                    }
 *                })
 */
class WearDetailByDateRequest(
    private val year: Int,
    private val month: Int,
    private val day: Int
) : HttpBaseRequest<WearDetailModel>() {

    override var method = Method.POST_JSON
    override var PATH = "/main-service/wearCalendar/getByDate"

    companion object {
        const val TAG = "WearDetailByDateRequest"
    }

    /**
     * Values are sent as given with no range check; for example, (2023, 7, 1) yields year=2023,
     * month=7, day=1.
     */
    override fun buildParams(): Map<String, Any> {
        return mapOf(
            "year" to year,
            "month" to month,
            "day" to day
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val transferCallback = object : FFHttpCallback<WearDetailModel> {
            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code, message)
                callback.onError(code, message)
            }

            // A null result skips onResponse, but onReceive still runs, so the caller gets neither
            // a response nor an error.
            override fun onSuccess(result: WearDetailModel?) {
                if (result != null) {
                    callback.onResponse(result)
                }
                onReceive()
            }
        }
        // The offline check happens before any request is built, and it reports ERR_DISCONNECTED
        // without any network call.
        if (!FFHttp.mContext.networkConnected()) {
            transferCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // method is a var, so the branch follows its current value; a value that matches no branch
        // sends nothing and calls no callback.
        when (method) {
            Method.GET -> {
                OkGo.get<WearDetailModel>(getUrl())
                    .apply { FFHttp.fillHeader(headers) }
                    .params(FFHttp.fillParam(buildParams()))
                    .execute(HttpCallbackProxy(WearDetailModel::class.java, transferCallback))
            }
            // Unlike GET, this form adds the provider's common params as form fields before the
            // date fields.
            Method.POST -> {
                OkGo.post<WearDetailModel>(getUrl())
                    .apply { FFHttp.fillHeader(headers) }
                    .params(FFHttp.commonParamProvider?.commonParams())
                    .params(FFHttp.fillParam(buildParams()))
                    .execute(HttpCallbackProxy(WearDetailModel::class.java, transferCallback))
            }
            // POST_RAW and POST_OCTET_STREAM send body() instead of the date map.
            Method.POST_RAW -> FFHttp.postRaw(getUrl(), body(), transferCallback as FFHttpCallback<String>)
            Method.POST_JSON -> {
                val url = getUrl()
                val map = buildParams()
                // Gson turns the map into a body such as {"year":2023,"month":7,"day":1}.
                val jsonString: String = Gson().toJson(map)

                // Common parameters are appended to the URL as a string suffix rather than placed
                // in the body; the !! throws if no commonParamProvider is set.
                val urlWithParams: String = url + FFHttp.commonParamProvider!!.urlCommonParams()
                val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
                OkGo.post<WearDetailModel>(urlWithParams)
                    .apply { FFHttp.fillHeader(headers) }
                    .upRequestBody(requestBody)
                    .execute(HttpCallbackProxy(WearDetailModel::class.java, transferCallback))
            }
            Method.GET_RAW -> {
                OkGo.get<String>(getUrl())
                    .apply { FFHttp.fillHeader(headers) }
                    .params(FFHttp.fillParam(buildParams()))
                    .execute(HttpCallbackProxyRaw(transferCallback as FFHttpCallback<String>))
            }

            Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(getUrl(), body(), transferCallback as FFHttpCallback<String>)
            else -> {
                // do nothing
            }
        }
    }
}
