/*
 * Shows a drop-down PopupWindow under an anchor view, listing ports through FishPortAdapter and
 * reporting the port the user taps. Callers call setData first, since showPopUp builds the adapter
 * over the popup's own copy of the list; setCallBack can come before or after, because the
 * callback is read only when a row is clicked. showPopUp sizes the list to at most five rows,
 * scrolls to the first selected port, and dismisses itself after a pick.
 */
package com.zallarel.weather.tidal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupTidalFishPortBinding

class FishPortPopup(val context: Context) {
    private val popWidth = DensityUtil.screenWidth(context)
    /**
     * Always recomputed in showPopUp, so this starting value only matters before the first show.
     */
    private var popHeight = popWidth - DensityUtil.dip2px(context, 24f)
    private var fishPortAdapter: FishPortAdapter? = null
    /**
     * Owned by the popup and shared with the adapter, so a setData call while the popup is open
     * changes what the adapter reads.
     */
    private val dataList: MutableList<PortModel> = mutableListOf()

    private var onPortSelectedCallBack: OnPortSelectedCallBack? = null

    fun setData(mutableList: List<PortModel>): FishPortPopup {
        this.dataList.clear()
        this.dataList.addAll(mutableList)

        return this
    }

    fun showPopUp(anchorView: View): FishPortPopup {
        val popWindow = PopupWindow()
        val popFishPortBinding = PopupTidalFishPortBinding.inflate(
            LayoutInflater.from(context)
        )
        // With fewer than five ports the height shrinks to whole rows, dividing first: 1008 / 5 =
        // 201, times 3 ports gives 603. An empty list yields a height of 0.
        popHeight = popWidth - DensityUtil.dip2px(context, 24f)
        if (dataList.size < 5) {
            popHeight = popHeight / 5 * dataList.size
        }

        popFishPortBinding.rvFishPort.layoutParams = FrameLayout.LayoutParams(
            popWidth - DensityUtil.dip2px(context, 24f),
            popHeight
        )
        fishPortAdapter = FishPortAdapter(dataList)
        fishPortAdapter?.setOnItemClickListener(object : FishPortAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position maps straight into dataList, the same list the adapter binds from.
                onPortSelectedCallBack?.onPortSelected(dataList[position])
                popWindow.dismiss()
            }
        })
        popFishPortBinding.rvFishPort.layoutManager =
            LinearLayoutManager(popFishPortBinding.rvFishPort.context)
        popFishPortBinding.rvFishPort.adapter = fishPortAdapter
        // The first port flagged selected, or row 0 when none is.
        var lastSelectedPos = 0
        for (index in 0 until dataList.size) {
            if (dataList[index].selected) {
                lastSelectedPos = index
                break
            }
        }
        popFishPortBinding.rvFishPort.scrollToPosition(lastSelectedPos)

        popWindow.contentView = popFishPortBinding.root

        popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.animationStyle = R.style.Fish_Port_Anim
        popWindow.isTouchable = true
        // Together with isFocusable, lets a touch outside the popup dismiss it without a pick.
        popWindow.isOutsideTouchable = true
        popWindow.isFocusable = true
        // Drops below the anchor, shifted right by dip2px(12f) and down by dip2px(5f).
        popWindow.showAsDropDown(
            anchorView,
            DensityUtil.dip2px(context, 12f),
            DensityUtil.dip2px(context, 5f)
        )

        return this
    }

    fun setCallBack(onPortSelectedCallBack: OnPortSelectedCallBack) {
        this.onPortSelectedCallBack = onPortSelectedCallBack
    }

    interface OnPortSelectedCallBack {
        fun onPortSelected(portModel: PortModel)
    }
}
