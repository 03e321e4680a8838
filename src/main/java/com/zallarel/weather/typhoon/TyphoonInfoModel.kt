/*
 * Describes a typhoon's expected landfall, location, distance and impact level; every field is
 * nullable.
 */
package com.zallarel.weather.typhoon

data class TyphoonInfoModel(
    val code: String?,
    val expectedLandAddress: String?,
    val expectedLandTime: String?,
    val location: String?,
    val name: String?,
    val distance: Int?,
    val impactLevel: Int?
)
