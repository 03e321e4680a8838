/*
 * Serves a fixed list of prebuilt fragments to ViewPager2, one page per list item, and returns the
 * stored instance for each position.
 */
package com.zallarel.weather.tidal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TidalPagerAdapter(fragmentActivity: FragmentActivity, private val list: List<Fragment>):
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // containsItem checks the same hashCode key, so an id is valid only while its fragment is
        // in the list.
        return list[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return list.any { it.hashCode().toLong() == itemId }
    }
}
