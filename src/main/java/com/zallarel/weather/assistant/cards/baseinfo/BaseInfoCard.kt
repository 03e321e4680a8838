/*
 * setData hands the model to BaseCardView first and returns for any type other than BaseInfoModel,
 * so the views keep what they showed before. Missing content gives an empty temperature. Missing
 * calendar data leaves the date and lunar lines as the previous bind set them.
 */
package com.zallarel.weather.assistant.cards.baseinfo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantBaseInfoCardBinding
import com.zallarel.weather.weather.utils.WeatherMapping

/**
 * 助手页顶部的基础信息卡：天气图标、温度、体感温度，公历日期与星期、农历与节日。
 */
class BaseInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCardView(context, attrs) {

    val binding = AssistantBaseInfoCardBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data !is BaseInfoModel) {
            return
        }
        binding.ivIcon.setImageResource(WeatherMapping.weatherIcon(context, data.weather))
        // content 的第一项是温度，如 "12~20°"
        binding.tvTemperature.text = data.content?.firstOrNull()?.value ?: ""
        binding.tvSsTemp.text = "体感 ${data.filling}°"
        data.calendar?.let {
            binding.tvDate.text = "${it.solarDate} ${it.week}"
            // Empty parts are dropped before joining, so a day with no festival shows only the
            // lunar year and date, with no trailing space.
            binding.tvLunar.text = listOf(it.lunarYear, it.lunarDate, it.festival).filter { s -> s.isNotEmpty() }.joinToString(" ")
        }
    }
}
