/*
 * Turns each GuideModel into one carousel page. The banner library calls onCreateHolder to inflate
 * an item layout. It then calls onBindView with that page's model, which ViewHolder.setData copies
 * into the title image, description text and content image.
 */
package com.zallarel.weather.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.databinding.ItemGuideBinding
import com.youth.banner.adapter.BannerAdapter

class GuideAdapter(val context: Context, val data: List<GuideModel>) :
    BannerAdapter<GuideModel, GuideAdapter.ViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Passing false leaves attaching the inflated view to the pager, while still using the
        // parent for layout parameters.
        val binding = ItemGuideBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindView(
        holder: ViewHolder,
        data: GuideModel,
        position: Int,
        size: Int
    ) {
        holder.setData(data)
    }

    inner class ViewHolder(val mBinding: ItemGuideBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun setData(model: GuideModel) {
            mBinding.titleImg.setImageResource(model.titleResId)
            mBinding.descTx.text = model.desc
            mBinding.contentImg.setImageResource(model.contentResId)
        }
    }
}
