/*
 * Supplies one CalendarMonthFragment for each month page of the ViewPager2, counting from
 * beginYear and beginMonth; each page gets its own year and month through its arguments Bundle.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CalendarMonthAdapter(
    val beginYear: Int, val beginMonth: Int,
    fragment: Fragment, val dayClickListener: CalendarMonthFragment.OnDayClickListener? = null
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        Log.d("CalendarMonthAdapter", "===>" + (CalendarUtil.getMonthNum(beginYear, beginMonth) + 1))
        // The page count is CalendarUtil.getMonthNum plus one, and it is logged on every call.
        return CalendarUtil.getMonthNum(beginYear, beginMonth) + 1
    }

    override fun createFragment(position: Int): Fragment {
        val calendarMonthFragment = CalendarMonthFragment()
        // The click listener is set as a property, while the year and month go into the arguments.
        calendarMonthFragment.dayClickListener = dayClickListener
        val bundle = Bundle()
        val monthByPosition = CalendarUtil.getMonthByPosition(beginYear, beginMonth, position)
        bundle.putInt("year", monthByPosition.year)
        bundle.putInt("month", monthByPosition.month)
        calendarMonthFragment.arguments = bundle
        return calendarMonthFragment
    }
}
