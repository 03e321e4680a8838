/*
 * Builds one typhoon entry from a JSON object, falling back to a blank entry when a required field
 * is missing or has the wrong type.
 */
package com.zallarel.weather.weather.home.typhoon.model

import org.json.JSONObject

class HomeTyphoonCardItemModel {
    var name: String = ""
    var code: String = ""
    var location: String = ""
    var distance: Int? = 0
    var impactLevel: Int = 0

    companion object {
        fun fromJson(json: JSONObject): HomeTyphoonCardItemModel {
            return try {
                HomeTyphoonCardItemModel().apply {
                    name = json.getString("name")
                    code = json.getString("code")
                    location = json.getString("location")
                    // optInt gives 0 for an absent key, so distance is set to 0 here rather than
                    // null.
                    distance = json.optInt("distance")
                    impactLevel = json.getInt("impactLevel")
                }
            } catch (e: Exception) {
                // The blank entry has empty strings, distance 0 and impactLevel 0.
                return HomeTyphoonCardItemModel()
            }
        }
    }
}
