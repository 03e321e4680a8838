/*
 * A card view that inflates its temperature-trend layout in each constructor and feeds the trend
 * chart from a FortyTempTrendModel's map.
 */
package com.zallarel.weather.forecast40

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.CardFortyTempTrendBinding

class FortyTempTrendCard : BaseCardView {

    val binding: CardFortyTempTrendBinding

    constructor(context: Context) : super(context) {
        binding = CardFortyTempTrendBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = CardFortyTempTrendBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        binding = CardFortyTempTrendBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // The base class sees every model first; other model types are then ignored.
        if (data !is FortyTempTrendModel) return
        // An empty map leaves the chart as it was.
        data.data.takeIf { it.isNotEmpty() }?.let { dataList ->
            val list = mutableListOf<Pair<String, Int>>()
            // The pairs follow the HashMap's iteration order, which is not sorted by key.
            dataList.entries.forEach { entry ->
                list.add(Pair(entry.key, entry.value))
            }
            // post queues the call on the view's message queue instead of running it now.
            binding.fortyTrend.post { binding.fortyTrend.setData(list) }
        }
    }

}
