/*
 * Holds one port entry, where selected is the only field that can change after construction.
 */
package com.zallarel.weather.tidal

data class PortModel (
    val address: String,
    val distance: String,
    val id: Int,
    val name: String,
    val location: String,
    var selected:Boolean
)
