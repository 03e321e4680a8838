/*
 * Feeds a sectioned list from a map of section keys to SettingsModel arrays: the section count is
 * the map's size, and each section's row count is the length of the array under the key at that
 * position in the map's iteration order. No section has a footer, and each create method logs
 * through Logger and returns a holder wrapping a bare View made from the parent's context.
 */
package com.zallarel.weather.settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.sectionrecyclerview.SectionedRecyclerViewAdapter
import com.zallarel.weather.weather.utils.Logger

class SettingsAdapter : SectionedRecyclerViewAdapter<SettingsAdapter.HeaderViewHolder, SettingsAdapter.StateItemViewHolder, SettingsAdapter.FooterViewHolder>() {
    /**
     * Null gives zero sections; because a HashMap orders its keys by hash, section order need not
     * match the order in which keys were put in.
     */
    var data: HashMap<String, Array<SettingsModel>>? = null

    val TAG = SettingsAdapter::class.java.name

    override fun getSectionCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemCountForSection(section: Int): Int {
        // Example: with keys A and B iterated as B then A, section 0 counts B's array; this throws
        // if data is null or section is out of range.
        return data!![data!!.keys.elementAt(section)]?.size ?: 0
    }

    override fun hasFooterInSection(section: Int): Boolean {
        return false
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup?, viewType: Int): HeaderViewHolder {
        Logger.e(TAG, "Not yet implemented")
        return HeaderViewHolder(View(parent?.context))
    }

    override fun onCreateSectionFooterViewHolder(parent: ViewGroup?, viewType: Int): FooterViewHolder {
        Logger.e(TAG, "Not yet implemented")
        return FooterViewHolder(View(parent?.context))
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): StateItemViewHolder {
        Logger.e(TAG, "Not yet implemented")
        return StateItemViewHolder(View(parent?.context))
    }

    override fun onBindSectionHeaderViewHolder(holder: HeaderViewHolder, section: Int) {
        Logger.e(TAG, "Not yet implemented")
    }

    override fun onBindSectionFooterViewHolder(holder: FooterViewHolder, section: Int) {
        Logger.e(TAG, "Not yet implemented")
    }

    override fun onBindItemViewHolder(holder: StateItemViewHolder, section: Int, position: Int) {
        Logger.e(TAG, "Not yet implemented")
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    class StateItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
