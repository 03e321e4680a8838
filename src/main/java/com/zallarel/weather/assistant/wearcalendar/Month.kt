/*
 * Year and 1-based month pair returned by CalendarUtil.getMonthByPosition.
 */
package com.zallarel.weather.assistant.wearcalendar

data class Month(var year: Int, var month: Int)
