/*
 * Shows the fishing score and recommendation on a dashboard card by passing them to the chart
 * view. Each constructor inflates the same layout attached to this view, so the binding exists
 * before setData can run. setData lets the base card handle the model first, then ignores any
 * model that is not a FishingDashBoardModel.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.FishingDashBoardCardBinding

class FishingDashBoardCard : BaseCardView {

    private val fishingDashBoardCardBinding: FishingDashBoardCardBinding

    constructor(context: Context) : super(context) {
        fishingDashBoardCardBinding =
            FishingDashBoardCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        fishingDashBoardCardBinding =
            FishingDashBoardCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        fishingDashBoardCardBinding =
            FishingDashBoardCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is FishingDashBoardModel) {
            val fishChartView = fishingDashBoardCardBinding.fishChartView
            // A null score is shown as 0 and a null recommendation as empty text, so the chart
            // always gets values.
            fishChartView.setScore(data.score ?: 0)
            fishChartView.setTips(data.recommend ?: "")
        }
    }

}
