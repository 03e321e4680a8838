/*
 * Holds one voice option: resource ids, its per code and its selection flag.
 */
package com.zallarel.weather.voice

const val PER_WOMEN = 0
const val PER_MEN = 1

data class VoiceBroadcastOptionModel(
    var iconId: Int = 0,
    var descriptionId: Int = 0,
    var per: Int = PER_WOMEN,
    var isSelected: Boolean = false
)
