/*
 * Shows chart types as a horizontal list and highlights the selected one. refreshType loads the
 * list from the CloudAtlasTypeManager singleton and sets the selected type. Tapping a row reports
 * its type to the listener given to setOnItemClick, then marks that row selected and rebinds every
 * row. currentType is shared by all view holders, so each rebind redraws the highlight from it.
 */
package com.zallarel.weather.cloudAtlas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemCloudAtlasTypeHorizontalBinding

class CloudAtlasTypeHorizontalAdapter( private val mContext: Context) : RecyclerView.Adapter<CloudAtlasTypeHorizontalAdapter.ViewHolder>() {
    private var mData: List<CloudAtlasTypeManager.CloudAtlasTypeModel> = mutableListOf()
    private var currentType: Int = 0
    private var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCloudAtlasTypeHorizontalBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(mData[position])
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * mType is compared with each model's type, not a position; all rows are rebound so the old
     * highlight is cleared.
     */
    fun refreshType(mType:Int){
        mData = CloudAtlasTypeManager.getInstance().getTypeData()
        currentType = mType
        notifyItemRangeChanged(0,mData.size)
    }

    fun getData(): List<CloudAtlasTypeManager.CloudAtlasTypeModel> {
        return mData
    }

    inner class ViewHolder(val binding: ItemCloudAtlasTypeHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(model: CloudAtlasTypeManager.CloudAtlasTypeModel) {
            binding.apply {
                nameTx.text = model.name
                LeftImg.setImageResource(CloudAtlasTypeManager.getInstance().getImageResIdByType(model.type, false))
                // Both branches set the background and the text colour, so a recycled holder never
                // keeps an old highlight.
                if (currentType == model.type) {
                    root.setBackgroundResource(R.drawable.bg_radius_8_solid_f6f7f9)
                    nameTx.setTextColor(ResourceProvider.getColor(mContext, R.color.color_51CFA5))
                } else {
                    root.setBackgroundResource(R.color.white_transparent)
                    nameTx.setTextColor(ResourceProvider.getColor(mContext, R.color.sec_verify_text_color_black))
                }
                root.apply {
                    setOnClickListener {
                        // The listener runs before currentType changes and before the rows redraw.
                        onItemClick?.invoke(model.type)
                        currentType = model.type
                        notifyItemRangeChanged(0,mData.size)
                    }
                }
            }
        }
    }
}
