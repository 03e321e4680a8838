/*
 * Cell kind given by DayData.dataType: BLANK for day 0, DAY otherwise.
 */
package com.zallarel.weather.assistant.wearcalendar

enum class DayType {
    BLANK, DAY;
}
