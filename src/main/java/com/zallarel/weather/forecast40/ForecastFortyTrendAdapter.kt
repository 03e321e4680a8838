/*
 * Shows weather event entries as rows, each with an icon and a day-count label chosen by the
 * entry's numeric event code, and opens the forty-day detail screen when a row is tapped. The
 * adapter inflates one binding per row and hands the item at each position to the inner view
 * holder for binding. A tap reads the shared current city from FavoriteCityViewModel and turns the
 * event code into a tab type for ForecastFortyActivity.start.
 */
package com.zallarel.weather.forecast40

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemForecastFortyTrendBinding
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class ForecastFortyTrendAdapter(val dataList: List<ForecastFortyModel.WeatherEventModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemForecastFortyTrendBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ForecastFortyTrendViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast cannot fail because onCreateViewHolder only ever returns
     * ForecastFortyTrendViewHolder for its single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ForecastFortyTrendViewHolder).bindData(dataList[position], position)
    }

    inner class ForecastFortyTrendViewHolder(itemForecastFortyTrendBinding: ItemForecastFortyTrendBinding) :
        BaseVBViewHolder<ForecastFortyModel.WeatherEventModel, ItemForecastFortyTrendBinding>(
            itemForecastFortyTrendBinding
        ) {
        override fun onBind(data: ForecastFortyModel.WeatherEventModel, position: Int) {
            // Codes 1 to 7 each set their own icon and build the label from days plus a fixed
            // suffix, while 0 and any other value hide both views; for example, event 5 with days
            // 3 shows ic_forecast40_trend_high_temp and the text "3天高温".
            when (data.weatherEvent) {
                0 -> {
                    // INVISIBLE rather than GONE keeps the row's space in the layout whether or
                    // not an event is shown.
                    binding.ivTrend.visibility = View.INVISIBLE
                    binding.tvTrendDays.visibility = View.INVISIBLE
                }

                1 -> {
                    // Every shown branch sets VISIBLE again because a recycled holder may still be
                    // hidden from an earlier row whose code was 0 or unknown.
                    binding.ivTrend.visibility = View.VISIBLE
                    binding.tvTrendDays.visibility = View.VISIBLE
                    binding.ivTrend.setImageResource(R.mipmap.ic_forecast40_trend_snow)
                    binding.tvTrendDays.text = "${data.days}天降雪"
                }

                2 -> {
                    binding.ivTrend.visibility = View.VISIBLE
                    binding.tvTrendDays.visibility = View.VISIBLE
                    binding.ivTrend.setImageResource(R.mipmap.ic_forecast40_trend_rain)
                    binding.tvTrendDays.text = "${data.days}天降雨"
                }

                3 -> {
                    binding.ivTrend.visibility = View.VISIBLE
                    binding.tvTrendDays.visibility = View.VISIBLE
                    binding.ivTrend.setImageResource(R.mipmap.ic_forecast40_trend_temp_rise)
                    binding.tvTrendDays.text = "${data.days}天升温"
                }

                4 -> {
                    binding.ivTrend.visibility = View.VISIBLE
                    binding.tvTrendDays.visibility = View.VISIBLE
                    binding.ivTrend.setImageResource(R.mipmap.ic_forecast40_trend_temp_drop)
                    binding.tvTrendDays.text = "${data.days}天降温"
                }

                5 -> {
                    binding.ivTrend.visibility = View.VISIBLE
                    binding.tvTrendDays.visibility = View.VISIBLE
                    binding.ivTrend.setImageResource(R.mipmap.ic_forecast40_trend_high_temp)
                    binding.tvTrendDays.text = "${data.days}天高温"
                }

                6 -> {
                    binding.ivTrend.visibility = View.VISIBLE
                    binding.tvTrendDays.visibility = View.VISIBLE
                    binding.ivTrend.setImageResource(R.mipmap.ic_forecast40_trend_low_temp)
                    binding.tvTrendDays.text = "${data.days}天低温"
                }

                7 -> {
                    binding.ivTrend.visibility = View.VISIBLE
                    binding.tvTrendDays.visibility = View.VISIBLE
                    binding.ivTrend.setImageResource(R.mipmap.ic_forecast40_trend_wind)
                    binding.tvTrendDays.text = "${data.days}天大风"
                }

                else -> {
                    binding.ivTrend.visibility = View.INVISIBLE
                    binding.tvTrendDays.visibility = View.INVISIBLE
                }
            }
            // The listener is replaced on every bind so a recycled row captures the current item's
            // event code, not the code it was first bound with.
            itemView.setOnClickListener {
                // With no current city the tap does nothing.
                FavoriteCityViewModel.currentCity?.let { city ->
                    // Map the trend event to the detail page's tab type
                    val type = when (data.weatherEvent) {
                        // Codes 1 and 2 give tab 1, 3 and 4 give 2, 5 and 6 give 3, and 7 gives 4;
                        // for example, event 4 opens tab 2, and an unknown code such as 8 falls
                        // back to 0.
                        0 -> 0
                        1 -> 1
                        2 -> 1
                        3 -> 2
                        4 -> 2
                        5 -> 3
                        6 -> 3
                        7 -> 4
                        else -> 0
                    }
                    // Only the city's coordinates and the tab type are passed; the row's days
                    // value is not sent.
                    ForecastFortyActivity.start(rootContext, city.latitude, city.longitude, type)
                }
            }
        }
    }

}
