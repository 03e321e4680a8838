/*
 * One bottom-row entry: a name, a value text and an icon id that may be null.
 */
package com.zallarel.weather.assistant.cards.traffic

data class LifeIndexItem(
    var name: String = "",
    var value: String = "",
    var iconId: Int?
)
