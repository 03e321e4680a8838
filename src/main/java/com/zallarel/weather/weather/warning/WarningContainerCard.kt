/*
 * Shows the warning banner as a card that hides itself when there are no warnings. Both
 * constructors inflate the layout into this view and size the banner by font mode. setData then
 * builds a WarningAdapter over the given warnings and adds a fade transformer.
 */
package com.zallarel.weather.weather.warning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.databinding.WarningContainerLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.youth.banner.transformer.AlphaPageTransformer

class WarningContainerCard : RelativeLayout {

    val TAG = WarningContainerCard::class.java.name
    val binding: WarningContainerLayoutBinding

    constructor(context: Context) : super(context) {
        binding = (WarningContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true))
        val layoutParams = binding.warnBanner.layoutParams
        // The 34dp and 44dp heights pair with the adapter's 14 and 20 sizes for the same font
        // modes, so a larger font mode gets a taller banner.
        if (FontHelper.fontMode() == 0) {
            layoutParams.height = DensityUtil.dip2px(getContext(), 34f)
            binding.warnBanner.setLayoutParams(layoutParams)
        } else {
            layoutParams.height = DensityUtil.dip2px(getContext(), 44f)
            binding.warnBanner.setLayoutParams(layoutParams)
        }

    }

    /**
     * Same setup as the single-argument constructor, for inflation from XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = (WarningContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true))
        val layoutParams = binding.warnBanner.layoutParams
        if (FontHelper.fontMode() == 0) {
            layoutParams.height = DensityUtil.dip2px(getContext(), 34f)
            binding.warnBanner.setLayoutParams(layoutParams)
        } else {
            layoutParams.height = DensityUtil.dip2px(getContext(), 44f)
            binding.warnBanner.setLayoutParams(layoutParams)
        }
    }

    /**
     * A null or empty array hides the card and leaves any earlier adapter in place. Otherwise the
     * array is copied into a list, and a new adapter replaces the old one.
     */
    fun setData(alarms: Array<WarningModel>?) {
        if (alarms == null || alarms.isEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        binding.warnBanner.setAdapter(WarningAdapter(context, alarms.toMutableList()))
        binding.warnBanner.addPageTransformer(AlphaPageTransformer());
    }
}
