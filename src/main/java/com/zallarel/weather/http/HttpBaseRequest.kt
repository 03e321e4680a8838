/*
 * Serves as the base for FFBaseRequest requests that default to Host and the GET_RAW method, and
 * turns points in a request's life into statistics events for the activity on top of
 * ActivityStack. send reports http_req and onReceive reports http_resp. onRequestError reports
 * http_err with the code and message, then handles session and connectivity codes. Each of them
 * records nothing when no activity is on the stack.
 */
package com.zallarel.weather.http

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.constants.BE_QUIT
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.constants.INVALID_TOKEN
import com.norlevio.ffhttp.constants.KICK_OFF
import com.norlevio.ffhttp.request.FFBaseRequest
import com.zallarel.components.toast.ToastUtils
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.R
import com.zallarel.weather.base.GlobalInterceptor
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class HttpBaseRequest<T> : FFBaseRequest<T>() {

    override var HOST = Host
    override var method = FFBaseRequest.Method.GET_RAW

    /**
     * In this base class send only records the http_req event with the current time; it does not
     * issue the request itself.
     */
    open fun send(callback: HttpCallback<Any>) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        val time = System.currentTimeMillis()
        currentActivity?.let {
            FFStatisticManager.getInstance().onEvent(it, "http_req", PATH, mapOf("ts" to time.toString()))
        }
    }

    /** Sends this request in its method (FFBaseRequest.request), the answer going to callback. */
    inline fun <reified R> sendInternal(callback: FFHttpCallback<R>) = request(callback)

    fun onRequestError(code: Int, message: String) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        Logger.i("HttpBaseRequest", "--->onRequestError: $code")
        val time = System.currentTimeMillis()
        currentActivity?.let {
            FFStatisticManager.getInstance().onEvent(
                it, "http_err", PATH, mapOf(
                    "ts" to time.toString(),
                    "code" to code.toString(),
                    "message" to message
                )
            )
        }
        // These codes are the ffhttp constants, not BaseResponse's. An invalid token re-registers
        // with the current activity, kick-off logs out, be-quit forces a quit, and any other code
        // only gets the event above.
        when (code) {
            INVALID_TOKEN -> {
                currentActivity?.let {
                    UserManager.getInstance().register(it)
                }
            }
            KICK_OFF -> {
                GlobalInterceptor.getInstance().handleLogout()
            }
            BE_QUIT -> {
                GlobalInterceptor.getInstance().handleForcedQuit()
            }
            ERR_DISCONNECTED -> {
                currentActivity?.let {
                    // The toast is launched on the main dispatcher so that it shows on the UI
                    // thread, whichever thread reported the error.
                    CoroutineScope(Dispatchers.Main).launch {
                        ToastUtils.getInstance()
                            .showToast(it, R.string.network_disconnected)
                    }
                }
            }
        }
    }

    fun onReceive() {
        val currentActivity = ActivityStack.getInstance().currentActivity
        val time = System.currentTimeMillis()
        currentActivity?.let {
            FFStatisticManager.getInstance().onEvent(it, "http_resp", PATH, mapOf("ts" to time.toString()))
        }
    }
}
