/*
 * Adds shared query parameters and headers to every OkHttp request, refuses to send when the
 * device has no usable network, and reports request, response and error events to
 * FFStatisticManager for the activity on top of ActivityStack. Responses from the configured API
 * hosts have their body buffered and read as a BaseResponse envelope without consuming it. The
 * envelope's code then chooses a success event or an error event, and handleError reacts to
 * session codes. Any failure after the connectivity check is logged, reported with code -1 and
 * rethrown.
 */
package com.zallarel.weather.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.base.BaseResponse
import com.zallarel.weather.base.GlobalInterceptor
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset
import java.util.Calendar

class CommonInterceptor : Interceptor {

    val TAG = CommonInterceptor::class.java.simpleName
    /**
     * One instance serves every call on this interceptor and is only used to parse bodies into
     * BaseResponse.
     */
    val gson = Gson()
    // The hosts the app is set to use (Host and RetrofitClient.HOST); only their answers are parsed.
    private val apiHosts = listOf(Host, RetrofitClient.HOST).mapNotNull { HttpUrl.parse(it) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val user = UserManager.getInstance().user

        // 重构request中的url，添加公共参数
        var request = chain.request()
        var url = request.url()

        val currentActivity = ActivityStack.getInstance().currentActivity
        val time = System.currentTimeMillis()
        // This is sent before the connectivity check, so a request that then fails offline still
        // counts as an http_req. Nothing is reported when no activity is on the stack.
        currentActivity?.let { FFStatisticManager.getInstance().onEvent(it, "http_req", url.uri().path) }

        //增加项目中的公共参数
        //APP启动次数
        val launchTimes = FFCache.cacheOut("key_launch_times", Int::class.java) ?: 0
        //推荐的语录类型
        val talkType = FFCache.cacheOut("key_talk_type", String::class.java) ?: ""

        // addQueryParameter appends, so a parameter of the same name already in the URL stays and
        // the server sees both. A null deviceId adds the name with no value.
        val urlBuilder = url.newBuilder()
            .scheme(request.url().scheme())
            .host(request.url().host())
            .addQueryParameter("platform", "Android")
            .addQueryParameter("pkg", AppUtils.packageName())
            .addQueryParameter("channel", "108877")
            .addQueryParameter("OSVersion", DeviceUtils.osVersion().toString())
            .addQueryParameter("HarmonyOSVer", DeviceUtils.harmonyVersion)
            .addQueryParameter("brand", DeviceUtils.brand())
            .addQueryParameter("model", DeviceUtils.model())
            .addQueryParameter("deviceId", UserManager.getInstance().user?.deviceId)
            .addQueryParameter("appVersion", "20027")
            .addQueryParameter("phone", if (user?.phoneNum?.isNotEmpty() == true) "1" else "0")
            .addQueryParameter("userId", UserManager.getInstance().userId() ?: "")
            .addQueryParameter("soupType", talkType)
        // A missing cache entry reads as 0, so launchTimes is sent only once a positive count is
        // stored; for example, 3 gives launchTimes=3.
        if (launchTimes > 0) {
            urlBuilder.addQueryParameter("launchTimes", launchTimes.toString())
        }
        val realUrl = urlBuilder.build()

        // 重构请求
        val newRequest: Request = request.newBuilder()
            .url(realUrl)
            .header("token", UserManager.getInstance().token())
            .header("version", "2.0.27")
            .header("zoneId", getZoneId())
            .build()

        request = newRequest

        // This is thrown before the try block, so an offline request never reaches chain.proceed
        // and produces no http_err event.
        if (!isNetworkAvailable(FrogApplication.getInstance())) {
            throw NoConnectivityException()
        }
        var respJO: BaseResponse<*>? = null
        // Declared outside the try so the catch block can close a response that arrived before a
        // later step threw.
        var response: Response? = null
        // Any Throwable from proceed, reading the body or handleError is reported as http_err with
        // code -1 and rethrown; one that is not an IOException goes out wrapped in one.
        try {
            // 重构后的request获取reponse
            response = chain.proceed(request)
            // Only responses from apiHosts are parsed, so switching hosts keeps this path.
            if (apiHosts.any { it.host() == realUrl.host() && it.port() == realUrl.port() }
            ) {
                val responseBody = response.body()
                if (responseBody != null) {
                    // request(Long.MAX_VALUE) loads the whole body into the source's buffer, and
                    // reading from a clone leaves that buffer untouched, so whoever reads the
                    // returned response still gets the full body.
                    val source = responseBody.source()
                    //Buffer the entire body.
                    source.request(Long.MAX_VALUE)
                    val bufferResponse = source.buffer
                    var body: String? = null
                    val charset = Charset.forName("UTF-8")
                    body = bufferResponse.clone().readString(charset)
                    //记录请求log
                    // A body that is not a JSON envelope, such as a file or an HTML page, is passed
                    // on as it came.
                    respJO = runCatching { gson.fromJson(body, BaseResponse::class.java) }.getOrNull()
                }
                // When the body was null or parsing failed, respJO stays null and the response
                // goes back with no event and no error handling.
                if (respJO != null) {
                    Logger.d("CommonInterceptor", respJO.toString())
                    currentActivity?.let {
                        // A code equal to CODE_SUCCESS gives http_resp with only the path. Any
                        // other code gives http_err whose ts is the request start time taken
                        // above, not the time of the answer.
                        if (respJO.code == BaseResponse.CODE_SUCCESS) {
                            FFStatisticManager.getInstance().onEvent(it, "http_resp", url.uri().path)
                        } else {
                            FFStatisticManager.getInstance().onEvent(
                                it, "http_err", url.uri().path, mapOf(
                                    "ts" to time.toString(),
                                    "code" to respJO?.code.toString(),
                                    "message" to respJO?.message.toString()
                                )
                            )
                        }
                    }
                    // This runs whether or not an event was sent; handleError itself does nothing
                    // when no activity is on the stack.
                    handleError(respJO.code)
                    return response
                }
                return response

            } else {//操作完成之后一定要根据需要把response对象传递出去
                return response
            }
        } catch (e: Throwable) {
            Logger.e("CommonInterceptor", e.toString())
            // The caller never receives this response, so it is closed here to release its body
            // and connection.
            response?.close()
            currentActivity?.let {
                FFStatisticManager.getInstance().onEvent(
                    it, "http_err", url.uri().path, mapOf(
                        "ts" to time.toString(),
                        "code" to "-1",
                        "message" to e.message.toString()
                    )
                )
            }

            throw e as? IOException ?: IOException(e)
        }
        throw NoConnectivityException()
    }

    // 判断是否有网络连接
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 only the active network's transports are checked. Wifi, cellular, ethernet
        // or bluetooth count as connected; any other transport, or a missing network or
        // capabilities, gives false. Whether the network actually reaches the internet is not
        // tested.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        } else {
            // Before API 23 the NetworkInfo of the active network is used, and no active network
            // gives false.
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetwork?.isConnected ?: false
        }
    }

    /**
     * Reacts to envelope codes only while an activity is on the stack. An invalid token
     * re-registers with that activity, kick-off logs out, be-quit forces a quit, and any other
     * code is ignored.
     */
    fun handleError(errorCode: Int) {
        ActivityStack.getInstance().currentActivity?.let { act ->
            when (errorCode) {
                BaseResponse.CODE_TOKEN_INVALID -> {
                    UserManager.getInstance().register(act)
                }

                BaseResponse.CODE_KICK_OFF -> {
                    GlobalInterceptor.getInstance().handleLogout()
                }

                BaseResponse.CODE_BE_QUIT -> {
                    GlobalInterceptor.getInstance().handleForcedQuit()
                }
            }
        }
    }

    // 自定义异常类: 没有网络
    class NoConnectivityException() : IOException() {
        override val message: String
            get() = "No Internet Connection"
    }



    /**
     * Returns the id of the device's default time zone, such as Europe/Paris, for the zoneId
     * header. From API 26 it goes through java.time's ZoneId; before that it is TimeZone's own id.
     */
    fun getZoneId(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val calendar = Calendar.getInstance()
            calendar.getTimeZone().toZoneId().id
        } else {
            val calendar = Calendar.getInstance()
            calendar.getTimeZone().id
        }
    }
}
