package com.zallarel.weather.weather.shortterm

import android.content.Context
import android.util.AttributeSet
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.live.model.WeatherLiveShortForecastModel
import com.zallarel.weather.weather.constant.WeatherType

/**
 * The older short-term card (only the unused copy of the main layout holds it): this package's
 * rain chart over the coming points of a short-forecast model.
 */
class ShortTermForecastCard(context: Context, attrs: AttributeSet?) : BaseCardView(context, attrs) {
    private val chart = RainingChart(context).also { addView(it) }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is WeatherLiveShortForecastModel && !data.data.isNullOrEmpty()) {
            chart.setData(data.data!!.toTypedArray(), WeatherType.fromInt(data.weather))
        }
    }
}
