/*
 * Gives a ViewPager2 one SolarTermFragment page per year from MIN_YEAR to MAX_YEAR, each wired to
 * the same tap listener.
 */
package com.zallarel.weather.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SolarTermPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val onSolarTermsItemClickListener: PerpetualCalendarHelper.OnSolarTermsItemClickListener
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val MIN_YEAR = 1900 //最小年份
        const val MAX_YEAR = 2099 //最大年份
        /**
         * 2099 - 1900 + 1 = 200 pages.
         */
        const val YEAR_COUNT = MAX_YEAR - MIN_YEAR + 1 //总年数
    }

    override fun createFragment(position: Int): Fragment {
        // Page index maps to year by offset: position 0 is 1900, position 199 is 2099.
        return SolarTermFragment.newInstance(position + MIN_YEAR).apply {
            setSolarTermsListener(onSolarTermsItemClickListener)
        }
    }

    override fun getItemCount(): Int {
        return YEAR_COUNT
    }
}
