/*
 * Shows a post's image URLs as thumbnails in a RecyclerView and opens a full-screen viewer when
 * one is tapped. The adapter reads the shared imgList both for the item count and for each bind.
 * The ViewHolder hands the whole list and the tapped index to a CustomImageViewerPopup, which is
 * shown through XPopup.
 */
package com.zallarel.weather.fishing.community

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.zallarel.weather.GlideApp
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemPostImageBinding

class PostImgAdapter(private val mContext: Context, private val imgList: List<String>?) :
    RecyclerView.Adapter<PostImgAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPostImageBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so bindData is never called and its get never runs when
        // there is no list.
        return imgList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class ViewHolder(private val mBinding: ItemPostImageBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(position: Int) {
            val url = imgList?.get(position)
            // The same default image is shown while loading and when loading fails.
            GlideApp.with(mContext).load(url)
                .placeholder(R.mipmap.ic_bg_default)
                .error(R.mipmap.ic_bg_default)
                .into(mBinding.image)

            mBinding.image.setOnClickListener {
                showImageViewer(position)
            }
        }

        fun showImageViewer(position: Int) {
            val popupView = CustomImageViewerPopup(mContext)
            popupView.setXPopupImageLoader(SmartGlideImageLoader())
            popupView.setImageUrls(imgList)
            popupView.setSrcView(mBinding.image, position)
            XPopup.Builder(mContext).asCustom(popupView).show()
        }
    }
}
