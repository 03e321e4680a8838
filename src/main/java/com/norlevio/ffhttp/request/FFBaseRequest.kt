/*
 * Base for request descriptions: a subclass sets HOST, PATH and method and may override
 * buildParams or body. Each call forwards the joined URL and payload to FFHttp. request dispatches
 * on method after a connectivity check, while the named helpers call FFHttp directly without that
 * check.
 */
package com.norlevio.ffhttp.request

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.utils.networkConnected
import com.lzy.okgo.callback.FileCallback

abstract class FFBaseRequest<T> {
    open var method = Method.GET_RAW
    /**
     * Both are lateinit, so reading url before a subclass assigns HOST and PATH throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var PATH: String
    open lateinit var HOST: String

    /**
     * 请求方式
     */
    enum class Method {
        /**
         * GET请求
         */
        GET,
        GET_RAW,

        /**
         * POST请求
         */
        POST,
        POST_RAW,
        POST_JSON,
        UPLOAD,
        POST_OCTET_STREAM,
    }

    fun getRaw(callback: FFHttpCallback<String>) {
        FFHttp.getRaw(getUrl(), buildParams(), callback)
    }

    inline fun <reified T> get(callback: FFHttpCallback<T>) {
        FFHttp.get(getUrl(), buildParams(), callback)
    }

    inline fun <reified T> post(callback: FFHttpCallback<T>) {
        FFHttp.post(getUrl(), buildParams(), callback)
    }

    fun postRaw(callback: FFHttpCallback<String>) {
        FFHttp.postRaw(getUrl(), body(), callback)
    }

    inline fun <reified T> postJson(callback: FFHttpCallback<T>) {
        FFHttp.postJson(getUrl(), buildParams(), callback)
    }

    fun uploadFiles(files: Array<String>, callback: FFHttpCallback<String>) {
        FFHttp.uploadFiles(getUrl(), buildParams(), files, callback)
    }

    fun postOctetStream(callback: FFHttpCallback<String>) {
        FFHttp.postOctetStream(getUrl(), body(), callback)
    }

    /**
     * Plain concatenation with no separator added, so a HOST ending in / plus a PATH starting with
     * / gives a double slash. The url property's JVM getter is renamed because its default name
     * getUrl would clash with this function.
     */
    fun getUrl(): String {
        return HOST + PATH
    }

    /** getUrl() in property form, as the requests read it. */
    @get:JvmName("urlProperty") val url: String get() = getUrl()

    inline fun <reified T> request(callback: FFHttpCallback<T>) {
        if (!networkConnected(FFHttp.mContext)) {
            callback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // The raw and octet-stream branches cast the callback to a String callback unchecked, so
        // callers must pass FFHttpCallback<String> for those methods. UPLOAD has no branch and
        // falls through, issuing no request and no callback.
        when (method) {
            Method.GET -> {
                FFHttp.get(getUrl(), buildParams(), callback)
            }
            Method.GET_RAW -> {
                FFHttp.getRaw(getUrl(), buildParams(), callback as FFHttpCallback<String>)
            }
            Method.POST_RAW -> {
                FFHttp.postRaw(getUrl(), body(), callback as FFHttpCallback<String>)
            }
            Method.POST -> {
                FFHttp.post(getUrl(), buildParams(), callback)
            }
            Method.POST_JSON -> {
                FFHttp.postJson(getUrl(), buildParams(), callback)
            }
            Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(getUrl(), body(), callback as FFHttpCallback<String>)
            else -> {
            }
        }
    }

    open fun buildParams(): Map<String, Any?> {
        return emptyMap()
    }

    /**
     * Uses the given url as is, ignoring HOST and PATH.
     */
    fun download(url: String, to: String, downloadCallback: FileCallback?) {
        FFHttp.download(url, to, downloadCallback)
    }

    fun upload(callback: FFHttpCallback<String>, files: Array<String>) {
        FFHttp.uploadFiles(getUrl(), buildParams(), files, callback)
    }

    open fun body(): String {
        return ""
    }
}
