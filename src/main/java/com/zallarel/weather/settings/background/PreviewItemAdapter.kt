/*
 * Shows each drawable resource id in data as one image row, in list order. Each row inflates the
 * preview item layout, and binding only swaps the image.
 */
package com.zallarel.weather.settings.background

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.databinding.ItemPreviewImageBinding

/**
 * The bundled preview images of one page, top to bottom.
 */
class PreviewItemAdapter(val context: Context, val data: List<Int>) :
    RecyclerView.Adapter<PreviewItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPreviewImageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes data directly, so each entry must be a drawable resource id that
        // setImageResource can load.
        holder.binding.image.setImageResource(data[position])
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ItemPreviewImageBinding) : RecyclerView.ViewHolder(binding.root)
}
