/*
 * Holds one set of ad settings as a single value that Android can parcel: @Parcelize generates the
 * Parcelable code from the constructor properties, so an instance can travel in an Intent or
 * Bundle and be rebuilt field by field.
 */
package com.zallarel.ffad.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Callers must pass every property except clickInterval (5) and clickArea (0.8f), which have
 * defaults; the rest have none, and all but those two may be null. Properties declared var can be
 * changed after construction, which also changes equals and hashCode.
 */
@Parcelize
data class AdModel(
    val adFreeTimeEnd: String?,
    val adFreeTimeStart: String?,
    var adId: String?,
    var adPlatform: Int?,
    var adType: Int?,
    var autoClose: Int?,
    val cardId: Int?,
    val hotStartInterval: String?,
    val internalAdId: String?,
    val refreshAfterCityChangeOfHomepage: Int?,
    val refreshAfterColdStart: Int?,
    val refreshAfterHomepagePullToRefresh: Int?,
    val refreshAfterPageBack: Int?,
    val sdkTimeout: String?,
    val showDelayAfterClose: Int?,
    val showInterval: Int?,
    val showMaxPerDay: Int?,
    val showThresholdHomepage: Int?,
    var fullClick: Int?,
    val pages: ArrayList<Int>?,
    val splashDuration: Int?,
    var clickInterval: Int = 5,
    var clickArea: Float = 0.8f,
    var perMaxClick: Int?,
    var maxClickRate: Float?,
    var maxClickRateInterval: Int?,
    var unShowInterval: Int?
) : Parcelable
