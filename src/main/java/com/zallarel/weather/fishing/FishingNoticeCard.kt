/*
 * Card view that fills an inflated fishing notice layout from a FishingNoticeModel passed to
 * setData. It writes the tips text, or a built-in fallback line when tips is null. It then shows
 * or hides each weather block (weather, temperature, wind, UV) and each time block (sunrise,
 * sunset, moonrise, moonset), depending on which fields are null or empty. Two wrapper rows depend
 * on their children: llIndex hides when any weather field is null, and bottomTimeContainer hides
 * only when all four times are absent.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.FishingNoticeCardBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping

class FishingNoticeCard : BaseCardView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    @JvmField
    val fishingNoticeCardBinding =
        FishingNoticeCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Calls the base setData first. Any model other than FishingNoticeModel is passed up but
     * leaves this card's views as they were.
     */
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is FishingNoticeModel) {
            fishingNoticeCardBinding.tvFishingNotice.text =
                data.tips ?: "今天鱼儿行踪不定、去向不明，呱呱正在帮您搜集鱼情，大师钓力深厚，出钓必不空军。"
            //天气
            val weather = data.weather
            //最低温度
            val minTemp = data.minTemp
            //最高温度
            val maxTemp = data.maxTemp
            //最低风力等级
            val minWindForce = data.minWindForce
            //最高风力等级
            val maxWindForce = data.maxWindForce
            //风向
            val windDirection = data.windDirection
            //紫外线描述
            val uvDesc = data.uvDesc

            // The index row hides as soon as any one of the seven values is null, even though each
            // sub-block below still sets its own visibility.
            if (weather == null || minTemp == null || maxTemp == null || minWindForce == null || maxWindForce == null || windDirection == null || uvDesc == null) {
                fishingNoticeCardBinding.llIndex.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llIndex.visibility = View.VISIBLE
            }

            //天气预览
            if (weather == null) {
                fishingNoticeCardBinding.llWeatherContainer.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llWeatherContainer.visibility = View.VISIBLE
                // The raw int becomes a WeatherType first, and both the icon and the name come
                // from WeatherMapping for that same type.
                fishingNoticeCardBinding.ivWeather.setImageResource(
                    WeatherMapping.weatherIcon(context, WeatherType.fromInt(weather))
                )
                fishingNoticeCardBinding.tvWeather.text =
                    WeatherMapping.weatherName(context, WeatherType.fromInt(weather))
            }

            //气温设置
            if (minTemp == null || maxTemp == null) {
                fishingNoticeCardBinding.llTempContainer.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llTempContainer.visibility = View.VISIBLE
                // Example: minTemp 12 and maxTemp 20 give 12°～20°.
                fishingNoticeCardBinding.tvTemperature.text = minTemp.toString() + "°～" + maxTemp.toString() + "°"
            }

            //风力、风向设置
            if (minWindForce == null || maxWindForce == null || windDirection == null) {
                fishingNoticeCardBinding.llWindContainer.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llWindContainer.visibility = View.VISIBLE
                // Equal bounds collapse to one level, so 3 and 3 give 3级 while 3 and 5 give 3～5级.
                if (minWindForce == maxWindForce) {
                    fishingNoticeCardBinding.tvWindLevel.text = minWindForce.toString() + "级"
                } else {
                    fishingNoticeCardBinding.tvWindLevel.text =
                        minWindForce.toString() + "～" + maxWindForce.toString() + "级"
                }
                fishingNoticeCardBinding.tvWindDirection.text = windDirection
            }

            //紫外线描述
            if (uvDesc == null) {
                fishingNoticeCardBinding.llUvContainer.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llUvContainer.visibility = View.VISIBLE
                fishingNoticeCardBinding.tvUvLevel.text = uvDesc
            }

            //日出
            val sunRise = data.sunRise
            // An empty string counts as missing here, unlike the weather fields above, which are
            // checked only for null.
            if (sunRise == null || sunRise.isEmpty()) {
                fishingNoticeCardBinding.llSunRise.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llSunRise.visibility = View.VISIBLE
                // The text is read as a numeric timestamp and formatted as HH:mm. Text that is not
                // a whole number makes toLong throw.
                fishingNoticeCardBinding.tvSunRise.text = DateUtil.stampToDate("HH:mm", data.sunRise!!.toLong())

            }

            //日落
            val sunSet = data.sunSet
            if (sunSet == null || sunSet.isEmpty()) {
                fishingNoticeCardBinding.llSunSet.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llSunSet.visibility = View.VISIBLE
                fishingNoticeCardBinding.tvSunSet.text = DateUtil.stampToDate("HH:mm", data.sunSet!!.toLong())
            }

            //月出
            val moonRise = data.moonRise
            if (moonRise == null || moonRise.isEmpty()) {
                fishingNoticeCardBinding.llMoonRise.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llMoonRise.visibility = View.VISIBLE
                fishingNoticeCardBinding.tvMoonRise.text = DateUtil.stampToDate("HH:mm", data.moonRise!!.toLong())
            }

            //月落
            val moonSet = data.moonSet
            if (moonSet == null || moonSet.isEmpty()) {
                fishingNoticeCardBinding.llMoonSet.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.llMoonSet.visibility = View.VISIBLE
                fishingNoticeCardBinding.tvMoonSet.text = DateUtil.stampToDate("HH:mm", data.moonSet!!.toLong())
            }

            // The footer hides only when all four times are null or empty; a single present time
            // keeps it visible.
            if ((moonSet == null || moonSet.isEmpty()) && (moonRise == null || moonRise.isEmpty()) && (sunRise == null || sunRise.isEmpty()) && (sunSet == null || sunSet.isEmpty())) {
                fishingNoticeCardBinding.bottomTimeContainer.visibility = View.GONE
            } else {
                fishingNoticeCardBinding.bottomTimeContainer.visibility = View.VISIBLE
            }
        }
    }
}
