package com.zallarel.weather.fishing.community

import android.os.Bundle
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

    private val handedOut = HashSet<Int>()

    override fun createFragment(position: Int): Fragment {
        // Each position maps to the matching entry in fragments; later calls get a fresh instance of it.
        val template = fragments[position]
        if (handedOut.add(position)) return template
        return template.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }
}
