/*
 * Shows historical events for one calendar day, starting from the current time, and lets the user
 * switch days through a calendar popup. currentTimeStamp is the shared state:
 * getCurrentMonthAndDay turns it into a zero-padded month and day, their concatenation is passed
 * to the view model's loadHistory, and initTopCalendar renders it in the header. The history
 * LiveData fills historyList behind the list adapter and toggles the list, empty-view and
 * share-button visibility. The calendar LiveData fills historyCalendarList, which must hold data
 * before the popup will open. Sharing screenshots the scroll view after layout, adds a slogan view
 * and hands the merged bitmap to ShareHelper.
 */
package com.zallarel.weather.today

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.ActivityResultLauncherCompat
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityTodayInHistoryBinding
import com.zallarel.weather.databinding.ViewTodayInHistorySloganBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.BitmapUtils
import com.zallarel.weather.utils.ShareHelper
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider
import com.zallarel.weather.weather.utils.DateUtil
import java.util.Calendar

class TodayInHistoryActivity : BaseVMActivity<ActivityTodayInHistoryBinding, TodayInHistoryViewModel>() {

    var historyAdapter: TodayInHistoryListAdapter? = null

    /**
     * Day currently shown; it starts at the activity's creation time and changes only when a
     * different day is picked in the popup, and every history load and header update reads it.
     */
    var currentTimeStamp: Long = System.currentTimeMillis()

    /**
     * Backing list held by historyAdapter; it is changed in place on each non-empty history
     * emission so the adapter keeps seeing the same list.
     */
    val historyList = mutableListOf<TodayInHistoryModel.TodayInHistoryItemWrapper>()
    /**
     * Calendar pages handed to TodayHistoryCalendarPopup; empty until the calendar LiveData first
     * emits.
     */
    val historyCalendarList = mutableListOf<MutableList<HistoryCalendarModel>>()


    /**
     * Created while the activity is being constructed and passed to ShareHelper together with the
     * bitmap to share.
     */
    val permissionLauncher =
        ActivityResultLauncherCompat(this, ActivityResultContracts.RequestMultiplePermissions())

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarView(mBinding.topView)
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
        }.init()
    }

    override fun initView() {
        mBinding.titleBar.apply {
            goBack.setOnClickListener {
                finish()
            }
            title.setTextStringByProvider(this@TodayInHistoryActivity, R.string.title_today_in_history)
        }
        mBinding.tvComplete.setOnClickListener {
            shareBitmap()
            FWStatisticsManager.Companion.getInstance().onClickEvent(this@TodayInHistoryActivity, "today_in_history_share_clicked")
        }
        // Retry reloads only the history for the currently shown day; the calendar is not
        // requested again.
        mBinding.includeErrorLayout.retryBtn.setOnClickListener {
            val (month, date) = getCurrentMonthAndDay()
            mViewModel.loadHistory(month + date)
        }
        initTopCalendar()
        mBinding.llCalendarSwitch.setOnClickListener {
            showCalendarPopup()
        }

        // The adapter keeps a reference to historyList itself, so updates must mutate that list
        // rather than assign a new one.
        historyAdapter = TodayInHistoryListAdapter(historyList)
        mBinding.rvTodayHistory.apply {
            layoutManager = LinearLayoutManager(this@TodayInHistoryActivity)
            adapter = historyAdapter
        }
    }

    fun initTopCalendar() {
        val (month, date) = getCurrentMonthAndDay()
        mBinding.tvCurrentMonth.text = month
        mBinding.tvCurrentDay.text = date

        // For example, a timestamp on 5 March gives "03/05" followed by the weekday text from
        // DateUtil.
        val monthAndDay = DateUtil.stampToDate("MM/dd", currentTimeStamp)
        val weekDay = DateUtil.weekDayForHistory(this, currentTimeStamp)
        mBinding.tvCurrentDate.text = "$monthAndDay $weekDay"
    }

    override fun initObserver() {
        // An empty result hides the list and the share button and shows the empty view, but
        // historyList is left untouched, so the previous day's items stay behind the hidden list.
        mViewModel.historyObserve().observe(this) { it ->
            if (it.isEmpty()) {
                mBinding.rvTodayHistory.visibility = View.GONE
                mBinding.llEmptyData.visibility = View.VISIBLE
                mBinding.tvComplete.visibility = View.GONE
            } else {
                mBinding.rvTodayHistory.visibility = View.VISIBLE
                mBinding.llEmptyData.visibility = View.GONE
                historyList.clear()
                historyList.addAll(it)
                historyAdapter?.notifyDataSetChanged()
                mBinding.tvComplete.visibility = View.VISIBLE
            }
        }
        // Each emission replaces the whole calendar list that the popup reads.
        mViewModel.historyCalendarObserve().observe(this) { it ->
            historyCalendarList.clear()
            historyCalendarList.addAll(it)
        }
    }

    /**
     * The error state hides everything except the error container, including the share button.
     * Clearing the error shows the list again but leaves tvComplete as it was, so its visibility
     * then depends on the history observer.
     */
    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        if (isShow) {
            mBinding.tvComplete.visibility = View.GONE
            mBinding.flErrorContainer.visibility = View.VISIBLE
            mBinding.rvTodayHistory.visibility = View.GONE
            mBinding.llEmptyData.visibility = View.GONE
        } else {
            mBinding.flErrorContainer.visibility = View.GONE
            mBinding.rvTodayHistory.visibility = View.VISIBLE
            mBinding.llEmptyData.visibility = View.GONE
        }
    }

    override fun initData() {
        // The history key is the month followed by the day, e.g. "0305" for 5 March; the calendar
        // is loaded once, from the starting timestamp.
        val (month, date) = getCurrentMonthAndDay()
        mViewModel.loadHistory(month + date)
        mViewModel.loadCalendar(currentTimeStamp)
    }

    fun getCurrentMonthAndDay(): Pair<String, String> {
        // Uses the default time zone; Calendar.MONTH is zero-based, hence the +1. Both parts are
        // padded to two digits, so 7 January gives ("01", "07") and 25 December gives ("12",
        // "25").
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeStamp
        val month = if (calendar.get(Calendar.MONTH) + 1 < 10) {
            "0" + (calendar.get(Calendar.MONTH) + 1)
        } else {
            (calendar.get(Calendar.MONTH) + 1).toString()
        }
        val date = if (calendar.get(Calendar.DATE) < 10) {
            "0" + calendar.get(Calendar.DATE)
        } else {
            calendar.get(Calendar.DATE).toString()
        }
        return Pair(month, date)
    }


    fun showCalendarPopup() {
        // Without calendar data a tap on the switch does nothing.
        if (historyCalendarList.isEmpty()) {
            return
        }
        XPopup.Builder(this).maxWidth(DensityUtil.screenWidth(this))
            .autoDismiss(true)
            .asCustom(
                TodayHistoryCalendarPopup(
                    this,
                    historyCalendarList,
                    object : TodayHistoryCalendarPopup.OnCalendarItemClickListener {
                        override fun onCalendarItem(stamp: Long) {
                            // Picking the day already shown is ignored, so no statistics event or
                            // reload happens. Otherwise the timestamp moves, the header is redrawn
                            // and history is reloaded for the new month and day, while the
                            // calendar data is kept as it is.
                            if (DateUtil.isSameDay(currentTimeStamp, stamp)) {
                                return
                            }
                            FWStatisticsManager.Companion.getInstance().onClickEvent(this@TodayInHistoryActivity, "today_in_history_calendar_sure_clicked")
                            currentTimeStamp = stamp
                            initTopCalendar()
                            val (month, date) = getCurrentMonthAndDay()
                            mViewModel.loadHistory(month + date)
                        }
                    })
            ).show()
    }

    /**
     * 分享图片
     */
    fun shareBitmap() {
        // 底部
        val shareView = ViewTodayInHistorySloganBinding.inflate(LayoutInflater.from(this)).root
        // Posting to the scroll view defers the capture until pending layout has run, so the
        // screenshot matches the current list. Both bitmaps use the same background colour, and if
        // either one is null nothing is shared.
        mBinding.nestedScrollView.post {
            val bitmap = BitmapUtils.scrollViewScreenShot(mBinding.nestedScrollView, Color.parseColor("#DAE4FF"))
            val sloganBitMap = BitmapUtils.view2Bitmap(shareView, "#DAE4FF")
            if (bitmap != null && sloganBitMap != null) {
                // Only the merged image of the screenshot and the slogan is passed on for sharing.
                val shareBitmap = BitmapUtils.mergeBitmapTopBottom(bitmap, sloganBitMap, false)
                ShareHelper.startShare(this, permissionLauncher, shareBitmap)
            }
        }
    }
}
