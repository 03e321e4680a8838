/*
 * Shows the first three types of the stored order as a vertical list followed by a fixed "更多"
 * (more) cell, highlighting the selected one. refresh reloads those entries from
 * CloudAtlasTypeManager, records the selected type, decides whether the more cell should be
 * highlighted instead, then rebinds every row. Tapping a type reports it through onItemClick only
 * when the selection changes; tapping the more cell only calls onMoreClick.
 */
package com.zallarel.weather.cloudAtlas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemCloudAtlasTypeVerticalBinding
import com.zallarel.weather.weather.utils.Logger

class CloudAtlasTypeVerticalAdapter(private val mContext: Context) :
    RecyclerView.Adapter<CloudAtlasTypeVerticalAdapter.ViewHolder>() {
    private val TAG = CloudAtlasTypeVerticalAdapter::class.java.simpleName
    var mData: List<CloudAtlasTypeManager.CloudAtlasTypeModel> = listOf()
    /**
     * Selected type value; 0 matches no CloudAtlasType, so no data row is highlighted until a type
     * is set.
     */
    var mCurrentType = 0
    /**
     * True when the selected type is not among the shown entries, so bindMore highlights the more
     * cell instead.
     */
    var needSelectMore = false
    private var onMoreClick: (() -> Unit)? = null
    private var onItemClick: ((Int) -> Unit)? = null


    inner class ViewHolder(val binding: ItemCloudAtlasTypeVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(model: CloudAtlasTypeManager.CloudAtlasTypeModel, pos: Int) {
            // Names longer than three characters are cut to two, so a four-character name shows
            // its first two; a three-character name such as 强对流 stays whole.
            binding.nameTx.text = if (model.name.length > 3) model.name.substring(0, 2) else model.name
            if (mCurrentType == model.type) {
                binding.root.setBackgroundResource(R.color.color_51CFA5)
                binding.nameTx.setTextColor(ResourceProvider.getColor(mContext,R.color.white))
                binding.img.setImageResource(
                    CloudAtlasTypeManager.instance.getImageResIdByType(
                        model.type,
                        true
                    )
                )
            } else {
                binding.root.setBackgroundResource(R.color.white_transparent)
                binding.nameTx.setTextColor(ResourceProvider.getColor(mContext,R.color.sec_verify_text_color_black))
                binding.img.setImageResource(
                    CloudAtlasTypeManager.instance.getImageResIdByType(
                        model.type,
                        false
                    )
                )
            }
            binding.root.setOnClickListener {
                // The callback fires only on a change, while the refresh below runs on every tap
                // to move the highlight.
                if(mCurrentType!=model.type){
                    onItemClick?.invoke(model.type)
                }
                mCurrentType = model.type
                refresh(mCurrentType)
            }
            Logger.e(TAG, "needSelectMore:$needSelectMore")
        }

        fun bindMore() {
            Logger.e(TAG, "needSelectMore:$needSelectMore")
            binding.nameTx.text = "更多"
            binding.img.setImageResource(R.mipmap.ic_cloud_atlas_more)
            if(needSelectMore){
                binding.root.setBackgroundResource(R.color.color_51CFA5)
                binding.img.setImageResource(R.mipmap.ic_cloud_atlas_more_white)
                binding.nameTx.setTextColor(ResourceProvider.getColor(mContext,R.color.white))
            }else{
                binding.nameTx.setTextColor(ResourceProvider.getColor(mContext,R.color.sec_verify_text_color_black))
                binding.img.setImageResource(R.mipmap.ic_cloud_atlas_more)
                binding.root.setBackgroundResource(R.color.white_transparent)
            }
            binding.root.setOnClickListener {
                onMoreClick?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCloudAtlasTypeVerticalBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        if (mData.isEmpty()) {
            return 0
        }
        // The extra position is the more cell, which is not shown while mData is empty.
        return mData.size + 1
    }

    override fun onBindViewHolder(holder: CloudAtlasTypeVerticalAdapter.ViewHolder, position: Int) {
        Logger.e(TAG, "onBindViewHolder:$position")
        // Any position past the data rows binds the more cell.
        if (position < mData.size) {
            holder.bindData(mData[position], position)
        } else {
            holder.bindMore()
        }

    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        onMoreClick = listener
    }

    fun setOnItemClick(listener: (Int) -> Unit){
        onItemClick = listener
    }

    fun refresh(type: Int = 0){
        // Requires at least three entries in the stored order, since subList(0,3) throws
        // otherwise.
        val list = CloudAtlasTypeManager.instance.getTypeData().subList(0,3)
        mData = list
        // The default 0 keeps the current selection.
        if(type>0){
            mCurrentType = type
        }
        needSelectMore = true
        // For example, with the default order the shown types are 1, 3 and 9; a selected type of 6
        // matches none, so needSelectMore stays true.
        list.forEach {
            if(mCurrentType==it.type){
                needSelectMore = false
                return@forEach
            }
        }
        // Rebinds every row, the more cell included, since the selection changes how each one
        // looks.
        notifyItemRangeChanged(0,itemCount)
    }
}
