/*
 * Card view that shows a forecast summary above a vertical list of reminder events. The list's
 * adapter is built once in init around remindList, so setData refills that same list in place and
 * notifies the adapter instead of creating a new one.
 */
package com.zallarel.weather.forecast40

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherForecastFortyRemindCardBinding

class ForecastFortyRemindCard : BaseCardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr)

    /**
     * Declared before the init block, so the binding is inflated and attached to this view before
     * init uses it.
     */
    val mBinding: WeatherForecastFortyRemindCardBinding =
        WeatherForecastFortyRemindCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter holds this exact list, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    var remindList: MutableList<ForecastFortyRemindModel.WeatherEventModel> = mutableListOf()
    var forecastFortyRemindAdapter: ForecastFortyRemindAdapter? = null

    init {
        forecastFortyRemindAdapter = ForecastFortyRemindAdapter(remindList)
        mBinding.rvForecastNotice.layoutManager = LinearLayoutManager(mBinding.rvForecastNotice.context)
        mBinding.rvForecastNotice.adapter = forecastFortyRemindAdapter
    }

    override fun setData(data: BaseCardModel) {
        // Models of any other type are ignored, and the card keeps its current content.
        if (data is ForecastFortyRemindModel) {
            mBinding.tvForecastDescription.text = data.summary
            remindList.clear()
            remindList.addAll(data.event)
            forecastFortyRemindAdapter?.notifyDataSetChanged()
            if (remindList.isEmpty()) {
                // INVISIBLE keeps the list's space in the layout, unlike GONE.
                mBinding.rvForecastNotice.visibility = View.INVISIBLE
            } else {
                mBinding.rvForecastNotice.visibility = View.VISIBLE
            }
        }
    }
}
