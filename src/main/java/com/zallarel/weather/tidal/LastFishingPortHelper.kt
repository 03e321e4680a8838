/*
 * Stores the per-city port choice and the last tide card payload in FFCache under two fixed keys.
 * Port choices are kept as one JSON object that maps city id to port id. Each write reads,
 * decodes, updates and re-encodes the whole map, and each read decodes it again with 0 as the
 * fallback. The card payload is stored as raw JSON and rebuilt into a HomeTideCardModel on read,
 * with an empty string standing for cleared.
 */
package com.zallarel.weather.tidal

import android.text.TextUtils
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.weather.weather.home.tide.model.HomeTideCardModel
import com.zallarel.weather.weather.utils.Logger
import org.json.JSONObject

object LastFishingPortHelper {

    @JvmField
    val TAG: String = LastFishingPortHelper::class.java.simpleName

    /**
     * 设置上次选中的港口
     */
    fun setLastFishingPort(cityId: Int, portId: Int) {
        val key = "last_fishing_port_mapping"
        val json = FFCache.cacheOut(key, String::class.java)
        var map = mutableMapOf<Int, Int>()

        val gson = Gson()
        val mapType = object : TypeToken<Map<Int, Int>>() {}.type

        // 如果之前缓存过数据，先解析成Map
        if (!TextUtils.isEmpty(json)) {
            map = gson.fromJson(json, mapType)
        }
        // This replaces any earlier port for the same city, and other cities keep their entries
        // because the whole decoded map is written back.
        map[cityId] = portId

        // 将更新后的Map重新缓存
        val updatedJson = gson.toJson(map, mapType)
        FFCache.cacheIn(key, updatedJson)
    }

    /**
     * 获取上次选中的 港口
     */
    fun getLastFishingPort(cityId: Int): Int {
        val key = "last_fishing_port_mapping"
        val json = FFCache.cacheOut(key, String::class.java)
        if (TextUtils.isEmpty(json)) {
            return 0
        }
        val mapType = object : TypeToken<Map<Int, Int>>() {}.type
        val gson = Gson()
        val map = gson.fromJson<Map<Int, Int>>(json, mapType)

        // 0 is returned both when nothing is cached and when this city has no entry.
        return map[cityId] ?: 0
    }

    /**
     * 设置上次的潮汐卡片数据
     */
    fun setLastFishingData(jsonStr: String) {
        Logger.e(TAG, jsonStr)
        FFCache.cacheIn("last_fishing_port_data", jsonStr)
    }

    /**
     * 获取上次的潮汐卡片数据
     */
    fun getLastFishingData(): HomeTideCardModel? {
        val json = FFCache.cacheOut("last_fishing_port_data", String::class.java)
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return HomeTideCardModel.fromJson(JSONObject(json!!))
    }

    /**
     * This writes an empty string instead of deleting the key, and getLastFishingData treats that
     * as no data and returns null.
     */
    fun removeLastFishingData() {
        FFCache.cacheIn("last_fishing_port_data", "")
    }
}
