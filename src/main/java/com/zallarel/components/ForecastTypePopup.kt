/*
 * Shows a two-option popup menu next to an anchor view, built through Builder because both
 * constructors are private. Each show call inflates a new layout and makes a new PopupWindow; only
 * the stored texts, image pairs, selected index and listener carry over between calls. The
 * selected index chooses which row is marked selected and which image of each pair it shows.
 * Tapping a row calls the listener and closes the popup without changing the stored selection.
 * Placement measures the popup first, then opens it below the anchor when it fits and above it
 * otherwise.
 */
package com.zallarel.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.databinding.PopupForecastTypeBinding

/**
 * 预报类型弹框
 * @param firstItemContent 第一项内容
 * @param firstItemImg 第一项图片 id 对，first 为选中状态值，second 为非选中状态值
 * @param secondItemContent 第二项内容
 * @param secondItemImg 第二项图片 id 对，first 为选中状态值，second 为非选中状态值
 * @param selectedPosition 选中项，0 第一项选中，其他值 第二项选中
 */
class ForecastTypePopup private constructor(
    // 第一项内容
    private var firstItemContent: String,
    // 第一项图片 id 对，first 为选中状态值，second 为非选中状态值
    private var firstItemImg: Pair<Int, Int>?,
    // 第二项内容
    private var secondItemContent: String,
    // 第二项图片 id 对，first 为选中状态值，second 为非选中状态值
    private var secondItemImg: Pair<Int, Int>?,
    // 选中项，0 第一项选中，其他值 第二项选中
    private var selectedPosition: Int,
    // 回调
    private var onPopUpItemClickListener: OnPopUpItemClickListener?
) {
    /**
     * 回调
     */
    interface OnPopUpItemClickListener {
        /**
         * 点击第一项回调
         */
        fun onFirstItemClick()

        /**
         * 点击第二项回调
         */
        fun onSecondItemClick()
    }

    /**
     * Copies the builder's values once, so changing the builder after build() does not affect this
     * popup.
     */
    private constructor(builder: Builder) : this(
        builder.firstItemContent,
        builder.firstItemImg,
        builder.secondItemContent,
        builder.secondItemImg,
        builder.selectedPosition,
        builder.onPopUpItemClickListener
    )

    companion object {
        const val TAG = "ForecastTypePopup"

        // Only POSITION_FIRST is compared in this file, so any other value, not just
        // POSITION_SECOND, selects the second row.
        const val POSITION_FIRST = 0

        const val POSITION_SECOND = 1
    }

    /**
     * Shows the popup right at the anchor, with no horizontal or vertical shift.
     */
    fun showPopUp(anchorView: View) {
        showPopupWithOffset(anchorView,0 ,0)
    }


    /**
     * 显示弹框
     * @param anchorView View 锚点
     * @param xOffSet 水平偏移
     * @param yOffset 竖直偏移
     */
    fun showPopupWithOffset(anchorView: View, xOffSet: Int, yOffset: Int) {
        val context = anchorView.context
        val popupWindow = PopupWindow()
        val binding = PopupForecastTypeBinding.inflate(LayoutInflater.from(context))
        val rootView = binding.root

        // 第一项
        binding.tvFirstContent.text = firstItemContent
        // 第二项
        binding.tvSecondContent.text = secondItemContent
        // 选中第一项
        if (selectedPosition == POSITION_FIRST) {
            // For each pair, first is the selected image and second the unselected one; a missing
            // pair passes resource 0, which clears the image.
            binding.llFirstContainer.isSelected = true
            binding.llSecondContainer.isSelected = false
            binding.ivFirstImg.setImageResource(firstItemImg?.first ?: 0)
            binding.ivSecondImg.setImageResource(secondItemImg?.second ?: 0)
        } else { //选中第二项
            binding.llFirstContainer.isSelected = false
            binding.llSecondContainer.isSelected = true
            binding.ivFirstImg.setImageResource(firstItemImg?.second ?: 0)
            binding.ivSecondImg.setImageResource(secondItemImg?.first ?: 0)
        }

        // 第一项点击事件
        binding.llFirstContainer.setOnClickListener {
            // The listener runs before dismiss, and selectedPosition stays the same, so the caller
            // must build a new popup to show the new choice.
            onPopUpItemClickListener?.onFirstItemClick()
            popupWindow.dismiss()
        }

        // 第二项点击事件
        binding.llSecondContainer.setOnClickListener {
            onPopUpItemClickListener?.onSecondItemClick()
            popupWindow.dismiss()
        }

        // 弹窗设置
        popupWindow.apply {
            contentView = rootView
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable with outside touches enabled, so a tap outside or the back key closes the
            // popup.
            isTouchable = true
            isOutsideTouchable = true
            isFocusable = true
        }

        // 显示位置
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // The measure call above gives a measured height before the popup is ever laid out, which
        // the fit test below needs.
        val anchorHeight: Int = anchorView.height
        val windowHeight: Int = rootView.measuredHeight

        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)

        // Free space below equals the real screen height minus the navigation bar, tab bar, anchor
        // top and anchor height; e.g. 2400−120−150−1800−100 = 230, and a 300px popup fails that
        // strict test, so it goes above.
        val isDown: Boolean =
            DensityUtil.getScreenRealHeight(context) -
                    DensityUtil.getNavigationBarHeight(context) -
                    anchorHeight - DensityUtil.getTabHeight(context) - location[1] > windowHeight

        if (isDown){//显示在父控件下面
            // xOffSet is used as pixels, while yOffset is treated as dp and converted.
            popupWindow.showAsDropDown(anchorView, xOffSet, DensityUtil.dip2px(context, yOffset.toFloat()))
        }else{//显示在父控件上面
            val anchorY = DensityUtil.dip2px(context, yOffset.toFloat())
            // showAsDropDown measures from the anchor's bottom, so shifting by popup height plus
            // anchor height puts the popup's bottom on the anchor's top; e.g. 100 + 300 gives
            // −400, and a positive yOffset lifts it further.
            val scroll = -(anchorY + windowHeight + anchorHeight)
            popupWindow.showAsDropDown(anchorView, xOffSet, scroll)
        }
    }


    /**
     * 建造者模式，用来封装ForecastTypePopup
     */
    class Builder {
        /**
         * 第一项内容
         */
        internal var firstItemContent = ""

        /**
         * 第二项内容
         */
        internal var secondItemContent = ""

        /**
         * 第一项图片 id 对，first 为选中状态值，second 为非选中状态值
         */
        internal var firstItemImg: Pair<Int, Int>? = null

        /**
         * 第二项图片 id 对，first 为选中状态值，second 为非选中状态值
         */
        internal var secondItemImg: Pair<Int, Int>? = null

        /**
         * 选中项，0 第一项选中，其他值 第二项选中，默认 0
         */
        internal var selectedPosition = 0

        /**
         * 回调
         */
        internal var onPopUpItemClickListener: OnPopUpItemClickListener? = null

        /**
         * 设置第一项内容
         * @param _firstItemContent 第一项内容
         */
        fun setFirstItemContent(_firstItemContent: String): Builder {
            // Each setter returns the builder so calls can be chained, and unset values keep their
            // defaults of empty text, no images, index 0 and no listener.
            firstItemContent = _firstItemContent
            return this
        }

        /**
         * 设置第二项内容
         * @param _secondItemContent 第二项内容
         */
        fun setSecondItemContent(_secondItemContent: String): Builder {
            secondItemContent = _secondItemContent
            return this
        }

        /**
         * 设置第一项图片
         * @param _firstItemImg 第一项图片 id 对，first 为选中状态值，second 为非选中状态值
         */
        fun setFirstItemImg(_firstItemImg: Pair<Int, Int>): Builder {
            firstItemImg = _firstItemImg
            return this
        }


        /**
         * 设置第二项图片
         * @param _secondItemImg 第二项图片 id 对，first 为选中状态值，second 为非选中状态值
         */
        fun setSecondItemImg(_secondItemImg: Pair<Int, Int>): Builder {
            secondItemImg = _secondItemImg
            return this
        }

        /**
         * 设置选中状态
         * @param _selectedPosition 0 第一项选中，其他值 第二项选中，默认 0
         */
        fun setSelectedPosition(_selectedPosition: Int): Builder {
            selectedPosition = _selectedPosition
            return this
        }

        /**
         * 设置回调
         * @param _onPopUpItemClickListener 回调
         */
        fun setCallBack(_onPopUpItemClickListener: OnPopUpItemClickListener): Builder {
            onPopUpItemClickListener = _onPopUpItemClickListener
            return this
        }

        /**
         * 返回转换的 ForecastTypePopup 对象
         */
        fun build(): ForecastTypePopup {
            // Does no checks, so a popup built with no content shows two empty rows.
            return ForecastTypePopup(this)
        }
    }
}
