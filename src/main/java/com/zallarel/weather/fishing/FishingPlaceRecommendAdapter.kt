/*
 * Turns fishing-place records into pages of a swiping banner: the banner library calls
 * onCreateHolder to inflate a page and onBindView for each position, and onBindView hands the
 * record to the view holder. bindData fills the image, name, type, price, address and distance
 * views. It hides the location or distance parts when their values are missing. It also sets click
 * handlers that log a click event and open the place's detail screen for the current city.
 */
package com.zallarel.weather.fishing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemFishingPlaceRecommendBinding
import com.zallarel.weather.fishing.place.FishingPlaceActivity
import com.zallarel.weather.fishing.place.FishingPlaceModel
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil.updateViewBottomMargin
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.youth.banner.adapter.BannerAdapter

class FishingPlaceRecommendAdapter(dataList: List<FishingPlaceModel>) :
    BannerAdapter<FishingPlaceModel, RecyclerView.ViewHolder>(dataList) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemFishingPlaceRecommendBinding = ItemFishingPlaceRecommendBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        // Replaces the inflated root's layout params so each page fills the whole banner in both
        // directions, whatever the item layout declares.
        itemFishingPlaceRecommendBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return FishingPlaceRecommendViewHolder(itemFishingPlaceRecommendBinding)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: FishingPlaceModel?,
        position: Int,
        size: Int
    ) {
        // Holders of any other type are left unbound; a null record is passed on and ignored
        // inside bindData.
        if (holder is FishingPlaceRecommendViewHolder) {
            holder.bindData(data, position)
        }
    }

    inner class FishingPlaceRecommendViewHolder(
        val itemFishingPlaceRecommendBinding: ItemFishingPlaceRecommendBinding
    ) : RecyclerView.ViewHolder(itemFishingPlaceRecommendBinding.root) {
        fun bindData(data: FishingPlaceModel?, position: Int) {
            // With no record the holder keeps whatever it showed before, since nothing here is
            // reset.
            if (data == null) return
            // Cropping runs before rounding, so the 8dp corners are cut on the final cropped
            // image.
            val fillet =
                MultiTransformation(CenterCrop(), RoundedCorners(DensityUtil.dip2px(itemView.context, 8f)))
            // A null or empty image list makes the model null, and the holder image is then shown,
            // since the placeholder and the error image use the same drawable.
            Glide.with(itemView.context)
                .load(data.imgList?.firstOrNull())
                .apply(
                    RequestOptions
                        .bitmapTransform(fillet)
                )
                .placeholder(R.mipmap.ic_fishing_place_holder)
                .error(R.mipmap.ic_fishing_place_holder)
                .into(itemFishingPlaceRecommendBinding.ivPlace)
            itemFishingPlaceRecommendBinding.tvPlaceName.text = data.name ?: ""
            itemFishingPlaceRecommendBinding.tvPlaceType.text =
                FishingMapping.pondType(data.type)
            // A null or empty cash string shows the fixed free label instead of a blank price.
            if (data.cash.isNullOrEmpty()) {
                itemFishingPlaceRecommendBinding.tvPlacePrice.text = "免费"
            } else {
                itemFishingPlaceRecommendBinding.tvPlacePrice.text = data.cash ?: ""
            }
            if (data.address.isNullOrEmpty()) {
                itemFishingPlaceRecommendBinding.llLocationContainer.visibility = View.GONE
            } else {
                itemFishingPlaceRecommendBinding.llLocationContainer.visibility = View.VISIBLE
                itemFishingPlaceRecommendBinding.tvPlaceAddress.text = data.address ?: ""
            }
            // Null and 0 both count as no distance, so the distance text is hidden and the
            // location row loses its bottom gap. Otherwise a 6dp gap separates the two rows, and a
            // distance of 3 reads as 距离您 3km.
            if (data.distance == null || data.distance == 0) {
                itemFishingPlaceRecommendBinding.llLocationContainer.updateViewBottomMargin(
                    DensityUtil.dip2px(itemView.context, 0f)
                )
                itemFishingPlaceRecommendBinding.tvPlaceDistance.visibility = View.GONE
            } else {
                itemFishingPlaceRecommendBinding.tvPlaceDistance.visibility = View.VISIBLE
                itemFishingPlaceRecommendBinding.llLocationContainer.updateViewBottomMargin(
                    DensityUtil.dip2px(itemView.context, 6f)
                )
                itemFishingPlaceRecommendBinding.tvPlaceDistance.text =
                    "距离您 ${data.distance}km"
            }
            // The image and the whole item open the same detail screen. With no current city the
            // click does nothing and no event is logged, and a null id is sent as 0.
            itemFishingPlaceRecommendBinding.ivPlace.setOnClickListener {
                val city = FavoriteCityViewModel.getCurrentCity() ?: return@setOnClickListener
                FWStatisticsManager.getInstance().onClickEvent(itemView.context,"pond_click","1")
                FishingPlaceActivity.start(
                    itemView.context,
                    data.id ?: 0,
                    city.cityId.toString(),
                    city.latitude,
                    city.longitude,
                    city.isLocation
                )
            }
            // Listeners are replaced on every bind, so each click uses the record most recently
            // bound to this holder.
            itemView.setOnClickListener {
                val city = FavoriteCityViewModel.getCurrentCity() ?: return@setOnClickListener
                FWStatisticsManager.getInstance().onClickEvent(itemView.context,"pond_click","1")
                FishingPlaceActivity.start(
                    itemView.context,
                    data.id ?: 0,
                    city.cityId.toString(),
                    city.latitude,
                    city.longitude,
                    city.isLocation
                )
            }
        }
    }

}
