/*
 * Shows a month-by-month calendar in a ViewPager2, with previous and next arrows and a
 * year-and-month title. The first updateMonthInfo call fixes the start month, creates
 * CalendarMonthAdapter, jumps to the requested month and wires the arrows. Later calls only hand
 * new day data to the page fragment now shown. Page changes update the title and notify
 * monthChangeListener. The start month, current month and data are kept in the saved-state Bundle.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.weather.R
import java.util.Calendar

class CalendarFragment : Fragment() {

    private lateinit var vp: ViewPager2
    private lateinit var ivPre: ImageView
    private lateinit var ivNext: ImageView
    private lateinit var tvTitle: TextView

    /**
     * beginYear and beginMonth mark page 0; months are 1-based, as updateMonthInfo adds one to
     * Calendar.MONTH.
     */
    private var beginYear = 0 //起始日期1970-01
    private var beginMonth = 0

    var year = 0
    var month = 0
    var data: ArrayList<WearCalendarDayModel>? = null

    var adapter: CalendarMonthAdapter? = null
    /**
     * Set after the first updateMonthInfo call, so the start month and the adapter are set up only
     * once.
     */
    private var hasInitBegin = false

    /**
     * Passed to CalendarMonthAdapter when the adapter is created, so it must be set before the
     * first updateMonthInfo call to reach the month pages.
     */
    var dayClickListener: CalendarMonthFragment.OnDayClickListener? = null

    var monthChangeListener: OnMonthChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //界面重建时直接使用保存的状态恢复
        savedInstanceState?.let {
            beginYear = it.getInt("beginYear")
            beginMonth = it.getInt("beginMonth")
            year = it.getInt("year")
            month = it.getInt("month")
            data = savedInstanceState.getParcelableArrayList<WearCalendarDayModel>("data")
        }
        vp = view.findViewById(R.id.vp)
        ivPre = view.findViewById(R.id.iv_pre)
        ivNext = view.findViewById(R.id.iv_next)
        tvTitle = view.findViewById(R.id.tv_title)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("beginYear", beginYear)
        outState.putInt("beginMonth", beginMonth)
        outState.putInt("year", year)
        outState.putInt("month", month)
        outState.putParcelableArrayList("data", data)
    }

    /**
     * Null arguments fall back: year and month to today (Calendar.MONTH counts from 0, so adding 1
     * gives 1 to 12), and the start to 1970 and 1. It uses vp, so it must run after onViewCreated.
     */
    fun updateMonthInfo(
        beginYear: Int?, beginMonth: Int?, year: Int?, month: Int?, data: ArrayList<WearCalendarDayModel>?
    ) {
        this.year = year ?: CalendarUtil.getToday().get(Calendar.YEAR)
        this.month = month ?: (CalendarUtil.getToday().get(Calendar.MONTH) + 1)
        this.data = data
        if (!hasInitBegin) {
            this.beginYear = beginYear ?: 1970
            this.beginMonth = beginMonth ?: 1
            showCalendar()
            // Posted so the lookup runs after the pager has handled the new adapter and current
            // item.
            vp.post {
                updateCalendarInfo()
            }
            hasInitBegin = true
        } else {
            // Later calls leave the pager where it is and ignore the beginYear and beginMonth
            // arguments.
            updateCalendarInfo()
        }
    }

    private fun showCalendar() {
        // Built once, so its page count and its position-to-month mapping use the start month
        // fixed at that time.
        if (adapter == null) {
            adapter = CalendarMonthAdapter(beginYear, beginMonth, this, dayClickListener)
            vp.adapter = adapter
        }
        validateMonth()
        val position = CalendarUtil.getPositionByMonth(beginYear, beginMonth, year, month)
        vp.setCurrentItem(position, false)
        // The title is set directly here, and the callback is added only afterwards, so later page
        // changes update the title and notify monthChangeListener.
        vp.post {
            showCalendarTitle(vp.currentItem)
            vp.registerOnPageChangeCallback(onPageChangeCallback)
        }
        ivPre.setOnClickListener {
            // The arrows step one page with smooth scrolling and stop at the first and last pages;
            // with no adapter, an itemCount of 0 gives a limit of -1, so next never moves.
            if (vp.currentItem > 0) {
                vp.setCurrentItem(vp.currentItem - 1)
            }
        }
        ivNext.setOnClickListener {
            if (vp.currentItem < (adapter?.itemCount ?: 0) - 1) {
                vp.setCurrentItem(vp.currentItem + 1)
            }
        }
    }

    private fun updateCalendarInfo() {
        // Relies on FragmentStateAdapter tagging each page fragment with "f" plus its item id,
        // which defaults to the position; if that page doesn't exist yet, nothing is updated.
        val calendarMonthFragment =
            childFragmentManager.findFragmentByTag("f${vp.currentItem}") as CalendarMonthFragment?
        calendarMonthFragment?.updateDayData(data)
    }

    @SuppressLint("SetTextI18n")
    private fun showCalendarTitle(currentPosition: Int) {
        val currentDate = CalendarUtil.getMonthByPosition(beginYear, beginMonth, currentPosition)
        tvTitle.text = "${currentDate.year}年${currentDate.month}月"
        // An arrow at either end is made INVISIBLE, so it keeps its place in the layout.
        ivPre.visibility = if (currentPosition == 0) View.INVISIBLE else View.VISIBLE
        ivNext.visibility =
            if (currentPosition == (vp.adapter?.itemCount ?: 0) - 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 验证时间是否有效
     */
    private fun validateMonth() {
        // Example: with a start of 1970-01, a year of 1969 and month 12 comes before the start, so
        // both are reset to today's year and month.
        if (year < beginYear || (year == beginYear && month < beginMonth)) {
            year = CalendarUtil.getToday().get(Calendar.YEAR)
            month = CalendarUtil.getToday().get(Calendar.MONTH) + 1
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            showCalendarTitle(position)
            if (monthChangeListener != null) {
                val currentDate = CalendarUtil.getMonthByPosition(beginYear, beginMonth, position)
                monthChangeListener!!.onMonthChange(currentDate.year, currentDate.month)
            }
        }
    }

    interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    override fun onDestroyView() {
        // The callback is a field that outlives the view, so it is removed before the pager goes
        // away.
        vp.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }
}
