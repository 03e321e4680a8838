/*
 * Renders the option models as selectable tabs, reading the caller's list directly without copying
 * it. The owner therefore has to change that list and call the notify methods itself. Each row
 * shows its text from a resource id and is bold and selected when its model's `isSelected` is
 * true. A tap reports only the row position to the registered listener; with no listener set, taps
 * are ignored.
 */
package com.zallarel.weather.widget

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWidgetImageOptionBinding
import com.zallarel.weather.utils.ViewExtensionUtil

/**
 * @description  桌面插件偏好选项adapter
 */
class WidgetImageOptionAdapter(private val optionList: List<WidgetImageOptionModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until `setOnOptionClickListener` is called; only one listener is kept, and a later call
     * replaces it.
     */
    private var onOptionClickListener: OnOptionClickListener? = null

    interface OnOptionClickListener {
        fun onOptionClick(position: Int)
    }

    fun setOnOptionClickListener(onOptionClickListener: OnOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
        RecyclerView.ViewHolder {
        val binding =
            ItemWidgetImageOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return WidgetImageOptionViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` creates only `WidgetImageOptionViewHolder`.
        val viewHolder = holder as WidgetImageOptionViewHolder
        viewHolder.bindData(optionList[position], position)
    }

    inner class WidgetImageOptionViewHolder(
        itemWidgetImageOptionBinding: ItemWidgetImageOptionBinding) :
        BaseVBViewHolder<WidgetImageOptionModel, ItemWidgetImageOptionBinding>
            (itemWidgetImageOptionBinding) {
        override fun onBind(data: WidgetImageOptionModel, position: Int) {
            // The root's selected state lets state-based backgrounds follow the model, while the
            // typeface is switched explicitly between bold and normal.
            binding.root.isSelected = data.isSelected
            if (data.isSelected) {
                binding.tvWidgetOption.setTypeface(null, Typeface.BOLD)
            } else {
                binding.tvWidgetOption.setTypeface(null, Typeface.NORMAL)
            }
            ViewExtensionUtil.setTextStringByProvider(binding.tvWidgetOption,
                rootContext,
                data.descriptionId
            )
            // The listener receives the position captured at bind time; the fragment rebinds
            // changed rows, which refreshes this value for them.
            binding.root.setOnClickListener {
                onOptionClickListener?.onOptionClick(position)
            }
        }

    }
}
