/*
 * Fishing place record, Serializable so it can travel in Intent extras or Bundles. All fields are
 * nullable; the list adapter treats empty cash as free and zero distance as unknown.
 */
package com.zallarel.weather.fishing.place

import java.io.Serializable

data class FishingPlaceModel(
    var id: Int? = 0,
    var score: Float? = 0f,
    var name: String? = "",
    var address: String? = "",
    var type: Int? = 0,
    var cash: String? = "",
    var distance: Int? = 0,
    var imgList: List<String>? = null,
    var pointDesc: String? = "",
    var carToWater: String? = "",
    var roadDesc: String? = "",
    var campingDesc: String? = "",
    var location: String? = "",
    var playTypes: List<String>? = null,
    var fishTypes: List<String>? = null
) : Serializable
