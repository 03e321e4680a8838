/*
 * Shows a list of voice broadcast options, each row with an icon, a text, a selection mark and a
 * divider. The adapter only reads optionList, and it reads it again on every bind. The owner
 * changes entries in that same list and then calls the notify methods to redraw rows. Row clicks
 * go, with the row's position, to the one optional listener set through setOnOptionClickListener.
 */
package com.zallarel.weather.voice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemVoiceBroadcastOptionBinding
import com.zallarel.weather.utils.ViewExtensionUtil

class VoiceBroadcastOptionAdapter(private val optionList: List<VoiceBroadcastOptionModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until a listener is set, so clicks before then are dropped by the safe call in
     * onBind.
     */
    private var onOptionClickListener: OnOptionClickListener? = null

    fun setOnOptionClickListener(onOptionClickListener: OnOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener
    }

    interface OnOptionClickListener {
        fun onOptionClick(position: Int)
    }

    inner class VoiceBroadcastOptionViewHolder(itemVoiceBroadcastOptionBinding: ItemVoiceBroadcastOptionBinding) :
        BaseVBViewHolder<VoiceBroadcastOptionModel, ItemVoiceBroadcastOptionBinding>(
            itemVoiceBroadcastOptionBinding
        ) {

        override fun onBind(data: VoiceBroadcastOptionModel, position: Int) {
            binding.ivVoiceOption.setImageResource(data.iconId)
            ViewExtensionUtil.setTextStringByProvider(
                binding.tvVoiceOption, rootContext, data.descriptionId
            )
            if (data.isSelected) {
                binding.ivOptionSelect.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not
                // shift when the selection moves.
                binding.ivOptionSelect.visibility = View.INVISIBLE
            }

            // The last item has no divider line below it
            if (position == optionList.size - 1) {
                binding.lineVoiceOption.visibility = View.INVISIBLE
            } else {
                binding.lineVoiceOption.visibility = View.VISIBLE
            }

            // The lambda holds the position from this bind, and each rebind replaces it with a
            // fresh one.
            itemView.setOnClickListener {
                onOptionClickListener?.onOptionClick(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemVoiceBroadcastOptionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return VoiceBroadcastOptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only VoiceBroadcastOptionViewHolder.
        val voiceBroadcastOption = optionList[position]
        (holder as VoiceBroadcastOptionViewHolder).bindData(voiceBroadcastOption, position)
    }
}
