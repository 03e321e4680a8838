/*
 * Fills the life-index section of the commute weather details, turning each IndexModel into one
 * row with an icon, a name and a recommendation. The adapter keeps the caller's mutable list
 * itself, so the rows follow that list's current contents. Every row uses the same layout:
 * onCreateViewHolder inflates it, and onBind fills it from the item.
 */
package com.zallarel.weather.commute.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.commute.model.TravelIndexModel
import com.zallarel.weather.databinding.ItemTravelIndexBinding
import com.zallarel.weather.weather.utils.WeatherMapping

/**
 * 通勤天气详情——生活指数
 */
class TravelIndexAdapter(private val dataList: MutableList<TravelIndexModel.IndexModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TravelIndexViewHolder(
            ItemTravelIndexBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TravelIndexViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class TravelIndexViewHolder(itemTravelIndexBinding: ItemTravelIndexBinding) :
        BaseVBViewHolder<TravelIndexModel.IndexModel, ItemTravelIndexBinding>(
            itemTravelIndexBinding
        ) {
        override fun onBind(data: TravelIndexModel.IndexModel, position: Int) {
            // iconId goes through WeatherMapping.indexCommuteIcon, and its result is used as the
            // drawable resource id for the row icon.
            binding.ivIndex.setImageResource(WeatherMapping.indexCommuteIcon(data.iconId))
            binding.tvIndexName.text = data.name
            binding.tvIndexRecommend.text = data.recommend
        }
    }

}
