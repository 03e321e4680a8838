/*
 * Holds the personalized-ad flag and converts it to and from a one-field JSON string.
 */
package com.zallarel.weather.settings

import org.json.JSONObject

class PersonalSettingsModel {

    var personalizeAd = true

    companion object {
        fun fromJson(jsonStr: String): PersonalSettingsModel {
            val config = PersonalSettingsModel()
            if (jsonStr.isNotEmpty()) {
                val obj = JSONObject(jsonStr)
                // In non-empty JSON without this key, optBoolean yields false, unlike the true
                // default kept for an empty string.
                config.personalizeAd = obj.optBoolean("personalizeAd")
            }
            return config
        }
    }

    fun toJson(): String {
        val obj = JSONObject()
        obj.put("personalizeAd", personalizeAd)
        return obj.toString()
    }


}
