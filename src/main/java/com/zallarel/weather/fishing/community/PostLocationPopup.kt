/*
 * Bottom sheet for choosing whether a post shows its location. Tapping either option sends
 * SHOW_LOCATION or HIDE_LOCATION to the optional callback and then closes the sheet. Cancel closes
 * it without sending anything.
 */
package com.zallarel.weather.fishing.community

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupFishPostLocationBinding

class PostLocationPopup(mContext: Context, private val onTypeSelectCallBack: ((type: Int) -> Unit)?) :
    BottomPopupView(mContext) {
    private lateinit var mBinding: PopupFishPostLocationBinding
    companion object {
        const val SHOW_LOCATION = 1
        const val HIDE_LOCATION = 2
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must come after super.onCreate has filled popupImplView, and initView needs the
        // binding.
        mBinding = PopupFishPostLocationBinding.bind(popupImplView)
        initView()
    }

    override fun getImplLayoutId() = R.layout.popup_fish_post_location

    fun initView() {
        mBinding.locationTx.setOnClickListener {
            onTypeSelectCallBack?.invoke(SHOW_LOCATION)
            dismiss()
        }
        mBinding.noLocationTx.setOnClickListener {
            onTypeSelectCallBack?.invoke(HIDE_LOCATION)
            dismiss()
        }
        mBinding.cancelTx.setOnClickListener { dismiss() }
    }
}
