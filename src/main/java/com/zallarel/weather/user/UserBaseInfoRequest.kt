/*
 * Fetches the current user's profile as a raw string and parses it into UserBaseInfo with Gson
 * before handing it to the caller. On error it calls onRequestError before the caller's onError,
 * the reverse of the order in RegisterRequest.
 */
package com.zallarel.weather.user

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.google.gson.Gson
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

class UserBaseInfoRequest : HttpBaseRequest<UserBaseInfo>() {

    override var PATH: String = "/main-service/user/current"

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        sendInternal(object : FFHttpCallback<String?> {
            override fun onSuccess(response: String?) {
                // Gson returns null for empty input, so a null body reaches onResponse as null.
                val userBaseInfo = Gson().fromJson(response ?: "", UserBaseInfo::class.java)
                callback.onResponse(userBaseInfo)
                onReceive()
            }

            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                onRequestError(code, message)
                callback.onError(code, message)
            }
        })

    }

    companion object {
        const val TAG = "UserBaseInfoRequest"
    }

}
