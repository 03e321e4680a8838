/*
 * Binds banner pages, one image URL string per page, into the holder's ImageView. Each image is
 * center-cropped with 8dp rounded corners, and the large placeholder is shown while loading or on
 * failure.
 */
package com.zallarel.weather.fishing.place

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class FishingPlaceBannerAdapter(dataList: List<String>) :
    BannerImageAdapter<String>(dataList) {
    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        // If the holder, its image view or its context is null, the page is silently left unbound.
        holder?.let {
            it.imageView?.let { imageView ->
                imageView.context?.let { context ->
                    val multiTransformation = MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(DensityUtil.dip2px(context, 8f))
                    )
                    // A null data string gives Glide a null model, which shows the large
                    // placeholder.
                    Glide.with(context).load(data)
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .placeholder(R.mipmap.ic_fishing_place_holder_big)
                        .error(R.mipmap.ic_fishing_place_holder_big)
                        .into(it.imageView)
                }
            }
        }

    }
}
