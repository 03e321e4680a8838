/*
 * Inflates the partner card layout into this BaseCardView and attaches it as a child in either
 * constructor. It then passes 12f and 18f to FontHelper.updateTextSizeByMode for the partner text,
 * so both ways of creating the card end in the same state.
 */
package com.zallarel.weather.weather.partner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.PartnerCardLayoutBinding
import com.zallarel.weather.font.FontHelper

class PartnerCard : BaseCardView {
    /**
     * Assigned in both constructors, so it is ready once construction ends.
     */
    val binding: PartnerCardLayoutBinding

    constructor(context: Context) : super(context) {
        binding = PartnerCardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        FontHelper.updateTextSizeByMode(binding.tvPartner, 12f, 18f);
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PartnerCardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        FontHelper.updateTextSizeByMode(binding.tvPartner, 12f, 18f);
    }



}
