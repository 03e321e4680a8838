/*
 * Renders one cell per WeatherDetailModel day, showing the week day, date, lunar date and weather
 * icon, and highlights the cell at checkedPosition. The host supplies the array through setData
 * and moves the highlight with check, which rebinds every row. Tapping a cell passes its position
 * to the view model's setPage; the adapter itself changes the highlight only through check.
 * findWeather reads the same checked entry to build a WeatherBgModel from its summary's weather
 * code, sunrise and sunset. Cell size and padding are fixed once per holder from the font mode,
 * while selection styling is applied again on every bind.
 */
package com.zallarel.weather.weather.weatherdetail

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.WeatherBgModel
import com.zallarel.weather.databinding.WeatherdetailDayItemLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.ViewExtensionUtil.setTextColorByProvider
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

import java.util.Calendar

class WeatherDetailDayAdapter(val delegate: WeatherDetailViewModel) :
    RecyclerView.Adapter<WeatherDetailDayAdapter.DayViewHolder>() {

    /**
     * Null until setData is called; in that state getItemCount reports 0 and onBindViewHolder
     * returns early, so the list stays empty.
     */
    private var data: Array<WeatherDetailModel>? = null

    /**
     * Index into data of the highlighted day, starting at the first entry. findWeather indexes
     * with it directly, so it must stay below the array's size whenever data is non-empty.
     */
    var checkedPosition = 0

    /**
     * Only stores the array and does not notify the adapter, so rows change on the next notify,
     * such as the one in check.
     */
    fun setData(d: Array<WeatherDetailModel>) {
        this.data = d
    }

    fun check(position: Int) {
        checkedPosition = position
        // A full refresh is used because both the previously checked row and the newly checked row
        // must be rebound to swap their styling.
        this.notifyDataSetChanged()
    }

    /**
     * Returns null when no data has been set, when the array is empty, or when the checked day has
     * no summary. Otherwise it combines the checked day's weather code with its sunrise and
     * sunset.
     */
    fun findWeather(): WeatherBgModel? {
        if (data.isNullOrEmpty()) {
            return null
        }
        val model = data!![checkedPosition] ?: return null
        val weatherSummary = model.summary ?: return null
        return WeatherBgModel(
            weatherType = WeatherType.fromInt(weatherSummary.weather),
            sunRise = weatherSummary.sunRise,
            sunSet = weatherSummary.sunSet
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // Inflated without a parent; the holder's init then assigns its own LayoutParams.
        val itemView = WeatherdetailDayItemLayoutBinding.inflate(LayoutInflater.from(parent.context)).root
        return DayViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        if (data == null) {
            return
        }
        holder.setData(position, data!![position]!!)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }


    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Position last bound to this holder. The click listener is set once in init and reads
         * this field, so a recycled view reports the day it currently shows rather than the one it
         * was created for.
         */
        var index = 0
        /**
         * Each cell takes a sixth of the screen width and is 1.793 times as tall. On a 1080 px
         * wide screen that gives 180 px by 322 px after truncation.
         */
        val itemViewWidth: Float = DensityUtil.screenWidth(itemView.context).toFloat() / 6
        val itemViewHeight: Double = itemViewWidth * 1.793

        val weekDay = itemView.findViewById<TextView>(R.id.week_day)
        val date = itemView.findViewById<TextView>(R.id.date)
        val weatherIcon = itemView.findViewById<ImageView>(R.id.weather_icon)
        val tvLunar = itemView.findViewById<TextView>(R.id.tv_lunar)

        init {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // In font mode 0 the cell uses the fixed size above with no padding. In any other mode
            // it wraps its content and gets 6 dp horizontal and 4 dp vertical padding.
            if (FontHelper.fontMode() == 0) {
                layoutParams.width = itemViewWidth.toInt()
                layoutParams.height = itemViewHeight.toInt()
                itemView.setPadding(0, 0, 0, 0)
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.setPadding(
                    DensityUtil.dip2px(itemView.context, 6f),
                    DensityUtil.dip2px(itemView.context, 4f),
                    DensityUtil.dip2px(itemView.context, 6f),
                    DensityUtil.dip2px(itemView.context, 4f)
                )
            }
            itemView.layoutParams = layoutParams
            itemView.setOnClickListener {
                delegate.setPage(index)
            }

            // Base text sizes for each mode. The unchecked sizes set in setData repeat these pairs
            // for the week day and the date.
            FontHelper.updateTextSizeByMode(weekDay, 14f, 20f)
            FontHelper.updateTextSizeByMode(date, 12f, 18f)
            FontHelper.updateTextSizeByMode(tvLunar, 10f, 16f)

            FontHelper.updateViewSizeByMode(
                weatherIcon,
                intArrayOf(
                    DensityUtil.dip2px(itemView.context, 30f),
                    DensityUtil.dip2px(itemView.context, 30f),
                ),
                intArrayOf(
                    DensityUtil.dip2px(itemView.context, 34f),
                    DensityUtil.dip2px(itemView.context, 34f),
                )
            )
        }

        fun setData(position: Int, data: WeatherDetailModel) {
            this.index = position
            if (data.summary == null) {
                Logger.d("setData", "data.summary == null")
            } else {
                Logger.d("setData", "data.summary != null")
            }
            // Text and icon are updated only when a summary exists; without one, these views are
            // left as they are.
            data.summary?.let { summary ->
                weekDay.text = DateUtil.weekDay(itemView.context, summary.time)
                date.text = DateUtil.date(summary.time)
                // The lunar date comes from a Calendar in the device's default time zone, set to
                // the summary's timestamp in milliseconds.
                val lunar = LunarCalendar(Calendar.getInstance().apply {
                    this.timeInMillis = summary.time
                })
                tvLunar.text = lunar.toStringWithMonth()
                val sunRise = summary.sunRise
                val sunSet = summary.sunSet

                Glide.with(itemView.context).load(
                    WeatherMapping.weatherIcon(
                        itemView.context,
                        WeatherType.fromInt(summary.weather),
                        sunRise,
                        sunSet
                    )
                ).into(weatherIcon)
            }

            // Every styling attribute is set in both branches because holders are recycled. A cell
            // that was once checked must get its normal size, weight, colour and cleared
            // background back.
            if (position == checkedPosition) {
                if (FontHelper.fontMode() == 0) {
                    weekDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                } else {
                    weekDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                }
                weekDay.setTypeface(null, Typeface.BOLD)
                date.setTextColorByProvider(itemView.context, R.color.white)
                itemView.setBackgroundResource(R.drawable.weatherdetail_day_item_bg)
            } else {
                if (FontHelper.fontMode() == 0) {
                    weekDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                } else {
                    weekDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                }
                weekDay.setTypeface(null, Typeface.NORMAL)
                date.setTextColorByProvider(itemView.context, R.color.white_80)
                itemView.setBackgroundResource(0)
            }
        }
    }
}
