/*
 * Holds a legal festival's title and its nullable list of summaries.
 */
package com.zallarel.weather.calendar

data class LegalFestivalModel(
    val title: String?,
    val summaries: List<SummaryModel>?
)
