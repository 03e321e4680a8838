/*
 * Holds one calendar day's data: a required time string plus optional lunar, zodiac, festival and
 * counter fields, kept as strings or integers.
 */
package com.zallarel.weather.calendar

data class PerpetualModel(
    val time: String,
    val lunarYear: String?,
    val lunarMonth: String?,
    val lunarDay: String?,
    val gzMonth: String?,
    val gzDay: String?,
    val chineseZodiac: String?,
    val suitable: String?,
    val unsuitable: String?,
    val weekOfYear: String?,
    val festivals: String?,
    val festival: String?,
    val adjustType: Int?,
    val solarTermsType: Int?,
    val nextLegalFestival: String?,
    val nextLegalFestivalStillDays: Int?
)
