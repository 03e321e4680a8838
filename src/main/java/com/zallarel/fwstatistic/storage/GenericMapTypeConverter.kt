/*
 * Room type converter that stores a Map<String, Any> column as Gson JSON text; numbers read back
 * come out as Double.
 */
package com.zallarel.fwstatistic.storage

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GenericMapTypeConverter {

    @TypeConverter
    fun fromMap(map: Map<String, Any>): String {
        return Gson().toJson(map)
    }

    @TypeConverter
    fun toMap(json: String): Map<String, Any> {
        return Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
    }
}
