/*
 * Binds each month list as one row whose inner RecyclerView shows that month's day cells in a
 * seven-column grid through TidalCalendarChildAdapter. A click listener set here is handed to each
 * child adapter only when a row binds, so it should be set before rows bind to reach the rows
 * already on screen.
 */
package com.zallarel.weather.tidal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemTidalCalendarParentBinding

/**
 * dataList is held by reference; changes to it show only after the caller notifies the adapter.
 */
class TidalCalendarParentAdapter(private val dataList: MutableList<MutableList<CalendarModel>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onCalendarChildItemClickListener: TidalCalendarChildAdapter.OnCalendarChildItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TidalCalendarParentViewHolder(
            ItemTidalCalendarParentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int =
        dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TidalCalendarParentViewHolder).bindData(
            data = dataList[position],
            position = position
        )
    }

    fun setCalendarItemClickListener(onCalendarChildItemClickListener: TidalCalendarChildAdapter.OnCalendarChildItemClickListener) {
        this.onCalendarChildItemClickListener = onCalendarChildItemClickListener
    }

    inner class TidalCalendarParentViewHolder(calendarParentBinding: ItemTidalCalendarParentBinding) :
        BaseVBViewHolder<MutableList<CalendarModel>, ItemTidalCalendarParentBinding>(
            calendarParentBinding
        ) {
        private var calendarChildAdapter: TidalCalendarChildAdapter? = null
        override fun onBind(data: MutableList<CalendarModel>, position: Int) {
            // A new child adapter and grid manager are created on every bind, so a recycled row
            // never keeps the previous month's cells.
            calendarChildAdapter = TidalCalendarChildAdapter(data)
            GridLayoutManager(rootContext, 7).apply grid@{
                binding.rvTidalChildCalendar.apply {
                    adapter = calendarChildAdapter
                    layoutManager = this@grid
                }
            }
            // With no listener set, the child adapter is left without one.
            onCalendarChildItemClickListener?.let { listener ->
                calendarChildAdapter?.setCalendarItemClickListener(listener)
            }
        }
    }
}
