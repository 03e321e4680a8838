/*
 * Lists one year's typhoons as rows of name and code and keeps a single selected row, tracked by
 * currentIndex. setData swaps in a new list and resets the selection to the first row. Tapping a
 * row moves currentIndex and redraws every row, so only the selected row shows the check image and
 * highlight colour. getSelectedTyphoon reads the row at currentIndex.
 */
package com.zallarel.weather.typhoon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemTyphoonNameBinding


class TyphoonNameAdapter(val context: Context) : RecyclerView.Adapter<TyphoonNameAdapter.ViewHolder>() {

    private var data : List<TyphoonHistoryModel> = ArrayList()

    fun setData(data:List<TyphoonHistoryModel>){
        this.data = data
        // Each new list starts with row 0 selected, so an index from a longer earlier list is not
        // carried over.
        currentIndex = 0
        notifyDataSetChanged()
    }

    var currentIndex = 0

    inner class ViewHolder(val binding: ItemTyphoonNameBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindData(position: Int) {
            val model = data[position]
            binding.textView.text = "${model.name}（编号${model.code}）"
            binding.root.setOnClickListener {
                // position is captured when the row is bound, and the full refresh rebinds every
                // row so the earlier selection loses its highlight.
                currentIndex = position
                notifyDataSetChanged()
            }
            if (position == currentIndex){
                binding.selectImage.visibility = View.VISIBLE
                binding.textView.setTextColor(ResourceProvider.getColor(context, R.color.color_51CFA5))
            } else {
                binding.selectImage.visibility = View.INVISIBLE
                binding.textView.setTextColor(ResourceProvider.getColor(context, R.color.black_212223))
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTyphoonNameBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }


    /**
     * Returns the row at currentIndex, which stays row 0 until a row is tapped.
     */
    fun getSelectedTyphoon(): TyphoonHistoryModel {
        return data[currentIndex]
    }
}
