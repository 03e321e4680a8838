/*
 * Holds a description string plus content and title resource ids.
 */
package com.zallarel.weather.guide

data class GuideModel(
    val desc: String,
    val contentResId: Int,
    val titleResId: Int
)
