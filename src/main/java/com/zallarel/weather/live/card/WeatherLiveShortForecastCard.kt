/*
 * Shows a short-term precipitation card: a tips line and a rain chart fed from
 * WeatherLiveShortForecastModel. The text sizes of its labels are set once at construction through
 * FontHelper.
 */
package com.zallarel.weather.live.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherLiveShortForecastCardBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.live.model.WeatherLiveShortForecastModel
import com.zallarel.weather.weather.constant.WeatherType

class WeatherLiveShortForecastCard : BaseCardView {
    val mBinding = WeatherLiveShortForecastCardBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Each label gets a pair of sizes, such as 16 and 22 for the title, passed to
     * FontHelper.updateTextSizeByMode.
     */
    init {
        FontHelper.updateTextSizeByMode(mBinding.tvCardTitle, 16.0f, 22.0f)
        FontHelper.updateTextSizeByMode(mBinding.tvTips, 12.0f, 18.0f)
        FontHelper.updateTextSizeByMode(mBinding.tvNow, 11.0f, 18.0f)
        FontHelper.updateTextSizeByMode(mBinding.tvOneHour, 11.0f, 18.0f)
        FontHelper.updateTextSizeByMode(mBinding.tvTwoHours, 11.0f, 18.0f)
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is WeatherLiveShortForecastModel) {
            mBinding.tvTips.text = data.tips

            val list = data.data
            // A null or empty list skips the chart update and leaves the chart with its earlier
            // data, while the tips text is still set.
            if (!list.isNullOrEmpty()) {
                // The list becomes an array, and the integer weather code is mapped through
                // WeatherType.fromInt before both reach the chart.
                mBinding.rainChart.setData(list.toTypedArray(), WeatherType.fromInt(data.weather))
            }
        }
    }
}
