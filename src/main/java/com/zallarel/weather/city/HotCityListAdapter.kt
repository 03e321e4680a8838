/*
 * Shows FavoriteCity entries in a RecyclerView, using a location-row layout for entries flagged
 * isLocation and a hot-city layout for all others. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to that
 * holder. Both holders mark a row selected when FavoriteCityViewModel reports it collected, and
 * pass taps to the listener as the row's position.
 */
package com.zallarel.weather.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemChooseCityHotBinding
import com.zallarel.weather.databinding.ItemChooseCityLocationBinding
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class HotCityListAdapter(private val cityList: List<FavoriteCity>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_LOCATION = 0
        private const val VIEW_TYPE_HOT = 1
    }

    /**
     * Taps are ignored while this is null, and the click lambdas read it at click time, so setting
     * it after binding still takes effect.
     */
    private var commonItemClickListener: CommonItemClickListener? = null

    fun setCommonItemClickListener(commonItemClickListener: CommonItemClickListener) {
        this.commonItemClickListener = commonItemClickListener
    }

    inner class LocationCityViewHolder(itemChooseCityLocationBinding: ItemChooseCityLocationBinding): BaseVBViewHolder<FavoriteCity, ItemChooseCityLocationBinding>(
        itemChooseCityLocationBinding) {
        override fun onBind(data: FavoriteCity, position: Int) {
            // Shows poiParent, or a fixed prompt label when it is null.
            binding.tvCityName.text = data.poiParent ?: "添加定位城市"
            // The action container follows whether FavoriteCityViewModel has a location city at
            // all, not this row's own data.
            if (FavoriteCityViewModel.locationCity() == null) {
                binding.llActionContainer.visibility = View.GONE
            } else {
                binding.llActionContainer.visibility = View.VISIBLE
            }
            itemView.isSelected = FavoriteCityViewModel.isCollected(data)
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }
    }

    inner class HotCityViewHolder(itemChooseCityHotBinding: ItemChooseCityHotBinding): BaseVBViewHolder<FavoriteCity, ItemChooseCityHotBinding>(
        itemChooseCityHotBinding) {
        override fun onBind(data: FavoriteCity, position: Int) {
            binding.tvCityName.text = data.poi
            itemView.isSelected = FavoriteCityViewModel.isCollected(data)
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }

    }

    /**
     * Any viewType other than VIEW_TYPE_LOCATION gets a hot-city holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOCATION) {
            LocationCityViewHolder(ItemChooseCityLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            HotCityViewHolder(ItemChooseCityHotBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    /**
     * Each holder type is checked separately so the item reaches the holder built for its binding,
     * and a holder of neither type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationCityViewHolder) {
            holder.bindData(cityList[position], position)
        }

        if (holder is HotCityViewHolder) {
            holder.bindData(cityList[position], position)
        }
    }

    /**
     * For example, an entry with isLocation true gives 0, so its row uses the location layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!cityList[position].isLocation) VIEW_TYPE_HOT else VIEW_TYPE_LOCATION
    }
}
