/*
 * Shows alert cards in a RecyclerView, one row per AlterCardModel, each with an icon loaded by
 * Glide, a name and a formatted time. Rows report taps by position to an optional listener. If no
 * listener is set, taps do nothing.
 */
package com.zallarel.weather.warning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemWarningInfoBinding
import com.zallarel.weather.weather.utils.DateUtil

class WarningInfoAdapter(val dataList: List<AlterCardModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var commonItemClickListener: CommonItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemWarningInfoBinding =
            ItemWarningInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WarningInfoViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only WarningInfoViewHolder rows are bound, and onCreateViewHolder creates no other kind.
        if (holder is WarningInfoViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    /**
     * Declared inner so its click handler can reach the adapter's commonItemClickListener.
     */
    inner class WarningInfoViewHolder(itemWarningInfoBinding: ItemWarningInfoBinding) :
        BaseVBViewHolder<AlterCardModel, ItemWarningInfoBinding>(itemWarningInfoBinding) {
        override fun onBind(data: AlterCardModel, position: Int) {
            Glide.with(rootContext)
                .load(data.icon)
                .into(binding.ivWarning)
            binding.tvWarningName.text = data.showName
            binding.tvWarningTime.text =
                DateUtil.stampToDate("yyyy-MM-dd HH:mm", data.ptTime.toLong())
            itemView.setOnClickListener {
                // The position is the one captured at bind time. The listener is read when the tap
                // happens, so a listener set after binding still gets taps.
                commonItemClickListener?.onItemClick(position)
            }
        }
    }
}
