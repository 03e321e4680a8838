/*
 * Shows a 24-hour forecast card with a title, sunrise and sunset times, fixed column headers and a
 * horizontally scrolling list of hourly items. The init block sets text and icon sizes and the
 * sunrise/sunset row's visibility once, from FontHelper.fontMode(). setData copies the model's
 * items into the list given to the adapter, passes it sunrise and sunset, and refreshes it. The
 * list's horizontal offset is written to FFCache whenever scrolling stops and restored after each
 * setData, and every instance uses the same cache key.
 */
package com.zallarel.weather.weather.weatherdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherdetailCurrent24HourForecastCardBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.DateUtil

/**
 * 24小时天气
 */
class WeatherDetailForecast24Card : BaseCardView {

    /**
     * Passed to the adapter in init, so setData clears and refills this same instance instead of
     * assigning a new list.
     */
    var weatherList: MutableList<WeatherDetailForecast24Model.WeatherDetailForecast24ItemModel> =
        mutableListOf()
    var weatherAdapter: WeatherDetailForecast24Adapter? = null

    /**
     * Initialized before the init block runs, since property initializers and init blocks execute
     * in declaration order, and attached to this view as its content.
     */
    val binding: WeatherdetailCurrent24HourForecastCardBinding =
        WeatherdetailCurrent24HourForecastCardBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * The one key that the scroll listener writes to and setData reads from.
     */
    val keyScrollDistance = "key_scroll_distance"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Each size call passes two values, the smaller one first, and FontHelper picks one of
        // them by its current mode.
        FontHelper.updateTextSizeByMode(binding.tvTitle, 16f, 22f)
        FontHelper.updateTextSizeByMode(binding.tvSunRiseTime, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.tvSunSetTime, 12f, 16f)
        // Icon width and height are 18dp or 20dp by mode, converted to pixels before being passed
        // in.
        FontHelper.updateViewSizeByMode(binding.ivSunRise, intArrayOf(DensityUtil.dip2px(context, 18f), DensityUtil.dip2px(context, 18f)), intArrayOf(DensityUtil.dip2px(context, 20f), DensityUtil.dip2px(context, 20f)))
        FontHelper.updateViewSizeByMode(binding.ivSunSet, intArrayOf(DensityUtil.dip2px(context, 18f), DensityUtil.dip2px(context, 18f)), intArrayOf(DensityUtil.dip2px(context, 20f), DensityUtil.dip2px(context, 20f)))
        FontHelper.updateTextSizeByMode(binding.tvTimeDescHead, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.tvTimeUnitHead, 10f, 12f)
        FontHelper.updateTextSizeByMode(binding.tvWeatherHead, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.tvHumidityDescHead, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.tvHumidityUnitHead, 10f, 12f)
        FontHelper.updateTextSizeByMode(binding.tvTempDescHead, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.tvTempUnitHead, 10f, 12f)
        FontHelper.updateTextSizeByMode(binding.tvWindHead, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.tvPressureDescHead, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.tvPressureUnitHead, 10f, 12f)
        val layoutParams = binding.ivSunSet.layoutParams as ViewGroup.MarginLayoutParams
        // Mode 0 shows the sunrise and sunset icons and times and gives the sunset icon a 15dp
        // start margin; any other mode hides all four views and uses 5dp.
        if (FontHelper.fontMode() == 0) {
            layoutParams.marginStart = DensityUtil.dip2px(context, 15f)
            binding.tvSunRiseTime.visibility = View.VISIBLE
            binding.tvSunSetTime.visibility = View.VISIBLE
            binding.ivSunSet.visibility = View.VISIBLE
            binding.ivSunRise.visibility = View.VISIBLE
        } else {
            layoutParams.marginStart = DensityUtil.dip2px(context, 5f)
            binding.tvSunRiseTime.visibility = View.GONE
            binding.tvSunSetTime.visibility = View.GONE
            binding.ivSunSet.visibility = View.GONE
            binding.ivSunRise.visibility = View.GONE
        }

        weatherAdapter = WeatherDetailForecast24Adapter(weatherList)
        binding.rvCurrentForecast24.layoutManager =
            LinearLayoutManager(binding.rvCurrentForecast24.context, RecyclerView.HORIZONTAL, false)
        binding.rvCurrentForecast24.adapter = weatherAdapter
        // Only the idle state is saved, so offsets passed through during a drag or fling are not
        // stored.
        binding.rvCurrentForecast24.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // On idle, this stores the list's current horizontal offset, overwriting the
                    // earlier value.
                    FFCache.cacheIn(keyScrollDistance, recyclerView.computeHorizontalScrollOffset(), false)
                }
            }
        })
    }

    /**
     * Models of any other type are ignored, leaving the card as it was.
     */
    override fun setData(data: BaseCardModel) {
        if (data is WeatherDetailForecast24Model) {
            binding.tvTitle.text = data.title
            // Both timestamps are converted to Long and formatted as 24-hour HH:mm text.
            binding.tvSunRiseTime.text =
                DateUtil.stampToDate(
                    "HH:mm",
                    data.sunRise.toLong()
                )
            binding.tvSunSetTime.text =
                DateUtil.stampToDate("HH:mm", data.sunSet.toLong())
            // Clearing first makes repeated calls replace the items rather than append to them.
            weatherList.clear()
            weatherList.addAll(data.data)
            weatherAdapter?.setSunRiseSet(data.sunRise, data.sunSet)
            weatherAdapter?.notifyDataSetChanged()

            // Posted so the scroll runs after the refreshed list is laid out. scrollBy takes a
            // delta, so the saved offset minus the current one is passed: saved 300 and current
            // 120 scroll by 180, and with nothing cached 0 minus 120 scrolls back to the start.
            binding.rvCurrentForecast24.post {
                binding.rvCurrentForecast24.scrollBy(
                    (FFCache.cacheOut(keyScrollDistance, Int::class.java) ?: 0) -
                        binding.rvCurrentForecast24.computeHorizontalScrollOffset(),
                    0
                )
            }
        }
    }
}
