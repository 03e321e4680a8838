/*
 * Shows month-by-month weather history for a place, with a month header list and a ViewPager2 of
 * month pages that are both driven by HistoryDelegate.currentIndex. onCreate reads the intent
 * extras and sets the year range, then builds the views. A page swipe writes its position into
 * currentIndex, and the observer then selects and scrolls the header, updates the year label and
 * moves the pager. A year popup jumps to the same month in another year through the same LiveData.
 */
package com.zallarel.weather.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.IMmutableBgActivity
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ActivityHistoryDetailBinding
import com.zallarel.weather.weather.cards.history.YearPopupAdapter
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger

class HistoryDetailActivity : IMmutableBgActivity() {

    private val TAG = HistoryDetailActivity::class.java.simpleName

    private lateinit var binding: ActivityHistoryDetailBinding

    private lateinit var adapter: MonthHeaderAdapter

    /**
     * Both start from the intent; only currentYear is updated afterwards, by the currentIndex
     * observer.
     */
    private var currentYear = 0
    private var currentMonth = 0
    private var currentIndex = 0

    private var yearFrom = 0
    private var yearEnd = 0
    var pageAdapter: MonthPageAdapter? = null

    private var popUpWindow: PopupWindow? = null
    private val popUpAdapter = YearPopupAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // initIntent must come first: it sets HistoryDelegate's range, and count and indexOf in
        // initView depend on that range.
        initIntent()
        initView()
    }

    private fun initIntent() {
        currentYear = intent.getIntExtra("year", 2022)
        currentMonth = intent.getIntExtra("month", 1)
        yearFrom = intent.getIntExtra("startingYear", 2012)
        yearEnd = intent.getIntExtra("endingYear", currentYear)
        HistoryDelegate.setRange(yearFrom, yearEnd)
        val title = intent.getStringExtra("poi")
        binding.titleBar.title.text = title
    }

    private fun initView() {
        adapter = MonthHeaderAdapter(HistoryDelegate.count())
        currentIndex = HistoryDelegate.indexOf(currentYear, currentMonth)
        // The value is set before observing, so the observer's first call receives this index,
        // because LiveData hands its latest value to a new observer once it is started.
        HistoryDelegate.currentIndex.value = currentIndex
        HistoryDelegate.currentIndex.observe(this) {
            Logger.i(TAG, "--->observe: $it $currentIndex")
            adapter.setSelection(it)
            binding.monthList.scrollToPosition(it)
            currentYear = HistoryDelegate.yearOfPosition(it)
            binding.label.text = currentYear.toString()
            // Setting currentItem can fire onPageSelected, and the guard there sees the same
            // value, so no second write follows.
            binding.pager.currentItem = it
        }
        binding.monthList.adapter = adapter
        binding.monthList.scrollToPosition(currentIndex)
        val poi = FavoriteCityViewModel.currentCity
        (binding.pager.getChildAt(0) as RecyclerView).layoutManager?.isItemPrefetchEnabled = false
        // Keeps one page on each side of the current one. The line above reaches the pager's inner
        // RecyclerView, its first child, to turn off item prefetch.
        binding.pager.offscreenPageLimit = 1
        pageAdapter = MonthPageAdapter(this, poi)

        binding.pager.adapter = pageAdapter
        binding.pager.currentItem = currentIndex
        binding.label.text = currentYear.toString()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logger.i(TAG, "--->onPageSelected: ${position}")
                // only trigger observable
                val value = HistoryDelegate.currentIndex.value
                // Writes only when the position differs from the stored value.
                if (value == null || position != value) {
                    HistoryDelegate.currentIndex.value = position
                }
            }
        })
        initPopAdapter()
        binding.titleBar.goBack.setOnClickListener {
            finish()
        }
    }

    private fun initPopAdapter() {
        popUpAdapter.years = HistoryDelegate.historyMonthList()
        popUpAdapter.curYear = currentYear
        val listView = ListView(this@HistoryDetailActivity).also {
            it.isVerticalScrollBarEnabled = false
            it.divider = null
            it.adapter = popUpAdapter
            it.setBackgroundResource(R.drawable.popup_layout)
            it.setOnItemClickListener { parent, _, position, _ ->
                val year = parent.getItemAtPosition(position)
                binding.label.text = parent.getItemAtPosition(position).toString()
                popUpAdapter.curYear = year as Int
                popUpWindow?.dismiss()
                // Keeps the shown page's month in the chosen year: monthOfPosition gives 1 to 12,
                // and subtracting 1 gives the offset that indexOf adds. Example: with start 2012,
                // index 14 is month 3, so picking 2015 gives indexOf(2015, 2) = 38. The value is
                // non-null because initView set it before this listener was built.
                val monthOfPosition =
                    HistoryDelegate.monthOfPosition(HistoryDelegate.currentIndex.value!!)
                HistoryDelegate.currentIndex.value =
                    HistoryDelegate.indexOf(year, monthOfPosition - 1)
            }
        }

        binding.selectYear.also {
            it.setOnClickListener {
                val width = DensityUtil.dip2px(this@HistoryDetailActivity, 176f)
                // The window is created on the first tap, reused afterwards, and made focusable by
                // the last argument.
                if (popUpWindow == null) popUpWindow = PopupWindow(
                    listView,
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popUpAdapter.curYear = currentYear
                // An x offset of the button width minus the popup width lines up their right
                // edges; 18 is a y offset in pixels.
                popUpWindow?.showAsDropDown(
                    binding.selectYear,
                    binding.selectYear.width - width,
                    18
                )
            }
        }
    }
}
