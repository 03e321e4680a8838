/*
 * Shows skin care items in a RecyclerView. Each item is inflated from one row layout and shows its
 * name and value as text. Its icon comes from WeatherMapping.indexIcon and is loaded with Glide.
 * ListAdapter works out what changed between submitted lists using
 * SkinCareDescribeItemDiffCallback.
 */
package com.zallarel.weather.assistant.cards.skincare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.WeatherMapping

class SkinCareAdapter :
    ListAdapter<SkinCareDescribeItem, RecyclerView.ViewHolder>(SkinCareDescribeItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.assistant_item_content, parent, false)
        return SkinCareViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever makes SkinCareViewHolder, whatever the
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val skinCareDescribeItem = getItem(position)
        (holder as SkinCareViewHolder).bind(skinCareDescribeItem)
    }

    class SkinCareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on each bind.
         */
        private val tvContentTitle: TextView = itemView.findViewById(R.id.tv_content_title)
        private val tvContentDesc: TextView = itemView.findViewById(R.id.tv_content_desc)
        private val ivContentIcon: ImageView = itemView.findViewById(R.id.iv_content_icon)

        fun bind(skinCareDescribeItem: SkinCareDescribeItem) {
            tvContentTitle.text = skinCareDescribeItem.name
            tvContentDesc.text = skinCareDescribeItem.value
            // A null iconId is passed to WeatherMapping.indexIcon as 0, so every row still asks
            // Glide to load something.
            Glide.with(itemView.context)
                .load(WeatherMapping.indexIcon(skinCareDescribeItem.iconId ?: 0))
                .into(ivContentIcon)
        }
    }

}
