/*
 * Wraps OkGo around one OkHttp client so app code can send GET, form POST, raw JSON, gzip
 * octet-stream, multipart upload and download requests with shared headers and parameters.
 * initiallize must run first: it builds the client with 15-second timeouts and body logging, sets
 * OkGo's cache and retry policy, and stores the FFHttpParams provider that every request method
 * reads. Each request copies the provider's headers in through fillHeader. All but download also
 * add common parameters, either merged through fillParam or as urlCommonParams appended to the
 * URL. Responses go to HttpCallbackProxy for a typed T or to HttpCallbackProxyRaw for a String.
 */
package com.norlevio.ffhttp

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.request.FFBaseRequest
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.zip.GZIPOutputStream

import kotlin.text.Charsets

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

@SuppressLint("StaticFieldLeak")
object FFHttp {
    /**
     * Tag for the warnings fillParam logs when it drops a value.
     */
    private val TAG: String = FFHttp::class.java.name

    /**
     * Set only by initiallize and null until then.
     */
    var mContext: Context? = null

    /**
     * Any request method called before initiallize throws UninitializedPropertyAccessException
     * here, because this lateinit field is read on every request.
     */
    lateinit var commonParamProvider: FFHttpParams

    /**
     * Applied separately to read, write and connect, so each phase may take up to 15 seconds.
     */
    private const val DEFAULT_TIMEOUT_MILLISECONDS = 15000L

    fun initiallize(ctx: Application, paramsProvider: FFHttpParams) {
        mContext = ctx
        commonParamProvider = paramsProvider

        val builder = OkHttpClient.Builder()

        //okHttp timeout
        builder.readTimeout(DEFAULT_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(DEFAULT_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.connectTimeout(DEFAULT_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)

        // Must come before build() on the next lines, since interceptors added to a builder after
        // build() do not reach the client.
        initLog(builder)

        val go = OkGo.getInstance()
                .init(ctx)
        val client = builder.build()
        go.okHttpClient = client
        // When a network request fails, OkGo falls back to a cached response if one exists.
        go.cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE
        go.cacheTime = -1L
        // A failed request is retried once before the callback sees the failure.
        go.retryCount = 1

        val headers = HttpHeaders()

        // Headers registered here are read once at init. fillHeader reads the provider again on
        // every request, so values that change later still reach each request.
        for ((key, value) in paramsProvider.commonHeaders()) {
            headers.put(key, value)
        }

        go.addCommonHeaders(headers)
        go.addCommonParams(HttpParams())
    }

    /**
     * 打印日志
     */
    fun initLog(builder: OkHttpClient.Builder) {
        //log相关
        val loggingInterceptor =
                HttpLoggingInterceptor("FFHttp")
        loggingInterceptor.setPrintLevel(
                HttpLoggingInterceptor.Level.BODY
        )        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO)            //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor)              //添加OkGo默认debug日志
    }


    /**
     * 填充请求头
     */
    fun fillHeader(headers: HttpHeaders) {
        for ((key, value) in commonParamProvider.commonHeaders()) {
            headers.put(key, value)
        }
    }

    /**
     * get请求
     */
    inline operator fun <reified T> get(url: String, params: Map<String, *>, callback: FFHttpCallback<T>?) {
        // T::class.java is taken at the call site, which needs reified T. fillHeader and fillParam
        // must therefore stay public, because a public inline function can only call public
        // members.
        val request = OkGo.get<Any>(url)
        fillHeader(request.headers)
        request.params(fillParam(params))
        request.execute(HttpCallbackProxy(T::class.java, callback))
    }

    /** Sends a request in the method it names (FFBaseRequest.request). */
    inline fun <reified T> request(callback: FFHttpCallback<T>, request: FFBaseRequest<T>) = request.request(callback)

    fun getRaw(url: String, params: Map<String, *>, callback: FFHttpCallback<String>?) {
        val request = OkGo.get<Any>(url)
        fillHeader(request.headers)
        request.params(fillParam(params))
        request.execute(HttpCallbackProxyRaw(callback))
    }

    inline fun <reified T> post(url: String, params: Map<String, *>, callback: FFHttpCallback<T>?) {
        val request = OkGo.post<Any>(url)
        fillHeader(request.headers)
        request.params(commonParamProvider.commonParams())
        request.params(fillParam(params))
        request.execute(HttpCallbackProxy(T::class.java, callback))
    }

    /**
     * 发送raw request
     */
    fun postRaw(url: String, body: String, callback: FFHttpCallback<String>?) {

        // The body string is sent unchanged as UTF-8 JSON, and common params still go as request
        // params.
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val requestBody = RequestBody.create(mediaType, body)

        // urlCommonParams is joined to the URL with no separator, so the provider's string must
        // carry its own "?" or "&".
        val request = OkGo.post<Any>(url + commonParamProvider.urlCommonParams())
        fillHeader(request.headers)
        request.params(commonParamProvider.commonParams())
        request.upRequestBody(requestBody)
        request.execute(HttpCallbackProxyRaw(callback))

    }

    /**
     * 发送json形式body
     */
    inline fun <reified T> postJson(url: String, params: Map<String, *>, callback: FFHttpCallback<T>?) {

        // Only the caller's map is serialized into the body. Common params reach this request only
        // through the URL suffix.
        val json = Gson().toJson(params)
        val suffix = commonParamProvider.urlCommonParams()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        val request = OkGo.post<Any>(url + suffix)
        fillHeader(request.headers)
        request.upRequestBody(body)
        request.execute(HttpCallbackProxy(T::class.java, callback))
    }

    fun uploadFiles(url: String, params: Map<String, *>, files: Array<String>, callback: FFHttpCallback<String>?) {

        val fileArr = LinkedList<File>()
        for (ffilePath in files) {
            fileArr.add(File(ffilePath))
        }
        val suffix = commonParamProvider.urlCommonParams()
        val request = OkGo.post<Any>(url + suffix)
        fillHeader(request.headers)
        request.isMultipart(true)
        request.params(fillParam(params))
        // With no paths the request is still multipart but carries only the form params. Otherwise
        // every file goes under the single field name "pics".
        if(fileArr.size > 0){
            request.addFileParams("pics", fileArr)
        }
        request.execute(HttpCallbackProxyRaw(callback))
    }

    /**
     * 发送二进制流
     */
    fun postOctetStream(url: String, body: String, callback: FFHttpCallback<String>?) {

        val gzipBody = gzipString(body)

        val suffix = commonParamProvider.urlCommonParams()
        val mediaType = MediaType.parse("application/octet-stream")
        val requestBody = RequestBody.create(mediaType, gzipBody)
        val request = OkGo.post<Any>(url + suffix)
        fillHeader(request.headers)
        // Tells the server the octet-stream body is gzip-compressed, matching gzipString above.
        request.headers.put("Content-Encoding", "gzip")
        request.upRequestBody(requestBody)
        request.execute(HttpCallbackProxyRaw(callback))

    }

    fun gzipString(input: String): ByteArray {
        val baos = ByteArrayOutputStream()
        val gos = GZIPOutputStream(baos)
        gos.write(input.toByteArray(Charsets.UTF_8))
        // close() finishes the deflater and writes the GZIP trailer. Reading baos before it would
        // return a truncated stream.
        gos.close()
        return baos.toByteArray()
    }

    fun download(url: String, to: String, callback: FileCallback?) {
        // Where the file is written is decided by the FileCallback passed in. No common params are
        // added to this request.
        val request = OkGo.get<Any>(url)
        fillHeader(request.headers)
        request.execute(callback)
    }

    fun fillParam(params: Map<String, *>): HttpParams {
        val httpParams = HttpParams()
        // Worked example: params {"page" to 2, "uid" to "7"} with common params {"uid" to "9"}
        // yields page=2 and uid=9. Short and Byte values also fall into the else branch and are
        // dropped.
        val paramsCopy = params.toMutableMap()

        // Map.plus lets the right side win, so a common param overrides a caller param with the
        // same key. Values of any type not listed below, such as null, are dropped with
        // only a warning.
        paramsCopy
                .plus(commonParamProvider.commonParams())
                .forEach { (key, value) ->
                    when (value) {
                        is String -> httpParams.put(key, value)
                        is Int -> httpParams.put(key, value)
                        is Long -> httpParams.put(key, value)
                        is Float -> httpParams.put(key, value)
                        is Double -> httpParams.put(key, value)
                        is Char -> httpParams.put(key, value)
                        is Boolean -> httpParams.put(key, value)
                        else -> Log.w(TAG, "--->fillParams unknown type : ${value?.javaClass?.name}")
                    }
                }
        return httpParams
    }
}
