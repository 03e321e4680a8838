/*
 * Request-statistics extra info: adId from the constructor plus platform, internalAdId, type and
 * message, flattened by toMap under their property names.
 */
package com.zallarel.ffad.statistic

import com.zallarel.fwstatistic.model.FFSTExtraInfo

data class AdReqExtraInfo(val adId: String): FFSTExtraInfo {
    var platform: Int = 0
    var internalAdId: String = ""
    var type: Int = 0
    var message: String = ""

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "adId" to adId,
            "platform" to platform,
            "internalAdId" to internalAdId,
            "type" to type,
            "message" to message
        )
    }
}
