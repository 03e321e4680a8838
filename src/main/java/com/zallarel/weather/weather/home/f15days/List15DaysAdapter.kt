/*
 * A RecyclerView adapter that renders one row per day. Each row shows the weekday, a weather icon,
 * the low and high temperatures in Celsius and a coloured AQI badge. Rows for earlier days are
 * dimmed. Every row's height is forced to itemHeight, and changing that value rebinds all rows.
 * Tapping a row opens the detail screen for that day's time.
 */
package com.zallarel.weather.weather.home.f15days

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.databinding.LayoutList15daysBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.f15days.model.Home15DaysSingledayModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity

class List15DaysAdapter(private val dataList: List<Home15DaysSingledayModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One drawable is created on the first bind and reused for every later bind; each row's badge
     * gets its own copy of it, so the rows keep their own colours.
     */
    var drawable :GradientDrawable? = null

    /**
     * A null value gives rows a height of 0 in bindData. Every assignment triggers a full rebind,
     * even when the value is unchanged.
     */
    var itemHeight: Int? = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: LayoutList15daysBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(model: Home15DaysSingledayModel) {
            // Set on every bind because recycled views may still carry a height from an earlier
            // itemHeight.
            val layoutParams = binding.root.layoutParams
            layoutParams.height = itemHeight ?: 0
            binding.root.layoutParams = layoutParams

            val context = binding.root.context
            binding.tvDay.text = model.week(context)
            binding.ivWeather.setImageResource(
                WeatherMapping.weatherIcon(
                    context,
                    WeatherType.fromInt(model.dayWeather),
                    true
                )
            )
            // For example, low 12 and high 20 show as "12℃/20℃".
            binding.tvDegree.text = "${model.low}℃/${model.high}℃"
            // The today check runs first, so today's row stays at full opacity with a shadow even
            // when its time is over an hour past.
            if (DateUtil.isToday(model.time)) {
                binding.container.alpha = 1f
                binding.shadow.visibility = View.VISIBLE
            } else {
                if (isPassed(model.time)) {
                    binding.container.alpha = 0.5f
                    binding.shadow.visibility = View.GONE
                } else {
                    binding.container.alpha = 1f
                    binding.shadow.visibility = View.GONE
                }
            }
            // The shared drawable is re-coloured each time with this row's AQI before it is
            // copied.
            if (drawable == null) {
                drawable = GradientDrawable()
            }
            drawable?.shape = GradientDrawable.RECTANGLE
            drawable?.setColor(WeatherMapping.aqiColor(context, model.aqi))
            drawable?.cornerRadius = DensityUtil.dip2px(context, 9f).toFloat()
            binding.tvWeatherLevel.background = drawable?.constantState?.newDrawable()?.mutate()
            binding.tvWeatherLevel.text = WeatherMapping.aqiLevel(context, model.aqi)

            binding.root.setOnClickListener {
                val intent = Intent(context, WeatherDetailActivity::class.java)
                intent.putExtra("time", model.time)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayoutList15daysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(dataList[position])
    }

    /**
     * Returns true once at least one hour (3,600,000 ms) has passed since targetTime. For example,
     * a time 90 minutes ago gives 5,400,000, which is at least 3,600,000, so it returns true. A
     * time 30 minutes ago gives false.
     */
    fun isPassed(targetTime: Long): Boolean {
        return System.currentTimeMillis() - targetTime >= 1000 * 60 * 60
    }
}
