/*
 * Shows fishing places as a RecyclerView list with one row per FishingPlaceModel in the given
 * list. onCreateViewHolder inflates a row binding for each holder, and onBindViewHolder hands the
 * model at that position to the holder. onBind then fills the cover image, name, type, price,
 * address and distance, and sets the click that opens the place detail screen. The adapter keeps a
 * reference to the list and reads its size on every getItemCount call.
 */
package com.zallarel.weather.fishing.place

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
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemFishingPlaceBinding
import com.zallarel.weather.fishing.FishingMapping
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class FishingPlaceAdapter(val dataList: List<FishingPlaceModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every row uses the same layout, so viewType is ignored; attachToParent is false because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FishingPlaceViewHolder(
            ItemFishingPlaceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates FishingPlaceViewHolder, so this check always passes
        // here; any other holder type would be left unbound.
        if (holder is FishingPlaceViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class FishingPlaceViewHolder(itemFishingPlaceBinding: ItemFishingPlaceBinding) :
        BaseVBViewHolder<FishingPlaceModel, ItemFishingPlaceBinding>(itemFishingPlaceBinding) {
        /**
         * Every branch below sets both sides of each visibility, color and margin, because holders
         * are recycled and would otherwise keep the previous row's state.
         */
        override fun onBind(data: FishingPlaceModel, position: Int) {
            // CenterCrop runs before RoundedCorners, so corners are rounded on the already-cropped
            // bitmap, with an 8dp radius converted to pixels.
            val multiTransformation = MultiTransformation(
                CenterCrop(),
                RoundedCorners(DensityUtil.dip2px(itemView.context, 8f))
            )
            // When imgList is null or empty the model is null, and the same placeholder drawable
            // is shown as on failure.
            Glide.with(itemView.context)
                .load(data.imgList?.firstOrNull())
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .placeholder(R.mipmap.ic_fishing_place_holder)
                .error(R.mipmap.ic_fishing_place_holder)
                .into(binding.ivPlace)
            binding.tvPlaceName.setText(data.name ?: "")
            binding.tvPlaceType.setText(FishingMapping.pondType(data.type))
            // A null or empty cash value shows a fixed free-entry label in green; otherwise the
            // cash string is shown as-is in dark text.
            if (data.cash.isNullOrEmpty()) {
                binding.tvPlacePrice.setText("免费")
                ViewExtensionUtil.setTextColorByProvider(
                    binding.tvPlacePrice,
                    rootContext,
                    R.color.primaryGreen
                )
            } else {
                binding.tvPlacePrice.setText(data.cash ?: "")
                ViewExtensionUtil.setTextColorByProvider(
                    binding.tvPlacePrice,
                    rootContext,
                    R.color.black_212223
                )
            }
            // An empty address hides the whole location container, not just the address text.
            if (data.address.isNullOrEmpty()) {
                binding.llLocationContainer.visibility = View.GONE
            } else {
                binding.llLocationContainer.visibility = View.VISIBLE
                binding.tvPlaceAddress.setText(data.address)
            }
            // A null or zero distance is treated as unknown: the distance text is hidden and the
            // location container gets no bottom margin. Any other value, such as 3, shows "距离您
            // 3km" and a 6dp gap below the location row.
            if (data.distance == null || data.distance == 0) {
                ViewExtensionUtil.updateViewBottomMargin(
                    binding.llLocationContainer,
                    DensityUtil.dip2px(rootContext, 0f)
                )
                binding.tvPlaceDistance.visibility = View.GONE
            } else {
                ViewExtensionUtil.updateViewBottomMargin(
                    binding.llLocationContainer,
                    DensityUtil.dip2px(rootContext, 6f)
                )
                binding.tvPlaceDistance.visibility = View.VISIBLE
                binding.tvPlaceDistance.setText("距离您 ${data.distance}" + "km")
            }
            // The click reads the current city at click time, not at bind time.
            itemView.setOnClickListener {
                // With no current city the click does nothing, and no statistics event is sent.
                FavoriteCityViewModel.currentCity?.let {
                    FWStatisticsManager.getInstance().onClickEvent(rootContext, "pond_click", "2")
                    // A null place id is passed as 0.
                    FishingPlaceActivity.start(
                        itemView.context,
                        data.id ?: 0,
                        it.cityId.toString(),
                        it.latitude,
                        it.longitude,
                        it.isLocation
                    )
                }
            }
        }

    }
}
