// Stand-in for the calendar view library (com.haibin.calendarview.CalendarView): the WeekBar and MonthView subclasses named in XML over one month, with lunar text, scheme dates and day selection.
package com.haibin.calendarview

import android.content.Context
import android.icu.util.ChineseCalendar
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zallarel.weather.R
import java.util.Calendar as JavaCalendar

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a date
         * outside its range is chosen.
         */
        fun onCalendarOutOfRange(calendar: Calendar?)

        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val monthView: MonthView
    private val schemes = HashMap<String, Calendar>()
    private val chinese = ChineseCalendar()
    private var listener: OnCalendarSelectListener? = null
    private var selected: Calendar
    private var shownYear = 0
    private var shownMonth = 0

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        val weekBarClass = a.getString(R.styleable.CalendarView_week_bar_view)
        // Without app:month_view this stub throws, unlike the library, which falls back to its own
        // default month view.
        val monthViewClass = a.getString(R.styleable.CalendarView_month_view)
            ?: throw IllegalArgumentException("CalendarView needs app:month_view")
        val itemHeight = a.getDimensionPixelSize(
            R.styleable.CalendarView_calendar_height, (56 * resources.displayMetrics.density).toInt()
        )
        a.recycle()
        // Without app:week_bar_view no header is added here, unlike the library, which shows its
        // default WeekBar.
        if (weekBarClass != null) addView(create(weekBarClass) as WeekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        monthView = create(monthViewClass) as MonthView
        monthView.host = this
        monthView.setItemHeight(itemHeight)
        addView(monthView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val now = JavaCalendar.getInstance()
        selected = day(now.get(JavaCalendar.YEAR), now.get(JavaCalendar.MONTH) + 1, now.get(JavaCalendar.DAY_OF_MONTH))
        show(selected.year, selected.month)
    }

    private fun create(className: String) =
        context.classLoader.loadClass(className).getConstructor(Context::class.java).newInstance(context)

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    fun addSchemeDate(schemeDates: Map<String, Calendar>) {
        schemes.putAll(schemeDates)
        show(shownYear, shownMonth)
    }

    fun scrollToCurrent() {
        val now = JavaCalendar.getInstance()
        scrollToCalendar(now.get(JavaCalendar.YEAR), now.get(JavaCalendar.MONTH) + 1, now.get(JavaCalendar.DAY_OF_MONTH))
    }

    /** month is 1-based; smoothScroll is accepted for the call form, the month is shown at once. */
    @JvmOverloads
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean = false, invokeListener: Boolean = true) {
        select(day(year, month, day), false, invokeListener)
    }

    internal fun select(calendar: Calendar, isClick: Boolean, notify: Boolean = true) {
        selected = calendar
        show(calendar.year, calendar.month)
        if (notify) listener?.onCalendarSelect(selected, isClick)
    }

    /** Turns the page by [delta] months, keeping the selected day number where the month has it. */
    internal fun turnMonth(delta: Int) {
        val c = JavaCalendar.getInstance().apply { clear(); set(shownYear, shownMonth - 1 + delta, 1) }
        val day = minOf(selected.day, c.getActualMaximum(JavaCalendar.DAY_OF_MONTH))
        select(day(c.get(JavaCalendar.YEAR), c.get(JavaCalendar.MONTH) + 1, day), false)
    }

    /** Lays out the 6 weeks, Sunday first, that hold [month] of [year]. */
    private fun show(year: Int, month: Int) {
        shownYear = year
        shownMonth = month
        val c = JavaCalendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // Weeks always start on Sunday here; the library also reads app:week_start_with, whose
        // default is Sunday.
        c.add(JavaCalendar.DAY_OF_MONTH, JavaCalendar.SUNDAY - c.get(JavaCalendar.DAY_OF_WEEK))
        monthView.days = List(42) {
            day(c.get(JavaCalendar.YEAR), c.get(JavaCalendar.MONTH) + 1, c.get(JavaCalendar.DAY_OF_MONTH))
                .also { c.add(JavaCalendar.DAY_OF_MONTH, 1) }
        }
        monthView.selectedKey = selected.toString()
        monthView.invalidate()
    }

    private fun day(year: Int, month: Int, day: Int): Calendar {
        val date = JavaCalendar.getInstance().apply { clear(); set(year, month - 1, day) }
        val today = JavaCalendar.getInstance()
        chinese.timeInMillis = date.timeInMillis
        val lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1
        val lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH)
        val lunarText = if (lunarDay == 1) {
            (if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") + LUNAR_MONTHS[lunarMonth - 1] + "月"
        } else {
            lunarDayName(lunarDay)
        }
        return Calendar().apply {
            this.year = date.get(JavaCalendar.YEAR)
            this.month = date.get(JavaCalendar.MONTH) + 1
            this.day = date.get(JavaCalendar.DAY_OF_MONTH)
            isCurrentMonth = this.year == shownYear && this.month == shownMonth
            isCurrentDay = this.year == today.get(JavaCalendar.YEAR) && this.month == today.get(JavaCalendar.MONTH) + 1 &&
                this.day == today.get(JavaCalendar.DAY_OF_MONTH)
            lunar = lunarText
            lunarCalendar = Calendar().also {
                it.year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637
                it.month = lunarMonth
                it.day = lunarDay
                it.lunar = lunarText
            }
            schemes = this@CalendarView.schemes[toString()]?.schemes
        }
    }

    private fun lunarDayName(day: Int) = when {
        day <= 10 -> "初" + DIGITS[day - 1]
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }

    private companion object {
        const val DIGITS = "一二三四五六七八九十"
        val LUNAR_MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    }
}
