/*
 * Collects per-ad attributes for a statistics event. Only adId is fixed at construction. Every
 * other field is mutable with a default, and callers fill them in before toMap flattens them.
 */
package com.zallarel.ffad.statistic

import com.zallarel.fwstatistic.model.FFSTExtraInfo

data class AdExtraInfo(val adId: String) : FFSTExtraInfo {

    var internalAdId: String = ""
    var title: String = ""
    var imageUrl: String = ""
    var source: String = ""
    var adImageMode: Int = 0
    var interactionType: Int = 0
    var isExpressAd: Boolean = true
    var platform: Int = 0
    var type: Int = 0
    var preEcpm: String = ""
    var reqBiddingType: Int = 0
    var requestId: String = ""
    var adNetworkRitId: String = ""
    var failed: String = ""
    var imgWidth: String = ""
    var imgHeight: String = ""
    var videoHeight: String = ""
    var videoWidth: String = ""
    var adType: String = ""
    var desc: String = ""
    var placementId: String = ""
    var useCache = 0
    var useHotArea = false

    /**
     * Each property goes into the map under a key equal to its own name. Because this is a data
     * class, equals, hashCode and toString use only adId and ignore the body properties.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "adId" to adId,
            "internalAdId" to internalAdId,
            "title" to title,
            "imageUrl" to imageUrl,
            "source" to source,
            "adImageMode" to adImageMode,
            "interactionType" to interactionType,
            "isExpressAd" to isExpressAd,
            "platform" to platform,
            "type" to type,
            "preEcpm" to preEcpm,
            "reqBiddingType" to reqBiddingType,
            "requestId" to requestId,
            "adNetworkRitId" to adNetworkRitId,
            "failed" to failed,
            "imgWidth" to imgWidth,
            "imgHeight" to imgHeight,
            "videoHeight" to videoHeight,
            "videoWidth" to videoWidth,
            "adType" to adType,
            "desc" to desc,
            "placementId" to placementId,
            "useCache" to useCache,
            "useHotArea" to useHotArea
        )
    }
}
