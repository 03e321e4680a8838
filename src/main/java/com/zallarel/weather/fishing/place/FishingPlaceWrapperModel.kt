/*
 * Response payload pairing one pond detail with a list of places.
 */
package com.zallarel.weather.fishing.place

data class FishingPlaceWrapperModel(
    var pondDetail: FishingPlaceModel?,
    var data: List<FishingPlaceModel>?,
)
