/*
 * Uploads local files to the wear calendar upload path and passes the parsed reply to the caller.
 * send skips null or empty input and calls the base send. It then gives the file paths, the URL
 * from getUrl and the parameters from buildParams to FFHttp.uploadFiles. The upload callback
 * either forwards an error or parses the reply into an array of strings.
 */
package com.zallarel.weather.assistant.img

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.request.FFBaseRequest.Method
import com.google.gson.Gson
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

/**
 * demo如下：
 * ImgUploadRequest(arrayOf("/storage/emulated/0/baidu/camera_source/china_class_values_oppo3bp_1528708750.png")).send(object : HttpCallback<Any> {
 *            override fun onResponse(response: Any?) {
 *                Logger.w("ImgUploadRequest", "返回结果：${response.toString()}")
 *            }
 *
 *            override fun onError(code: Int, tip: String?) {
 *                super.onError(code, tip)
 *                Logger.w("ImgUploadRequest", "onError: $code，$tip")
 *            }
 *        })
 */
class ImgUploadRequest(
    val files: Array<String>?,
) : HttpBaseRequest<Boolean>() {
    override var method = Method.POST_RAW
    override var PATH = "/main-service/wearCalendar/upload"

    companion object {
        const val TAG = "ImgUploadRequest"
    }

    override fun send(callback: HttpCallback<Any>) {
        // A null or empty array returns before super.send, so the callback is never invoked at
        // all.
        files ?: return
        if (files.isEmpty()) {
            return
        }
        super.send(callback)
        val uploadCallback = object : FFHttpCallback<String> {
            override fun onError(code: Int, message: String) {
                Logger.w(TAG, "--->response error")
                // onRequestError runs before the caller's onError, just as onReceive runs after
                // onResponse on success.
                onRequestError(code, message)
                callback.onError(code, message)
            }

            override fun onSuccess(result: String?) {
                //请求成功后获取到的是imgUrl
                val imgUrlResult: Array<String> = Gson().fromJson(result, Array<String>::class.java)
                // The caller receives an Array<String> parsed from the JSON reply; for example,
                // ["a","b"] arrives as two entries.
                callback.onResponse(imgUrlResult)
                onReceive()
            }
        }
        FFHttp.uploadFiles(getUrl(), buildParams(), files, uploadCallback)
    }
}
