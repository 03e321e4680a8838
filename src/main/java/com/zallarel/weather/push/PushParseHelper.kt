/*
 * Holds one pending push payload, a JSON array of PushMessageModel entries, in FFCache under a
 * single key. savePushJson stores the raw text, and removePushJson clears it by writing an empty
 * string. hasPush and handlePush both parse it and pick the first entry with a non-empty url.
 * handlePush then routes that entry by its url to the warning, web or air-quality screen and
 * clears the payload.
 */
package com.zallarel.weather.push

import android.content.Context
import android.content.Intent
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.webview.WebActivity

/**
 * 推送解析辅助类
 */
object PushParseHelper {
    const val TAG = "PushParseHelper"

    /**
     * Every read and write of the pending payload uses this key, so renaming it leaves any already
     * stored payload unread.
     */
    const val KEY_MOB_PUSH_JSON = "KEY_MOB_PUSH_JSON"

    // 预警通知栏信息
    const val ALERT = "alert"

    //    天气预报通知
    const val FORECAST = "weather_cma"

    //   空气质量预报通知
    const val AIR_POLLUTION = "aqi_alert"

    const val EXTRA_NOTIFICATION_CITY_ID = "EXTRA_NOTIFICATION_CITY_ID"
    const val EXTRA_NOTIFICATION_LOCATION = "EXTRA_NOTIFICATION_LOCATION"

    fun savePushJson(jsonStr: String) {
        // Empty input is ignored, so it cannot overwrite a waiting payload; clearing goes through
        // removePushJson.
        if (jsonStr.isEmpty()) {
            return
        }
        Logger.d(TAG, jsonStr)
        FFCache.cacheIn(KEY_MOB_PUSH_JSON, jsonStr, false)
    }

    fun hasPush(): Boolean {
        // Returns true only when the text parses into a list with at least one entry whose url is
        // non-empty, the same test handlePush uses to pick its entry.
        val pushJson = FFCache.cacheOut(KEY_MOB_PUSH_JSON, String::class.java)
        Logger.e(TAG, "$pushJson")
        if (pushJson.isNullOrEmpty()) {
            return false
        }
        val list: MutableList<PushMessageModel> = Gson().fromJson(
            pushJson,
            object : TypeToken<MutableList<PushMessageModel>>() {}.type
        )
        if (list.isEmpty()) {
            return false
        }
        var item: PushMessageModel? = null
        for (i in list.indices) {
            if (list[i].url.isNotEmpty()) {
                item = list[i]
                break
            }
        }
        return item != null
    }

    fun removePushJson() {
        // Overwrites with an empty string, which both readers treat like null; savePushJson could
        // not do this because it rejects empty input.
        FFCache.cacheIn(KEY_MOB_PUSH_JSON, "", false)
    }

    fun handlePush(context: Context) {
        val pushJson = FFCache.cacheOut(KEY_MOB_PUSH_JSON, String::class.java)
        if (pushJson.isNullOrEmpty()) {
            return
        }
        val list: MutableList<PushMessageModel> = Gson().fromJson(
            pushJson,
            object : TypeToken<MutableList<PushMessageModel>>() {}.type
        )
        if (list.isEmpty()) {
            return
        }
        var item: PushMessageModel? = null
        // Only the first entry with a non-empty url is used:
        // [{url:""},{url:"alert"},{url:"aqi_alert"}] selects the alert entry and the aqi entry is
        // dropped when the payload is cleared.
        for (i in list.indices) {
            if (list[i].url.isNotEmpty()) {
                item = list[i]
                break
            }
        }
        if (item != null) {
            // A url matching none of the three constants opens nothing and only clears the payload
            // below.
            when (item.url) {
                ALERT -> { // 预警通知栏信息
                    // The payload is cleared right away so an incomplete entry is not handled
                    // again.
                    if (item.cityId.isEmpty() || item.location.isEmpty()) {
                        return removePushJson()
                    }
                    var lat = 0.0
                    var lng = 0.0
                    try {
                        if (item.location.contains(",")) {
                            item.location.split(",").also {
                                lat = it[0].toDouble()
                                lng = it[1].toDouble()
                            }
                        }
                    } catch (e: Throwable) {
                        Logger.d(TAG, e.message.toString())
                    }
                    WarningDetailsActivity.startWarning(context, item.cityId, lat, lng)
                }
                FORECAST -> {   //    天气预报通知
                    if (item.h5_url.isEmpty()) {
                        return removePushJson()
                    }
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("url", item.h5_url)
                    intent.putExtra("title", "呱呱资讯")
                    context.startActivity(intent)
                }
                AIR_POLLUTION -> {   //    空气质量预报通知
                    if (item.cityId.isEmpty()) {
                        return removePushJson()
                    }
                    val intent = Intent(context, AqiDetailActivity::class.java)
                    intent.putExtra(EXTRA_NOTIFICATION_CITY_ID, item.cityId)
                    context.startActivity(intent)
                }
            }
        }
        // Reached only when no branch returned early; the empty-field returns above clear the
        // payload themselves.
        removePushJson()
    }
}
