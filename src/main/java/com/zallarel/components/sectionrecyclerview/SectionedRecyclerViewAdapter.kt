/*
 * Maps flat adapter positions onto sections. Each section is laid out as a header, then its items,
 * then a footer only where hasFooterInSection says so. getItemCount sums those sizes.
 * getItemViewType and onBindViewHolder both resolve a position by walking the sections with
 * locate, so each lookup costs one pass over the sections. The subclass counts must stay
 * consistent between these calls, or positions stop matching.
 */
package com.zallarel.components.sectionrecyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over sections, each laid out as a header, its items and an optional footer.
 * Subclasses give the counts and the three kinds of view holder; positions are mapped here.
 */
abstract class SectionedRecyclerViewAdapter<H : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder, F : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getSectionCount(): Int

    abstract fun getItemCountForSection(section: Int): Int

    abstract fun hasFooterInSection(section: Int): Boolean

    abstract fun onCreateSectionHeaderViewHolder(parent: ViewGroup?, viewType: Int): H

    abstract fun onCreateSectionFooterViewHolder(parent: ViewGroup?, viewType: Int): F

    abstract fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): VH

    abstract fun onBindSectionHeaderViewHolder(holder: H, section: Int)

    abstract fun onBindSectionFooterViewHolder(holder: F, section: Int)

    abstract fun onBindItemViewHolder(holder: VH, section: Int, position: Int)

    /**
     * Position in the adapter to (view type, section, position within the section; -1 for a header
     * or footer).
     */
    private fun locate(adapterPosition: Int): Triple<Int, Int, Int> {
        // Example: section 0 has 2 items and a footer, and section 1 has 1 item and none.
        // Positions 0 to 3 are header, item 0, item 1 and footer. Position 4 gives offset 4
        // against section 0 and matches nothing, so start becomes 4, and section 1 then yields
        // offset 0, its header. A section with no items still takes a header position.
        var start = 0
        for (section in 0 until getSectionCount()) {
            val items = getItemCountForSection(section)
            val offset = adapterPosition - start
            when {
                offset == 0 -> return Triple(TYPE_HEADER, section, -1)
                offset <= items -> return Triple(TYPE_ITEM, section, offset - 1)
                offset == items + 1 && hasFooterInSection(section) -> return Triple(TYPE_FOOTER, section, -1)
            }
            start += 1 + items + if (hasFooterInSection(section)) 1 else 0
        }
        throw IndexOutOfBoundsException("No section holds position $adapterPosition")
    }

    override fun getItemCount(): Int = (0 until getSectionCount()).sumOf {
        1 + getItemCountForSection(it) + if (hasFooterInSection(it)) 1 else 0
    }

    override fun getItemViewType(position: Int): Int = locate(position).first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> onCreateSectionHeaderViewHolder(parent, viewType)
        TYPE_FOOTER -> onCreateSectionFooterViewHolder(parent, viewType)
        else -> onCreateItemViewHolder(parent, viewType)
    }

    /**
     * The casts rely on RecyclerView reusing holders by view type. A holder that
     * onCreateViewHolder made for TYPE_HEADER or TYPE_FOOTER only comes back for positions of that
     * same type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (type, section, index) = locate(position)
        when (type) {
            TYPE_HEADER -> onBindSectionHeaderViewHolder(holder as H, section)
            TYPE_FOOTER -> onBindSectionFooterViewHolder(holder as F, section)
            else -> onBindItemViewHolder(holder as VH, section, index)
        }
    }

    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_FOOTER = -2
        const val TYPE_ITEM = -3
    }
}
