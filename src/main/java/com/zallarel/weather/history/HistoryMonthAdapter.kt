/*
 * Lays out one month as a grid: position 0 is a header row and each later position is a row of up
 * to seven days. setData cuts the flat day array into those rows and refreshes the whole list. The
 * month field is handed to every body row when it binds. Until setData is called, the list holds
 * only the header.
 */
package com.zallarel.weather.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.databinding.HistoryHeaderWeekBinding
import com.zallarel.weather.databinding.HistoryWeekItemBinding
import com.zallarel.weather.weather.utils.Logger

import kotlin.math.min

class HistoryMonthAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val HEADER = 1
    private val BODY = 2
    private var data: Array<Array<HistoryDayWeatherModel>>? = null
    var month = 0
    fun setData(d: Array<HistoryDayWeatherModel>) {
        Logger.i("XXX", "--->setData: " + d.size)
        val n = d.size
        // split the days into rows of seven, the last row may be shorter
        val num = n / 7 + if (n % 7 > 0) 1 else 0
        data = Array(num) {
            // The min keeps the last slice inside the array: with 31 days, row 4 takes indices 28
            // until 31, which is three days.
            d.sliceArray(it * 7 until min((it + 1) * 7, n))
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER) {
            val binding =
                HistoryHeaderWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding.root)
        }
        val binding = HistoryWeekItemBinding.inflate(LayoutInflater.from(parent.context))
        return BodyViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyViewHolder) {
            // Position 0 is the header, so body position p reads row p - 1. Body positions exist
            // only after setData, because getItemCount returns 1 while data is null.
            holder.setData(data!![position - 1], month)
        }
    }

    override fun getItemCount(): Int {
        if (data == null) {
            return 1
        }
        // One header plus one row per week.
        return 1 + data!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER
        } else {
            BODY
        }
    }
}
