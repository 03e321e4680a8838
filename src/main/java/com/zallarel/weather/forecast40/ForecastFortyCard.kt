/*
 * Card view that inflates its layout into itself and opens the forty-day forecast screen when
 * tapped. It shows weather-event trends in a four-column grid. The adapter is created once in init
 * over trendList, and setData refills that same list in place before notifying the adapter.
 * setData ignores any model that is not a ForecastFortyModel.
 */
package com.zallarel.weather.forecast40

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherForecastFortyCardBinding
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class ForecastFortyCard : BaseCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Declared before the init block, so the binding already exists when init wires up listeners
     * and the RecyclerView.
     */
    val mBinding: WeatherForecastFortyCardBinding =
        WeatherForecastFortyCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter keeps this list instance, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    var trendList: MutableList<ForecastFortyModel.WeatherEventModel> = mutableListOf()
    var trendAdapter: ForecastFortyTrendAdapter? = null

    init {

        mBinding.llCalendarContainer.setOnClickListener {
            // When there is no current city the tap does nothing.
            val city = FavoriteCityViewModel.currentCity
            city?.let {
                ForecastFortyActivity.start(context, it.latitude, it.longitude, 0)
            }
        }

        trendAdapter = ForecastFortyTrendAdapter(trendList)
        mBinding.rvForecastFortyTrend.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvForecastFortyTrend.adapter = trendAdapter
    }

    override fun setData(data: BaseCardModel) {
        if (data is ForecastFortyModel) {
            mBinding.tvTrendTitle.text = data.title
            // Clearing and refilling in place keeps the list object the adapter was given.
            trendList.clear()
            trendList.addAll(data.data)
            trendAdapter?.notifyDataSetChanged()
        }
    }
}
