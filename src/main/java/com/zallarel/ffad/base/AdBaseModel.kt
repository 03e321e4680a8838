/*
 * Holds one ad slot's settings and fills them from JSON through fromJson, which builds a new model
 * on each call and keeps the field defaults when the size, timeout and autoClose keys are absent.
 */
package com.zallarel.ffad.base

import org.json.JSONObject

open class AdBaseModel {
    lateinit var adId: String
    lateinit var internalAdId: String
    var autoClose: Int = 0
    var adReqTimeout: Long = 5000
    var platform = ADPlatformId.GroMore

    var width = 600
    var height = 600

    companion object {
        fun fromJson(json: JSONObject): AdBaseModel {
            val model = AdBaseModel()
            model.apply {
                adId = json.optString("adId")
                internalAdId = json.optString("internalAdId")
                // A missing "sdkTimeout" keeps the 5000 default.
                adReqTimeout = json.optLong("sdkTimeout", adReqTimeout)
                // A missing adPlatform reads as 0, and from maps every code to GroMore.
                platform = ADPlatformId.from(json.optInt("adPlatform"))
                width = json.optInt("w", 600)
                height = json.optInt("h", 600)
                autoClose = json.optInt("autoClose", 0)
            }
            return model
        }
    }
}
