/*
 * Serializable holder for one day's lunar text, optional festival and type codes.
 */
package com.zallarel.weather.calendar

import java.io.Serializable

data class CalendarSchemeModel(
    val lunar: String,
    val festival: String?,
    val adjustType: Int?,
    val solarTermsType: Int?
) : Serializable
