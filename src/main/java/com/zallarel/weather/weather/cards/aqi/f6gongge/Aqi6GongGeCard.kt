/*
 * Shows air-quality items as a grid card. Each constructor inflates the binding into this view,
 * attaches the one GongeAdapter and sets the tap handler. setData hands the model's item array to
 * that adapter and refreshes it. A tap opens Aqi6GonggeDialog on the tapped item and logs a click
 * event.
 */
package com.zallarel.weather.weather.cards.aqi.f6gongge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.Aqi6gonggeCardLayoutBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.aqi.Aqi6GonggeDialog

class Aqi6GongGeCard : BaseCardView {
    constructor(context: Context) : super(context) {
        binding = Aqi6gonggeCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter property initializer runs before either constructor body, so the adapter
        // already exists when it is attached here.
        binding.gridLayout.adapter = adapter
        initAction()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = Aqi6gonggeCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.gridLayout.adapter = adapter
        initAction()
    }

    val binding: Aqi6gonggeCardLayoutBinding
    val adapter = GongeAdapter()

    override fun setData(data: BaseCardModel) {
        // Passing any other model type throws ClassCastException.
        val model = data as Aqi6GongeModel
        // The adapter keeps the model's own array reference, not a copy.
        adapter.data = model.subItems
        adapter.notifyDataSetChanged()
    }

    fun initAction() {
        binding.gridLayout.setOnItemClickListener { _, _, position, _ ->
            val dialog = Aqi6GonggeDialog(context)
            // requireNoNulls throws if any slot is null. A null array leaves the dialog's data
            // null.
            dialog.data = adapter.data?.requireNoNulls()
            dialog.chosen = position
            dialog.show()

            FWStatisticsManager.getInstance().onClickEvent(context, "aqi_6gonge_clicked",
                position.toString())
        }
    }
}
