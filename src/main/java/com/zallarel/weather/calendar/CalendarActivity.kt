/*
 * Shows a perpetual-calendar screen: a month grid, a header with the selected year and month, and
 * a details panel with lunar, week and festival text, a suitable/unsuitable list and shortcut
 * icons. currentCalendar is the single selected day that every path reads and writes: grid
 * selection, the date picker, the holiday and solar-term popups, and the view-model observers.
 * Grid selections are collected in selectedList and sent to the view model through a 100 ms
 * main-thread handler message, so only the last of a quick series of swipes triggers a lookup.
 * Each observer stores its result in perpetualWrapper and redraws the panel and the icon row.
 */
package com.zallarel.weather.calendar

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityCalendarBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.DateUtil
import java.util.Calendar

/**
 * Takes its layout binding and view model from BaseVMActivity, which calls the init hooks
 * overridden below.
 */
class CalendarActivity : BaseVMActivity<ActivityCalendarBinding, CalendarViewModel>() {

    /**
     * Latest wrapper delivered by calendarObserve. The info-only observers replace just its info,
     * and do nothing while it is still null.
     */
    private var perpetualWrapper: PerpetualWrapper? = null
    /**
     * Selected day. Popups and observers reassign or mutate it, so read its fields at the moment
     * they are needed rather than caching them.
     */
    private var currentCalendar = Calendar.getInstance()
    /**
     * Pairs of (isClick, timestamp) for grid selections made since the last handler dispatch. The
     * handler empties the list after each dispatch.
     */
    private val selectedList = ArrayList<Pair<Boolean, Long>>()

    companion object {
        const val MSG_WHAT_SELECTED = 1000

        const val EXTRA_STAMP = "extra_stamp"

        // Starts the screen focused on the day that contains timeStamp, in epoch milliseconds.
        fun startCalendar(context: Context, timeStamp: Long) {
            val intent = Intent(context, CalendarActivity::class.java)
            intent.putExtra(EXTRA_STAMP, timeStamp)
            context.startActivity(intent)
        }
    }

    /**
     * Debounce target. It runs on the main looper, the same thread as the select listener, so the
     * entry added right after a message is posted is already in selectedList when the message
     * runs.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_WHAT_SELECTED) {
                // A single pending entry is used as is, whether it came from a click or a swipe.
                if (selectedList.size == 1) {
                    mViewModel.perpetualInfoByTime(selectedList.first().second)
                } else {
                    // With several entries, the latest click wins. For example, three swipes and
                    // no click leave findLast null, so the lookup falls back to currentCalendar,
                    // which already holds the last swiped day.
                    val findLast = selectedList.findLast { it.first }
                    if (findLast != null) {
                        mViewModel.perpetualInfoByTime(findLast.second)
                    } else {
                        mViewModel.perpetualInfoByTime(currentCalendar.timeInMillis)
                    }
                }
                // Clearing here starts the next batch empty, so an earlier click cannot win over a
                // later, separate gesture.
                selectedList.clear()
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(mBinding.topView)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        // Falls back to the current time when the extra is missing, so the screen always has a day
        // to show.
        currentCalendar.timeInMillis = intent.getLongExtra(EXTRA_STAMP, System.currentTimeMillis())
        mBinding.titleBar.apply {
            root.setBackgroundColor(ResourceProvider.getColor(this@CalendarActivity, R.color.white))
            with(ViewExtensionUtil) { title.setTextStringByProvider(this@CalendarActivity, R.string.calendar_title) }
            goBack.setOnClickListener { finish() }
        }
        // The good and bad rows open the same definition screen with both lists. Empty strings are
        // passed when no info has arrived yet.
        mBinding.includeInfo.llGoodTime.setOnClickListener {
            FWStatisticsManager.getInstance()
                .onClickEvent(this, "perpetual_calendar_definition_click")
            CalendarDefinitionActivity.start(
                this,
                perpetualWrapper?.info?.suitable ?: "",
                perpetualWrapper?.info?.unsuitable ?: ""
            )
        }
        mBinding.includeInfo.llBadTime.setOnClickListener {
            FWStatisticsManager.getInstance()
                .onClickEvent(this, "perpetual_calendar_definition_click")
            CalendarDefinitionActivity.start(
                this,
                perpetualWrapper?.info?.suitable ?: "",
                perpetualWrapper?.info?.unsuitable ?: ""
            )
        }
        // Header text is set here from the start value and set again in updateView after each data
        // update.
        mBinding.tvSelectDate.text = DateUtil.stampToDate("yyyy年MM月", currentCalendar.timeInMillis)
        mBinding.tvSelectDate.setOnClickListener {
            FWStatisticsManager.getInstance()
                .onClickEvent(this, "perpetual_calendar_date_picker_click")
            showDatePicker()
        }
        // Retry reruns the full initial load. showErrorPage then decides which container is
        // visible.
        mBinding.includeErrorLayout.retryBtn.setOnClickListener { initData() }
        // The calendar view takes 1-based months while java.util.Calendar uses 0-based months,
        // hence +1 here and -1 in the select listener.
        mBinding.calendarView.scrollToCalendar(
            currentCalendar.get(Calendar.YEAR),
            currentCalendar.get(Calendar.MONTH) + 1,
            currentCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Each selection builds a java.util.Calendar from the picked year, month and day. The time
        // of day is copied from the current time, but isSameDay ignores it.
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                if (calendar != null) {
                    // 如果本次点击的就是当前日期，则不请求接口
                    val selectedDay = Calendar.getInstance().apply {
                        set(Calendar.YEAR, calendar.year)
                        set(Calendar.MONTH, calendar.month - 1)
                        set(Calendar.DATE, calendar.day)
                    }
                    // A repeat of the selected day returns before anything is posted or queued, so
                    // no request is made and selectedList is left unchanged.
                    if (isSameDay(selectedDay)) return
                    currentCalendar = selectedDay
                    // Picking a January or December day also requests the neighbouring year
                    // (previous or next), because the grid can move across the year boundary from
                    // there.
                    if (currentCalendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                        mViewModel.previewDetailPerpetual(currentCalendar.get(Calendar.YEAR) - 1)
                    } else if (currentCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                        mViewModel.previewDetailPerpetual(currentCalendar.get(Calendar.YEAR) + 1)
                    }
                    // 当用户快速滑动日历切换月份时，如果不断调用接口，由于接口响应不可控，
                    // 则可能导致页面显示与日期不一致，本次展示的日期，极大可能为用户滑到停止点的
                    // 日期，因此做延时处理
                    handler.removeMessages(MSG_WHAT_SELECTED)
                    // Any earlier pending message was removed just above, so only a selection
                    // followed by 100 ms of quiet leads to a lookup.
                    handler.sendEmptyMessageDelayed(MSG_WHAT_SELECTED, 100)

                    // The entry is added after posting. This still works because the message
                    // cannot run until this callback returns.
                    selectedList.add(Pair(isClick, currentCalendar.timeInMillis))
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }
        })
    }

    /**
     * Compares only year, month and day of month, so different times within the same day count as
     * equal.
     */
    private fun isSameDay(calendar: Calendar): Boolean {
        val year = currentCalendar.get(Calendar.YEAR)
        val month = currentCalendar.get(Calendar.MONTH)
        val date = currentCalendar.get(Calendar.DATE)
        val nYear = calendar.get(Calendar.YEAR)
        val nMonth = calendar.get(Calendar.MONTH)
        val nDate = calendar.get(Calendar.DATE)
        return year == nYear && month == nMonth && date == nDate
    }

    override fun initObserver() {
        // A full result replaces the whole wrapper. The next two observers only swap its info
        // field.
        mViewModel.calendarObserve().observe(this) {
            perpetualWrapper = it
            updateView()
            updateCalendarCircle()
        }
        mViewModel.calendarInfoObserve().observe(this) {
            perpetualWrapper?.info = it
            updateView()
            updateCalendarCircle()
        }
        mViewModel.schemeObserve().observe(this) {
            mBinding.calendarView.addSchemeDate(it)
        }
        // After a solar-term lookup, the grid scrolls to currentCalendar. The same-year branch of
        // showSolarTermsPopup depends on this, because it does not scroll on its own.
        mViewModel.solarTermsObserve().observe(this) {
            perpetualWrapper?.info = it
            updateView()
            updateCalendarCircle()
            mBinding.calendarView.scrollToCalendar(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH) + 1,
                currentCalendar.get(Calendar.DAY_OF_MONTH),
                false,
                false
            )
        }
    }

    override fun initData() {
        // Requests details for the selected day plus that year's solar terms and festivals. Retry
        // uses this too.
        mViewModel.detailPerpetual(currentCalendar.timeInMillis)
        mViewModel.solarTermsByYear(currentCalendar.get(Calendar.YEAR))
        mViewModel.festivalSummaryByYear(currentCalendar.get(Calendar.YEAR))
    }

    /**
     * Does nothing to the panel until info exists, but the header date is refreshed in every case.
     */
    private fun updateView() {
        perpetualWrapper?.info?.run {
            // 日期
            mBinding.includeInfo.apply {
                // Example: the solar line shows the formatted date followed by a space and the
                // weekday text that DateUtil returns.
                tvSolar.text = "${
                    DateUtil.stampToDate(
                        "yyyy年MM月dd日",
                        currentCalendar.timeInMillis
                    )
                } ${DateUtil.weekDay(this@CalendarActivity, currentCalendar.timeInMillis)}"
                // Null lunar parts become empty strings, so a missing day still shows the month
                // alone.
                tvLunar.text = (lunarMonth ?: "") + (lunarDay ?: "")
                tvSolarTerm.text = "第${weekOfYear ?: ""}周" + " "
                tvLunarTerm.text = "${lunarYear ?: ""} " +
                    "${gzMonth ?: ""} " +
                    "${gzDay ?: ""}【${chineseZodiac ?: ""}】"

                // 宜
                setSuitString(suitable, tvGoodTime)
                // 忌
                setSuitString(unsuitable, tvBadTime)
                // 适配不同手机的行数显示
                root.post {
                    // Runs in post because the TextView layout only exists after a layout pass. It
                    // checks whether the last visible line was cut off.
                    val goodCont =
                        tvGoodTime.layout.getEllipsisCount(tvGoodTime.lineCount - 1)
                    val badCount =
                        tvBadTime.layout.getEllipsisCount(tvBadTime.lineCount - 1)
                    // If both lists are cut off, only the good "more" link is shown. Otherwise
                    // each link follows its own list: good cut and bad whole gives good visible
                    // and bad gone.
                    if (goodCont != 0 && badCount != 0) {
                        tvGoodMore.visibility = View.VISIBLE
                        tvBadMore.visibility = View.GONE
                    } else {
                        if (goodCont == 0) tvGoodMore.visibility = View.GONE else tvGoodMore.visibility = View.VISIBLE
                        if (badCount == 0) tvBadMore.visibility = View.GONE else tvBadMore.visibility = View.VISIBLE
                    }
                }
                // 节日 节气
                if (solarTermsType == null && festivals.isNullOrEmpty()) {
                    tvFestival.text = "节日：无"
                } else {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("节日：")
                    if (solarTermsType != null) {
                        stringBuilder.append(PerpetualCalendarHelper.mappingSolarTerm(solarTermsType!!))
                    }
                    if (!festivals.isNullOrEmpty()) {
                        // The slash separator is added only when a solar-term name came before the
                        // festivals.
                        if (solarTermsType != null) {
                            stringBuilder.append("/")
                        }
                        if (festivals!!.contains(",")) {
                            // 节日（多个）
                            stringBuilder.append(
                                festivals!!.replace(
                                    ",",
                                    "/"
                                )
                            )
                        } else {
                            // 节日（一个）
                            stringBuilder.append(festivals)
                        }
                    }
                    tvFestival.text = stringBuilder.toString()
                }
            }
        }
        mBinding.tvSelectDate.text = DateUtil.stampToDate("yyyy年MM月", currentCalendar.timeInMillis)
    }

    /**
     * Null or empty shows "无". Otherwise commas become spaces, so "a,b,c" shows as "a b c".
     */
    private fun setSuitString(text: String?, textView: TextView) {
        when {
            text.isNullOrEmpty() -> {
                textView.text = "无"
            }
            text.contains(",") -> {
                textView.text = text.replace(",", " ")
            }
            else -> {
                textView.text = text
            }
        }
    }

    /**
     * Rebinds the three icons after each data update. The today icon is only clickable while the
     * selected day is not today.
     */
    private fun updateCalendarCircle() {
        if (DateUtil.isToday(currentCalendar.timeInMillis)) {
            mBinding.includeInfo.ivToday.setEnable(true)
            // Clearing the listener keeps a tap on the today icon from doing anything while today
            // is already selected.
            mBinding.includeInfo.ivToday.setOnClickListener(null)
        } else {
            mBinding.includeInfo.ivToday.setEnable(false)
            mBinding.includeInfo.ivToday.setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this, "perpetual_calendar_today_click")
                mBinding.calendarView.scrollToCurrent()
            }
        }
        mBinding.includeInfo.ivFestival.setEnable(true)
        mBinding.includeInfo.ivFestival.setOnClickListener {
            FWStatisticsManager.getInstance()
                .onClickEvent(this, "perpetual_calendar_solar_terms_click")
            showSolarTermsPopup()
        }
        mBinding.includeInfo.ivHoliday.setEnable(true)
        mBinding.includeInfo.ivHoliday.setOnClickListener {
            FWStatisticsManager.getInstance()
                .onClickEvent(this, "perpetual_calendar_festival_click")
            PerpetualCalendarHelper.showHolidayPopup(
                mBinding.includeInfo.ivHoliday,
                currentCalendar.get(Calendar.YEAR),
                object : PerpetualCalendarHelper.OnFestivalListener {
                    // A holiday chosen in the current year only moves and reloads. One in another
                    // year also requests that year, like the January and December case above.
                    override fun onItemClick(time: Long) {
                        val calendarItem = Calendar.getInstance().apply {
                            timeInMillis = time
                        }
                        val year = calendarItem.get(Calendar.YEAR)
                        if (year == currentCalendar.get(Calendar.YEAR)) {
                            // 本年跳转
                            currentCalendar.timeInMillis = time
                            mBinding.calendarView.scrollToCalendar(
                                currentCalendar.get(Calendar.YEAR),
                                currentCalendar.get(Calendar.MONTH) + 1,
                                currentCalendar.get(Calendar.DAY_OF_MONTH),
                                false,
                                false
                            )
                            mViewModel.perpetualInfoByTime(currentCalendar.timeInMillis)
                        } else {
                            // 跨年
                            currentCalendar.timeInMillis = time
                            mBinding.calendarView.scrollToCalendar(
                                currentCalendar.get(Calendar.YEAR),
                                currentCalendar.get(Calendar.MONTH) + 1,
                                currentCalendar.get(Calendar.DAY_OF_MONTH),
                                false,
                                false
                            )
                            mViewModel.perpetualInfoByTime(currentCalendar.timeInMillis)
                            mViewModel.previewDetailPerpetual(year)
                        }
                    }
                })
        }
    }

    /**
     * The popup receives the currentCalendar instance itself. The callback scrolls and reloads
     * using currentCalendar rather than its calendar argument.
     */
    private fun showDatePicker() {
        XPopup.Builder(this)
            .autoDismiss(true)
            .enableDrag(false)
            .asCustom(DatePickerPopup(this, currentCalendar).apply {
                setDateSelectedListener(object : DatePickerPopup.OnDateSelectedListener {
                    override fun onDateSelected(calendar: Calendar) {
                        mBinding.calendarView.scrollToCalendar(
                            currentCalendar.get(Calendar.YEAR),
                            currentCalendar.get(Calendar.MONTH) + 1,
                            currentCalendar.get(Calendar.DAY_OF_MONTH)
                        )
                        mViewModel.detailPerpetual(currentCalendar.timeInMillis)
                    }
                })
            }).show()
    }

    private fun showSolarTermsPopup() {
        PerpetualCalendarHelper.showSolarTermPopup(
            mBinding.includeInfo.ivFestival,
            currentCalendar.get(Calendar.YEAR),
            object : PerpetualCalendarHelper.OnSolarTermsItemClickListener {
                // In the same year, the solar-term lookup's observer does the scrolling. In
                // another year, this code scrolls, loads that day and requests the new year's
                // data.
                override fun onItemClick(id: Int, time: Long) {
                    val calendarItem = Calendar.getInstance()
                    calendarItem.timeInMillis = time
                    val year = calendarItem.get(Calendar.YEAR)
                    if (year == currentCalendar.get(Calendar.YEAR)) {
                        // 本年跳转
                        currentCalendar.timeInMillis = time
                        mViewModel.perpetualInfoBySolarTerms(year, id)
                    } else {
                        // 跨年
                        currentCalendar.timeInMillis = time
                        mBinding.calendarView.scrollToCalendar(
                            currentCalendar.get(Calendar.YEAR),
                            currentCalendar.get(Calendar.MONTH) + 1,
                            currentCalendar.get(Calendar.DAY_OF_MONTH),
                            false,
                            false
                        )
                        mViewModel.perpetualInfoByTime(currentCalendar.timeInMillis)
                        mViewModel.previewDetailPerpetual(year)
                    }
                }
            })
    }

    /**
     * The calendar container and the error container are always shown one at a time.
     */
    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        if (isShow) {
            mBinding.llCalendarContainer.visibility = View.GONE
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.llCalendarContainer.visibility = View.VISIBLE
            mBinding.flErrorContainer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages keeps a queued debounce from reaching the view model after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null)
        // 界面销毁时，将管理类中的日历数据清空，避免“脏数据”的出现
        PerpetualCalendarManager.getInstance().clear()
    }

}
