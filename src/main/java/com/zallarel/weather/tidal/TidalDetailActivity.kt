/*
 * Shows tide details as a strip of dates, a ViewPager2 with one TidalFragment per day, and a tide
 * chart (tidalView) floating over the pages. initData asks TidalDetailViewModel for data, and the
 * observers registered in initObserver rebuild the date strip, the fragments and the chart from
 * each result. topCalendarList and fragmentList are kept in the same order, so an index names the
 * same day in both, and currentPosition indexes both. Fragments report through bridgeListener: it
 * places the chart once per load, moves it with the visible page's vertical scroll, and mirrors
 * that scroll to every other page. Pager drags steer the chart, chart scrolls select a page, and
 * touches on trendFixLayout are split between the pager and the chart.
 */
package com.zallarel.weather.tidal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.databinding.ActivityTidalDetailBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TidalDetailActivity : WeatherBaseActivity() {

    private lateinit var mBinding: ActivityTidalDetailBinding

    private var location = ""
    private var portId = 0
    private var cityId = 0
    private var isLoc = false
    /**
     * Set by the port popup and cleared by the next tidal result; while true, initData queries by
     * port only and the observer keeps the current portList and its selected flags instead of
     * replacing it.
     */
    private var isFromPortSelected = false

    private var topCalendarAdapter: TidalTopCalendarAdapter ?= null
    private var tidalPagerAdapter: TidalPagerAdapter ?= null
    private var tidalCalendarParentAdapter: TidalCalendarParentAdapter ?= null

    private val tidalDataViewModel: TidalDetailViewModel by viewModels()
    private var loadingDialog: ProgressDialogCycle ?= null
    /**
     * Ports from the last first-time load; the entry whose id equals portId is marked selected and
     * named in the title.
     */
    private val portList = mutableListOf<PortModel>()

    /**
     * Page index last reported by onPageSelected; touch callbacks use it to index fragmentList, so
     * the list must hold at least currentPosition + 1 fragments.
     */
    private var currentPosition = 0
    private var currentTimeStamp = 0L
    private var topCalendarList = mutableListOf<TideModel>()
    private var fragmentList = mutableListOf<Fragment>()

    private val calendarList = mutableListOf<MutableList<CalendarModel>>() //底部日历

    /**
     * Drag direction worked out in onPageScrolled while dragging and passed to
     * tidalView.handleDraggingScroll.
     */
    private var isRight = true//是否向右滚动
    private var currentMonthPosition = 0 //底部日历展示的位置

    //判断是否更新过趋势的位置
    private var isUpdatedTrendLocation = false
    /**
     * Delayed hide of the loading dialog, started once the chart has been placed; it is cancelled
     * before each restart and in onDestroy.
     */
    private var hideLoadingJob: Job? = null
    /**
     * Mirrors the ViewPager2 scroll state given to onPageScrollStateChanged, so onPageScrolled can
     * tell a user drag from settling.
     */
    private var scrollState = 0
    private var lastOffSet = 0


    /**
     * One listener is shared by every TidalFragment from setTopCalendarAndVp.
     */
    private val bridgeListener = object : BridgeListener {
        // Runs once per load because the flag is reset in setTopCalendarAndVp. yOffSet is turned
        // into a container position by subtracting the date strip and title bar heights, then
        // 18dp, then adding back 3dp. At density 3: 900 - 120 - 150 - 54 + 9 = 585.
        override fun updateTrendAndCalendarLocation(yOffSet: Float) {
            if (isUpdatedTrendLocation) {
                return
            }
            //设置跟随趋势图位置
            mBinding.tidalTrendContainer.visibility = View.VISIBLE

            var offset = yOffSet - mBinding.rvTopCalendar.height
            offset -= mBinding.titleBar.height

            val moveY = offset - DensityUtil.dip2px(this@TidalDetailActivity, 18f) + DensityUtil.dip2px(this@TidalDetailActivity, 3f)
            mBinding.tidalTrendContainer.y = moveY

            // The fix layout copies the chart's height and y so it lies over the chart and
            // receives its touches, which its listener in initView passes on.
            mBinding.trendFixLayout.visibility = View.VISIBLE
            val layoutParams = mBinding.trendFixLayout.layoutParams
            layoutParams.height = mBinding.tidalTrendContainer.height
            mBinding.trendFixLayout.layoutParams = layoutParams
            mBinding.trendFixLayout.y = mBinding.tidalTrendContainer.y

            isUpdatedTrendLocation = true
            //加等待的loading
            hideLoadingJob?.cancel()
            // The scope is not tied to the activity lifecycle, so the loading dialog stays up 1.5
            // s after placing and onDestroy has to cancel the job.
            hideLoadingJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1500) //设置延迟时间
                tidalDataViewModel.hideLoading()
            }
        }

        override fun onDetailScrollFinish() {
        }

        // Only the page that is showing moves the chart. It shifts the chart up by dy, and the
        // same dy is applied to every other page's list, so all pages keep the same vertical
        // offset when switching.
        override fun onDetailScroll(dy: Int, position: Int) {
            Logger.e(TAG, "position:$position currentItem:${mBinding.vpTidal.currentItem}")
            if (mBinding.vpTidal.currentItem != position) {
                return
            }

            // Running total of dy from the visible page, never reset here.
            scrollDistance += dy

            mBinding.tidalTrendContainer.y = mBinding.tidalTrendContainer.y - dy
            // While a finger is on the fix layout, trendCanScroll is false and the layout stays
            // put; onActionUp moves it back to the chart's y.
            if (trendCanScroll) {
                mBinding.trendFixLayout.y = mBinding.tidalTrendContainer.y
            }
            for (fragment in fragmentList) {
                val currentFragment = fragment as TidalFragment
                val fragmentPosition = currentFragment.getFragmentPosition()

                if (fragmentPosition == mBinding.vpTidal.currentItem) {
                    continue
                }
                val rv = currentFragment.getRecyclerView()
                rv?.scrollBy(0, dy)

            }
        }

    }

    companion object {
        private val TAG = TidalDetailActivity::class.java.simpleName

        const val EXTRA_LOCATION = "extra_location"
        const val EXTRA_PORT_ID = "extra_portId"
        const val EXTRA_CITY_ID = "extra_city_id"
        const val EXTRA_IS_LOC = "extra_is_loc"

        /**
         * Puts the four values into an explicit intent under the EXTRA_ keys that onCreate reads
         * back.
         */
        fun start(context: Context, location: String, portId: Int, cityId : Int, isLoc : Boolean) {
            val intent = Intent(context, TidalDetailActivity::class.java)
            intent.putExtra(EXTRA_LOCATION, location)
            intent.putExtra(EXTRA_PORT_ID, portId)
            intent.putExtra(EXTRA_CITY_ID, cityId)
            intent.putExtra(EXTRA_IS_LOC, isLoc)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityTidalDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this, false)
            .titleBar(R.id.title_bar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        // This location string is used when the extra is missing; the other extras fall back to 0
        // and false.
        location = intent.getStringExtra(EXTRA_LOCATION) ?: "120.20283,36.06267"
        portId = intent.getIntExtra(EXTRA_PORT_ID, 0)
        cityId = intent.getIntExtra(EXTRA_CITY_ID, 0)
        isLoc = intent.getBooleanExtra(EXTRA_IS_LOC, false)
        // initView must run first: it creates tidalPagerAdapter and the date adapter that the
        // observers use, and the observers are registered before initData starts the request.
        initView()
        initObserver()
        initData()
        initEvent()

        //手动调整VP2的滑动判定
        try {
            // Reads ViewPager2's private inner RecyclerView and triples its touch slop, so a drag
            // must travel three times farther before the pager claims it as a swipe; if the fields
            // cannot be reached, the exception is swallowed and the default slop stays.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(mBinding.vpTidal) as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            var touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlop *= 3
            touchSlopField.set(recyclerView, touchSlop)
        } catch (ignore: Exception) {
        }
    }

    private fun initObserver() {
        tidalDataViewModel.tidalObserver().observe(this) {
            // On a first load the port list is replaced from the result; after a port pick it is
            // kept, because onPortSelected already set its selected flags.
            if (!isFromPortSelected) {
                portList.clear()
                portList.addAll(it.ports)
            }
            isFromPortSelected = false
            // Looks the current port up by portId; if none matches, nothing is marked and the
            // title keeps its old text.
            val current = portList.firstOrNull { item -> item.id == portId }
            if (current != null) {
                val index = portList.indexOf(current)
                if (index >= 0) {
                    portList[index].let { port -> port.selected = true }
                }
                mBinding.title.text = current.name
            }

            //加载趋势图和日历
            setTopCalendarAndVp(it.tides)

            val tempList = ArrayList<Float>()
            // The chart gets the same tide list, and its tick labels are read only after setData
            // so they match the new data.
            mBinding.tidalView.setData(it.tides as ArrayList<TideModel>)
            setTideViewTicks()

        }

        // true shows the progress dialog and false closes it; bridgeListener turns it off after
        // placing the chart.
        tidalDataViewModel.loadingObserve.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }

        // Either the error layout or the content is visible, never both, so retry from the error
        // page shows content again once the flag turns false.
        tidalDataViewModel.errorPageObserve.observe(this) {
            if (it) {
                mBinding.flErrorContainer.visibility = View.VISIBLE
                mBinding.llContentContainer.visibility = View.GONE
            } else {
                mBinding.flErrorContainer.visibility = View.GONE
                mBinding.llContentContainer.visibility = View.VISIBLE
            }
        }

        // Both toast observables go to the same ToastUtils call.
        tidalDataViewModel.toastObserve.observe(this) {
            ToastUtils.getInstance().showToast(this, it)
        }

        tidalDataViewModel.toastResObserve.observe(this) {
            ToastUtils.getInstance().showToast(this, it)
        }
    }

    /**
     * Copies the tides in and marks the first entry whose time falls today; if none does, page 0
     * opens with nothing marked until onPageSelected sets it.
     */
    private fun setTopCalendarAndVp(tides: List<TideModel>) {
        topCalendarList.clear()
        topCalendarList.addAll(tides)

        var currentIndex = 0
        //判断默认日期
        for (i in 0 until topCalendarList.size) {
            val currentDate = topCalendarList[i]
            val isToday = DateUtil.isToday(currentDate.time.toLong())
            if (isToday) {
                topCalendarList[i].isSelected = true
                currentIndex = i
                break
            }
        }
        topCalendarAdapter?.notifyDataSetChanged()
        // Cleared so the new fragments can place the chart again through bridgeListener.
        isUpdatedTrendLocation = false

        //重新加载
        fragmentList.clear()
        for (i in 0 until topCalendarList.size) {
            // Each fragment gets its list index, which onDetailScroll compares with the pager's
            // current item.
            val currentFragment = TidalFragment.newInstance(i, topCalendarList[i], location)
            currentFragment.setBridgeListener(bridgeListener)
            fragmentList.add(currentFragment)
        }


        //加载ViewPager
        mBinding.vpTidal.adapter = tidalPagerAdapter
        mBinding.vpTidal.currentItem = currentIndex
        //缓存所有
        mBinding.vpTidal.offscreenPageLimit = fragmentList.size
        tidalPagerAdapter?.notifyDataSetChanged()

    }

    /**
     * Writes the i-th tick into the i-th child of tideTicksContainer. A missing or non-TextView
     * child throws and ends the loop, so with 5 ticks and 4 children only the first four are set.
     */
    private fun setTideViewTicks() {
        val tickList = mBinding.tidalView.getTicks()
        try {
            for (i in 0 until tickList.size) {
                val currentTv = mBinding.tideTicksContainer.getChildAt(i) as TextView
                currentTv.text = tickList[i].toString()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Clears the first selected entry, marks the entry at position, and scrolls the strip so it
     * shows; position must be a valid index in topCalendarList.
     */
    private fun updateTopCalendarState(position: Int) {
        if (topCalendarList.isEmpty()) {
            return
        }
        //更新Top索引
        val currentModel = topCalendarList.firstOrNull { it.isSelected }
        if (currentModel != null) {
            currentModel.isSelected = false
        }
        topCalendarList[position].isSelected = true
        topCalendarAdapter?.notifyDataSetChanged()
        val layoutManager = mBinding.rvTopCalendar.layoutManager as LinearLayoutManager
        layoutManager.scrollToPosition(position)
    }

    private fun initData() {
        // After a port pick the request passes an empty location, city 0, the port id third and
        // false; a first load passes location, cityId, 0, isLoc and the port id last. Retry calls
        // this too, so it repeats whichever mode the flag selects.
        if (isFromPortSelected) {
            //切换了其他港口
            tidalDataViewModel.getTidalDetail("", 0, portId, false, 0)
        } else {
            //第一次进来
            tidalDataViewModel.getTidalDetail(location, cityId, 0, isLoc, portId)
        }
    }

    private fun initView() {
        loadingDialog = ProgressDialogCycle(this)
        topCalendarAdapter = TidalTopCalendarAdapter(topCalendarList)
        topCalendarAdapter?.setListener(object : TidalTopCalendarAdapter.OnTopCalendarClickListener {
            // A tap is ignored unless the current page's list is idle; a null RecyclerView gives a
            // null state, which also fails the check. A valid tap jumps without animation and
            // scrolls the chart to that day.
            override fun onItemClick(position: Int) {
                //滑动
                val currentFragment = fragmentList[currentPosition] as TidalFragment
                val rv = currentFragment.getRecyclerView()
                val scrollState = rv?.scrollState
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    //非滑动的状态可以点击切换
                    ViewExtensionUtil.setCurrentPage(mBinding.vpTidal, position, false)
                    val model = topCalendarList[position]
                    mBinding.tidalView.scrollToDay(model.time.toLong())
                }

            }

        })
        mBinding.rvTopCalendar.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvTopCalendar.adapter = topCalendarAdapter

        // The adapter holds fragmentList itself, so setTopCalendarAndVp refills that list in place
        // instead of creating a new adapter.
        tidalPagerAdapter = TidalPagerAdapter(this, fragmentList)
        mBinding.tidalTrendScroll.setOnTouchListenerWrapper()

        mBinding.tidalTrendScroll.setScrollChangedListener(object : TidalHorizontalScrollView.OnScrollChangedListener {
            override fun onHorizontalScroll() {
            }

            // Vertical drags on the chart are handed to the current page's list, whose scroll then
            // returns through onDetailScroll to move the chart and the other pages.
            override fun onVerticalScroll(dy: Int) {
                //滑动RV
                val currentFragment = fragmentList[currentPosition] as TidalFragment
                val rv = currentFragment.getRecyclerView()
                rv?.scrollBy(0, dy)
            }

            // At the end of a chart gesture the remaining distance is passed to the current page's
            // list as an animated scroll.
            override fun onScrollFinish(distance: Int) {
                val currentFragment = fragmentList[currentPosition] as TidalFragment
                val rv = currentFragment.getRecyclerView()
                rv?.smoothScrollBy(0, distance)
            }
        })

        mBinding.tidalView.setOnScrollListener(object : TidalView.OnScrollListener {

            // Once the chart stops, the page for its day is selected, and layout on every page's
            // list is released again.
            override fun onScrollFinish(time: Long) {

                //根据时间戳定位
                findPositionByStamp(time)

                for (item in fragmentList) {
                    val rv = (item as TidalFragment).getRecyclerView()
                    rv?.suppressLayout(false)
                }
            }

            // Every page's list is frozen with suppressLayout while the chart scrolls, and
            // onScrollFinish unfreezes them.
            override fun onScrolling() {
                //滚动时锁定RecyclerView

                for (item in fragmentList) {
                    val rv = (item as TidalFragment).getRecyclerView()
                    rv?.suppressLayout(true)
                }
            }
        })


        tidalCalendarParentAdapter = TidalCalendarParentAdapter(calendarList)

        // Down and up go to both the pager and the chart, vertical moves only to the pager, and
        // horizontal moves only to the chart. trendCanScroll is false during the gesture and true
        // after up, once the fix layout has been moved back over the chart.
        mBinding.trendFixLayout.setListener(object : FixLinearLayoutCompat.OnTouchListener {
            override fun onActionDown(ev: MotionEvent?) {
                mBinding.vpTidal.dispatchTouchEvent(ev)
                mBinding.tidalTrendContainer.dispatchTouchEvent(ev)
                trendCanScroll = false
            }

            override fun onVertically(ev: MotionEvent?) {
                mBinding.vpTidal.dispatchTouchEvent(ev)
                trendCanScroll = false
            }

            override fun onHorizontal(ev: MotionEvent?) {
                mBinding.tidalTrendContainer.dispatchTouchEvent(ev)
                trendCanScroll = false
            }

            override fun onActionUp(ev: MotionEvent?) {
                mBinding.vpTidal.dispatchTouchEvent(ev)
                mBinding.tidalTrendContainer.dispatchTouchEvent(ev)

                mBinding.trendFixLayout.y = mBinding.tidalTrendContainer.y
                trendCanScroll = true

            }
        })

    }

    private fun initEvent() {
        mBinding.goBack.setOnClickListener {
            finish()
        }

        // Does nothing until a result has filled portList.
        mBinding.llFishLocation.setOnClickListener {
            if (portList.isEmpty()) {
                return@setOnClickListener
            }
            FishPortPopup(this)
                .setData(portList)
                .showPopUp(mBinding.titleBar)
                .setCallBack(object : FishPortPopup.OnPortSelectedCallBack {
                    // Clears every flag, marks the picked port, stores its id and reloads in port
                    // mode. The port is also saved as the last one for this city, and the fishing
                    // card is requested for it.
                    override fun onPortSelected(portModel: PortModel) {
                        if (portList.isEmpty()) {
                            return
                        }
                        for (item in portList) {
                            item.selected = false
                        }

                        val index = portList.indexOf(portModel)
                        if (index >= 0) {
                            portList[index].let { it.selected = true }
                        }
                        //记录最近一次选中的钓鱼地点
                        portId = portModel.id
                        isFromPortSelected = true
                        initData()

                        LastFishingPortHelper.setLastFishingPort(cityId, portId)
                        val lastPottId = LastFishingPortHelper.getLastFishingPort(cityId)
                        Logger.e(TAG, lastPottId.toString())

                        //获取海钓天气卡片
                        tidalDataViewModel.getTidalCard(location, cityId, portId, isLoc)
                    }
                })
        }

        // The page callback is registered only on API level M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.vpTidal.registerOnPageChangeCallback(onPagerChangedListener)
        }

        mBinding.errorLayout.retryBtn.setOnClickListener {
            initData()
        }

    }

    private val onPagerChangedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {//正在滑动的状态
                // While dragging, the same position with a positive offset means moving toward the
                // next page; a lower position means moving back. With currentPosition 3,
                // onPageScrolled(2, 0.4) sets isRight to false.
                if (currentPosition == position && positionOffset > 0f) {
                    isRight = true
                } else if (currentPosition > position) {
                    isRight = false
                }
            }

            // Only offsets in (0, 1] reach the chart, so the resting offset of 0 is never sent.
            if (positionOffset > 0f && positionOffset <= 1f) {

                mBinding.tidalView.handleDraggingScroll(isRight, positionOffset)
            }

            lastOffSet = positionOffsetPixels

        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // The strip is updated before currentPosition changes, then the day's index is
            // reported as a show event.
            updateTopCalendarState(position)
            currentPosition = position

            FWStatisticsManager.getInstance()
                .onShowEvent(this@TidalDetailActivity, "tidal_day_show", position.toString())
        }


        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@TidalDetailActivity.scrollState = state

            Logger.e(TAG, "STATE:$state")
            // Dragging starts a chart drag from the current day's time. Settling locks pager input
            // and sends message 0 so that mHandler unlocks it 300 ms later. Idle and any other
            // state unlock it right away.
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    mBinding.vpTidal.setUserInputEnabled(true)
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    if (topCalendarList.isEmpty()) {
                        return
                    }
                    val timeStamp = topCalendarList[currentPosition].time.toLong()
                    mBinding.tidalView.startDragging(timeStamp)
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    mBinding.vpTidal.setUserInputEnabled(false)
                    mHandler.sendEmptyMessageDelayed(0, 300)
                }
                else -> {
                    mBinding.vpTidal.setUserInputEnabled(true)
                }
            }
        }
    }

    /**
     * Handles the delayed unlock sent on SCROLL_STATE_SETTLING; onDestroy removes pending
     * messages.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!mBinding.vpTidal.isUserInputEnabled) {
                mBinding.vpTidal.setUserInputEnabled(true)
            }
        }
    }

    var scrollDistance = 0
    /**
     * Read by onDetailScroll: while false, the fix layout is not moved with the chart.
     */
    private var trendCanScroll: Boolean = true
    private var calendarCanScroll : Boolean = true


    /**
     * Returns on empty data; otherwise scans the month at currentMonthPosition and stops at its
     * first entry whose isFailTime is false.
     */
    private fun updateSwitchDate(data: MutableList<MutableList<CalendarModel>>) {
        if (data.isEmpty()) {
            return
        }

        val calendarList = data[currentMonthPosition]
        for (i in 0 until calendarList.size) {
            if (!calendarList[i].isFailTime) {
                val timeStamp = calendarList[i].time.toLong()
                break
            }
        }
    }

    /**
     * 根据时间戳定位对应日期的页面
     */
    private fun findPositionByStamp(stamp: Long) {
        // The stamp is cut to local midnight, so 14:35 on a day matches that day's entry. Page 0
        // is used when no entry matches, and the page is then told the exact hour.
        if (topCalendarList.isEmpty()) {
            return
        }
        val calTarget = Calendar.getInstance()
        calTarget.timeInMillis = stamp
        calTarget[Calendar.HOUR_OF_DAY] = 0
        calTarget[Calendar.MINUTE] = 0
        calTarget[Calendar.SECOND] = 0
        calTarget[Calendar.MILLISECOND] = 0
        val topTimeStamp = calTarget.timeInMillis

        //找到对应日期的位置
        var index = 0
        for (i in 0 until topCalendarList.size) {
            if (topTimeStamp == topCalendarList[i].time.toLong()) {
                index = i
                break
            }
        }

        ViewExtensionUtil.setCurrentPage(mBinding.vpTidal, index, false)
        updateFragmentWeather(stamp)
    }

    private fun updateFragmentWeather(currentIndexStamp: Long) {
        // Does nothing unless the pager is idle or there are no days.
        if (mBinding.vpTidal.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
            return
        }
        if (topCalendarList.isEmpty()) {
            return
        }
        //计算出精确到小时的时间戳
        val calendarIndex = Calendar.getInstance()
        calendarIndex.timeInMillis = currentIndexStamp
        // Keeps the hour and zeroes the rest, so 14:35:20.500 becomes 14:00:00.000, and passes
        // that hour to the current page's fragment.
        calendarIndex[Calendar.MINUTE] = 0
        calendarIndex[Calendar.SECOND] = 0
        calendarIndex[Calendar.MILLISECOND] = 0

        val hourStamp: Long = calendarIndex.timeInMillis
        //当前选中
        val currentFragment = fragmentList[currentPosition]

        if (currentFragment is TidalFragment) {
            currentFragment.setCurrentIndex(hourStamp)
        }
    }


    /**
     * Resets the shared TidalCalendarManager, drops a pending unlock message, and cancels the
     * loading job, which is not bound to the lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        TidalCalendarManager.getInstance().reset()
        mHandler.removeMessages(0)
        hideLoadingJob?.cancel()
    }
}
