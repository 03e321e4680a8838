/*
 * Fills the ref holders with today's date text and lunar date text.
 */
package com.zallarel.weather.home

import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.weather.utils.DateUtil
import kotlin.jvm.internal.Ref
import java.util.Calendar

private suspend fun refreshDateAndLunar(dateStr: Ref.ObjectRef<String>, lunarStr: Ref.ObjectRef<String>) {
    // A single timestamp feeds both strings, so they cannot fall on different days around
    // midnight.
    val date = System.currentTimeMillis()
    dateStr.element = DateUtil.stampToDate("M月d日 EE", date)
    val calendar = Calendar.getInstance()
    calendar.apply { timeInMillis = date }
    lunarStr.element = LunarCalendar(calendar).toStringWithWidget()
}
