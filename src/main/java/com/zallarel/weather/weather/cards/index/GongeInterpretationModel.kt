/*
 * Holds one named index's meaning, interpretation and tips, read from JSON keys named differently
 * from the properties.
 */
package com.zallarel.weather.weather.cards.index

import org.json.JSONObject

data class GongeInterpretationModel(
    val name: String,
    val definition: String? = null,
    val interpretation: String? = null,
    val tips: String? = null
) {
    companion object {
        fun fromJson(json: JSONObject): GongeInterpretationModel {
            // optString returns a string even when a key is missing, so fromJson never leaves
            // these fields null.
            val name = json.optString("name")
            val definition = json.optString("meaning")
            val interpretation = json.optString("interpret")
            val tips = json.optString("tips")
            return GongeInterpretationModel(name, definition, interpretation, tips)
        }
    }
}
