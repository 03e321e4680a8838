/*
 * Binds an Aqi24HoursModel's hourly list to the chart view and the bottom axis. It shows the empty
 * message when that list is null or empty.
 */
package com.zallarel.weather.weather.cards.aqi.f24hours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.Aqi24hoursCardBinding

class Aqi24HoursCard : BaseCardView {
    private val binding: Aqi24hoursCardBinding

    constructor(context: Context) : super(context) {
        binding =
            Aqi24hoursCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            Aqi24hoursCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setData(data: BaseCardModel) {
        // Other model types are ignored.
        if (data !is Aqi24HoursModel) {
            return
        }
        // Both views receive the list even when it is null or empty, so stale hours are replaced
        // rather than kept.
        binding.aqi24View.setData(data.hours24List)
        binding.aqi24Bottom.setData(data.hours24List)
        // The message is toggled on every call, so it hides again once data arrives.
        if (data.hours24List.isNullOrEmpty()) {
            binding.emptyTx.visibility = View.VISIBLE
        } else {
            binding.emptyTx.visibility = View.GONE
        }
    }
}
