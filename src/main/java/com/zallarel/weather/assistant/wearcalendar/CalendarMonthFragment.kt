/*
 * Shows one month as a seven-column grid of day cells. The year and the 1-based month come from
 * the arguments, or from today when there are no arguments. onViewCreated builds the adapter and
 * submits the cell list from initDate. updateDayData later fills in each day's picture and today
 * flag by changing those same DayData objects and notifying their positions. It reads dayData,
 * adapter and blankNum, which are set only in onViewCreated, so calling it before the view exists
 * throws.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import java.util.Calendar

/**
 *
 * Description: 月历
 */
class CalendarMonthFragment : Fragment() {
    interface OnDayClickListener {
        fun onDayClick(year: Int, month: Int, dayData: DayData)
    }

    private val todayCalendar = Calendar.getInstance()
    /**
     * Copied to the adapter once in onViewCreated, so it must be set before the view is created.
     */
    var dayClickListener: OnDayClickListener? = null
    private var isCurrentMonth = false
    private lateinit var adapter: CalendarDayAdapter
    private lateinit var rv: RecyclerView
    private lateinit var dayData: List<DayData>
    private var blankNum = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_calendar_month, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The today fallback applies only when arguments is null; a Bundle without the key yields
        // getInt's default of 0.
        val year = arguments?.getInt("year") ?: todayCalendar[Calendar.YEAR]
        // Converts to Calendar's 0-based month, e.g. argument 3 becomes 2.
        val month = (arguments?.getInt("month") ?: (todayCalendar[Calendar.MONTH] + 1)) - 1
        val calendarFirstDay = Calendar.getInstance()
        isCurrentMonth = year == todayCalendar[Calendar.YEAR] && month == todayCalendar[Calendar.MONTH]
        // Sets the date to day 1 of the shown month; the time fields keep the current time, and
        // DAY_OF_WEEK is computed from this.
        calendarFirstDay[year, month] = 1
        rv = view.findViewById(R.id.rv)
        rv.layoutManager = GridLayoutManager(context, 7)
        adapter = CalendarDayAdapter(year, month + 1)
        // Adds the divider decoration only once per RecyclerView.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(GridItemDecoration())
        }
        adapter.dayClickListener = dayClickListener
        rv.adapter = adapter
        dayData = initDate(calendarFirstDay)
        adapter.submitList(dayData)
    }

    /**
     * For example, a month whose first day has DAY_OF_WEEK 4 (Wednesday) gives three DayData(0)
     * blanks, then days 1..dayNum. This also sets blankNum, which updateDayData needs to turn a
     * day into a grid position.
     */
    fun initDate(calendarFirstDay: Calendar): List<DayData> {
        val firstDayWeekDay = calendarFirstDay[Calendar.DAY_OF_WEEK]
        // Weeks start on Sunday, so the number of leading blank cells is the weekday index
        blankNum = firstDayWeekDay - 1
        val dayNum = calendarFirstDay.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dayData: MutableList<DayData> = ArrayList()
        for (i in 0 until blankNum) {
            dayData.add(DayData(0))
        }
        for (i in 1..dayNum) {
            dayData.add(DayData(i))
        }
        return dayData
    }

    fun updateDayData(wearCalendarDayModels: ArrayList<WearCalendarDayModel>?) {
        // Maps day number to picture; a later model for the same day overwrites an earlier one,
        // and models with no day are skipped.
        val map = SparseArray<String?>()
        wearCalendarDayModels?.forEach {
            it.day?.let { day -> map.put(day.toInt(), it.picUrl) }
        }
        for (day in dayData) {
            if (day.day > 0) {
                day.isToday = isCurrentMonth && todayCalendar[Calendar.DATE] == day.day
                val pic = map[day.day]
                // Today's cell is always re-notified so the highlight shows, even when its picture
                // is unchanged.
                if (pic != day.pic || day.isToday) {
                    day.pic = pic
                    // Blanks come first, so day 5 with 3 blanks sits at index 7.
                    adapter.notifyItemChanged(day.day - 1 + blankNum)
                }
            }
        }
    }
}
