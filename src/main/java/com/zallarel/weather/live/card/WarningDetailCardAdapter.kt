/*
 * Turns a list of AlterCardModel alerts into RecyclerView rows with an icon, name and time, and
 * opens an alert's details when its row is tapped. The list is read by index on each bind, so the
 * owning card edits it in place and then notifies the adapter.
 */
package com.zallarel.weather.live.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWarningDetailInfoCardBinding
import com.zallarel.weather.warning.AlterCardModel
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.utils.DateUtil

/**
 * 预警详情适配器
 */
class WarningDetailCardAdapter(
    val warningInfoDataList: List<AlterCardModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWarningDetailInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WarningDetailCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return warningInfoDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates WarningDetailCardViewHolder, so this check always
        // passes.
        if (holder is WarningDetailCardViewHolder) {
            holder.bindData(warningInfoDataList[position], position)
        }
    }

    inner class WarningDetailCardViewHolder(itemWarningDetailCardBinding: ItemWarningDetailInfoCardBinding)
        : BaseVBViewHolder<AlterCardModel, ItemWarningDetailInfoCardBinding>(itemWarningDetailCardBinding) {
        override fun onBind(data: AlterCardModel, position: Int) {
            Glide.with(rootContext).load(data.icon).into(binding.ivWarning)
            binding.tvWarningName.text = data.showName
            // ptTime is converted to a Long stamp and formatted as year-month-day hours:minutes
            // for the row.
            binding.tvWarningTime.text = DateUtil.stampToDate("yyyy-MM-dd HH:mm", data.ptTime.toLong())
            itemView.setOnClickListener {
                // cityId is passed as a string, and a null lat or lon is sent as 0.0.
                WarningDetailsActivity.startWarning(
                    rootContext,
                    data.cityId.toString(),
                    data.county,
                    data.lat ?: 0.00,
                    data.lon ?: 0.00
                )
            }
        }
    }
}
