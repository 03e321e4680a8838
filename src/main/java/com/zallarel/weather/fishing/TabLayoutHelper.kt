/*
 * Sizes a TabLayout into fixed day cells and binds it to a ViewPager2 so each pager page gets a
 * calendar tab built from a FishingCalendarModel. The constructor fixes the cell size once;
 * attachViewPager2 then rebuilds the tabs through a TabLayoutMediator and installs a selection
 * listener, both kept in fields so the next call can undo them first. updateStyle is the one place
 * that switches a tab between the selected and unselected look, and the listener, setTabPosition
 * and attachViewPager2 all route through it.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemFishingCalendarBinding
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.DateUtil

import java.util.Calendar

class TabLayoutHelper(private val context: Context, private val tabLayout: TabLayout) {

    /**
     * Width is a sixth of the screen so six tabs fit across; height is 1.27 times that, e.g. a
     * 1080 px screen gives cells 180 px wide and 228 px tall after toInt.
     */
    private val itemHeight: Double
    private var itemWidth: Float = 0.toFloat()
    private var mediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    init {
        itemWidth = DensityUtil.screenWidth(context).toFloat() / 6
        itemHeight = itemWidth * 1.27


        // Writes TabLayout's private width limits by reflection so every tab is exactly itemWidth
        // wide; if a field is missing or inaccessible, the error is printed and the default widths
        // remain.
        try {
            val cls = tabLayout.javaClass
            val tabWidth = cls.getDeclaredField("requestedTabMaxWidth")
            tabWidth.isAccessible = true
            tabWidth.set(tabLayout, itemWidth.toInt())

            val tab2 = cls.getDeclaredField("requestedTabMinWidth")
            tab2.isAccessible = true
            tab2.set(tabLayout, itemWidth.toInt())

            val tab3 = cls.getDeclaredField("scrollableTabMinWidth")
            tab3.isAccessible = true
            tab3.set(tabLayout, itemWidth.toInt())
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        ViewExtensionUtil.updateViewHeight(this.tabLayout, itemHeight.toInt())

        // Scrollable mode lets days beyond the first six be reached by swiping.
        this.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        this.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
    }

    /**
     * Style is applied directly because selecting a tab that is already selected only reaches
     * onTabReselected, which does nothing here.
     */
    fun setTabPosition(position:Int){
        tabLayout.selectTab(tabLayout.getTabAt(position))
        updateStyle(tabLayout.getTabAt(position), true)
    }

    fun attachViewPager2(viewPager2: ViewPager2, data: List<FishingCalendarModel>) {
        // Undo the previous attach so repeated calls do not stack listeners or leave old tabs
        // behind.
        mediator?.detach()
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabLayout.removeAllTabs()
        // autoRefresh is false, so tabs are not rebuilt when the adapter's data changes; call this
        // method again with the new list. data must have at least as many entries as the pager has
        // pages, since it is indexed by page position.
        mediator = TabLayoutMediator(tabLayout, viewPager2, false, true) { tab, position ->
            tab.text = ""
            // Padding is cleared so the custom view fills the whole fixed-width cell.
            tab.view.setPadding(0, 0, 0, 0)
            tab.customView = createCustomView(data[position])
            updateStyle(tab, false)
        }.also { it.attach() }

        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        }
        this.tabLayout.addOnTabSelectedListener(listener)
        tabSelectedListener = listener

        // Same reasoning as setTabPosition: the tab for the pager's current page may already be
        // selected, so the listener alone would not style it.
        this.tabLayout.selectTab(this.tabLayout.getTabAt(viewPager2.currentItem))
        updateStyle(this.tabLayout.getTabAt(viewPager2.currentItem), true)
    }

    fun createCustomView(item: FishingCalendarModel): View {
        val binding = ItemFishingCalendarBinding.inflate(LayoutInflater.from(context))
        binding.tvWeek.text = DateUtil.weekDay(context, item.stamp)
        binding.tvDate.text = DateUtil.date(item.stamp)
        // The lunar label comes from a Calendar set to the same stamp, so all three labels
        // describe one day.
        binding.tvLunar.text = LunarCalendar(Calendar.getInstance().apply {
            timeInMillis = item.stamp
        }).toStringWithMonth()
        return binding.root
    }

    /**
     * Does nothing for a null tab or one without a custom view. Selected tabs get larger bold
     * white text, smaller top margins and the highlight background; the unselected branch resets
     * every one of those properties, so each call sets the full look whatever the tab's previous
     * state.
     */
    fun updateStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            val viewBinding = ItemFishingCalendarBinding.bind(it)
            if (isSelected) {
                viewBinding.tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                viewBinding.tvWeek.setTextColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.white
                    )
                )
                viewBinding.tvWeek.setTypeface(null, Typeface.BOLD)

                viewBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                viewBinding.tvDate.setTextColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.white
                    )
                )
                ViewExtensionUtil.updateViewTopMargin(
                    viewBinding.tvDate,
                    DensityUtil.dip2px(context, 4f)
                )
                ViewExtensionUtil.updateViewTopMargin(
                    viewBinding.tvLunar,
                    DensityUtil.dip2px(context, 2f)
                )
                tab.view.setBackgroundResource(
                    R.drawable.bg_tidal_top_calendar_item
                )
            } else {
                viewBinding.tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                viewBinding.tvWeek.setTextColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.white_80
                    )
                )
                viewBinding.tvWeek.setTypeface(null, Typeface.NORMAL)

                viewBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                viewBinding.tvDate.setTextColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.white_80
                    )
                )
                ViewExtensionUtil.updateViewTopMargin(
                    viewBinding.tvDate,
                    DensityUtil.dip2px(context, 8f)
                )
                ViewExtensionUtil.updateViewTopMargin(
                    viewBinding.tvLunar,
                    DensityUtil.dip2px(context, 3f)
                )
                // Resource id 0 clears the background.
                tab.view.setBackgroundResource(0)
            }
        }
    }
}
