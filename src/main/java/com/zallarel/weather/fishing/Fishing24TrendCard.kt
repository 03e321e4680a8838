/*
 * A card view that inflates its layout into itself and passes a 24-hour fishing trend to its
 * graph. Each constructor inflates the binding attached to this view, so the binding exists before
 * setData can run.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.Fishing24TrendCardBinding

class Fishing24TrendCard: BaseCardView {

    val fishing24TrendCardBinding: Fishing24TrendCardBinding
    constructor(context: Context): super(context) {
        fishing24TrendCardBinding = Fishing24TrendCardBinding.inflate(LayoutInflater.from(context),this  , true)
    }

    constructor(context: Context, attributeSet: AttributeSet?):super(context, attributeSet) {
        fishing24TrendCardBinding = Fishing24TrendCardBinding.inflate(LayoutInflater.from(context),this  , true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        fishing24TrendCardBinding = Fishing24TrendCardBinding.inflate(LayoutInflater.from(context),this  , true)
    }
    /**
     * Only a Fishing24TrendModel with a non-null, non-empty weatherList reaches the graph; any
     * other model or an empty list leaves the graph with whatever it showed before.
     */
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is Fishing24TrendModel) {
            data.weatherList?.apply {
                if (isNotEmpty()) {
                    fishing24TrendCardBinding.fishIndexGraphView.setData(this)
                }
            }
        }
    }
}
