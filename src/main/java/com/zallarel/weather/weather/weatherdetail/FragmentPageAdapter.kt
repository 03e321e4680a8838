/*
 * Feeds a ViewPager2 one DetailFragment per WeatherDetailModel, with the page count equal to the
 * array size. Every fragment made is also kept so a later setData can refresh built pages by
 * position; createFragment reads the array, so data must be set first.
 */
package com.zallarel.weather.weather.weatherdetail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zallarel.components.BaseActivity

import java.util.LinkedList

class FragmentPageAdapter(activity: BaseActivity) : FragmentStateAdapter(activity) {

    private var data: Array<WeatherDetailModel>? = null

    fun setData(data: Array<WeatherDetailModel>?) {
        this.data = data
        // Push the new data into the pages that were already created
        fragments.forEach { detail ->
            if (detail.position < data!!.size) {
                detail.setData(data[detail.position].toArray())
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = DetailFragment(position, data!![position].toArray())
        fragments.add(fragment)
        return fragment
    }


    private val fragments = LinkedList<DetailFragment>()

}
