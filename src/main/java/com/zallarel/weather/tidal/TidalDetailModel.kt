/*
 * Pairs a mutable list of ports with a mutable list of tide records.
 */
package com.zallarel.weather.tidal

data class TidalDetailModel(
    val ports: MutableList<PortModel>,
    val tides: MutableList<TideModel>,
)
