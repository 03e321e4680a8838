/*
 * Keeps process-wide state for the history screen: a year range, and a flat page index in which
 * each year covers twelve positions. setRange clamps the range: a future start falls back to 2012,
 * the end is at most the current year, and the end is never before the start. The other methods
 * convert between an index and a year or month, and currentIndex is the LiveData the activity both
 * observes and writes.
 */
package com.zallarel.weather.history

import androidx.lifecycle.MutableLiveData
import com.zallarel.weather.weather.utils.Logger
import java.util.Calendar

object HistoryDelegate {

    var STARTING_YEAR = 2012

    var ENDING_YEAR = 2012

    var MONTH_EACH_YEAR = 12

    var currentIndex: MutableLiveData<Int> = MutableLiveData(0)

    fun setRange(start: Int, end: Int) {
        STARTING_YEAR = start
        ENDING_YEAR = end
        val year = Calendar.getInstance().get(Calendar.YEAR)
        if (STARTING_YEAR > year) {
            STARTING_YEAR = 2012
        }
        if (ENDING_YEAR > year) {
            ENDING_YEAR = year
        }
        if (ENDING_YEAR < STARTING_YEAR) {
            ENDING_YEAR = STARTING_YEAR
        }
    }

    /**
     * Example: start 2012 with Calendar.MONTH 2 in 2024 gives 12 * 12 + 2 = 146 pages when the end
     * is 2024, but (2020 - 2012 + 1) * 12 = 108 when the end is 2020.
     */
    fun count(): Int {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH)
        Logger.i("XXX", "--->count: ${(year - STARTING_YEAR) * MONTH_EACH_YEAR + month}")
        return if (ENDING_YEAR < year) {
            (ENDING_YEAR - STARTING_YEAR + 1) * 12
        } else {
            (year - STARTING_YEAR) * MONTH_EACH_YEAR + month
        }
    }

    fun yearOfPosition(position: Int): Int {
        return (position / 12 + STARTING_YEAR)
    }

    fun monthOfPosition(position: Int): Int {
        return (position % 12 + 1)
    }

    fun indexOf(year: Int, month: Int): Int {
        return (year - STARTING_YEAR) * MONTH_EACH_YEAR + month
    }

    fun historyMonthList(): Array<Int> {
        return Array(ENDING_YEAR - STARTING_YEAR + 1) { index ->
            STARTING_YEAR + index
        }
    }
}
