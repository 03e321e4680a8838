/*
 * Room type converter that stores a Map<String, String> column as Gson JSON text and parses it
 * back to the same type.
 */
package com.zallarel.fwstatistic.storage

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapTypeConverter {
    @TypeConverter
    fun fromMap(map: Map<String, String>): String {
        return Gson().toJson(map)
    }

    @TypeConverter
    fun toMap(json: String): Map<String, String> {
        return Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
    }
}
