/*
 * Requests one month of wear-calendar data by posting year and month as JSON to the calendar path,
 * then hands the parsed WearCalendarModel to the caller's callback.
 */
package com.zallarel.weather.assistant.wearcalendar

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.request.FFBaseRequest
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

class WearCalendarRequest(
        private val year:Int,
        val month:Int
): HttpBaseRequest<WearCalendarModel>() {
    companion object {
        const val TAG = "WearCalendarRequest"
    }

    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_JSON

    override var PATH: String = "/main-service/wearCalendar/calendar"
    override fun buildParams(): Map<String, Any> {
        return mapOf<String,Any>("year" to this.year,"month" to this.month)
    }

    /**
     * Calls super.send before issuing the request. A null success body is not forwarded, so the
     * caller gets no callback, but onReceive still runs. On error, onRequestError runs before the
     * caller's onError.
     */
    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        request(object : FFHttpCallback<WearCalendarModel?> {
            override fun onError(code: Int, message: String) {
                Logger.w(TAG,"--->response error")
                onRequestError(code,message)
                callback.onError(code,message)
            }

            override fun onSuccess(response: WearCalendarModel?) {
                if (response != null) {
                    callback.onResponse(response)
                }
                onReceive()
            }
        })
    }
}
