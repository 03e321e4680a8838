package com.norlevio.ffutils.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.norlevio.ffutils.AppUtils

/**
 * Key-value cache. Every value is kept in memory; isDisk also writes it to the SharedPreferences
 * file "ffcache" (shared_prefs/ffcache.xml), and isSafe writes it there synchronously, so both
 * survive a restart. Int, Long, Boolean, Float and String are stored as themselves; anything else
 * (Double, objects) is stored as Gson JSON and parsed back with the class given to cacheOut.
 */
object FFCache {
    internal val memory = HashMap<String, Any?>()

    private val disk: SharedPreferences
        get() = AppUtils.getApplication()!!.getSharedPreferences("ffcache", Context.MODE_PRIVATE)

    @Synchronized
    fun <T> cacheIn(key: String, value: T, isDisk: Boolean = false, isSafe: Boolean = false) {
        memory[key] = value
        if (!isDisk && !isSafe) return
        val editor = disk.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        if (isSafe) editor.commit() else editor.apply()
    }

    /**
     * Memory first, then disk. A disk value read as a class other than String is parsed from its
     * JSON text, which is how Double and objects come back.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> cacheOut(key: String, clazz: Class<T>? = null): T? {
        if (memory.containsKey(key)) return memory[key] as T?
        var value: Any? = disk.all[key] ?: return null
        if (value is String && clazz != null && clazz != String::class.java) value = Gson().fromJson(value, clazz)
        memory[key] = value
        return value as T?
    }
}
