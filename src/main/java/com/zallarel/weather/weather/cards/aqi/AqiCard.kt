/*
 * AqiCard shows an air-quality index as a number, a level text, an icon and an indicator. Both
 * constructors delegate to BaseCardView, after which the init block inflates the layout and sets
 * the text and icon sizes through FontHelper. setData accepts only AqiModel. It writes the value,
 * maps it to a level text and an icon through WeatherMapping, loads the icon with Glide and passes
 * the same value to the indicator.
 */
package com.zallarel.weather.weather.cards.aqi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.IndexCardLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.WeatherMapping

class AqiCard : BaseCardView {
    /**
     * Assigned in the init block, so it is set before any setData call can reach it.
     */
    lateinit var binding: IndexCardLayoutBinding

    /**
     * With no primary constructor, this block runs after the super call of whichever secondary
     * constructor is used, so context is already available.
     */
    init {
        binding = IndexCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        FontHelper.updateTextSizeByMode(binding.tvAqiEn, 12f, 20f)
        FontHelper.updateTextSizeByMode(binding.tvAqiEn, 10f, 16f)
        FontHelper.updateTextSizeByMode(binding.aqiValue, 60f, 70f)
        FontHelper.updateTextSizeByMode(binding.aqiLevel, 16f, 22f)
        FontHelper.updateViewSizeByMode(binding.aqiIcon,
            intArrayOf(DensityUtil.dip2px(context, 16f), DensityUtil.dip2px(context, 16f)),
            intArrayOf(DensityUtil.dip2px(context, 24f), DensityUtil.dip2px(context, 24f)))
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setData(data: BaseCardModel) {
        // Any other model returns early and leaves the views showing whatever they held before.
        if (data !is AqiModel) {
            return
        }
        binding.aqiValue.text = data.aqi.toString()
        binding.aqiLevel.text = WeatherMapping.aqiLevel(context, data.aqi)
        // Glide loads the resource chosen by WeatherMapping.aqiIcon for this value into aqiIcon,
        // scoped to this view's context.
        Glide.with(context).load(WeatherMapping.aqiIcon(context, data.aqi)).into(
            binding.aqiIcon)

        binding.indicator.setAqi(data.aqi)

    }

}
