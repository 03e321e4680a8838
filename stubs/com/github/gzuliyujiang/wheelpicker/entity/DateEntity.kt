// Stand-in for the wheel picker library's entities (com.github.gzuliyujiang.wheelpicker.entity): a date (month 1-based) and a time of day.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

class DateEntity(val year: Int, val month: Int, val day: Int) {
    companion object {
        @JvmStatic
        fun target(calendar: Calendar) =
            DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }
}

class TimeEntity(val hour: Int, val minute: Int, val second: Int) {
    companion object {
        @JvmStatic
        fun target(calendar: Calendar) =
            TimeEntity(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))
    }
}
