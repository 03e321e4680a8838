/*
 * Shows a list of wear recommendations: the ListAdapter holds the submitted list and compares
 * items through WearRecommendDiffCallback, onCreateViewHolder inflates one row per item, and
 * onBindViewHolder hands each item to the holder, which writes its name and score into the row.
 */
package com.zallarel.weather.assistant.cards.wear

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.R

class WearRecommendAdapter : ListAdapter<WearRecommend, RecyclerView.ViewHolder>(WearRecommendDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.assistant_item_wear_recommend, parent, false)
        // Every holder made here is a WearRecommendViewHolder, which is what lets the cast in
        // onBindViewHolder succeed.
        return WearRecommendViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recommend = getItem(position)
        (holder as WearRecommendViewHolder).bind(recommend)
    }

    // holder
    class WearRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val rb: AppCompatRatingBar = itemView.findViewById(R.id.rb)

        fun bind(wearRecommend: WearRecommend) {
            tvName.text = wearRecommend.name
            // The score is passed to the rating bar unchanged.
            rb.rating = wearRecommend.score
        }
    }

}
