/*
 * Parcelable record of a tide status code, time text and height.
 */
package com.zallarel.weather.tidal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventModel(
    val tideStatus: Int,
    var time: String,
    val tideHeight: Int,
) : Parcelable
