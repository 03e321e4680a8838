/*
 * Posts the raw JSON string it is given to the city bind endpoint. On success it logs, reports an
 * empty string to the caller and then runs onReceive, so the response body itself is never read.
 */
package com.zallarel.weather.weather.city.sync

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.request.FFBaseRequest
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

class CitySyncRequest(val json: String) : HttpBaseRequest<Any>() {

    private val TAG: String = CitySyncRequest::class.java.name


    override var method: FFBaseRequest.Method = Method.POST_RAW
    override var PATH: String = "/main-service/city/bind"

    override fun body(): String {
        return json
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val fcb = object :
            FFHttpCallback<String> {
            override fun onSuccess(response: String?) {
                Logger.i(TAG, "--->citylist sync success")
                callback.onResponse("")
                onReceive()
            }

            override fun onError(code: Int, message: String) {
                // Errors go only to the base-class onRequestError, and callback.onError is not
                // called here.
                onRequestError(code, message)
            }
        }
        request(fcb)
    }

}
