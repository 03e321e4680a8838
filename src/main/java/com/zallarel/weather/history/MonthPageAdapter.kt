/*
 * Gives ViewPager2 one MonthFragment per page. The page count and each page's year and month come
 * from HistoryDelegate, and every page gets the same city.
 */
package com.zallarel.weather.history

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

class MonthPageAdapter(activity: AppCompatActivity, val city: FavoriteCity?) :
    FragmentStateAdapter(activity) {


    override fun getItemCount(): Int {
        return HistoryDelegate.count()
    }

    override fun createFragment(position: Int): Fragment {
        val year = HistoryDelegate.yearOfPosition(position)
        val month = HistoryDelegate.monthOfPosition(position)
        Logger.i("MonthPageAdapter", "--->createFragment $position")
        // The constructor stores city, year and month in the fragment arguments, where onCreate
        // reads them back.
        return MonthFragment(city, year, month)
    }

}
