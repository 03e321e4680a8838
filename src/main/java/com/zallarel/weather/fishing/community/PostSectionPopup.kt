/*
 * Centered dialog for picking a post section. Its one option, fishSectionTx, sends SECTION_FISH
 * and that section's display name to the optional callback, then dismisses the dialog.
 */
package com.zallarel.weather.fishing.community

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupPostSectionBinding

class PostSectionPopup(mContext: Context, private val onSelected: ((section: Int, name: String) -> Unit)?) :
    CenterPopupView(mContext) {
    private lateinit var mBinding: PopupPostSectionBinding
    companion object {
        const val SECTION_FISH = 1
    }

    override fun onCreate() {
        super.onCreate()
        // Binding happens after super.onCreate, so popupImplView already holds the inflated
        // layout.
        mBinding = PopupPostSectionBinding.bind(popupImplView)
        initView()
    }

    override fun getImplLayoutId() = R.layout.popup_post_section

    fun initView() {
        mBinding.fishSectionTx.setOnClickListener {
            onSelected?.invoke(SECTION_FISH, getNameBySection(SECTION_FISH))
            dismiss()
        }
    }

    /**
     * Maps a section code to its display text; any code other than SECTION_FISH gives an empty
     * string.
     */
    fun getNameBySection(section: Int) =
        when (section) {
            SECTION_FISH -> "钓鱼圈子"
            else -> ""
        }
}
