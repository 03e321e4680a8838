/*
 * Shows a card with sunrise, sunset and three pairs of twilight times for one day. Each of the
 * three constructors inflates the same layout into the card, sizes its text through FontHelper and
 * pads the twilight block by the current font mode, so a change to one constructor must be copied
 * into the other two. Data arrives later through setData, which hands the model to the base card
 * first and fills the views only when it is a SunRiseModel. Sunrise and sunset go both to the
 * curve view, wrapped in a RiseSetModel with the sun icon, and to the two time labels.
 */
package com.zallarel.weather.weather.home.sun

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.SunRiseLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

/**
 * Card view for the sun section; it has no primary constructor, so every secondary constructor
 * below must assign binding itself or the class will not compile.
 */
class SunRiseSetCard : BaseCardView {

    /**
     * Binding for the inflated layout, exposed as a plain Java field; whichever constructor runs
     * sets it once, before any other use.
     */
    @JvmField
    val binding: SunRiseLayoutBinding

    constructor(context: Context) : super(context) {
        Logger.i("XXX", "--->SunRiseSetCard")
        // Inflating with attachToParent true adds the layout as a child of this card, so no
        // separate addView call is needed.
        binding = SunRiseLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Each call takes two sizes; the heading and the sunrise and sunset rows get a larger
        // second value, such as 16 then 22 for the title.
        FontHelper.updateTextSizeByMode(binding.title, 16f, 22f)
        FontHelper.updateTextSizeByMode(binding.sunRiseTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunNoonTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunSetTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunRiseTime, 12f, 18f)
        FontHelper.updateTextSizeByMode(binding.sunSetTime, 12f, 18f)

        // The twilight labels and their times pass the same size twice, so whichever of the two
        // values the helper picks is the same.
        FontHelper.updateTextSizeByMode(binding.civil, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.civilDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.civilTwilight, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.ceiling, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.ceilingDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.ceilingTwilight, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.astronomic, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.astronomicDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.astronomicTwilight, 12f, 12f)

        // Font mode 0 pads the twilight block by 10 dp on every side; any other mode uses 5 dp,
        // each converted to pixels by DensityUtil.dip2px.
        if (FontHelper.fontMode() == 0) {
            binding.llCivil.setPadding(
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
            )
        } else {
            binding.llCivil.setPadding(
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
            )
        }
    }

    /**
     * Same setup as the single-argument constructor; the attribute set is only forwarded to the
     * base class.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Logger.i("XXX", "--->SunRiseSetCard")
        binding = SunRiseLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        FontHelper.updateTextSizeByMode(binding.title, 16f, 22f)
        FontHelper.updateTextSizeByMode(binding.sunRiseTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunNoonTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunSetTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunRiseTime, 12f, 18f)
        FontHelper.updateTextSizeByMode(binding.sunSetTime, 12f, 18f)

        FontHelper.updateTextSizeByMode(binding.civil, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.civilDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.civilTwilight, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.ceiling, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.ceilingDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.ceilingTwilight, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.astronomic, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.astronomicDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.astronomicTwilight, 12f, 12f)

        if (FontHelper.fontMode() == 0) {
            binding.llCivil.setPadding(
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
            )
        } else {
            binding.llCivil.setPadding(
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
            )
        }
    }

    /**
     * Same setup again, also forwarding the default style attribute to the base class.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        Logger.i("XXX", "--->SunRiseSetCard")
        binding = SunRiseLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        FontHelper.updateTextSizeByMode(binding.title, 16f, 22f)
        FontHelper.updateTextSizeByMode(binding.sunRiseTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunNoonTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunSetTitle, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.sunRiseTime, 12f, 18f)
        FontHelper.updateTextSizeByMode(binding.sunSetTime, 12f, 18f)

        FontHelper.updateTextSizeByMode(binding.civil, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.civilDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.civilTwilight, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.ceiling, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.ceilingDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.ceilingTwilight, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.astronomic, 14f, 14f)
        FontHelper.updateTextSizeByMode(binding.astronomicDawn, 12f, 12f)
        FontHelper.updateTextSizeByMode(binding.astronomicTwilight, 12f, 12f)

        if (FontHelper.fontMode() == 0) {
            binding.llCivil.setPadding(
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
            )
        } else {
            binding.llCivil.setPadding(
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 5f),
            )
        }
    }

    /**
     * Fills the card from a model; the base class receives every model, while the views here
     * change only for a SunRiseModel, so any other type leaves their previous text in place.
     */
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data !is SunRiseModel) return

        // Each twilight time is formatted by DateUtil.time before it is shown.
        binding.civilDawn.text = DateUtil.time(data.civilDawn)
        binding.civilTwilight.text = DateUtil.time(data.civilTwilight)

        // The ceiling row shows the model's sailing dawn and twilight times.
        binding.ceilingDawn.text = DateUtil.time(data.sailingDawn)
        binding.ceilingTwilight.text = DateUtil.time(data.sailingTwilight)

        binding.astronomicDawn.text = DateUtil.time(data.astronomicDawn)
        binding.astronomicTwilight.text = DateUtil.time(data.astronomicTwilight)

        // Wrapping rise and set in one RiseSetModel with the sun icon lets the curve and the two
        // labels below read the same values.
        val riseSetModel =
            RiseSetModel(
                rise = data.sunRise,
                set = data.sunSet,
                icon = R.mipmap.icon_sun
            )
        binding.curve.setData(
            riseSetModel
        )
        // The labels read from riseSetModel rather than the data model, so they always match what
        // the curve was given.
        binding.sunRiseTime.text = DateUtil.time(riseSetModel.rise)
        binding.sunSetTime.text = DateUtil.time(riseSetModel.set)
    }
}
