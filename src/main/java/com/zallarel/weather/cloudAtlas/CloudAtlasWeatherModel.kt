/*
 * Holds a short message, weather items by key and a rainfall list, and counts as empty only when
 * all three carry nothing.
 */
package com.zallarel.weather.cloudAtlas

import android.text.TextUtils

data class CloudAtlasWeatherModel(
    val shortMsg: String = "",
    val data: Map<String, CloudAtlasWeatherItem>? = null,
    val rainfall: List<Float>? = null,
) {
    /**
     * A null or empty map or list counts as absent, and so does an empty message.
     */
    val isEmpty: Boolean
        get() = when {
            !TextUtils.isEmpty(shortMsg) -> {
                false
            }
            !data.isNullOrEmpty() -> {
                false
            }
            !rainfall.isNullOrEmpty() -> {
                false
            }
            else -> true
        }
}
