/*
 * Renders weather warning cards in a RecyclerView, one card per AlterCardModel in dataList, in
 * list order. onCreateViewHolder inflates the card binding and wraps it in the inner
 * WarningDetailCardViewHolder. The holder's init block sizes views once per holder, and its onBind
 * fills them for each position. Both the card's gradient background and its shadow colour come
 * from levelCode, through two mapping methods that share one level-to-constant table. Levels
 * outside 0..4 fall back to the last entry in both mappings.
 */
package com.zallarel.weather.warning

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWarningDetailCardBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.DateUtil

/**
 * @Description: 预警展示adapter
 */
class WarningDetailCardAdapter(val dataList: List<AlterCardModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each gradient pair is (top, bottom) for a TOP_BOTTOM gradient, indexed by warning level 0 to
     * 4. The shadow colours use the eight-digit #AARRGGBB form, so they carry their own alpha.
     */
    companion object {
        // 预警渐变背景色
        val GRADIENT_COLOR_WARNING_FIRST = Pair(Color.parseColor("#8798B5"), Color.parseColor("#A5B4D0"))
        val GRADIENT_COLOR_WARNING_SECOND = Pair(Color.parseColor("#1B73F4"), Color.parseColor("#2DB6F8"))
        val GRADIENT_COLOR_WARNING_THIRD = Pair(Color.parseColor("#FFAE00"), Color.parseColor("#FEB328"))
        val GRADIENT_COLOR_WARNING_FORTH = Pair(Color.parseColor("#FF831E"), Color.parseColor("#FEB021"))
        val GRADIENT_COLOR_WARNING_FIFTH = Pair(Color.parseColor("#FF4725"), Color.parseColor("#FF823E"))
        // 预警阴影背景色
        val SHADOW_COLOR_WARNING_FIRST = Color.parseColor("#4DADB6C1")
        val SHADOW_COLOR_WARNING_SECOND = Color.parseColor("#4D2CB5F8")
        val SHADOW_COLOR_WARNING_THIRD = Color.parseColor("#4DFEAF20")
        val SHADOW_COLOR_WARNING_FORTH = Color.parseColor("#4DFEAF20")
        val SHADOW_COLOR_WARNING_FIFTH = Color.parseColor("#4DFF823E")
    }

    /**
     * Declared inner so that onBind can call the adapter's mapping methods.
     */
    inner class WarningDetailCardViewHolder(itemWarningDetailCardBinding: ItemWarningDetailCardBinding) :
        BaseVBViewHolder<AlterCardModel, ItemWarningDetailCardBinding>(itemWarningDetailCardBinding) {
        /**
         * Runs only once per created holder, not on every bind. Each FontHelper call passes a pair
         * of alternative sizes; view sizes are converted from dp to pixels first.
         */
        init {
            FontHelper.updateViewSizeByMode(
                binding.shadowWarning,
                intArrayOf(DensityUtil.dip2px(rootContext, 80f), DensityUtil.dip2px(rootContext, 68f)),
                intArrayOf(DensityUtil.dip2px(rootContext, 100f), DensityUtil.dip2px(rootContext, 84f))
            )
            FontHelper.updateViewSizeByMode(
                binding.ivBell,
                intArrayOf(DensityUtil.dip2px(rootContext, 16f), DensityUtil.dip2px(rootContext, 16f)),
                intArrayOf(DensityUtil.dip2px(rootContext, 22f), DensityUtil.dip2px(rootContext, 22f))
            )
            FontHelper.updateTextSizeByMode(binding.tvWarningName, 30f, 36f)
            FontHelper.updateTextSizeByMode(binding.tvWarningTime, 12f, 20f)
            FontHelper.updateTextSizeByMode(binding.tvWarningDetail, 14f, 20f)
            FontHelper.updateTextSizeByMode(binding.tvWarningGuide, 14f, 20f)
            FontHelper.updateTextSizeByMode(binding.tvWarningPrevention, 13f, 18f)
        }

        override fun onBind(data: AlterCardModel, position: Int) {
            // The first card gets a 16dp top margin, and every later card gets -16dp, so it is
            // pulled up to overlap the card above it. Both branches must set the margin because
            // holders are recycled across positions.
            if (position == 0) {
                ViewExtensionUtil.updateViewTopMargin(binding.shadowLayout, DensityUtil.dip2px(rootContext, 16f))
            } else {
                ViewExtensionUtil.updateViewTopMargin(binding.shadowLayout, DensityUtil.dip2px(rootContext, -16f))
            }
            // 预警
            // 渐变色背景色和阴影颜色
            binding.shadowLayout.shadowColor = mappingWarningShadowColor(data.levelCode)
            binding.llInfoContainer.background = mappingWarningDrawable(rootContext, data.levelCode)
            binding.tvWarningName.text = data.name
            Glide.with(rootContext).load(data.icon).into(binding.ivWarning)
            binding.tvWarningDetail.apply {
                setContent(data.detail)
                // The localized expand label gets a trailing space before it is handed to the
                // detail view.
                val warningExpand = ResourceProvider.getString(rootContext, R.string.warning_expand) + " "
                setExpandString(warningExpand)
            }
            // A null or empty defence hides the prevention block with GONE, so it takes no space.
            // It must be made VISIBLE again explicitly, because a recycled holder may still carry
            // GONE from an earlier item.
            if (!data.defence.isNullOrEmpty()) {
                binding.shadowWarningPrevention.visibility = View.VISIBLE
                binding.tvWarningPrevention.text = data.defence
            } else {
                binding.shadowWarningPrevention.visibility = View.GONE
            }
            // ptTime is parsed as a Long timestamp and formatted with the pattern shown, down to
            // the minute.
            binding.tvWarningTime.text = DateUtil.stampToDate("yyyy-MM-dd HH:mm", data.ptTime.toLong())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemWarningDetailCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return WarningDetailCardViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only WarningDetailCardViewHolder is bound. onCreateViewHolder creates no other type, so
     * every item passes this check.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WarningDetailCardViewHolder) {
            val data = dataList[position]
            holder.bindData(data, position)
        }
    }

    /**
     * Builds a new drawable on each call, so cards never share a mutable background. It is a
     * rounded rectangle whose 16dp radius is converted to pixels. For example, level 2 picks the
     * THIRD pair, while level 7 or -1 falls to the else branch and gets the FIFTH pair. The apply
     * on the Pair only exposes first and second; setColors still resolves to the enclosing
     * GradientDrawable.
     */
    fun mappingWarningDrawable(context: Context, warningLevel: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DensityUtil.dip2px(context, 16f).toFloat()
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            when (warningLevel) {
                0 -> GRADIENT_COLOR_WARNING_FIRST.apply { setColors(intArrayOf(first, second)) }
                1 -> GRADIENT_COLOR_WARNING_SECOND.apply { setColors(intArrayOf(first, second)) }
                2 -> GRADIENT_COLOR_WARNING_THIRD.apply { setColors(intArrayOf(first, second)) }
                3 -> GRADIENT_COLOR_WARNING_FORTH.apply { setColors(intArrayOf(first, second)) }
                4 -> GRADIENT_COLOR_WARNING_FIFTH.apply { setColors(intArrayOf(first, second)) }
                else -> GRADIENT_COLOR_WARNING_FIFTH.apply { setColors(intArrayOf(first, second)) }
            }
        }
    }

    /**
     * Uses the same indexing as mappingWarningDrawable, so a card's shadow and gradient always
     * come from the same level slot. For example, level 0 gives FIRST, and level 9 gives FIFTH.
     */
    fun mappingWarningShadowColor(warningLevel: Int): Int {
        return when (warningLevel) {
            0 -> SHADOW_COLOR_WARNING_FIRST
            1 -> SHADOW_COLOR_WARNING_SECOND
            2 -> SHADOW_COLOR_WARNING_THIRD
            3 -> SHADOW_COLOR_WARNING_FORTH
            4 -> SHADOW_COLOR_WARNING_FIFTH
            else -> SHADOW_COLOR_WARNING_FIFTH
        }
    }
}
