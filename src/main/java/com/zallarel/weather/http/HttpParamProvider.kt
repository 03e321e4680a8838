/*
 * Supplies the FFHttp library with the same shared query parameters and headers that
 * CommonInterceptor adds to OkHttp requests, plus a query-string form of those parameters. Here
 * the zoneId header comes from PhoneUtils.timeZone, and a missing deviceId becomes an empty
 * string.
 */
package com.zallarel.weather.http

import android.os.Build
import java.net.URLEncoder
import com.norlevio.ffhttp.FFHttpParams
import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.PhoneUtils
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.user.UserManager

class HttpParamProvider : FFHttpParams {

    override fun commonParams(): Map<String, String> {
        val user = UserManager.getInstance().user
        //增加项目中的公共参数
        //APP启动次数
        val launchTimes = FFCache.cacheOut("key_launch_times", Int::class.java) ?: 0
        //推荐的语录类型
        val talkType = FFCache.cacheOut("key_talk_type", String::class.java) ?: ""
        // The map is mutable so that launchTimes can be added below; it is only put in when the
        // cached count is positive.
        val commonParams = mutableMapOf(
            "platform" to "Android",
            "pkg" to AppUtils.packageName(),
            "channel" to "108877",
            "OSVersion" to DeviceUtils.osVersion().toString(),
            "HarmonyOSVer" to DeviceUtils.harmonyVersion,
            "brand" to DeviceUtils.brand(),
            "model" to DeviceUtils.model(),
            "deviceId" to (UserManager.getInstance().user?.deviceId ?: ""),
            "appVersion" to "20027",
            "phone" to if (user?.phoneNum?.isNotEmpty() == true) "1" else "0",
            "userId" to (UserManager.getInstance().userId() ?: ""),
            "soupType" to talkType
        )
        if (launchTimes > 0) {
            commonParams["launchTimes"] = launchTimes.toString()
        }
        return commonParams
    }

    override fun commonHeaders(): Map<String, String> {
        return mapOf(
            "token" to UserManager.getInstance().token(),
            "version" to "2.0.27",
            "zoneId" to PhoneUtils.timeZone()
        )
    }

    /**
     * Builds "?key=value&" for every common parameter, URL-encoding values but not keys and
     * leaving the trailing &. For example, a model of "A B" becomes model=A+B. Both branches yield
     * the same string.
     */
    override fun urlCommonParams(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("?")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            commonParams().forEach { (key, value) ->
                stringBuilder.append(key).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&")
            }
        } else {
            for ((key, value) in commonParams()) {
                stringBuilder.append(key).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&")
            }
        }
        return stringBuilder.toString()
    }
}
