/*
 * Registers or logs in a user by sending the user id and several device identifiers as a JSON POST
 * to the login path, and passes the parsed UserInfo back to the caller. send first calls the base
 * send. It then wraps the caller's HttpCallback in an FFHttpCallback for sendInternal. On success
 * it forwards a non-null response and then calls onReceive; on error it forwards the code and
 * message and then calls onRequestError.
 */
package com.zallarel.weather.user

import android.provider.Settings
import android.text.TextUtils

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.PhoneUtils
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.utils.OAIDHelper
import com.zallarel.weather.weather.utils.Logger

class RegisterRequest(val userId: String?, val deviceId: String = "") : HttpBaseRequest<UserInfo>() {

    val TAG = RegisterRequest::class.java.name
    override var PATH: String = "/auth/auth-main/login/and"
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_JSON

    /**
     * A null userId or UmengId is sent as an empty string. The other identifiers are sent as their
     * helpers return them, and deviceId defaults to an empty string.
     */
    override fun buildParams(): Map<String, Any> {
        val umengId = FFStatisticManager.getInstance().UMengId ?: ""
        return mapOf(
            "uid" to (userId ?: ""),
            "umengId" to umengId,
            "imei" to PhoneUtils.deviceId(),
            "oaid" to OAIDHelper.getOaid(), "androidId" to getAndroidId(), "deviceId" to deviceId,
        )
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)
        val httpCallback = object : FFHttpCallback<UserInfo> {
            override fun onError(code: Int, message: String) {
                Logger.i(TAG, "--->onError: $code")
                callback.onError(code, message)
                onRequestError(code, message)
            }

            override fun onSuccess(response: UserInfo?) {
                Logger.i(TAG, "--->onSuccess: uid: ${response?.userId}")
                // A null body still counts as success: onResponse is skipped, but onReceive below
                // is still called.
                response?.let {
                    callback.onResponse(response)
                }
                onReceive()
            }
        }
        sendInternal(httpCallback)
    }

    /**
     * Uses the utility's value first and reads the system setting only when that value is empty.
     * An exception in that fallback step returns the utility's value, and an exception from the
     * utility returns an empty string.
     */
    fun getAndroidId(): String {
        try {
            var androidId: String = DeviceUtils.androidId()
            try {
                if (TextUtils.isEmpty(androidId)) {
                    androidId = Settings.Secure.getString(
                        FrogApplication.getInstance().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                }
                // known shared value reported by some devices, not a real id
                if ("9774d56d682e549c" == androidId) {
                    return ""
                }
            } catch (ignored: Exception) {
            }
            return androidId
        } catch (ignored: Exception) {
        }
        return ""
    }
}
