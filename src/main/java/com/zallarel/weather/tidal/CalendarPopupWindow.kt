/*
 * Shows a dropdown popup that lists timestamps as year-month rows, highlights one row and places
 * itself next to an anchor view. The public constructor and the Builder both only store the
 * selected index, the option list and the click listener. showPopUp fills sparseBooleanArray with
 * each row's highlight state, which the view holder reads while binding. It then attaches the
 * adapter, sizes the PopupWindow and shows it below the anchor, or above it when the space below
 * is too short. Tapping a row dismisses the popup and passes that row's timestamp and index to the
 * listener.
 */
package com.zallarel.weather.tidal

import android.graphics.drawable.GradientDrawable
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemPopupCalendarPickerBinding
import com.zallarel.weather.databinding.PopupCalendarPickerBinding
import com.zallarel.weather.utils.ViewExtensionUtil.setTextColorByProvider
import com.zallarel.weather.weather.utils.DateUtil

class CalendarPopupWindow {

    /**
     * Assigned on each showPopUp call; the row click handler dismisses whichever popup this
     * currently holds.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Index drawn highlighted and scrolled to; nothing checks it against the option list size.
     */
    private var selectedPosition = 0
    private var optionItems: List<Long>? = null
    private var optionClickListener: OptionClickListener? = null
    /**
     * Row index to highlight flag; an index that was never stored reads false.
     */
    private val sparseBooleanArray = SparseBooleanArray()

    /**
     * Reached only through Builder.create, which passes the builder so its three fields are copied
     * here.
     */
    private constructor(builder: Builder) {
        selectedPosition = builder.selectedPosition
        optionItems = builder.optionItems
        optionClickListener = builder.optionClickListener
    }

    constructor(
        selectedPosition: Int,
        optionItems: List<Long>?,
        optionClickListener: OptionClickListener?
    ) {
        this.selectedPosition = selectedPosition
        this.optionItems = optionItems
        this.optionClickListener = optionClickListener
    }

    fun showPopUp(anchor: View) {
        val context = anchor.context
        // The popup is a fixed 140 by 240 dp; pHeight also decides below whether it fits under the
        // anchor.
        val pWidth = DensityUtil.dip2px(context, 140f)
        val pHeight = DensityUtil.dip2px(context, 240f)

        val binding =
            PopupCalendarPickerBinding.inflate(LayoutInflater.from(context))

        //初始化默认选项
        if (null != optionItems) {
            // Marks every row unselected first, so after the next put only selectedPosition reads
            // true.
            repeat(optionItems!!.size, { index ->
                sparseBooleanArray.put(index, false)
            })
        }
        // Stored even when it lies outside the list, in which case no visible row is highlighted.
        sparseBooleanArray.put(selectedPosition, true)

        //列表选项
        val adapter = CalendarPickerAdapter()
        binding.rvCalendarPicker.layoutManager = LinearLayoutManager(context)
        binding.rvCalendarPicker.adapter = adapter
        //滚动到指定位置
        binding.rvCalendarPicker.scrollToPosition(selectedPosition)

        // Touchable, outside-touchable and focusable together let a tap outside the popup dismiss
        // it.
        popupWindow = PopupWindow(pWidth, pHeight).apply {
            contentView = binding.root
        }?.also {
            //设置可以点击
            it.isTouchable = true
            //设置点击外边可消失
            it.isOutsideTouchable = true
            //设置可以获得焦点
            it.isFocusable = true
        }
        val phoneWidth = DensityUtil.screenWidth(context)
        val realPhoneHeight = DensityUtil.getScreenRealHeight(context)
        val phoneHeight = DensityUtil.screenHeight(context)
        //获取View 在屏幕的左上角的坐标
        var xOffset = 0
        var yOffset: Int
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Width by which the popup would run past the right screen edge from the anchor's left,
        // plus a 24 dp margin, applied negated to shift left. Example: pWidth 420, screen 1080,
        // anchor x 900 gives 240, plus 72 at 3x density makes 312 px left.
        xOffset += (pWidth - (phoneWidth - location[0]))
        xOffset += DensityUtil.dip2px(context, 24f)
        yOffset = DensityUtil.dip2px(context, 6f)
        val bottomNavHeight = ImmersionBar.getNavigationBarHeight(context)
        // Space left under the anchor after the navigation bar and a 6 dp gap. Example: 2400 - 120
        // - 90 - 18 - 2000 = 172, which is less than a 720 px popup, so it opens above.
        if (realPhoneHeight - bottomNavHeight - anchor.height - yOffset - location[1] > pHeight) {
            popupWindow?.showAsDropDown(anchor, -xOffset, yOffset)
        } else {
            // showAsDropDown measures from the anchor's bottom, so moving up by the popup height,
            // anchor height and gap leaves it 6 dp above the anchor.
            yOffset = -(pHeight + anchor.height + yOffset)
            popupWindow?.showAsDropDown(anchor, -xOffset, yOffset)
        }
    }

    inner class CalendarPickerAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return CalendarPickerViewHolder(
                ItemPopupCalendarPickerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            // A null option list shows zero rows.
            return optionItems?.size ?: 0
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            (viewHolder as CalendarPickerViewHolder).bindData(optionItems?.get(position) ?: 0L, position)
        }
    }

    inner class CalendarPickerViewHolder(itemPopupCalendarPickerBinding: ItemPopupCalendarPickerBinding) :
        BaseVBViewHolder<Long, ItemPopupCalendarPickerBinding>(itemPopupCalendarPickerBinding) {

            override fun onBind(data: Long, position: Int) {
                // Highlighted rows get a rounded white_6 background and full-strength text; other
                // rows get no background and faded text.
                if (sparseBooleanArray[position]) {
                    val gd = GradientDrawable()
                    gd.shape = GradientDrawable.RECTANGLE
                    gd.cornerRadius = DensityUtil.dip2px(rootContext, 6f).toFloat()
                    gd.setColor(ResourceProvider.getColor(rootContext, R.color.white_6))
                    binding.llContent.background = gd
                    binding.tvDate.setTextColorByProvider(rootContext,R.color.gray_ddf)
                } else {
                    binding.llContent.background = null
                    binding.tvDate.setTextColorByProvider(rootContext,R.color.gray_ddf_20)
                }

                binding.tvDate.text = DateUtil.stampToDate("yyyy年MM月", data)
                // Set on every bind so a recycled view reports its current row; the popup closes
                // before the listener runs, and the highlight is not changed here.
                itemView.setOnClickListener {
                    popupWindow?.dismiss()
                    optionClickListener?.onOptionClick(data, position)
                }
            }
        }

    interface OptionClickListener {
        fun onOptionClick(stamp: Long, position: Int)
    }

    /**
     * Fields default to 0, null and null when unset; each setter returns this same Builder for
     * chaining.
     */
    class Builder {
        internal var selectedPosition = 0
        internal var optionItems: List<Long>? = null
        internal var optionClickListener: OptionClickListener? = null

        fun setSelectedPosition(_selectionPosition: Int): Builder {
            selectedPosition = _selectionPosition
            return this
        }

        fun setOptionItems(_optionItems: List<Long>): Builder {
            optionItems = _optionItems
            return this
        }

        fun setOptionClickListener(_optionClickListener: OptionClickListener): Builder {
            optionClickListener = _optionClickListener
            return this
        }

        fun create(): CalendarPopupWindow {
            return CalendarPopupWindow(this)
        }
    }

}
