/*
 * Bottom sheet offering three map choices for a route. Tapping a choice reports its constant
 * through the callback and then dismisses the sheet. Cancel dismisses it without calling the
 * callback.
 */
package com.zallarel.weather.fishing.place

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupFishingPlaceRouteBinding

@SuppressLint("ViewConstructor")
class MapRoutePopup(context: Context, val mapSelectedCallback: MapSelectedCallback) :
    BottomPopupView(context) {

    /**
     * The values passed to onMapSelected are 1, 2 or 3, one for each option row.
     */
    companion object {
        const val MAP_TYPE_A_MAP = 1
        const val MAP_TYPE_BD_MAP = 2
        const val MAP_TYPE_TENCENT_MAP = 3
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_fishing_place_route
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val binding: PopupFishingPlaceRouteBinding = PopupFishingPlaceRouteBinding.bind(popupImplView)
        binding.tvAMap.setOnClickListener {
            // The callback runs before dismiss(), so the caller gets the choice while the sheet is
            // still showing.
            mapSelectedCallback.onMapSelected(MAP_TYPE_A_MAP)
            dismiss()
        }
        binding.tvBaiduMap.setOnClickListener {
            mapSelectedCallback.onMapSelected(MAP_TYPE_BD_MAP)
            dismiss()
        }
        binding.tvTencentMap.setOnClickListener {
            mapSelectedCallback.onMapSelected(MAP_TYPE_TENCENT_MAP)
            dismiss()
        }
        // Cancel never calls the callback, so callers must not rely on onMapSelected to learn that
        // the sheet closed.
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    interface MapSelectedCallback {

        fun onMapSelected(mapType: Int)
    }
}
