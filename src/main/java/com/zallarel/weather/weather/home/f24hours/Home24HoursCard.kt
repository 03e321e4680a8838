/*
 * Shows a 24-hour forecast card that switches between a drawn chart and a horizontal hourly list.
 * setData sizes the labels and sets margins for the current font mode. It passes the hourly models
 * to both the chart view and a list adapter, fills the max and min labels from the chart, and
 * scrolls the list to the current hour. The chosen mode lives in FFCache under one key, so each
 * showCard call reads it and it outlasts this card instance. The mode selector opens a popup whose
 * callbacks store the new mode and call showCard again.
 */
package com.zallarel.weather.weather.home.f24hours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.ForecastTypePopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.Forecast24hoursCardBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.DateUtil
import java.util.Calendar
import java.util.Date

class Home24HoursCard(context: Context, attrs: AttributeSet?) : BaseCardView(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this card
     * itself.
     */
    val binding: Forecast24hoursCardBinding

    init {
        binding = Forecast24hoursCardBinding.inflate(LayoutInflater.from(context), this, true)
        // Only the title and mode label are sized here; the other labels are sized again on each
        // setData call.
        FontHelper.updateTextSizeByMode(binding.title, 16f, 22f)
        FontHelper.updateTextSizeByMode(binding.modeTx, 10f, 16f)
    }

    override fun setData(data: BaseCardModel) {
        // Models of any other type are ignored and leave the card as it was.
        if (data is Forecast24HoursCardModel) {
            FontHelper.updateTextSizeByMode(binding.maxTempTx, 12f, 18f)
            FontHelper.updateTextSizeByMode(binding.minTempTx, 12f, 18f)
            FontHelper.updateTextSizeByMode(binding.aqiTx, 12f, 16f)
            FontHelper.updateTextSizeByMode(binding.windTx, 12f, 16f)
            binding.tvSunRiseTime.text = DateUtil.stampToDate("HH:mm", data.sunRise)
            binding.tvSunSetTime.text = DateUtil.stampToDate("HH:mm", data.sunSet)
            // Font mode 1 moves the AQI and wind labels lower (124 and 162 dp instead of 114 and
            // 142) and hides the sunrise and sunset row. The else branch restores both, so a card
            // that changes mode between calls keeps no old margins or hidden views.
            if (FontHelper.fontMode() == 1) {
                (binding.aqiTx.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.topMargin = DensityUtil.dip2px(context, 124f)
                    // Assigning the params back, rather than only editing them, makes the view
                    // request a new layout so the margin takes effect.
                    binding.aqiTx.layoutParams = it
                }

                (binding.windTx.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.topMargin = DensityUtil.dip2px(context, 162f)
                    binding.windTx.layoutParams = it
                }

                binding.tvSunRiseTime.visibility = View.GONE
                binding.tvSunSetTime.visibility = View.GONE
                binding.ivSunSet.visibility = View.GONE
                binding.ivSunRise.visibility = View.GONE
            } else {
                (binding.aqiTx.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.topMargin = DensityUtil.dip2px(context, 114f)
                    binding.aqiTx.layoutParams = it
                }

                (binding.windTx.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.topMargin = DensityUtil.dip2px(context, 142f)
                    binding.windTx.layoutParams = it
                }

                binding.tvSunRiseTime.visibility = View.VISIBLE
                binding.tvSunSetTime.visibility = View.VISIBLE
                binding.ivSunSet.visibility = View.VISIBLE
                binding.ivSunRise.visibility = View.VISIBLE
            }

            val model = data
            // The extremes are read from the chart view after it receives the data, so the labels
            // show whatever it holds for this list.
            binding.hoursGraphics.data = model.data
            val maxTemp = binding.hoursGraphics.maxTemp
            val minTemp = binding.hoursGraphics.minTemp
            binding.maxTempTx.text = "$maxTemp°"
            binding.minTempTx.text = "$minTemp°"

            // A fresh adapter and layout manager are built on every call, so no list position from
            // an earlier call is kept.
            val adapter = Home24HourAdapter2(context)
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.hoursRv.layoutManager = linearLayoutManager
            binding.hoursRv.adapter = adapter
            adapter.setData(model.data)

            // Scrolls to the first entry whose hour of day equals the current one. Only the hour
            // is compared, so a 14:00 entry on another day matches at 14:30 today. If nothing
            // matches, the list stays at its start.
            out@ for (hourlyForecastCardModel in model.data) {
                if (isCurrentHour(hourlyForecastCardModel.time)) {
                    binding.hoursRv.scrollToPosition(model.data.indexOf(hourlyForecastCardModel))
                    break@out
                }
            }

            showCard()
            binding.llSelectType.setOnClickListener {
                showSelectType(it, showType)
            }
        }
    }

    /**
     * Mode 0 shows the chart container and hides the list; every other stored value shows the
     * list.
     */
    fun showCard() {
        if (showType == 0) {
            binding.modeTx.text = ResourceProvider.getString(context, R.string.graphics)
            binding.graphicsContainer.visibility = View.VISIBLE
            binding.hoursRv.visibility = View.GONE
        } else {
            binding.modeTx.text = ResourceProvider.getString(context, R.string.forecast_list)
            binding.graphicsContainer.visibility = View.GONE
            binding.hoursRv.visibility = View.VISIBLE
        }
    }

    // 0 shows the graphics view, 1 shows the list
    private var showType: Int
        get() {
            // A missing cache entry falls back to 0, so the chart is the default mode; the setter
            // writes the same key.
            return FFCache.cacheOut(
                "home_24_hours_type",
                Int::class.java
            ) ?: 0
        }
        set(type) {
            FFCache.cacheIn("home_24_hours_type", type, true)
        }

    /**
     * The showType parameter shadows the property and only preselects a popup item; each callback
     * writes the chosen mode through the property and refreshes the card at once.
     */
    fun showSelectType(anchor: View, showType: Int) {
        val twoSelectorPopup = ForecastTypePopup.Builder()
            .setFirstItemContent(ResourceProvider.getString(context, R.string.graphics))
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
            .setSelectedPosition(showType)
            .setCallBack(object : ForecastTypePopup.OnPopUpItemClickListener {
                override fun onFirstItemClick() {
                    this@Home24HoursCard.showType = 0
                    showCard()
                }

                override fun onSecondItemClick() {
                    this@Home24HoursCard.showType = 1
                    showCard()
                }
            })
            .build()
        twoSelectorPopup.showPopupWithOffset(anchor, 0, 6)
    }

    /**
     * Compares only HOUR_OF_DAY in the default time zone and ignores the date: 09:10 yesterday
     * returns true when the clock reads 09:45 today.
     */
    fun isCurrentHour(time: Long): Boolean {
        val currentTimeCalendar = Calendar.getInstance()
        val currentHour = currentTimeCalendar[Calendar.HOUR_OF_DAY]
        val targetCalendar = Calendar.getInstance()
        targetCalendar.setTime(Date(time))
        val targetHour = targetCalendar[Calendar.HOUR_OF_DAY]
        return targetHour == currentHour
    }
}
