package com.zallarel.weather.weather.warning

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zallarel.components.BaseActivity
import java.util.LinkedList

/**
 * One page per warning; there are no pages while warnings are null.
 */
class WarningIntroductionAdapter(activity: BaseActivity) : FragmentStateAdapter(activity) {

    private val TAG = WarningIntroductionAdapter::class.java.name
    private var warnings: Array<WarningDetailModel>? = null
    private var fragments: LinkedList<WarningIntroductionFragment> = LinkedList()

    fun setData(warnings: Array<WarningDetailModel>?) {
        this.warnings = warnings
        // Fragments already created get the warning at their list index, then all pages are
        // rebound.
        for (index in 0 until fragments.size) {
            fragments[index].setData(warnings?.get(index))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = warnings?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        // Only called for positions below getItemCount(), so warnings is non-null here.
        val warning = warnings!![position]
        return WarningIntroductionFragment(warning).also {
            fragments.add(it)
        }
    }
}
