/*
 * Shows an array of tag strings as CheckableLabel rows and lets the user pick one. checkedTag
 * holds the chosen text, starting from the constructor value, while currentChecked points at the
 * holder drawn as checked. Clicks in a holder update both, and binding restores the checked look
 * from checkedTag, so the choice follows rows as views are recycled.
 */
package com.zallarel.components.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.R
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.viewgroup.CheckableLabel

class TagAdapter(private var tag: String?) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    /**
     * Holder drawn as checked, or null. A click resets it before checking another row.
     */
    private var currentChecked: TagViewHolder? = null

    private var tags: Array<String>? = null

    var checkedTag = tag

    /**
     * Replaces the whole list and redraws every row. checkedTag is kept, so a row with the same
     * text shows as checked again.
     */
    fun setTags(ts: Array<String>) {
        tags = ts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val ctx = parent.context
        val label = CheckableLabel(ctx)
        return TagViewHolder(label)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // Only reached when getItemCount is above zero, which needs setTags to have run.
        holder.setText(tags!![position])
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }


    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val label: TextView = itemView.findViewById(R.id.content)

        init {
            itemView.setOnClickListener {
                // Clicking the checked row unchecks it and leaves nothing selected. Clicking any
                // other row first resets the previous one.
                if (currentChecked == this) {
                    currentChecked = null
                    reset()
                } else {
                    currentChecked?.reset()
                    check()
                    currentChecked = this
                }
                // The label text when a row is checked, null after an uncheck.
                checkedTag = if (currentChecked != null) {
                    label.text.toString()
                } else {
                    null
                }
            }
        }

        fun reset() {
            (itemView as CheckableLabel).setChecked(false)
            label.setTextColor(
                ResourceProvider.getColor(
                    (itemView as CheckableLabel).context,
                    R.color.tag_not_checked
                )
            )
        }

        fun check() {
            (itemView as CheckableLabel).setChecked(true)
            label.setTextColor(
                ResourceProvider.getColor(
                    (itemView as CheckableLabel).context,
                    R.color.tag_checked
                )
            )
        }


        fun setText(text: String) {
            label.text = text
            // With checkedTag "B", a holder rebound from "B" to "C" is reset and dropped from
            // currentChecked. A later click then won't reset a row that now shows other text.
            if (text == checkedTag) {
                currentChecked = this
                check()
            } else {
                if (currentChecked == this) currentChecked = null
                reset()
            }
        }
    }
}
