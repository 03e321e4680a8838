/*
 * Lists PoiItemV2 search results in a RecyclerView with exactly one marked row. currentIndex holds
 * the marked position and starts at 0, so the first result is marked initially. A tap moves it,
 * redraws every row and asks the hosting LocationAdjustmentActivity to refreshBubble.
 */
package com.zallarel.weather.settings.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.PoiItemV2
import com.zallarel.weather.databinding.ItemPoiBinding

class PoiItemAdapter(
    val context: Context,
    val data: List<PoiItemV2>
) :
    RecyclerView.Adapter<PoiItemAdapter.ViewHolder>() {

    var currentIndex = 0

    inner class ViewHolder(
        val binding: ItemPoiBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: PoiItemV2, position: Int) {
            binding.title.text = item.title
            binding.desc.text = item.snippet

            if (currentIndex == position) {
                binding.image.visibility = View.VISIBLE
            } else {
                binding.image.visibility = View.GONE
            }

            // The position is captured at bind time, and the context must be a
            // LocationAdjustmentActivity for the cast below to succeed.
            binding.itemView.setOnClickListener {
                currentIndex = position

                // A full refresh also hides the image on the previously marked row; for example,
                // tapping row 3 while row 0 is marked rebinds both.
                notifyDataSetChanged()

                (context as LocationAdjustmentActivity).refreshBubble()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPoiBinding
                .inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(data[position], position)
    }
}
