/*
 * Decides, for each event, whether reporting is enabled on this device, using a list of
 * device-number ranges that is either cached or fetched. initialize stores the device number. It
 * then reads the cached config on an IO coroutine and reuses it if asked to or if it is stamped
 * today; otherwise it fetches with load and falls back to the cache when the fetch fails. load
 * parses the JSON array response, stamps it with the current time and writes it back to the cache.
 * toConfigs rebuilds the shared configs map that eventEnable reads, so every event counts as
 * enabled until that finishes.
 */
package com.zallarel.fwstatistic.config

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.fwstatistic.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FFStaticsConfigManager {

    private var did = ""
    /**
     * Holds only disabled events, all mapped to false; eventEnable treats any event absent from
     * the map as enabled.
     */
    private val configs = HashMap<String, Boolean>()

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: FFStaticsConfigManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FFStaticsConfigManager()
        }
    }

    /**
     * @param useCache : 为 true 时直接使用缓存的配置，不请求网络
     */
    fun initialize(did: String?, useCache: Boolean = false) {
        // A null device number leaves configs empty, so every event stays enabled.
        if (did == null) return
        this.did = did
        CoroutineScope(Dispatchers.IO).launch {
            val cacheStr = FFCache.cacheOut("statics_config", String::class.java)
            val cache: ConfigModel? = Gson().fromJson(cacheStr, ConfigModel::class.java)
            var useConfig = if (useCache) cache else {
                val todayCache = cache != null && isToday(cache.ts)
                Logger.w("FFStatistic", "--->config: $cacheStr")
                // When load returns null the older cache is used instead; if that is also null,
                // configs is left as it was.
                if (todayCache) cache else load() ?: cache
            }
            useConfig?.let {
                toConfigs(it)
            }
        }
    }

    fun eventEnable(event: String): Boolean {
        return configs[event] ?: true
    }

    suspend fun load(): ConfigModel? = suspendCoroutine { cont ->
        FFHttp.request(object : FFHttpCallback<String> {
            override fun onSuccess(response: String?) {
                response ?: return cont.resume(null)
                Logger.w("FFStatistic", "--->response config: $response")
                // 设备号末两位在 [min, max] 内时事件开启，否则关闭
                // min=0 && max=99 全开
                // min=10 && max=20 末两位10~20开
                val trueModel = ConfigModel().apply {
                    ts = System.currentTimeMillis()
                    val trueArray = JSONArray(response).run {
                        Array(length()) { idx ->
                            val trueItem = optJSONObject(idx)
                            ConfigItemModel().apply {
                                event = trueItem.optString("eventId")
                                min = trueItem.optInt("min")
                                max = trueItem.optInt("max")
                            }
                        }
                    }
                    events = trueArray
                }
                FFCache.cacheIn("statics_config", Gson().toJson(trueModel), true)
                cont.resume(trueModel)
            }

            override fun onError(code: Int, message: String) {
                cont.resume(null)
            }

        }, StatisticConfigRequest())
    }

    fun toConfigs(config: ConfigModel) {
        // Cleared first, so an empty device number ends with every event enabled.
        this.configs.clear()
        if (did.isEmpty()) return
        // Requires did to end in two digits, otherwise substring or toInt throws. Example:
        // "A1B207" gives "07", so last2Int is 7, and an item with min 10 and max 20 disables its
        // event.
        var last2Str = did.substring(did.length - 2)
        var last2Int = last2Str.toInt()
        config.events?.forEach {
            // Bounds are inclusive, so min 0 with max 99 keeps the event enabled for every
            // two-digit suffix.
            if (it.min > last2Int || it.max < last2Int)
                configs[it.event] = false
        }
    }

    fun isToday(timeMillis: Long): Boolean {
        val timeCal = Calendar.getInstance().apply { timeInMillis = timeMillis }
        val nowCal = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        val timeDay =
            Calendar.getInstance().apply { set(timeCal[Calendar.YEAR], timeCal[Calendar.MONTH], timeCal[Calendar.DATE]) }
        val today =
            Calendar.getInstance().apply { set(nowCal[Calendar.YEAR], nowCal[Calendar.MONTH], nowCal[Calendar.DATE]) }
        // Only the date fields are set, so both calendars keep nearly the same current time of
        // day. The gap therefore divides into whole days, and a result of zero means the same
        // calendar date.
        return ((today.time.time - timeDay.time.time) / (1000 * 3600 * 24)).toInt() == 0
    }
}
