/*
 * Displays a fixed list of color option models as round swatches inside a shadow layout and
 * forwards taps, by list position, to a single registered listener. onCreateViewHolder always
 * builds the inner holder type, so onBindViewHolder can safely cast to it. The holder reads the
 * color, shadow color, mark choice and selection flag from each model. The click callback reads
 * the adapter's listener field on every tap, so the listener can be set before or after binding.
 */
package com.zallarel.weather.widget.configure

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWidgetConfigureColorOptionBinding

class WidgetConfigureColorOptionAdapter(private val dataList: List<WidgetConfigureColorOptionModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnColorOptionClickListener is called; taps before then are ignored by the safe
     * call in onBind.
     */
    private var onColorOptionClickListener: OnColorOptionClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemWidgetConfigureColorOptionBinding = ItemWidgetConfigureColorOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetConfigureColorOptionViewHolder(itemWidgetConfigureColorOptionBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val widgetConfigureColorOptionViewHolder = holder as WidgetConfigureColorOptionViewHolder
        widgetConfigureColorOptionViewHolder.bindData(dataList[position], position)
    }

    fun setOnColorOptionClickListener(onColorOptionClickListener: OnColorOptionClickListener) {
        this.onColorOptionClickListener = onColorOptionClickListener
    }

    inner class WidgetConfigureColorOptionViewHolder(itemWidgetConfigureColorOptionBinding: ItemWidgetConfigureColorOptionBinding) : BaseVBViewHolder<WidgetConfigureColorOptionModel, ItemWidgetConfigureColorOptionBinding>(itemWidgetConfigureColorOptionBinding) {
        override fun onBind(data: WidgetConfigureColorOptionModel, position: Int) {
            binding.shadowLayout.setShadowColor(data.shadowColor)
            binding.ivColorOption.setImageDrawable(createGradientDrawable(data.color))
            // A true useDefaultMark picks the white mark image and false picks the black one.
            if (data.useDefaultMark) {
                binding.ivOptionMark.setImageResource(R.mipmap.ic_widget_color_option_white_mark)
            } else {
                binding.ivOptionMark.setImageResource(R.mipmap.ic_widget_color_option_black_mark)
            }
            // INVISIBLE rather than GONE keeps the mark's space, so the item's layout stays the
            // same whether or not it is selected.
            if (data.selected) {
                binding.ivOptionMark.visibility = View.VISIBLE
            } else {
                binding.ivOptionMark.visibility = View.INVISIBLE
            }

            // The position captured here is the one given at bind time, so the reported index into
            // dataList is only as current as the last bind of this holder.
            binding.shadowLayout.setOnClickListener {
                onColorOptionClickListener?.onOptionClick(position)
            }
        }

        fun createGradientDrawable(color: Int): Drawable {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.OVAL
            gradientDrawable.setColor(color)
            return gradientDrawable
        }
    }

    interface OnColorOptionClickListener {
        fun onOptionClick(position: Int)
    }
}
