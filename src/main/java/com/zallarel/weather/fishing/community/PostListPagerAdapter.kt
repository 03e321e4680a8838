package com.zallarel.weather.fishing.community

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PostListPagerAdapter(
    activity: FragmentActivity,
    val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each position maps directly to the matching entry in fragments.
        return fragments[position]
    }
}
