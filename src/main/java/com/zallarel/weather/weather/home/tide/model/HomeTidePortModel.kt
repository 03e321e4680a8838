/*
 * Holds a port's id, name, address and distance, with the distance kept as the raw string from
 * JSON. If any field is missing or has the wrong type, fromJson returns a fresh default model. Any
 * fields already read are dropped, so the id is 0 and the distance is empty, which the card shows
 * as 0 km.
 */
package com.zallarel.weather.weather.home.tide.model

import com.zallarel.weather.weather.utils.Logger
import org.json.JSONObject

class HomeTidePortModel {
    var id: Int = 0

    var name: String = ""

    var address: String = ""

    var distance: String = ""

    companion object {
        fun fromJson(json: JSONObject): HomeTidePortModel {
            try {
                val model = HomeTidePortModel()
                model.id = json.getInt("id")
                model.name = json.getString("name")
                model.address = json.getString("address")
                model.distance = json.getString("distance")
                return model
            } catch (exception: Exception) {
                Logger.e("HomeTidePortModel", "--->fromJson error: ${exception.message}")
                Logger.e("HomeTidePortModel", "--->json: ${json}")
                return HomeTidePortModel()
            }
        }
    }
}
