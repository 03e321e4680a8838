/*
 * Shows daily forecast items in a seven-column grid alongside a ViewPager2, and keeps one selected
 * day in step between the two. setData refills the shared calendarList, checks the display filter,
 * pads the front with placeholder days, selects today, notifies both adapters, collapses the grid
 * and moves the pager to the selected day. Tapping a grid cell or swiping the pager moves the
 * isSelected flag between indexes of calendarList, so both views rely on the same positions. A
 * popup filter (switchType) decides which items flag a weather event and which week rows take mode
 * 1, and the grid height is computed from each row's mode and animated between three rows and all
 * rows.
 */
package com.zallarel.weather.forecast40

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherForecastFortyCalendarCardBinding
import com.zallarel.weather.forecast40.ForecastFortyCalendarModel.ForecastFortyCalendarItemModel
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import java.util.Calendar

class ForecastFortyCalendarCard : BaseCardView {

    val mBinding: WeatherForecastFortyCalendarCardBinding
    /**
     * Backing list for the grid adapter, the pager adapter and the filter popup; setData empties
     * and refills it in place rather than assigning a new list, and positions from the grid and
     * the pager are used directly as indexes into it. The click and page handlers clear the old
     * isSelected item before setting the new one, so at most one item stays selected through them.
     */
    var calendarList: MutableList<ForecastFortyCalendarItemModel> = ArrayList()

    /**
     * True while the grid shows every week row; setData resets it to false together with the
     * collapsed height.
     */
    var isExpand: Boolean = false
    var forecastFortyCalendarAdapter: ForecastFortyCalendarAdapter? = null
    var forecastFortyPagerAdapter: ForecastFortyPagerAdapter? = null

    /**
     * Event filter chosen in the popup: 0 flags any nonzero weatherEvent, 1 flags codes 1 or 2, 2
     * flags 3 or 4, 3 flags 5 or 6, 4 flags 7; any other value leaves each item's
     * isShowWeatherEvent as it was.
     */
    var switchType: Int = 0

    /**
     * Inflates the layout into this card and wires the grid, the watch-more toggle, the filter
     * popup and the pager; the two other constructors repeat the same wiring.
     */
    constructor(context: Context) : super(context) {
        mBinding = WeatherForecastFortyCalendarCardBinding.inflate(LayoutInflater.from(this.context), this, true)
        forecastFortyCalendarAdapter = ForecastFortyCalendarAdapter(this.context, calendarList).apply {
            val list = this@ForecastFortyCalendarCard.calendarList
            setOnCalendarItemClickListener(object : ForecastFortyCalendarAdapter.OnCalendarItemClickListener {
                // Moves the selection from the flagged item to the tapped one. For example, with
                // item 9 selected, a tap on 12 clears 9, sets 12, redraws only those two cells,
                // and then updateDisplayCard pages the pager to 12; tapping the selected cell does
                // nothing.
                override fun onItemClick(position: Int) {
                    if (list.isEmpty()) {
                        return
                    }
                    // falls back to the first item when nothing is selected
                    val lastPosition = list.indexOfFirst { theItem -> theItem.isSelected }.coerceAtLeast(0)
                    if (position == lastPosition) {
                        return
                    }
                    list[lastPosition].isSelected = false
                    list[position].isSelected = true
                    forecastFortyCalendarAdapter?.notifyItemChanged(lastPosition)
                    forecastFortyCalendarAdapter?.notifyItemChanged(position)

                    // Setting the pager's current item fires onPageSelected below, which finds the
                    // selection already at that position and returns, so the grid is not notified
                    // twice.
                    updateDisplayCard()
                }
            })
        }
        mBinding.rvCalendar.apply {
            // Seven columns make each grid row one week, matching the 7-item chunks built in
            // sortCalendarListByType and the row starts sampled by the height computations.
            layoutManager = GridLayoutManager(context, 7)
            // The grid's height is set by this card through ViewExtensionUtil, so adapter content
            // changes are not expected to resize it.
            setHasFixedSize(true)
            // With no item animator, notifyItemChanged swaps a cell's selected look without the
            // default change animation.
            itemAnimator = null
            // Draws a 0.5dp divider between cells; the height computations add the same 0.5dp for
            // each row.
            addItemDecoration(GridDividerDecoration(DensityUtil.dip2px(context, 0.5f), resources.getColor(R.color.white_30)))
            adapter = forecastFortyCalendarAdapter
        }

        // Animates from the current state's height to the other state's height, then flips
        // isExpand and updates the label and arrow to the new state.
        mBinding.llWatchMore.setOnClickListener {
            if (isExpand) {
                toCollapse()
            } else {
                toExpand()
            }
            this@ForecastFortyCalendarCard.isExpand = !this@ForecastFortyCalendarCard.isExpand
            updateWatchMoreState(this@ForecastFortyCalendarCard.isExpand)
        }

        // Opens the filter popup with the current list and with the current filter preselected.
        mBinding.llDisplaySwitch.setOnClickListener {view->
            ForecastFortySwitchPopup(context)
                .setDataList(this@ForecastFortyCalendarCard.calendarList)
                .setSelectionByType(this@ForecastFortyCalendarCard.switchType)
                .setCallBack(object : ForecastFortySwitchPopup.ForecastFortySwitchCallBack {
                    // A new filter recomputes every item's event flag and row mode, redraws the
                    // whole grid and sets the grid height at once without animation, because a
                    // changed row mode can change that row's height.
                    override fun onMenuClick(type: Int) {
                        this@ForecastFortyCalendarCard.switchType = type
                        mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(this@ForecastFortyCalendarCard.switchType)

                        sortCalendarListByType()
                        forecastFortyCalendarAdapter?.notifyDataSetChanged()
                        if (isExpand) {
                            ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, computeExpandHeight())
                        } else {
                            ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, computeCollapseHeight())
                        }
                    }

                })
                .showPopUp(view)
        }

        // Pager pages are indexed like calendarList, so a pager position is also a grid position.
        forecastFortyPagerAdapter = ForecastFortyPagerAdapter(calendarList)
        mBinding.vpForecastCalendar.apply {
            // Keeps one page on each side of the current page built.
            offscreenPageLimit = 1
            adapter = forecastFortyPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Mirrors a swipe into the grid the same way a tap does, but does not call
                // updateDisplayCard, since the pager is already on that page. With nothing
                // selected, indexOfFirst gives -1, which is coerced to 0.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (calendarList.isEmpty()) {
                        return
                    }
                    val lastPosition = calendarList.indexOfFirst { theItem -> theItem.isSelected }.coerceAtLeast(0)
                    if (position == lastPosition) {
                        return
                    }
                    calendarList[lastPosition].isSelected = false
                    calendarList[position].isSelected = true
                    forecastFortyCalendarAdapter?.notifyItemChanged(lastPosition)
                    forecastFortyCalendarAdapter?.notifyItemChanged(position)
                }
            })
        }

    }

    /**
     * Same wiring as the one-argument constructor, for inflation with an attribute set.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mBinding = WeatherForecastFortyCalendarCardBinding.inflate(LayoutInflater.from(this.context), this, true)
        forecastFortyCalendarAdapter = ForecastFortyCalendarAdapter(this.context, calendarList).apply {
            val list = this@ForecastFortyCalendarCard.calendarList
            setOnCalendarItemClickListener(object : ForecastFortyCalendarAdapter.OnCalendarItemClickListener {
                override fun onItemClick(position: Int) {
                    if (list.isEmpty()) {
                        return
                    }
                    // falls back to the first item when nothing is selected
                    val lastPosition = list.indexOfFirst { theItem -> theItem.isSelected }.coerceAtLeast(0)
                    if (position == lastPosition) {
                        return
                    }
                    list[lastPosition].isSelected = false
                    list[position].isSelected = true
                    forecastFortyCalendarAdapter?.notifyItemChanged(lastPosition)
                    forecastFortyCalendarAdapter?.notifyItemChanged(position)

                    updateDisplayCard()
                }
            })
        }
        mBinding.rvCalendar.apply {
            layoutManager = GridLayoutManager(context, 7)
            setHasFixedSize(true)
            itemAnimator = null
            addItemDecoration(GridDividerDecoration(DensityUtil.dip2px(context, 0.5f), resources.getColor(R.color.white_30)))
            adapter = forecastFortyCalendarAdapter
        }

        mBinding.llWatchMore.setOnClickListener {
            if (isExpand) {
                toCollapse()
            } else {
                toExpand()
            }
            this@ForecastFortyCalendarCard.isExpand = !this@ForecastFortyCalendarCard.isExpand

            updateWatchMoreState(this@ForecastFortyCalendarCard.isExpand)
        }

        mBinding.llDisplaySwitch.setOnClickListener {view->
            ForecastFortySwitchPopup(context)
                .setDataList(this@ForecastFortyCalendarCard.calendarList)
                .setSelectionByType(this@ForecastFortyCalendarCard.switchType)
                .setCallBack(object : ForecastFortySwitchPopup.ForecastFortySwitchCallBack {
                    override fun onMenuClick(type: Int) {
                        this@ForecastFortyCalendarCard.switchType = type
                        mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(this@ForecastFortyCalendarCard.switchType)

                        sortCalendarListByType()
                        forecastFortyCalendarAdapter?.notifyDataSetChanged()
                        if (isExpand) {
                            ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, computeExpandHeight())
                        } else {
                            ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, computeCollapseHeight())
                        }
                    }

                })
                .showPopUp(view)
        }

        forecastFortyPagerAdapter = ForecastFortyPagerAdapter(calendarList)
        mBinding.vpForecastCalendar.apply {
            offscreenPageLimit = 1
            adapter = forecastFortyPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (calendarList.isEmpty()) {
                        return
                    }
                    val lastPosition = calendarList.indexOfFirst { theItem -> theItem.isSelected }.coerceAtLeast(0)
                    if (position == lastPosition) {
                        return
                    }
                    calendarList[lastPosition].isSelected = false
                    calendarList[position].isSelected = true
                    forecastFortyCalendarAdapter?.notifyItemChanged(lastPosition)
                    forecastFortyCalendarAdapter?.notifyItemChanged(position)
                }
            })
        }
    }

    /**
     * Same wiring again, for callers that also pass a default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        mBinding = WeatherForecastFortyCalendarCardBinding.inflate(LayoutInflater.from(this.context), this, true)
        forecastFortyCalendarAdapter = ForecastFortyCalendarAdapter(this.context, calendarList).apply {
            val list = this@ForecastFortyCalendarCard.calendarList
            setOnCalendarItemClickListener(object : ForecastFortyCalendarAdapter.OnCalendarItemClickListener {
                override fun onItemClick(position: Int) {
                    if (list.isEmpty()) {
                        return
                    }
                    // falls back to the first item when nothing is selected
                    val lastPosition = list.indexOfFirst { theItem -> theItem.isSelected }.coerceAtLeast(0)
                    if (position == lastPosition) {
                        return
                    }
                    list[lastPosition].isSelected = false
                    list[position].isSelected = true
                    forecastFortyCalendarAdapter?.notifyItemChanged(lastPosition)
                    forecastFortyCalendarAdapter?.notifyItemChanged(position)

                    updateDisplayCard()
                }

            })
        }
        mBinding.rvCalendar.apply {
            layoutManager = GridLayoutManager(context, 7)
            setHasFixedSize(true)
            itemAnimator = null
            addItemDecoration(GridDividerDecoration(DensityUtil.dip2px(context, 0.5f), resources.getColor(R.color.white_30)))
            adapter = forecastFortyCalendarAdapter
        }

        mBinding.llWatchMore.setOnClickListener {
            if (isExpand) {
                toCollapse()
            } else {
                toExpand()
            }
            this@ForecastFortyCalendarCard.isExpand = !this@ForecastFortyCalendarCard.isExpand

            updateWatchMoreState(this@ForecastFortyCalendarCard.isExpand)
        }

        mBinding.llDisplaySwitch.setOnClickListener {view->
            ForecastFortySwitchPopup(context)
                .setDataList(this@ForecastFortyCalendarCard.calendarList)
                .setSelectionByType(this@ForecastFortyCalendarCard.switchType)
                .setCallBack(object : ForecastFortySwitchPopup.ForecastFortySwitchCallBack {
                    override fun onMenuClick(type: Int) {
                        this@ForecastFortyCalendarCard.switchType = type
                        mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(this@ForecastFortyCalendarCard.switchType)

                        sortCalendarListByType()
                        forecastFortyCalendarAdapter?.notifyDataSetChanged()
                        if (isExpand) {
                            ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, computeExpandHeight())
                        } else {
                            ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, computeCollapseHeight())
                        }
                    }

                })
                .showPopUp(view)
        }

        forecastFortyPagerAdapter = ForecastFortyPagerAdapter(calendarList)
        mBinding.vpForecastCalendar.apply {
            offscreenPageLimit = 1
            adapter = forecastFortyPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (calendarList.isEmpty()) {
                        return
                    }
                    val lastPosition = calendarList.indexOfFirst { theItem -> theItem.isSelected }.coerceAtLeast(0)
                    if (position == lastPosition) {
                        return
                    }

                    calendarList[lastPosition].isSelected = false
                    calendarList[position].isSelected = true
                    forecastFortyCalendarAdapter?.notifyItemChanged(lastPosition)
                    forecastFortyCalendarAdapter?.notifyItemChanged(position)
                }
            })
        }
    }

    /**
     * Only stores the filter; the next setData checks it in updateCalendarSwitch and applies it in
     * sortCalendarListByType.
     */
    fun updateSwitchType(switchType: Int) {
        this.switchType = switchType
    }

    /**
     * Checks the stored filter against the loaded items and sets the filter label. For filters 1
     * to 4, if no item carries one of that filter's event codes, switchType falls back to 0 and
     * the label shows filter 0; for example, switchType 2 with no item at weatherEvent 3 or 4
     * becomes 0. Any other value leaves both switchType and the label unchanged.
     */
    fun updateCalendarSwitch() {
        if (calendarList.isEmpty()) {
            return
        }
        when (switchType) {
            0 -> {
                mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(switchType)
            }
            1 -> {
                // These code pairs match those in sortCalendarListByType, so a filter kept here
                // flags at least one item.
                val resultEvent = calendarList.find { event ->
                    (event.weatherEvent == 1 || event.weatherEvent == 2)
                }
                if (resultEvent == null) {
                    this@ForecastFortyCalendarCard.switchType = 0
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(0)
                } else {
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(switchType)
                }
                return
            }
            2 -> {
                val resultEvent = calendarList.find { event ->
                    (event.weatherEvent == 3 || event.weatherEvent == 4)
                }
                if (resultEvent == null) {
                    this@ForecastFortyCalendarCard.switchType = 0
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(0)
                } else {
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(switchType)
                }
                return
            }
            3 -> {
                val resultEvent = calendarList.find { event ->
                    (event.weatherEvent == 5 || event.weatherEvent == 6)
                }
                if (resultEvent == null) {
                    this@ForecastFortyCalendarCard.switchType = 0
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(0)
                } else {
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(switchType)
                }
                return
            }
            4 -> {
                val resultEvent = calendarList.find { event ->
                    (event.weatherEvent == 7)
                }
                if (resultEvent == null) {
                    this@ForecastFortyCalendarCard.switchType = 0
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(0)
                } else {
                    mBinding.tvDisplayType.text = ForecastFortySwitchHelper.getMenuByType(switchType)
                }
                return
            }
            else -> {
            }
        }
    }

    /**
     * Runs its steps in an order where each depends on the one before. The filter is checked
     * before flags are set, so the flags use the type that is kept. Padding is added before today
     * is selected, so the selection index counts the placeholders. The adapters are notified only
     * after the list has its final shape. Any other model type is ignored.
     */
    override fun setData(data: BaseCardModel) {
        if (data is ForecastFortyCalendarModel) {
            this.calendarList.clear()
            this.calendarList.addAll(data.calendar)

            // 首次加载，如果首个item模型不充足7个，进行手动补充
            updateCalendarSwitch()
            sortCalendarListByTypeWrapper()

            updateFirstSelection()
            forecastFortyCalendarAdapter?.notifyDataSetChanged()
            forecastFortyPagerAdapter?.notifyDataSetChanged()

            // A reload always returns to the collapsed view, with state, label and arrow reset to
            // match.
            ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, computeCollapseHeight())
            isExpand = false
            updateWatchMoreState(isExpand)

            // 更新时间区间
            updateCalendarRangeTitle()
            // 根据选中的日历项，进行天气卡片的更新
            updateDisplayCard()
        }
    }

    /**
     * Shows a range from the first item with isFailTime false whose time is today to the last
     * item, both formatted MM/dd. If no such item is today, the start falls back to timestamp 0.
     */
    fun updateCalendarRangeTitle() {
        if (calendarList.isEmpty()) {
            return
        }
        val currentDayTime = calendarList.find { data ->
            return@find if (!data.isFailTime) {
                DateUtil.isToday(data.time.toLong())
            } else {
                false
            }
        }?.time?.toLong()
        // Padding only prepends items, so the end is the last loaded item.
        val endTime = calendarList.last().time.toLong()
        mBinding.tvTimeRange.text = "${DateUtil.stampToDate("MM/dd", currentDayTime ?: 0L)}~${
            DateUtil.stampToDate("MM/dd", endTime)
        }"
    }

    /**
     * Pages the pager to the selected item's index; with nothing selected, for example when no
     * item is today, the pager stays where it is.
     */
    fun updateDisplayCard() {
        if (calendarList.isEmpty()) {
            return
        }
        val selectedModel = calendarList.find { data -> data.isSelected }
        if (selectedModel == null) {
            return
        }
        val position = if (calendarList.indexOf(selectedModel) >= 0) {
            calendarList.indexOf(selectedModel)
        } else {
            0
        }
        mBinding.vpForecastCalendar.currentItem = position
    }

    /**
     * Selects the first item with isFailTime false whose time is today; if none matches, nothing
     * is selected.
     */
    fun updateFirstSelection() {
        if (calendarList.isEmpty()) {
            return
        }
        calendarList.find { data ->
            if (!data.isFailTime) {
                return@find DateUtil.isToday(data.time.toLong())
            } else {
                return@find false
            }
        }?.isSelected = true
    }

    /**
     * Height of the first three week rows. It samples indices 0, 7 and 14, the first cell of each
     * row, because sortCalendarListByType gives every cell in a row the same mode. Each row adds
     * the adapter height for that mode plus 12dp and a 0.5dp divider, and one divider is removed
     * after the last row. Example: three rows of height H give 3H + 36dp + 1dp before pixel
     * rounding. Fewer than 15 items yield fewer rows, and an empty list yields 0.
     */
    fun computeCollapseHeight(): Int {
        if (calendarList.isEmpty()) {
            return 0
        }
        var result = 0

        val firstRowItems = ArrayList<ForecastFortyCalendarItemModel>()
        var count = 0
        for (i in 0 until calendarList.size) {
            if (i % 7 == 0) {
                firstRowItems.add(calendarList[i])
                count++
            }
            // Stops once three row starts have been collected.
            if (count == 3) {
                break
            }
        }

        firstRowItems.forEach { data ->
            val itemHeight = forecastFortyCalendarAdapter?.getItemHeightByMode(data.mode) ?: 0
            result += (itemHeight + DensityUtil.dip2px(context, 12.0f) + DensityUtil.dip2px(context, 0.5f))
        }
        result -= DensityUtil.dip2px(context, 0.5f)
        return result
    }

    /**
     * Height of every week row, using the same per-row sum and keeping the last divider. Example:
     * 40 items have row starts at 0, 7, ..., 35, so six rows are summed, and the last row counts
     * in full even though it holds five cells.
     */
    fun computeExpandHeight(): Int {
        if (calendarList.isEmpty()) {
            return 0
        }
        var result = 0

        val firstRowItems = ArrayList<ForecastFortyCalendarItemModel>()
        for (i in 0 until calendarList.size) {
            if (i % 7 == 0) {
                firstRowItems.add(calendarList[i])
            }
        }

        firstRowItems.forEach { data ->
            val itemHeight = forecastFortyCalendarAdapter?.getItemHeightByMode(data.mode) ?: 0
            result += (itemHeight + DensityUtil.dip2px(context, 12.0f) + DensityUtil.dip2px(context, 0.5f))
        }
        return result
    }

    /**
     * Animates the grid height over 250 ms from the collapsed value to the expanded value, setting
     * the height on every frame; both ends are computed once, from the current list, when the
     * animation starts.
     */
    fun toExpand() {
        ValueAnimator.ofInt(computeCollapseHeight(), computeExpandHeight()).apply {
            duration = 250L
            addUpdateListener { value->
                ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, value.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * The reverse animation, from expanded to collapsed, with the same duration and the same
     * per-frame height update.
     */
    fun toCollapse() {
        ValueAnimator.ofInt(computeExpandHeight(), computeCollapseHeight()).apply {
            duration = 250L
            addUpdateListener { value->
                ViewExtensionUtil.updateViewHeight(mBinding.rvCalendar, value.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * Recomputes each item's isShowWeatherEvent for switchType and resets every mode to 0, then
     * splits the list into 7-item week chunks, which line up with the grid rows because both start
     * at index 0. A chunk is marked mode 1 in every cell, including cells with isFailTime true,
     * when all of its items with isFailTime false have the flag false or when it has no such
     * items. Example: a week with no flagged day gets mode 1, while a week with one flagged day
     * stays at mode 0.
     */
    fun sortCalendarListByType() {
        if (calendarList.isEmpty()) {
            return
        }
        calendarList.forEach { data ->
            when (switchType) {
                0 -> {
                    data.isShowWeatherEvent = data.weatherEvent != 0
                }
                1 -> {
                    data.isShowWeatherEvent = (data.weatherEvent == 1 || data.weatherEvent == 2)
                }
                2 -> {
                    data.isShowWeatherEvent = (data.weatherEvent == 3 || data.weatherEvent == 4)
                }
                3 -> {
                    data.isShowWeatherEvent = (data.weatherEvent == 5 || data.weatherEvent == 6)
                }
                4 -> {
                    data.isShowWeatherEvent = (data.weatherEvent == 7)
                }
                else -> {

                }
            }
            // Resetting here, before chunking, lets a row that had mode 1 under an earlier filter
            // return to 0 once it flags an event.
            data.mode = 0
        }

        val switchIndexes = ArrayList<Int>()
        val averageResult = averageAssignFixLength(calendarList, 7)
        averageResult.indices.forEach { index ->
            val currentListWeatherType = averageResult[index].find { data ->
                !data.isFailTime
            }?.isShowWeatherEvent ?: false
            // The reference flag comes from the first item with isFailTime false, or is false if
            // there is none; items with isFailTime true always pass this check, so a chunk made
            // only of them qualifies for mode 1.
            val isAllSame = averageResult[index].all { data ->
                if (!data.isFailTime) {
                    data.isShowWeatherEvent == currentListWeatherType
                } else {
                    true
                }
            }
            if (isAllSame && !currentListWeatherType) {
                switchIndexes.add(index)
            }
        }

        Logger.d("sortCalendarListByType", switchIndexes.toString())

        // Setting mode through the chunks changes the items in calendarList, because the chunks
        // hold the same item objects.
        if (switchIndexes.isNotEmpty()) {
            switchIndexes.forEach { value ->
                averageResult[value].forEach { data ->
                    data.mode = 1
                }
            }
        }
    }

    /**
     * Prepends placeholder days before the first item, then flags and chunks the padded list.
     * Since setData clears the list first, the padding is not added twice.
     */
    fun sortCalendarListByTypeWrapper() {
        if (calendarList.isEmpty()) {
            return
        }
        val firstItem = calendarList.first()
        // This reduces to d, the value getDayOfWeekByTime returns for the first item, so the first
        // loaded day lands at index d, column d mod 7. Example: d = 3 builds the days 1, 2 and 3
        // days before it, and the sort below puts the oldest first.
        val fillItemNum = 7 - (7 - DateUtil.getDayOfWeekByTime(firstItem.time.toLong()))

        val fillItems = ArrayList<ForecastFortyCalendarItemModel>().apply {
            for (i in 0 until fillItemNum) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = firstItem.time.toLong()

                calendar.add(Calendar.DAY_OF_MONTH, -(i+1))
                val validTime = calendar.timeInMillis

                add(ForecastFortyCalendarModel.createEmptyModel(validTime.toString()))
            }
            if (size > 1) {
                sortBy { data ->
                    data.time.toLong()
                }
            }
        }

        // Padding shifts every original index by fillItemNum, so it must happen before
        // updateFirstSelection and any index-based lookup.
        calendarList.addAll(0, fillItems)
        sortCalendarListByType()
    }

    /**
     * Splits source into consecutive runs of splitItemNum items, the last run possibly shorter;
     * the runs are subList views of source, and a source no longer than one run is returned as the
     * only entry. Empty input or a non-positive size gives an empty result. Example: 40 items with
     * size 7 give pageCount 5 + 1 = 6 runs, covering indices 0-6 through 28-34 and then 35-39.
     */
    fun averageAssignFixLength(source: List<ForecastFortyCalendarItemModel>, splitItemNum: Int):
            List<List<ForecastFortyCalendarItemModel>> {
        val result = ArrayList<List<ForecastFortyCalendarItemModel>>()
        if (source.isEmpty() || splitItemNum <= 0) {
            return result
        }
        if (source.size <= splitItemNum) {
            result.add(source)
            return result
        }
        var pageCount: Int
        // Rounds the division up, so a partial last run still gets its own page.
        pageCount = if (source.size % splitItemNum == 0) {
            (source.size / splitItemNum)
        } else {
            (source.size / splitItemNum) + 1
        }
        for (i in 0 until pageCount) {
            result.add(
                    if (i < pageCount - 1) source.subList(i * splitItemNum, (i + 1) * splitItemNum)
                    //判断是不是最后一页，最后一页最后的索引要取source.size()
                    else source.subList(i * splitItemNum, source.size)
            )
        }
        return result
    }

    /**
     * Sets the toggle label to the collapse or expand text and turns the arrow 180 degrees while
     * expanded, back to 0 degrees when collapsed.
     */
    fun updateWatchMoreState(isExpand: Boolean) {
        if (isExpand) {
            ViewExtensionUtil.setTextStringByProvider(
                mBinding.tvMore,
                context,
                R.string.forecast_collapse
            )
            mBinding.ivExpand.rotation = 180.0f
        } else {
            ViewExtensionUtil.setTextStringByProvider(
                mBinding.tvMore,
                context,
                R.string.forecast_expand
            )
            mBinding.ivExpand.rotation = 0.0f
        }
    }
}
