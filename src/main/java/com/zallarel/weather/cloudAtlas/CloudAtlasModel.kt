package com.zallarel.weather.cloudAtlas

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds

/**
 * Describes one cloud-image overlay: its type, timestamp, URL and whole-degree latitude and
 * longitude limits. getBounds builds a map LatLngBounds from the four corner points of those
 * limits.
 */
data class CloudAtlasModel(
    val cloudPicType:Int,
    val maxLat:Int,
    val maxLng:Int,
    val minLat:Int,
    val minLng:Int,
    val ts:String,
    val url:String
){
    fun getBounds(): LatLngBounds =
        LatLngBounds.builder().apply {
            include(LatLng(minLat.toDouble(),minLng.toDouble()))
            include(LatLng(minLat.toDouble(),maxLng.toDouble()))
            include(LatLng(maxLat.toDouble(),minLng.toDouble()))
            include(LatLng(maxLat.toDouble(),maxLng.toDouble()))
        }.build()
}
