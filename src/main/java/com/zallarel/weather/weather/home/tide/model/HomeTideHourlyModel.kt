/*
 * Holds one hourly tide sample, with its time string and an integer height. If either field is
 * missing or has the wrong type, fromJson logs the error and the JSON, then returns a fresh
 * default sample with an empty time and height 0.
 */
package com.zallarel.weather.weather.home.tide.model

import com.zallarel.weather.weather.utils.Logger
import org.json.JSONObject

class HomeTideHourlyModel {
    var time: String = "" // 时间

    var tideHeight: Int = 0 // 高度

    companion object {
        fun fromJson(json: JSONObject): HomeTideHourlyModel {
            try {
                val model = HomeTideHourlyModel()
                model.time = json.getString("time")
                model.tideHeight = json.getInt("tideHeight")
                return model
            } catch (exception: Exception) {
                Logger.e("HomeTideHourly", "--->fromJson error: ${exception.message}")
                Logger.e("HomeTideHourly", "--->json: ${json}")
                return HomeTideHourlyModel()
            }
        }
    }
}
