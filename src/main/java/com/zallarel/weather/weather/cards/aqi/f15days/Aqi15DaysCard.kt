/*
 * Hosts the 15-day AQI list as a horizontal RecyclerView backed by one adapter. Each constructor
 * inflates the layout into this view and wires up the same layout manager and adapter. setData
 * accepts only Aqi15DaysModel with a non-null array; anything else leaves the current list as it
 * is.
 */
package com.zallarel.weather.weather.cards.aqi.f15days

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.Aqi15daysCardBinding

class Aqi15DaysCard : BaseCardView {
    private val binding: Aqi15daysCardBinding
    private val adapter: Aqi15DaysAdapter

    /**
     * Both constructors repeat the same setup, so a change to one must be made in the other.
     */
    constructor(context: Context) : super(context) {
        binding = Aqi15daysCardBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = Aqi15DaysAdapter()
        binding.list.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        binding.list.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = Aqi15daysCardBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = Aqi15DaysAdapter()
        binding.list.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        binding.list.adapter = adapter
    }

    override fun setData(data: BaseCardModel) {
        // Models of another type are ignored without an error.
        if (data !is Aqi15DaysModel) {
            return
        }
        // Returning here keeps the previously shown days rather than clearing the list.
        if (data.data == null) {
            return
        }
        // The adapter only swaps its array reference here, so a rebind is requested after it.
        adapter.setData(data.data)
        adapter.notifyDataSetChanged()
    }
}
