/*
 * Supplies one FestivalFragment page per calendar year and maps each pager position to a year.
 * Every page receives the same listener.
 */
package com.zallarel.weather.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FestivalPagerAdapter(fragmentActivity: FragmentActivity,val onFestivalListener: PerpetualCalendarHelper.OnFestivalListener) :
    FragmentStateAdapter(fragmentActivity) {
    companion object {
        const val MIN_YEAR = 1900
        const val MAX_YEAR = 2099
        const val YEAR_COUNT = 200
    }

    override fun getItemCount(): Int {
        return YEAR_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        // Offsets the position by MIN_YEAR: position 0 gives 1900 and position 199, the last of
        // YEAR_COUNT pages, gives 2099.
        val year = position + MIN_YEAR
        val festivalFragment = FestivalFragment.newInstance(
            year
        )
        festivalFragment.setFestivalListener(onFestivalListener)
        return festivalFragment
    }
}
