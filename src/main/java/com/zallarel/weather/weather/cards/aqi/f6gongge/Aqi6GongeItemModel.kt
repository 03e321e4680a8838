/*
 * Holds one air-quality grid entry. fromJson reads every field with the opt getters, so a missing
 * key gives an empty string, or 0 for level, instead of throwing.
 */
package com.zallarel.weather.weather.cards.aqi.f6gongge

import org.json.JSONObject

class Aqi6GongeItemModel {

    companion object {
        fun fromJson(json: JSONObject): Aqi6GongeItemModel {
            val model = Aqi6GongeItemModel()
            model.name = json.optString("name")
            // The value field is read from the JSON key "val".
            model.value = json.optString("val")
            model.desc = json.optString("desc")
            model.level = json.optInt("level")
            model.levelStr = json.optString("levelStr")
            model.tips = json.optString("tips")

            return model
        }
    }

    var name = ""
    var value = ""
    var desc = ""
    var level = 0
    var levelStr = ""
    var tips = ""
}
