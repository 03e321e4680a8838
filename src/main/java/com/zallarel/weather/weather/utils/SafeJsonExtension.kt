package com.zallarel.weather.weather.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * 安全解析 JSON 的扩展函数
 *
 * 使用示例：
 *   val value = json.getStringSafe("key")  // 如果 key 不存在或为 null，返回 ""
 *   val intVal = json.getIntSafe("count")   // 如果不存在或为 null，返回 0
 */

/**
 * 安全获取字符串，不存在/null 均返回空字符串
 * 注意：org.json 中 getString() 会将 JSON null 解析为字符串 "null"，需单独判断
 */
fun JSONObject.getStringSafe(key: String): String {
    // Only a missing key or JSON null falls back. A value that is present but of the wrong type
    // still throws JSONException.
    return when {
        !this.has(key) -> ""
        this.isNull(key) -> ""
        else -> this.getString(key)
    }
}

/**
 * 安全获取字符串（可空），不存在/null 均返回 null
 * 注意：org.json 中 getString() 会将 JSON null 解析为字符串 "null"，需单独判断
 */
fun JSONObject.getStringNullable(key: String): String? {
    // Returning null instead of "" lets callers tell an absent value apart from a real empty
    // string.
    return when {
        !this.has(key) -> null
        this.isNull(key) -> null
        else -> this.getString(key)
    }
}

/**
 * 安全获取整型，不存在/null 返回默认值
 */
fun JSONObject.getIntSafe(key: String, defaultValue: Int = 0): Int {
    // The default applies only to a missing key or JSON null. A present non-numeric value still
    // throws, and a fractional number is truncated by getInt.
    return when {
        !this.has(key) -> defaultValue
        this.isNull(key) -> defaultValue
        else -> this.getInt(key)
    }
}

/**
 * 安全获取长整型，不存在/null 返回 0
 */
fun JSONObject.getLongSafe(key: String): Long {
    return when {
        !this.has(key) -> 0L
        this.isNull(key) -> 0L
        else -> this.getLong(key)
    }
}

/**
 * 安全获取长整型（可空），不存在/null 返回 null
 */
fun JSONObject.getLongNullable(key: String): Long? {
    return when {
        !this.has(key) -> null
        this.isNull(key) -> null
        else -> this.getLong(key)
    }
}

/**
 * 安全获取布尔值，不存在/null 返回 false
 */
fun JSONObject.getBooleanSafe(key: String): Boolean {
    return when {
        !this.has(key) -> false
        this.isNull(key) -> false
        else -> this.getBoolean(key)
    }
}

/**
 * 安全获取双精度浮点，不存在/null 返回 0.0
 */
fun JSONObject.getDoubleSafe(key: String): Double {
    return when {
        !this.has(key) -> 0.0
        this.isNull(key) -> 0.0
        else -> this.getDouble(key)
    }
}

/**
 * 安全获取 JSONObject，不存在/null 返回 null
 */
fun JSONObject.getJSONObjectSafe(key: String): JSONObject? {
    // A present value that is not an object still throws. Only absence and JSON null give null.
    return when {
        !this.has(key) -> null
        this.isNull(key) -> null
        else -> this.getJSONObject(key)
    }
}

/**
 * 安全获取 JSONArray，不存在/null 返回 null
 */
fun JSONObject.getJSONArraySafe(key: String): JSONArray? {
    return when {
        !this.has(key) -> null
        this.isNull(key) -> null
        else -> this.getJSONArray(key)
    }
}
