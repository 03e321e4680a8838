package com.zallarel.weather.fishing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *Fishing  PagerAdapter
 */
class FishingPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>
) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * One page per fragment in the list.
     */
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Position indexes the list directly, so list order is page order.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
