/*
 * A bottom popup that lets the user pick one of three map apps. After the base class sets up the
 * content, a binding is attached to the view inflated from the layout this class returns. Each map
 * row passes an integer map type to the callback and then dismisses the popup; cancel only
 * dismisses it.
 */
package com.zallarel.weather.fishing.place

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupFishingPlaceRouteBinding

@SuppressLint("ViewConstructor")
class FishingPlaceRoutePopup(context: Context, private val mapSelectedCallback: MapSelectedCallback) :
    BottomPopupView(context) {

    interface MapSelectedCallback {
        fun onMapSelected(mapType: Int)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Binding happens after super.initPopupContent(), so popupImplView already holds the
        // inflated layout.
        val binding = PopupFishingPlaceRouteBinding.bind(popupImplView)

        binding.tvAMap.setOnClickListener {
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
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_fishing_place_route

    companion object {
        /**
         * These are the only values onMapSelected receives from this popup, one per map row.
         */
        const val MAP_TYPE_A_MAP = 1
        const val MAP_TYPE_BD_MAP = 2
        const val MAP_TYPE_TENCENT_MAP = 3
    }
}
