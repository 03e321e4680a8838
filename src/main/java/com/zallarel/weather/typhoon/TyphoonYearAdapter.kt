/*
 * Shows year strings as rows, and the row at currentIndex is highlighted. Tapping a row reports
 * its position to the registered listener and makes that row the selection. It then rebinds every
 * row, so the old highlight goes back to the normal colors.
 */
package com.zallarel.weather.typhoon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemTyphoonYearBinding

class TyphoonYearAdapter(val context: Context, val data: List<String>) :
    RecyclerView.Adapter<TyphoonYearAdapter.ViewHolder>() {

    //当前选择项的下标
    private var currentIndex: Int = 0

    //点击事件的接口
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    //注册自定义的点击事件
    fun setOnItemClickListener(listener: TyphoonYearAdapter.OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTyphoonYearBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }


    inner class ViewHolder(val binding: ItemTyphoonYearBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            val item = data[position]
            binding.textView.text = item

            // The listener is told before the selection changes. notifyDataSetChanged then makes
            // each visible row run bindData again, so its colors match the new currentIndex.
            binding.textView.setOnClickListener {
                listener?.onItemClick(position)
                currentIndex = position
                notifyDataSetChanged()
            }

            // Both branches set both the background and the text color, because recycled views
            // would otherwise keep the colors of the row they last showed.
            if (position == currentIndex) {
                binding.textView.setBackgroundColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.textView.setTextColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.color_51CFA5
                    )
                )
            } else {
                binding.textView.setBackgroundColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.color_FAFAFA
                    )
                )
                binding.textView.setTextColor(
                    ResourceProvider.getColor(
                        context,
                        R.color.black_212223
                    )
                )
            }
        }

    }

}
