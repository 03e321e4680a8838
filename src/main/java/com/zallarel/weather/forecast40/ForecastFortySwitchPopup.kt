/*
 * Shows a small dropdown menu of up to five rows beside an anchor view and reports which row was
 * tapped. Construction inflates the layout, builds the PopupWindow, fills the row labels from
 * ForecastFortySwitchHelper and wires click listeners. Callers then chain setDataList,
 * setSelectionByType and setCallBack before showPopUp. Rows are addressed by a fixed index from 0
 * to 4, and containerList and textViewList keep that same order. The popup is placed below the
 * anchor, or above it when the space below is too small.
 */
package com.zallarel.weather.forecast40

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupForecastFortyCalendarSwitchBinding

/**
 * des:40日预测title右边switch菜单
 */
class ForecastFortySwitchPopup(
    val context: Context
) {

    /**
     * Declared before the init block, so the binding exists when init fills the row lists and
     * builds the popup.
     */
    private var mBinding: PopupForecastFortyCalendarSwitchBinding =
        PopupForecastFortyCalendarSwitchBinding.inflate(LayoutInflater.from(context))


    /**
     * Receives the row index, from 0 to 4, of the tapped row.
     */
    interface ForecastFortySwitchCallBack {
        fun onMenuClick(type: Int)
    }

    private var callBack: ForecastFortySwitchCallBack? = null

    /**
     * Each value is used in init as an index into textViewList, so it must lie in 0..4 or the
     * lookup throws.
     */
    private val typeList: List<Int> = ForecastFortySwitchHelper.getTypeList()

    private val containerList = mutableListOf<FrameLayout>()

    private val textViewList = mutableListOf<TextView>()

    private var popupWindow: PopupWindow? = null

    /**
     * Removes each row whose weather-event group is missing from the list. Row 2 needs event 1 or
     * 2, row 3 needs 3 or 4, row 4 needs 5 or 6, and row 5 needs 7. The first row is never
     * removed. For example, data with only events 1 and 7 removes rows 3 and 4. An empty list
     * removes nothing.
     */
    fun setDataList(calendarList: List<ForecastFortyCalendarModel.ForecastFortyCalendarItemModel>): ForecastFortySwitchPopup {
        if(calendarList.isNotEmpty()){

            //没有数据的时候，将对应的view隐藏掉
            val secondData = calendarList.firstOrNull {
                it.weatherEvent == 1 || it.weatherEvent == 2
            }

            val thirdData = calendarList.firstOrNull {
                it.weatherEvent == 3 || it.weatherEvent == 4
            }

            val forthData = calendarList.firstOrNull {
                it.weatherEvent == 5 || it.weatherEvent == 6

            }

            val fifthData = calendarList.firstOrNull {
                it.weatherEvent == 7
            }

            if (secondData == null) {
                // Once a row is removed, findViewById returns null, so repeat calls skip it.
                // Removed rows are never added back, even if later data contains their events.
                val child =
                    mBinding.llTotalContainer.findViewById<FrameLayout>(R.id.fl_second_container)
                if (child != null) {
                    mBinding.llTotalContainer.removeView(child)
                }
            }

            if (thirdData == null) {
                val child =
                    mBinding.llTotalContainer.findViewById<FrameLayout>(R.id.fl_third_container)
                if (child != null) {
                    mBinding.llTotalContainer.removeView(child)
                }
            }

            if (forthData == null) {
                val child =
                    mBinding.llTotalContainer.findViewById<FrameLayout>(R.id.fl_forth_container)
                if (child != null) {
                    mBinding.llTotalContainer.removeView(child)
                }
            }

            if (fifthData == null) {
                val child =
                    mBinding.llTotalContainer.findViewById<FrameLayout>(R.id.fl_fifth_container)
                if (child != null) {
                    mBinding.llTotalContainer.removeView(child)
                }
            }
            // Asks the container to redraw and re-measure now that it has fewer children.
            mBinding.llTotalContainer.invalidate()
            mBinding.llTotalContainer.requestLayout()
        }

        return this
    }

    /**
     * Clears every row first so at most one row is selected. A type outside 0..4 leaves no row
     * selected. Rows removed from the layout are still in containerList and still get the flag.
     */
    fun setSelectionByType(type: Int): ForecastFortySwitchPopup {
        containerList.forEach {
            it.isSelected = false
        }
        when (type) {
            0 -> mBinding.flFirstContainer.isSelected = true
            1 -> mBinding.flSecondContainer.isSelected = true
            2 -> mBinding.flThirdContainer.isSelected = true
            3 -> mBinding.flForthContainer.isSelected = true
            4 -> mBinding.flFifthContainer.isSelected = true
        }
        return this
    }

    init {
        popupWindow = PopupWindow(context).apply {
            contentView = mBinding.root
            width = DensityUtil.dip2px(context, 96f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isTouchable = true
            isOutsideTouchable = true
            isFocusable = true
        }

        // Row containers are stored in index order 0..4, matching the indices that initEvent
        // reports.
        containerList.clear()
        containerList.add(mBinding.flFirstContainer)
        containerList.add(mBinding.flSecondContainer)
        containerList.add(mBinding.flThirdContainer)
        containerList.add(mBinding.flForthContainer)
        containerList.add(mBinding.flFifthContainer)

        textViewList.clear()
        textViewList.add(mBinding.tvFirstContent)
        textViewList.add(mBinding.tvSecondContent)
        textViewList.add(mBinding.tvThirdContent)
        textViewList.add(mBinding.tvForthContent)
        textViewList.add(mBinding.tvFifthContent)


        // Only the indices returned by the helper get a label. Any other row keeps the text it has
        // in the layout.
        typeList.forEach {
            textViewList[it].text = ForecastFortySwitchHelper.getMenuByType(it)
        }


        initEvent()
    }

    /**
     * The callback is read when a click happens, so setCallBack can be called after construction.
     * With no callback set, a tap only dismisses the popup.
     */
    private fun initEvent() {
        mBinding.flFirstContainer.setOnClickListener {
            callBack?.onMenuClick(0)
            popupWindow?.dismiss()
        }

        mBinding.flSecondContainer.setOnClickListener {
            callBack?.onMenuClick(1)
            popupWindow?.dismiss()
        }

        mBinding.flThirdContainer.setOnClickListener {
            callBack?.onMenuClick(2)
            popupWindow?.dismiss()
        }

        mBinding.flForthContainer.setOnClickListener {
            callBack?.onMenuClick(3)
            popupWindow?.dismiss()
        }

        mBinding.flFifthContainer.setOnClickListener {
            callBack?.onMenuClick(4)
            popupWindow?.dismiss()
        }
    }

    fun setCallBack(callBack: ForecastFortySwitchCallBack): ForecastFortySwitchPopup {
        this.callBack = callBack
        return this
    }

    fun showPopUp(anchorView: View) {
        // Measured with UNSPECIFIED before showing, so the content height is known while deciding
        // whether the popup goes above or below the anchor.
        mBinding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = DensityUtil.dip2px(
            context,
            96f
        )

        // 获取 contentView 的高度
        val contentViewHeight: Int = mBinding.root.getMeasuredHeight()
        val screenWidth: Int = DensityUtil.screenWidth(context)
        val screenHeight = DensityUtil.getScreenRealHeight(context)
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)

        // This offset is negated when passed in, which shifts the popup left so its right edge
        // sits 13dp from the screen's right edge. For example, at density 1 with a 360 px screen
        // and the anchor at x 300: 96 - 60 + 12 + 1 = 49, so the popup starts at x 251 and ends at
        // 347.
        val xOffset = popupWidth - (screenWidth - anchorLocation[0]) +
                DensityUtil.dip2px(
                    context,
                    12f
                ) + DensityUtil.dip2px(
            context,
            1f
        )

        val yOffset = DensityUtil.dip2px(context, 6f)

        // 锚点下方空间足够时向下弹出，否则显示在锚点上方
        if (screenHeight - ImmersionBar.getNavigationBarHeight(context) -
            anchorView.height - yOffset - anchorLocation[1] > contentViewHeight
        ) {
            popupWindow?.showAsDropDown(anchorView, -xOffset, yOffset)
        } else {
            // showAsDropDown measures from the anchor's bottom. Subtracting the gap, the content
            // height and the anchor height puts the popup's bottom 6dp above the anchor's top.
            popupWindow?.showAsDropDown(
                anchorView,
                -xOffset,
                -(yOffset + contentViewHeight + anchorView.height)
            )
        }
    }

}
