/*
 * Callback contract for a float offset, scroll deltas with a position, and scroll end.
 */
package com.zallarel.weather.tidal

interface BridgeListener {

    fun updateTrendAndCalendarLocation(yOffSet: Float)

    fun onDetailScroll(dy: Int, position: Int)

    fun onDetailScrollFinish()
}
