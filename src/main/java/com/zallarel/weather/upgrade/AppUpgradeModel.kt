/*
 * Parses an upgrade record from a JSON string and compares two records by their lastUpdateId,
 * ignoring case.
 */
package com.zallarel.weather.upgrade

import org.json.JSONObject

class AppUpgradeModel {
    var lastUpdateId: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is AppUpgradeModel) {
            return false
        }
        // A null lastUpdateId on this side makes the records unequal, even when the other side is
        // also null.
        return lastUpdateId?.equals(other.lastUpdateId, true) ?: false
    }

    companion object {
        fun fromJson(json: String?): AppUpgradeModel {
            if (null == json) {
                return AppUpgradeModel()
            }
            var jsonObj: JSONObject? = null
            try {
                // Malformed JSON is swallowed here, which leaves jsonObj null and therefore leaves
                // lastUpdateId null.
                jsonObj = JSONObject(json!!)
            } catch (e: Exception) {
            }
            val ret = AppUpgradeModel()
            ret.lastUpdateId = jsonObj?.optString("lastUpdateId")
            return ret
        }
    }
}
