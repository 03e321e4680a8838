/*
 * Card view that shows an air-quality warning text beside an icon. Both constructors inflate the
 * same binding attached to this view, then pass the icon and two text views to FontHelper with a
 * smaller and a larger size for each. setData copies only the warning text.
 */
package com.zallarel.weather.weather.cards.index

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AqiWarningCardLayoutBinding
import com.zallarel.weather.font.FontHelper

class AqiWarningCard : BaseCardView{
    /**
     * Assigned in each constructor before any other use.
     */
    private val binding : AqiWarningCardLayoutBinding
    constructor(context: Context) : super(context) {
        binding = AqiWarningCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The icon is a 28dp square in the first pair and 40dp in the second, converted to pixels
        // for the current density.
        FontHelper.updateViewSizeByMode(binding.ivAqi,
            intArrayOf(DensityUtil.dip2px(context, 28f), DensityUtil.dip2px(context, 28f)),
            intArrayOf(DensityUtil.dip2px(context,40f),DensityUtil.dip2px(context,40f)))
        // Tips text uses 12 or 18 and the warning text 14 or 18, depending on the mode FontHelper
        // picks.
        FontHelper.updateTextSizeByMode(binding.tvTips, 12f,18f)
        FontHelper.updateTextSizeByMode(binding.warning,  14f,18f)
    }

    /**
     * Performs the same setup as the one-argument constructor, for creation with an attribute set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = AqiWarningCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        FontHelper.updateViewSizeByMode(binding.ivAqi,
            intArrayOf(DensityUtil.dip2px(context, 28f), DensityUtil.dip2px(context, 28f)),
            intArrayOf(DensityUtil.dip2px(context,40f),DensityUtil.dip2px(context,40f)))
        FontHelper.updateTextSizeByMode(binding.tvTips, 12f,18f)
        FontHelper.updateTextSizeByMode(binding.warning, 14f,18f)
    }

    /**
     * Any model other than AqiWarningModel leaves the current text unchanged.
     */
    override fun setData(data: BaseCardModel) {
        if (data is AqiWarningModel) {
            binding.warning.text = data.warning
        }
    }
}
