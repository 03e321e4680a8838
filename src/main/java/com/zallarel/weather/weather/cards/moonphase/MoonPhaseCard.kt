/*
 * Renders a moon phase card: the phase name, the illuminated percentage, a moon icon, a rise/set
 * chart, and the rise and set times with a day-offset badge. Each constructor inflates the layout,
 * scales text and the moon icon for the current font mode, and then adjusts three margins by
 * FontHelper.fontMode(). setData reads a MoonPhaseModel, passes the rise and set times to the
 * chart and to DateUtil for formatting, and compares them with a reference time to decide whether
 * each day badge is shown. Any model of another type is ignored.
 */
package com.zallarel.weather.weather.cards.moonphase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.MoonPhaseCardLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.home.sun.RiseSetModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping

class MoonPhaseCard : BaseCardView{
    /**
     * Inflated with this view as its root and attached to it, so every child below belongs to this
     * card.
     */
    private val binding: MoonPhaseCardLayoutBinding

    /**
     * The two-argument constructor repeats this setup step for step; keep the two in sync when
     * editing either one.
     */
    constructor(context: Context): super(context) {
        binding = MoonPhaseCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Each call passes two sizes for one text view, one for each font mode, so the title is 16
        // or 22.
        FontHelper.updateTextSizeByMode(binding.title, 16f, 22f)
        FontHelper.updateTextSizeByMode(binding.moonPhase, 14f, 18f)
        FontHelper.updateTextSizeByMode(binding.percentage, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.moonRiseTitle, 14f, 18f)
        FontHelper.updateTextSizeByMode(binding.moonSetTitle, 14f, 18f)
        FontHelper.updateTextSizeByMode(binding.moonRiseTime, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.moonSetTime, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.moonRiseDay, 8f, 10f)
        FontHelper.updateTextSizeByMode(binding.moonSetDay, 8f, 10f)

        // The moon icon is sized as a square, 52 dp or 62 dp on each side, converted to pixels for
        // the current screen density.
        FontHelper.updateViewSizeByMode(binding.moon, intArrayOf(
            DensityUtil.dip2px(context, 52f),
            DensityUtil.dip2px(context, 52f)
        ), intArrayOf(
            DensityUtil.dip2px(context, 62f),
            DensityUtil.dip2px(context, 62f)
        ))

        // The cast throws ClassCastException unless the chart's parent gives it margin-capable
        // layout params.
        val chartLayoutParams = binding.chart.layoutParams as ViewGroup.MarginLayoutParams
        if (FontHelper.fontMode() == 0) {
            chartLayoutParams.marginStart = DensityUtil.dip2px(context, 20f)
        } else {
            chartLayoutParams.marginStart = DensityUtil.dip2px(context, 10f)
        }
        // The params are assigned back so that the view picks up the new margin and lays itself
        // out again.
        binding.chart.layoutParams = chartLayoutParams

        // Font mode 0 gives the rise title a smaller start margin than other modes (8 dp against
        // 12 dp), the reverse of the chart, which gets 20 dp against 10 dp.
        val moonRiseLayoutParams = binding.moonRiseTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (FontHelper.fontMode() == 0) {
            moonRiseLayoutParams.marginStart = DensityUtil.dip2px(context, 8f)
        } else {
            moonRiseLayoutParams.marginStart = DensityUtil.dip2px(context, 12f)
        }
        binding.moonRiseTitle.layoutParams = moonRiseLayoutParams

        // The set title gets the same margins as the rise title, applied to its end side.
        val moonSetLayoutParams = binding.moonSetTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (FontHelper.fontMode() == 0) {
            moonSetLayoutParams.marginEnd = DensityUtil.dip2px(context, 8f)
        } else {
            moonSetLayoutParams.marginEnd = DensityUtil.dip2px(context, 12f)
        }
        binding.moonSetTitle.layoutParams = moonSetLayoutParams
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = MoonPhaseCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        FontHelper.updateTextSizeByMode(binding.title, 16f, 22f)
        FontHelper.updateTextSizeByMode(binding.moonPhase, 14f, 18f)
        FontHelper.updateTextSizeByMode(binding.percentage, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.moonRiseTitle, 14f, 18f)
        FontHelper.updateTextSizeByMode(binding.moonSetTitle, 14f, 18f)
        FontHelper.updateTextSizeByMode(binding.moonRiseTime, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.moonSetTime, 12f, 16f)
        FontHelper.updateTextSizeByMode(binding.moonRiseDay, 8f, 10f)
        FontHelper.updateTextSizeByMode(binding.moonSetDay, 8f, 10f)

        FontHelper.updateViewSizeByMode(binding.moon, intArrayOf(
            DensityUtil.dip2px(context, 52f),
            DensityUtil.dip2px(context, 52f)
        ), intArrayOf(
            DensityUtil.dip2px(context, 62f),
            DensityUtil.dip2px(context, 62f)
        ))

        val chartLayoutParams = binding.chart.layoutParams as ViewGroup.MarginLayoutParams
        if (FontHelper.fontMode() == 0) {
            chartLayoutParams.marginStart = DensityUtil.dip2px(context, 20f)
        } else {
            chartLayoutParams.marginStart = DensityUtil.dip2px(context, 10f)
        }
        binding.chart.layoutParams = chartLayoutParams

        val moonRiseLayoutParams = binding.moonRiseTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (FontHelper.fontMode() == 0) {
            moonRiseLayoutParams.marginStart = DensityUtil.dip2px(context, 8f)
        } else {
            moonRiseLayoutParams.marginStart = DensityUtil.dip2px(context, 12f)
        }
        binding.moonRiseTitle.layoutParams = moonRiseLayoutParams

        val moonSetLayoutParams = binding.moonSetTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (FontHelper.fontMode() == 0) {
            moonSetLayoutParams.marginEnd = DensityUtil.dip2px(context, 8f)
        } else {
            moonSetLayoutParams.marginEnd = DensityUtil.dip2px(context, 12f)
        }
        binding.moonSetTitle.layoutParams = moonSetLayoutParams
    }

    /**
     * Any other model type returns early and leaves the previous contents on screen.
     */
    override fun setData(data: BaseCardModel) {
        if (data !is MoonPhaseModel) {
            return
        }
        data.apply {
            binding.moonPhase.text = this.phase

            // The value is printed as a Float, so 45f shows as "45.0%" after the localized label.
            binding.percentage.text = "${ResourceProvider.getString(context, R.string.illuminate_percent)} ${illuminatePercent}%"
            // The chart and the moon image take their icon from the same iconId through
            // WeatherMapping.moonPhaseIcon.
            binding.chart.setData(RiseSetModel(
                rise, set,
                WeatherMapping.moonPhaseIcon(iconId),
                false,
                time = this.time
            ))
            binding.moon.setImageResource(WeatherMapping.moonPhaseIcon(iconId))
            binding.moonRiseTime.text = DateUtil.time(rise)
            binding.moonSetTime.text = DateUtil.time(set)

            // A time of 0 means none was supplied, so the device clock is used;
            // MoonPhaseModel.fromJson never sets time, so models it builds take this path.
            var currentTime = if (time != 0L) time else System.currentTimeMillis()
            var days = DateUtil.daysBetween(currentTime, rise)

            // Only a positive day count from the reference time shows the badge, for example 1 day
            // shows "+1"; 0 or a negative count hides it.
            if (days > 0) {
                binding.moonRiseDay.visibility = VISIBLE
                binding.moonRiseDay.text = toSignedString(days)
            } else {
                binding.moonRiseDay.visibility = GONE
            }

            // The set badge follows the same rule, also measured from currentTime.
            days = DateUtil.daysBetween(currentTime, set)
            if (days > 0) {
                binding.moonSetDay.visibility = VISIBLE
                binding.moonSetDay.text = toSignedString(days)
            } else {
                binding.moonSetDay.visibility = GONE
            }
        }
    }

    /**
     * Positive values get a leading plus sign, so 2 becomes "+2"; other values keep their default
     * string, such as "-1".
     */
    private fun toSignedString(value: Int): String {
        return if (value > 0) "+$value" else value.toString()
    }
}
