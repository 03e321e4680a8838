/*
 * Groups three nullable lists of alert cards: location, nationwide and nearby.
 */
package com.zallarel.weather.warning

data class WarningDetailModel(
    val locationAlertCardList: List<AlterCardModel>?,
    val nationwideAlertCardList: List<AlterCardModel>?,
    val nearbyAlertCardList: List<AlterCardModel>?
)
