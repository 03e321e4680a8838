/*
 * Android card view that shows the current weather: date lines, temperature, a condition icon and
 * name, the feels-like temperature, air quality, wind and a feedback button. Each of the three
 * constructors inflates the same binding into the card and then sizes its text and views through
 * FontHelper, giving one value per font mode. setData fills the views from a WeatherLiveInfoModel
 * and picks the icon using sunrise and sunset computed for the current time at
 * FavoriteCityViewModel.currentCity. Feedback taps go to a callback that setFeedBackCallback both
 * stores and wires to the feedback row.
 */
package com.zallarel.weather.live.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherLiveInfoCardBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.live.model.WeatherLiveInfoModel
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

/**
 * Card view built on BaseCardView; setData hands the model to the base class before filling in its
 * own views.
 */
class WeatherLiveInfoCard : BaseCardView {

    @JvmField
    val mBinding: WeatherLiveInfoCardBinding

    /**
     * The click listener reads this field at tap time. Replacing it later changes which callback
     * runs, and setting it to null turns a tap into a no-op.
     */
    @JvmField
    var onFeedBackCallback: OnFeedBackCallback? = null

    constructor(context: Context) : super(context) {
        // Passing this with attachToParent true adds the layout's root as a child of the card, so
        // the binding's views are part of the card.
        mBinding = WeatherLiveInfoCardBinding.inflate(LayoutInflater.from(context), this, true)
        // Each call takes one text size per font mode, smaller value first; the date lines use 14
        // and 18.
        FontHelper.updateTextSizeByMode(mBinding.tvSolarDate, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvWeekCn, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvLunarDate, 14f, 18f)
        // The temperature and its degree sign share 70 and 78 so the number and symbol stay the
        // same height in either mode.
        FontHelper.updateTextSizeByMode(mBinding.tvTemperature, 70f, 78f)
        FontHelper.updateTextSizeByMode(mBinding.tvDegree, 70f, 78f)
        FontHelper.updateTextSizeByMode(mBinding.tvWeather, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvBodyTemp, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvAqi, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvWind, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint2, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint3, 14f, 20f)
        // The feedback label uses 10 and 18, a wider step than the other text lines.
        FontHelper.updateTextSizeByMode(mBinding.tvFeedBack, 10f, 18f)
        // Sizes are converted from dp to pixels with DensityUtil before being passed, one pair per
        // font mode; the weather icon grows from 60 by 60 dp to 70 by 70 dp.
        FontHelper.updateViewSizeByMode(
            mBinding.ivWeather,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 60f),
                DensityUtil.dip2px(getContext(), 60f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 70f),
                DensityUtil.dip2px(getContext(), 70f)
            )
        )
        // The light image has unequal dimensions in both modes (96 and 83 dp, then 110 and 95 dp),
        // so its two pair values must not be swapped.
        FontHelper.updateViewSizeByMode(
            mBinding.ivLight,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 96f),
                DensityUtil.dip2px(getContext(), 83f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 110f),
                DensityUtil.dip2px(getContext(), 95f)
            )
        )
        FontHelper.updateViewSizeByMode(
            mBinding.ivFeedBack,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 10f),
                DensityUtil.dip2px(getContext(), 10f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 18f),
                DensityUtil.dip2px(getContext(), 18f)
            )
        )
        // The feedback row container is sized here as well as its icon and label, so all three
        // scale together.
        FontHelper.updateViewSizeByMode(
            mBinding.llFeedBack,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 50f),
                DensityUtil.dip2px(getContext(), 18f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 78f),
                DensityUtil.dip2px(getContext(), 30f)
            )
        )
    }

    /**
     * This repeats the first constructor's setup exactly; a change to any size must be made in all
     * three constructors or cards built from XML will differ.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mBinding = WeatherLiveInfoCardBinding.inflate(LayoutInflater.from(context), this, true)
        FontHelper.updateTextSizeByMode(mBinding.tvSolarDate, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvWeekCn, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvLunarDate, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvTemperature, 70f, 78f)
        FontHelper.updateTextSizeByMode(mBinding.tvDegree, 70f, 78f)
        FontHelper.updateTextSizeByMode(mBinding.tvWeather, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvBodyTemp, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvAqi, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvWind, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint2, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint3, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvFeedBack, 10f, 18f)
        FontHelper.updateViewSizeByMode(
            mBinding.ivWeather,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 60f),
                DensityUtil.dip2px(getContext(), 60f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 70f),
                DensityUtil.dip2px(getContext(), 70f)
            )
        )
        FontHelper.updateViewSizeByMode(
            mBinding.ivLight,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 96f),
                DensityUtil.dip2px(getContext(), 83f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 110f),
                DensityUtil.dip2px(getContext(), 95f)
            )
        )
        FontHelper.updateViewSizeByMode(
            mBinding.ivFeedBack,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 10f),
                DensityUtil.dip2px(getContext(), 10f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 18f),
                DensityUtil.dip2px(getContext(), 18f)
            )
        )
        FontHelper.updateViewSizeByMode(
            mBinding.llFeedBack,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 50f),
                DensityUtil.dip2px(getContext(), 18f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 78f),
                DensityUtil.dip2px(getContext(), 30f)
            )
        )
    }

    /**
     * Same setup again, with defStyleAttr forwarded to the base class.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        mBinding = WeatherLiveInfoCardBinding.inflate(LayoutInflater.from(context), this, true)
        FontHelper.updateTextSizeByMode(mBinding.tvSolarDate, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvWeekCn, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvLunarDate, 14f, 18f)
        FontHelper.updateTextSizeByMode(mBinding.tvTemperature, 70f, 78f)
        FontHelper.updateTextSizeByMode(mBinding.tvDegree, 70f, 78f)
        FontHelper.updateTextSizeByMode(mBinding.tvWeather, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvBodyTemp, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvAqi, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvWind, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint2, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvPoint3, 14f, 20f)
        FontHelper.updateTextSizeByMode(mBinding.tvFeedBack, 10f, 18f)
        FontHelper.updateViewSizeByMode(
            mBinding.ivWeather,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 60f),
                DensityUtil.dip2px(getContext(), 60f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 70f),
                DensityUtil.dip2px(getContext(), 70f)
            )
        )
        FontHelper.updateViewSizeByMode(
            mBinding.ivLight,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 96f),
                DensityUtil.dip2px(getContext(), 83f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 110f),
                DensityUtil.dip2px(getContext(), 95f)
            )
        )
        FontHelper.updateViewSizeByMode(
            mBinding.ivFeedBack,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 10f),
                DensityUtil.dip2px(getContext(), 10f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 18f),
                DensityUtil.dip2px(getContext(), 18f)
            )
        )
        FontHelper.updateViewSizeByMode(
            mBinding.llFeedBack,
            intArrayOf(
                DensityUtil.dip2px(getContext(), 50f),
                DensityUtil.dip2px(getContext(), 18f)
            ),
            intArrayOf(
                DensityUtil.dip2px(getContext(), 78f),
                DensityUtil.dip2px(getContext(), 30f)
            )
        )
    }

    interface OnFeedBackCallback {
        fun onFeedBackClick()
    }

    /**
     * In this code the feedback row gets its click listener only from this method, so a callback
     * assigned straight to the field gets no taps until this has run once.
     */
    fun setFeedBackCallback(onFeedBackCallback: OnFeedBackCallback?) {
        this.onFeedBackCallback = onFeedBackCallback
        mBinding.llFeedBack.setOnClickListener {
            // The qualified this reads the current field value, not the argument captured when the
            // listener was installed.
            this@WeatherLiveInfoCard.onFeedBackCallback?.onFeedBackClick()
        }
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // Any other model type passes through the base class only and leaves this card's views
        // unchanged.
        if (data is WeatherLiveInfoModel) {
            // Font mode 1 hides the wind line
            if (FontHelper.fontMode() == 1) {
                mBinding.tvWind.visibility = View.GONE
                // The separator before the wind text is hidden along with it so no stray separator
                // is left at the end of the line.
                mBinding.tvPoint3.visibility = View.GONE
            } else {
                // Visibility is set explicitly in both branches so a card bound earlier in mode 1
                // shows the wind line again in the other mode.
                mBinding.tvWind.visibility = View.VISIBLE
                mBinding.tvPoint3.visibility = View.VISIBLE
            }
            mBinding.tvSolarDate.text = data.solarDate
            mBinding.tvWeekCn.text = data.weekCn
            mBinding.tvLunarDate.text = data.lunarDate
            // Computed fresh on every bind from the current clock. With no current city, longitude
            // and latitude both fall back to 0.0.
            val sunRiseSet = SunRiseSetUtil.calculate(System.currentTimeMillis(),
                FavoriteCityViewModel.currentCity?.longitude ?: 0.0,
                FavoriteCityViewModel.currentCity?.latitude ?: 0.0)
            // Logs the result at error level on every bind.
            Logger.e("WeatherLiveInfoCard", sunRiseSet.toString())
            // A null weather code becomes the NA ordinal before the lookup, and a null sun result
            // passes 0L for both sunrise and sunset.
            mBinding.ivWeather.setImageResource(
                WeatherMapping.weatherIcon(context,
                    WeatherType.fromInt(data.weather ?: WeatherType.NA.ordinal),
                    sunRiseSet?.sunRise ?: 0L, sunRiseSet?.sunSet ?: 0L))
            mBinding.tvTemperature.text = data.temperature.toString()
            // The name uses the same null-to-NA fallback as the icon, so a missing code gives a
            // matching NA icon and name.
            mBinding.tvWeather.text =
                WeatherMapping.weatherName(context,
                    WeatherType.fromInt(data.weather ?: WeatherType.NA.ordinal))
            // The feels-like value is placed between the label text and a degree sign.
            mBinding.tvBodyTemp.text = "体感${data.filling}°"
            // A null AQI is treated as 0 for the color here and for the level text below.
            mBinding.tvAqi.setTextColor(
                WeatherMapping.aqiColor(getContext(), data.aqi ?: 0)
            )
            // From 101 up the level gets the pollution suffix; for example, 150 shows the level
            // plus suffix, while 100 or a null value (taken as 0) shows the level alone.
            mBinding.tvAqi.text = "空气" +
                    if ((data.aqi ?: 0) >= 101) {
                        WeatherMapping.aqiLevel(context, data.aqi ?: 0) + "污染"
                    } else {
                        WeatherMapping.aqiLevel(context, data.aqi ?: 0)
                    }
            // Direction, force and the unit suffix are joined with no separators between them.
            mBinding.tvWind.text = data.windDirection + data.windForce + "级"
        }
    }
}
