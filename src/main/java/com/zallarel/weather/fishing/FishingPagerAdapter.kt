package com.zallarel.weather.fishing

import android.os.Bundle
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

    private val handedOut = HashSet<Int>()

    /**
     * Position indexes the list directly, so list order is page order; later calls for a position
     * get a fresh instance of its fragment.
     */
    override fun createFragment(position: Int): Fragment {
        val template = fragmentList[position]
        if (handedOut.add(position)) return template
        return template.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }
}
