/*
 * Holds the fields of a post being written; its helpers set or clear poiName and location
 * together.
 */
package com.zallarel.weather.fishing.community

import com.amap.api.location.AMapLocation

class PostRequestModel {
    var section: Int? = null
    var id: String? = null
    var content: String? = null
    var poiName: String? = null
    var imgList: List<String>? = null
    var location: String? = null

    override fun toString(): String {
        // The id is left out of this text.
        return "PostRequestModel(section=$section, content=$content, poiName=$poiName, imgList=$imgList, location=$location)"
    }

    fun clearLocation() {
        poiName = null
        location = null
    }

    fun setLocation(aMapLocation: AMapLocation) {
        poiName = aMapLocation.poiName
        // Longitude comes first, joined by a comma, e.g. 120.1,30.2.
        location = "${aMapLocation.longitude},${aMapLocation.latitude}"
    }

}
