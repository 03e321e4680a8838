/*
 * One row for TidalDetailAdapter: condition rows carry a tide model, and calendar rows carry no
 * data from their factory.
 */
package com.zallarel.weather.tidal

class TidalListWrapper {
    var calendars: List<MutableList<CalendarModel?>?>? = null
    /**
     * Defaults to 0, the same value as TYPE_CONDITION.
     */
    var type = 0
    var tide: TideModel? = null

    companion object{
        fun createConditionModel(tideModel: TideModel): TidalListWrapper {
            val tidalWrapper = TidalListWrapper()
            tidalWrapper.type = TYPE_CONDITION
            tidalWrapper.tide = tideModel
            return tidalWrapper
        }

        fun createCalendarModel(): TidalListWrapper {
            val calendarWrapper = TidalListWrapper()
            calendarWrapper.type = TYPE_CALENDAR
            return calendarWrapper
        }
    }
}
