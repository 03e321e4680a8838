/*
 * Holds one health metric: name, value, unit and icon id, defaulting to empty or zero.
 */
package com.zallarel.weather.assistant.cards.health

data class Motion(var name: String="", var value: String="", var unit: String="", var iconId: Int=0)
