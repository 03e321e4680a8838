/*
 * Shows a row of count month labels, each text built from HistoryDelegate.monthOfPosition and the
 * formatted_month string. The item at selection gets a highlight background. setSelection moves
 * the highlight by redrawing the old and the new item. Tapping a label only writes its position
 * into HistoryDelegate.currentIndex; this adapter's highlight changes only when setSelection is
 * called.
 */
package com.zallarel.weather.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.Logger

class MonthHeaderAdapter(val count: Int) :
    RecyclerView.Adapter<MonthHeaderAdapter.TableViewHolder>() {


    private val TAG = MonthHeaderAdapter::class.java.simpleName

    /**
     * Starts at 0, so the first label is highlighted before any setSelection call.
     */
    private var selection = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        Logger.i(TAG, "--->onCreateViewHolder")
        return TableViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.history_month_table_header_item, null)
        )
    }

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        holder.setLabel(position)
    }

    override fun getItemCount(): Int {
        return count
    }

    fun setSelection(position: Int) {
        // The old item is redrawn without the highlight, then the new one with it. If the position
        // does not change, the same item is simply notified twice.
        notifyItemChanged(selection)
        selection = position
        notifyItemChanged(selection)
    }

    inner class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Updated on every bind because holders are reused. The click listener, set once in init,
         * reads it at tap time.
         */
        private var mPosition = 0
        private val label: TextView = itemView.findViewById(R.id.label)

        init {
            itemView.setOnClickListener {
                Logger.i(TAG, "--->onclick: $mPosition")
                val position = mPosition
                val currentIndex = HistoryDelegate.currentIndex.value
                // Writes only when currentIndex is empty or holds a different index, so tapping
                // the current month leaves it untouched.
                if (currentIndex == null || position != currentIndex) {
                    HistoryDelegate.currentIndex.value = mPosition
                }
            }
        }

        fun setLabel(position: Int) {
            mPosition = position

            val monthOfPosition = HistoryDelegate.monthOfPosition(position)
            // The background is cleared explicitly because a reused holder may still carry the
            // highlight from another position.
            if (position != selection) {
                label.background = null
            } else {
                label.setBackgroundResource(R.drawable.history_month_table_header_bg)
            }
            label.text =
                String.format(
                    ResourceProvider.getString(itemView.context, R.string.formatted_month),
                    monthOfPosition
                )
        }

    }
}
