/*
 * Feeds a ViewPager2 one WarningIntroductionFragment per warning and keeps each created fragment,
 * so new data can be pushed into pages that already exist.
 */
package com.zallarel.weather.weather.warning

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zallarel.components.BaseActivity
import java.util.LinkedList

class WarningIntroductionAdapter(activity: BaseActivity) : FragmentStateAdapter(activity) {

    private val TAG = WarningIntroductionAdapter::class.java.name
    private var warnings: Array<WarningDetailModel>? = null
    /**
     * Parallel to positions: fragments[i] was created for page positions[i].
     */
    private var fragments: LinkedList<WarningIntroductionFragment> = LinkedList()
    private val positions: LinkedList<Int> = LinkedList()

    fun setData(warnings: Array<WarningDetailModel>?) {
        this.warnings = warnings
        // Fragments already created get the warning at their page position, then all pages are
        // rebound.
        for (index in 0 until fragments.size) {
            // getOrNull hands null to pages past the new end: tracked pages 0 and 2 with two new
            // warnings leave page 2 empty.
            fragments[index].setData(warnings?.getOrNull(positions[index]))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = warnings?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val warning = warnings!![position]
        return WarningIntroductionFragment(warning).also {
            val existing = positions.indexOf(position)
            // A recreated page replaces its old entry, so each position is tracked once.
            if (existing >= 0) fragments[existing] = it else { fragments.add(it); positions.add(position) }
        }
    }
}
