/*
 * Stores the app config as JSON in FFCache under the key key_app_config and reads it back, with
 * frogConfig returning only the popup part. The single instance is created lazily under
 * synchronization, and getInstance returns that same instance.
 */
package com.zallarel.weather.config

import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson

import kotlin.LazyThreadSafetyMode

class AppConfigManager {

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: AppConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppConfigManager()
        }
    }

    /**
     * 保存the config
     */
    fun saveAppConfig(configModel: AppConfigModel?) {
        if (configModel == null) {
            // An empty string is stored for null, and appConfig treats an empty or missing value
            // as no config.
            FFCache.cacheIn("key_app_config", "", true)
        } else {
            FFCache.cacheIn("key_app_config", Gson().toJson(configModel), true)
        }
    }

    fun appConfig(): AppConfigModel? {
        val json = FFCache.cacheOut("key_app_config", String::class.java)
        // Each read parses the cached JSON again, so later saves are seen on the next call.
        return if (json.isNullOrEmpty()) null else Gson().fromJson(
            json,
            AppConfigModel::class.java
        )
    }

    fun frogConfig(): FrogConfigModel? {
        val appConfig = appConfig()
        return appConfig?.frogConfigModel
    }
}
