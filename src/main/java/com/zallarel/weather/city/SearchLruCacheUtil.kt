package com.zallarel.weather.city

import android.util.LruCache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SearchLruCacheUtil {

    /**
     * maxMemory is in kilobytes, the same unit sizeOf returns.
     */
    private val maxMemory: Int = (Runtime.getRuntime().maxMemory() / 1024).toInt()

    // 使用最大可用内存的1/128作为缓存的大小。
    private val cacheSize: Int = maxMemory / 128

    /**
     * With a 256 MB heap limit, 262144 KB / 128 gives a 2048 KB cache.
     */
    private val memoryCache =
        object : LruCache<String, String>(cacheSize) {

            // Sizes are rounded up to whole kilobytes, so a 1500-byte JSON string counts as 2.
            override fun sizeOf(key: String, value: String): Int {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return (value.toByteArray().size + 1023) / 1024
            }
        }

    private val gson = Gson()

    /**
     * 城市搜索结果数据添加到内存缓存中
     */
    fun addSearchResultToMemoryCache(keyWords: String, previewList: List<PreviewCityModel>) {
        // Entries are keyed by the exact keyword string and stored as JSON. A repeated keyword
        // replaces the earlier list.
        memoryCache.put(keyWords, gson.toJson(previewList))
    }

    /**
     * 从内存缓存中获取一个对象
     */
    fun getSearchResultToMemoryCache(keyWords: String): MutableList<PreviewCityModel>? {

        val serializeStrRes = memoryCache[keyWords] ?: return null

        val typeToken = object : TypeToken<List<PreviewCityModel>>() {}.type
        // Gson builds an ArrayList for a List type, which lets the cast to MutableList succeed.
        return gson.fromJson<Any>(serializeStrRes, typeToken) as MutableList<PreviewCityModel>
    }
}
