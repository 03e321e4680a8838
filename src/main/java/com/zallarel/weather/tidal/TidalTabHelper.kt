/*
 * Drives a scrollable row of square day tabs above a ViewPager2 for a list of TideModel entries.
 * The constructor forces every tab to one-sixth of the screen width and registers a listener that
 * restyles tabs and moves the pager on selection. setTabData rebuilds the tabs from the list, and
 * findPositionByStamp maps a timestamp to a day and pages to it. dataList is shared by both and
 * must be filled by setTabData before a timestamp can be matched.
 */
package com.zallarel.weather.tidal

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.utils.FontCache
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemTidalTopCalendarBinding
import com.zallarel.weather.utils.ViewExtensionUtil.setCurrentPage
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider
import com.zallarel.weather.utils.ViewExtensionUtil.updateViewHeight
import com.zallarel.weather.weather.utils.DateUtil
import java.util.Calendar

class TidalTabHelper(private val context: Context, private val tabLayout: TabLayout, private val viewPager2: ViewPager2) {

    /**
     * One-sixth of the screen width, e.g. 1080 px gives 180 px per tab, so six tabs fill the
     * visible row.
     */
    private var itemWidth = DensityUtil.screenWidth(context) / 6
    /**
     * Height equals width, so each tab is square.
     */
    private val itemHeight = itemWidth * 1
    private var dataList: MutableList<TideModel> = mutableListOf()
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateStyle(tab,true)
            // Keeps the pager page in step with whichever tab is now selected.
            viewPager2.setCurrentPage(tabLayout.selectedTabPosition, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            updateStyle(tab, false)
            // Also moves the pager to the currently selected position, read from tabLayout rather
            // than from the unselected tab.
            viewPager2.setCurrentPage(tabLayout.selectedTabPosition, true)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    init {
        val tabLayoutClass = tabLayout.javaClass
        //反射 更改默认的最大和最小宽度
        try {
            // Writes TabLayout's private requested min and max width fields to the same value, so
            // every tab is exactly itemWidth wide; if a field is missing, the exception is printed
            // and the default widths stay.
            val tabMaxWidth = tabLayoutClass.getDeclaredField("requestedTabMaxWidth")
            tabMaxWidth.isAccessible = true
            tabMaxWidth.set(tabLayout, itemWidth)
            val tabMinWidth = tabLayoutClass.getDeclaredField("requestedTabMinWidth")
            tabMinWidth.isAccessible = true
            tabMinWidth.set(tabLayout, itemWidth)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        //更新高度
        tabLayout.updateViewHeight(itemHeight)

        // Scrollable mode lets more than six tabs overflow sideways.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity=TabLayout.GRAVITY_FILL
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * 初始化数据
     */
    fun setTabData(tides: List<TideModel>) {
        // An empty list leaves the existing tabs and data untouched.
        if (tides.isEmpty()) {
            return
        }
        dataList.clear()
        dataList.addAll(tides)
        tabLayout.removeAllTabs()

        for (tideModel in dataList) {
            val tab = tabLayout.newTab()
            // Text is blanked because the custom view shows the week and date labels.
            tab.text = ""
            tab.customView = createCustomView(tideModel)
            // Each new tab starts in the unselected style; the selected look comes only through
            // the listener.
            updateStyle(tab,false)
            tabLayout.addTab(tab)
        }
    }

    fun setTabPosition(position: Int) {
        tabLayout.selectTab(tabLayout.getTabAt(position))
    }


    /**
     * Finds the tab whose day matches the stamp and pages the ViewPager2 to it; with no data it
     * does nothing.
     */
    fun findPositionByStamp(stamp:Long){
        if (dataList.isEmpty()){
            return
        }
        val dateCalendar = Calendar.getInstance()
        dateCalendar.setTimeInMillis(stamp)
        // Truncates to local midnight, e.g. 15:30 on a day becomes 00:00:00.000 of that day, so
        // only exact midnight times in the models match.
        dateCalendar.set(Calendar.HOUR_OF_DAY, 0)
        dateCalendar.set(Calendar.MINUTE, 0)
        dateCalendar.set(Calendar.SECOND, 0)
        dateCalendar.set(Calendar.MILLISECOND, 0)
        val currentDayTimeStamp = dateCalendar.getTimeInMillis()
        // If no model matches, position 0 is used.
        var tabPosition = 0
        for (i in 0 until dataList.size){
            val tideModel = dataList[i]
            if (currentDayTimeStamp == tideModel.time.toLong()){
                tabPosition = i
                break
            }
        }
        // Skips paging when that day's tab is already selected.
        if (tabPosition == tabLayout.getSelectedTabPosition()){
            return
        }
        // Only the pager is moved here, not the tab selection.
        viewPager2.setCurrentPage(tabPosition, true)

    }

    /**
     * 创建自定布局
     */
    fun createCustomView(data: TideModel): View {
        // Inflated without a parent, so the layout params are set explicitly to fill the tab.
        val viewBinding = ItemTidalTopCalendarBinding.inflate(LayoutInflater.from(context))

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewBinding.getRoot().setLayoutParams(params)

        viewBinding.tvWeek.text = DateUtil.weekDay(context, data.time.toLong())

        // The date label shows the today or yestDay string for those days and MM/dd for any other
        // day.
        if (DateUtil.isToday(data.time.toLong())) {
            viewBinding.tvDate.setTextStringByProvider(context, R.string.today)
        } else if (DateUtil.isYestDay(data.time.toLong())){
            viewBinding.tvDate.setTextStringByProvider(context, R.string.yestDay)
        } else {
            viewBinding.tvDate.text = DateUtil.stampToDate("MM/dd", data.time.toLong())
        }
        return viewBinding.getRoot()
    }


    /**
     * Applies the selected or unselected look to a tab's custom view; a null tab or a tab without
     * a custom view is ignored.
     */
    fun updateStyle(tab: TabLayout.Tab?, isSelect: Boolean) {

        val customView = tab?.customView ?: return


        // Binds to the already inflated custom view instead of inflating a new one.
        val viewBinding = ItemTidalTopCalendarBinding.bind(customView)

        // Selected tabs get larger text (16/14 dip), white color, a bold "hansans" week label and
        // the item background; unselected tabs get 14/12 dip, white_80, normal weight and no
        // background.
        if (isSelect) {
            viewBinding.tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            viewBinding.tvWeek.setTextColor(ResourceProvider.getColor(context, R.color.white))
            viewBinding.tvWeek.setTypeface(
                Typeface.create(
                    FontCache.instance.getTypeface(
                        context,
                        "hansans"
                    ), Typeface.BOLD
                )
            )

            viewBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            viewBinding.tvDate.setTextColor(ResourceProvider.getColor(context, R.color.white))
            tab.view.setBackgroundResource(R.drawable.bg_tidal_top_calendar_item)
        } else {
            viewBinding.tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            viewBinding.tvWeek.setTextColor(ResourceProvider.getColor(context, R.color.white_80))
            viewBinding.tvWeek.setTypeface(
                Typeface.create(
                    FontCache.instance.getTypeface(
                        context,
                        "hansans"
                    ), Typeface.NORMAL
                )
            )
            viewBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            viewBinding.tvDate.setTextColor(ResourceProvider.getColor(context, R.color.white_80))
            // Resource 0 clears the background set while the tab was selected.
            tab.view.setBackgroundResource(0)
        }
    }
}
