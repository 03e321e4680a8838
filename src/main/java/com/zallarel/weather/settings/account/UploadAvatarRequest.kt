/*
 * Sends the image string to the uploadPortrait path through the base class's upload and relays the
 * result. send runs the base send first. On success, callback gets the response before onReceive
 * runs. On error, callback.onError runs before onRequestError.
 */
package com.zallarel.weather.settings.account

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback

class UploadAvatarRequest(val image: String) : HttpBaseRequest<Any>() {

    override var PATH: String = "/main-service/user/uploadPortrait"

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        upload(object : FFHttpCallback<String> {
            override fun onSuccess(response: String?) {
                // The response is force-unwrapped, so a null success body throws here before
                // onReceive.
                callback.onResponse(response!!)
                onReceive()
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
                onRequestError(code, message)
            }
        }, arrayOf(image))
    }
}
