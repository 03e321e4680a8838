/*
 * Shows a 15-day forecast card that can display the days either as a chart (horizontalList) or as
 * a list (ll15daysList), with an expand/collapse toggle for the list. The chosen mode and list
 * state are read from and written to Forecast15DaysUtil, so they outlast this card instance and
 * each setData call. setData fills both views from the same day list and restores the saved mode
 * and list state. It also installs the tap handlers for the toggle and for the mode popup.
 * updateList and updateMode re-apply the saved state without rebinding data.
 */
package com.zallarel.weather.weather.home.f15days

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.components.ForecastTypePopup
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.Home15daysCardLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.home.f15days.model.Forecast15DaysModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity

class Forecast15DaysCard(context: Context, attrs: AttributeSet?) :
    BaseCardView(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this card
     * and are ready before init runs.
     */
    val binding: Home15daysCardLayoutBinding =
        Home15daysCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each view gets two candidate text sizes, and FontHelper picks one based on its current mode.
     */
    init {
        FontHelper.updateTextSizeByMode(binding.title, 16F, 22F)
        FontHelper.updateTextSizeByMode(binding.tvForestMode, 10F, 16F)
        FontHelper.updateTextSizeByMode(binding.summary, 12F, 18F)
        // A tap on a day in the chart opens the detail screen with that day's time in the "time"
        // extra. The tap is then recorded as a statistics click event.
        binding.forecast15Card.setOnDayClickListener(object : Home15DaysView.OnClickListener {
            override fun onClick(time: Long) {
                val intent = Intent(context, WeatherDetailActivity::class.java)
                intent.putExtra("time", time)
                context.startActivity(intent)
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@Forecast15DaysCard.context, "home_15days_clicked")
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(data: BaseCardModel) {
        Logger.i(Forecast15DaysCard::class.java.name, "--->setData")
        // Any other model type is ignored: no view changes and no listeners are set.
        if (data is Forecast15DaysModel) {
            binding.summary.text = data.summary
            // The chart and the list share one data source; the list receives its own mutable copy
            // of it.
            binding.forecast15Card.setData(data.data)
            binding.rv15daysList.fillData(data.data.toMutableList())
            // Runs after fillData, so the height reads come from the list that has just been
            // filled.
            binding.rv15daysList.updateViewHeight(
                binding.llWatchMore, binding.rv15daysList.getItemViewHeight()
            )
            binding.rv15daysList.updateParentMinHeight()
            // Repeats the logic of updateMode, applying the saved mode each time data arrives.
            when (Forecast15DaysUtil.getForecastMode()) {
                Forecast15DaysUtil.ForecastMode.LINE -> {
                    binding.horizontalList.visibility = VISIBLE
                    binding.ll15daysList.visibility = GONE
                    binding.tvForestMode.text =
                        ResourceProvider.getString(context, R.string.broken_line)
                }

                Forecast15DaysUtil.ForecastMode.LIST -> {
                    binding.horizontalList.visibility = GONE
                    binding.ll15daysList.visibility = VISIBLE
                    binding.tvForestMode.text =
                        ResourceProvider.getString(context, R.string.forecast_list)
                }

                else -> {}
            }

            // Restores the saved expand state with false as the argument, while a user tap passes
            // true.
            when (Forecast15DaysUtil.getForecastListState()) {
                Forecast15DaysUtil.ForecastListState.EXPAND -> {
                    updateWatchMoreState(true)
                    binding.rv15daysList.toExpand(false)
                }

                Forecast15DaysUtil.ForecastListState.COLLAPSE -> {
                    updateWatchMoreState(false)
                    binding.rv15daysList.toCollapse(false)
                }

                else -> {}
            }

            // Replaced on every setData call. The current state is read at tap time, so each tap
            // flips it. For example, a stored COLLAPSE changes the label to collapse, expands the
            // list and stores EXPAND.
            binding.llWatchMore.setOnClickListener {
                when (Forecast15DaysUtil.getForecastListState()) {
                    Forecast15DaysUtil.ForecastListState.EXPAND -> {
                        updateWatchMoreState(false)
                        binding.rv15daysList.toCollapse(true)
                        Forecast15DaysUtil.setForecastListState(Forecast15DaysUtil.ForecastListState.COLLAPSE)
                    }

                    Forecast15DaysUtil.ForecastListState.COLLAPSE -> {
                        updateWatchMoreState(true)
                        binding.rv15daysList.toExpand(true)
                        Forecast15DaysUtil.setForecastListState(Forecast15DaysUtil.ForecastListState.EXPAND)
                    }

                    else -> {

                    }
                }
            }
            // A new popup is built on every tap, so it always reflects the currently stored mode.
            binding.llSelectType.setOnClickListener {
                val popup = ForecastTypePopup.Builder()
                    .setFirstItemContent(ResourceProvider.getString(context, R.string.broken_line))
                    .setSecondItemContent(ResourceProvider.getString(context, R.string.forecast_list))
                    .setFirstItemImg(
                        Pair(
                            R.mipmap.icon_forecast_switch_curve_selected,
                            R.mipmap.icon_forecast_switch_curve_un_selected
                        )
                    )
                    .setSecondItemImg(
                        Pair(
                            R.mipmap.icon_forecast_switch_list_selected,
                            R.mipmap.icon_forecast_switch_list_un_selected
                        )
                    )
                    .setSelectedPosition(
                        if (Forecast15DaysUtil.getForecastMode() == Forecast15DaysUtil.ForecastMode.LINE) {
                            // Position 0 is the first (line) item and 1 is the second (list) item,
                            // matching the callbacks below.
                            0
                        } else {
                            1
                        }
                    )
                    .setCallBack(object : ForecastTypePopup.OnPopUpItemClickListener {
                        // Stores LINE before updating the views, so later setData or updateMode
                        // calls keep the chart visible.
                        override fun onFirstItemClick() {
                            Forecast15DaysUtil.setForecastMode(Forecast15DaysUtil.ForecastMode.LINE)
                            binding.horizontalList.visibility = VISIBLE
                            binding.ll15daysList.visibility = GONE
                            binding.tvForestMode.text =
                                ResourceProvider.getString(context, R.string.broken_line)
                        }

                        // Stores LIST, then shows the list and hides the chart.
                        override fun onSecondItemClick() {
                            Forecast15DaysUtil.setForecastMode(Forecast15DaysUtil.ForecastMode.LIST)
                            binding.horizontalList.visibility = GONE
                            binding.ll15daysList.visibility = VISIBLE
                            binding.tvForestMode.text =
                                ResourceProvider.getString(context, R.string.forecast_list)
                        }
                    })
                    .build()
                // The popup is anchored to the tapped view with offsets of 0 and 6.
                popup.showPopupWithOffset(it, 0, 6)
            }
        }
    }

    /**
     * The label names what the next tap will do. When expanded it reads "collapse" and the arrow
     * is turned 180 degrees; when collapsed it reads "expand" at 0 degrees.
     */
    fun updateWatchMoreState(isExpand: Boolean) {
        if (isExpand) {
            binding.tvMore.text = ResourceProvider.getString(context, R.string.forecast_collapse)
            binding.ivExpand.rotation = 180f
        } else {
            binding.tvMore.text = ResourceProvider.getString(context, R.string.forecast_expand)
            binding.ivExpand.rotation = 0f
        }
    }

    /**
     * Re-applies the stored list state without rebinding data, passing false just as setData does
     * when restoring.
     */
    fun updateList() {
        when (Forecast15DaysUtil.getForecastListState()) {
            Forecast15DaysUtil.ForecastListState.EXPAND -> {
                updateWatchMoreState(true)
                binding.rv15daysList.toExpand(false)
            }

            Forecast15DaysUtil.ForecastListState.COLLAPSE -> {
                updateWatchMoreState(false)
                binding.rv15daysList.toCollapse(false)
            }

            else -> {}
        }
    }


    /**
     * Re-applies the stored mode without touching data or listeners, matching the mode branch in
     * setData.
     */
    fun updateMode() {
        when (Forecast15DaysUtil.getForecastMode()) {
            Forecast15DaysUtil.ForecastMode.LINE -> {
                binding.horizontalList.visibility = VISIBLE
                binding.ll15daysList.visibility = GONE
                binding.tvForestMode.text =
                    ResourceProvider.getString(context, R.string.broken_line)
            }

            Forecast15DaysUtil.ForecastMode.LIST -> {
                binding.horizontalList.visibility = GONE
                binding.ll15daysList.visibility = VISIBLE
                binding.tvForestMode.text =
                    ResourceProvider.getString(context, R.string.forecast_list)
            }

            else -> {}
        }
    }
}
