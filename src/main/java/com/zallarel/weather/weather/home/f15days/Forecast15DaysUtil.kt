/*
 * Stores and reads the 15-day card's display choices, line or list and collapsed or expanded, as
 * integers in FFCache. Each setter writes the enum's integer, and each getter maps the cached
 * integer back to an enum with a fallback.
 */
package com.zallarel.weather.weather.home.f15days

import com.norlevio.ffutils.cache.FFCache

object Forecast15DaysUtil {

    const val FORECAST_MODE = "FORECAST_MODE"
    const val FORECAST_LIST_STATE = "FORECAST_LIST_STATE"

    /**
     * Not referenced by any code in this file.
     */
    const val SUB_INDEX = 7

    enum class ForecastMode(val mode: Int) {
        LINE(0), LIST(1)
    }

    enum class ForecastListState(val state: Int) {
        COLLAPSE(0), EXPAND(1)
    }

    fun setForecastMode(forecastMode: ForecastMode) {
        FFCache.cacheIn(FORECAST_MODE, forecastMode.mode, true)
    }

    fun setForecastListState(forecastListState: ForecastListState) {
        FFCache.cacheIn(FORECAST_LIST_STATE, forecastListState.state, false)
    }

    /**
     * A missing value gives LINE, 0 gives LINE, and any other integer gives LIST.
     */
    fun getForecastMode(): ForecastMode {
        val mode = FFCache.cacheOut(FORECAST_MODE, Int::class.java)
        return if (mode == null) ForecastMode.LINE else {
            if (mode == ForecastMode.LINE.mode) {
                ForecastMode.LINE
            } else {
                ForecastMode.LIST
            }
        }
    }

    /**
     * A missing value gives COLLAPSE, 0 gives COLLAPSE, and any other integer gives EXPAND. So the
     * list starts collapsed until a tap stores EXPAND.
     */
    fun getForecastListState(): ForecastListState {
        val state = FFCache.cacheOut(FORECAST_LIST_STATE, Int::class.java)
        return if (state == null) {
            ForecastListState.COLLAPSE
        } else {
            if (state == ForecastListState.COLLAPSE.state) {
                ForecastListState.COLLAPSE
            } else {
                ForecastListState.EXPAND
            }
        }
    }
}
