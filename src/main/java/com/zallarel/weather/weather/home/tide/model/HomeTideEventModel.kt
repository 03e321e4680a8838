/*
 * Holds one tide event, with its time string and a status where 0 means low and 1 means high. If
 * either field is missing or has the wrong type, fromJson logs the error and returns a fresh
 * default event, with an empty time and status 0.
 */
package com.zallarel.weather.weather.home.tide.model

import com.zallarel.weather.weather.utils.Logger
import org.json.JSONObject

class HomeTideEventModel {
    var time: String = "" // 时间

    var tideStatus: Int = 0 // 高低潮 0 低 1 高

    companion object {
        fun fromJson(json: JSONObject): HomeTideEventModel {
            try {
                val model = HomeTideEventModel()
                model.time = json.getString("time")
                model.tideStatus = json.getInt("tideStatus")
                return model
            } catch (exception: Exception) {
                Logger.e("HomeTideEventModel", "--->fromJson error: ${exception.message}")
                Logger.e("HomeTideEventModel", "--->json: ${json}")
                return HomeTideEventModel()
            }
        }
    }
}
