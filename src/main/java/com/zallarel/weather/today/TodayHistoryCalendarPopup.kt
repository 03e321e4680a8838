/*
 * Shows a bottom popup for picking one day, with one ViewPager2 page per list in
 * historyCalendarList and each page drawn as a 7-column grid of day cells. Selection state lives
 * in the isSelected flags of the shared HistoryCalendarModel objects, which this popup changes in
 * place. Tapping a day that is not failed clears the earlier selection, flags the new day, stores
 * its stamp in selectedStamp and rebinds every page. On open, the popup reads the already-flagged
 * model to pick the starting page and header. The confirm button hands selectedStamp to the
 * caller's listener and closes the popup.
 */
package com.zallarel.weather.today

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemHistoryCalendarChildBinding
import com.zallarel.weather.databinding.ItemHistoryCalendarParentBinding
import com.zallarel.weather.databinding.PopupTodayHistoryCalendarBinding
import com.zallarel.weather.utils.ViewExtensionUtil

import java.util.Calendar

@SuppressLint("ViewConstructor")
class TodayHistoryCalendarPopup(
    context: Context,
    val historyCalendarList: List<MutableList<HistoryCalendarModel>>,
    private val onCalendarItemClickListener: OnCalendarItemClickListener
) :
    BottomPopupView(context) {

    /**
     * Holds the stamp that confirm will deliver. 0 means nothing is chosen, so a model whose stamp
     * is exactly 0 can never be confirmed.
     */
    private var selectedStamp: Long = 0

    override fun getImplLayoutId() = R.layout.popup_today_history_calendar

    override fun initPopupContent() {
        super.initPopupContent()

        val popupTodayHistoryCalendarBinding = PopupTodayHistoryCalendarBinding.bind(popupImplView)

        // Keeps one neighbouring page on each side of the visible page built.
        popupTodayHistoryCalendarBinding.vpCalendar.offscreenPageLimit = 1
        val historyPagerAdapter = HistoryPagerAdapter()
        historyPagerAdapter.setCommonItemClickListener(object : CommonItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes the list of the page currently shown, because only the visible
                // page's cells can be tapped. Tapping the day that is already selected changes
                // nothing and skips the refresh.
                if (historyCalendarList[popupTodayHistoryCalendarBinding.vpCalendar.currentItem][position].isSelected) {
                    return
                }
                // break only leaves the inner loop, so this clears at most the first flagged model
                // of each page, across all pages.
                for (pageIndex in historyCalendarList.indices) {
                    for (calendarModel in historyCalendarList[pageIndex]) {
                        if (calendarModel.isSelected) {
                            calendarModel.isSelected = false
                            break
                        }
                    }
                }

                historyCalendarList[popupTodayHistoryCalendarBinding.vpCalendar.currentItem][position].isSelected =
                    true

                selectedStamp =
                    historyCalendarList[popupTodayHistoryCalendarBinding.vpCalendar.currentItem][position].stamp
                // Rebinding every page gives each grid a fresh child adapter over the same lists,
                // so the old and new cells both repaint.
                historyPagerAdapter.notifyDataSetChanged()
            }
        })
        popupTodayHistoryCalendarBinding.vpCalendar.adapter = historyPagerAdapter
        // Each flagged model sets the stamp, the header and the page, so if more than one page
        // holds a flagged model, the last one wins. Calendar.MONTH counts from 0, hence the +1.
        // The jump has no animation.
        for (i in historyCalendarList.indices) {
            for (calendarModel in historyCalendarList[i]) {
                if (calendarModel.isSelected) {
                    selectedStamp = calendarModel.stamp
                    val calendarCurrentSelectStamp = Calendar.getInstance()
                    calendarCurrentSelectStamp.timeInMillis = calendarModel.stamp
                    popupTodayHistoryCalendarBinding.tvCurrentDate.text =
                        "${calendarCurrentSelectStamp.get(Calendar.MONTH) + 1}月"
                    popupTodayHistoryCalendarBinding.vpCalendar.setCurrentItem(i, false)
                    break
                }
            }
        }

        // This callback is registered after the initial jump, so the header set from the selected
        // stamp stands until the user changes page. After that, the header shows page index + 1,
        // so page 0 reads as 1月.
        popupTodayHistoryCalendarBinding.vpCalendar.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                popupTodayHistoryCalendarBinding.tvCurrentDate.text = "${position + 1}月"
            }
        })
        // The arrows move one page at a time and do nothing at the first or last page.
        popupTodayHistoryCalendarBinding.flLeftArrow.setOnClickListener {
            if (popupTodayHistoryCalendarBinding.vpCalendar.currentItem == 0) {
                return@setOnClickListener
            }
            popupTodayHistoryCalendarBinding.vpCalendar.currentItem =
                popupTodayHistoryCalendarBinding.vpCalendar.currentItem - 1
        }
        popupTodayHistoryCalendarBinding.flRightArrow.setOnClickListener {
            if (popupTodayHistoryCalendarBinding.vpCalendar.currentItem == historyCalendarList.lastIndex) {
                return@setOnClickListener
            }
            popupTodayHistoryCalendarBinding.vpCalendar.currentItem =
                popupTodayHistoryCalendarBinding.vpCalendar.currentItem + 1
        }

        // Confirm does nothing until a day has been chosen or was preselected.
        popupTodayHistoryCalendarBinding.tvSure.setOnClickListener {
            if (selectedStamp == 0L) {
                return@setOnClickListener
            }
            onCalendarItemClickListener.onCalendarItem(selectedStamp)
            dismiss()
        }

        popupTodayHistoryCalendarBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Builds one page per month list. Day taps are sent to the single listener stored here.
     */
    inner class HistoryPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var commonItemClickListener: CommonItemClickListener? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemHistoryCalendarParentBinding =
                ItemHistoryCalendarParentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return HistoryPagerViewHolder(itemHistoryCalendarParentBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HistoryPagerViewHolder) {
                holder.bindData(historyCalendarList[position], position)
            }
        }

        override fun getItemCount() = historyCalendarList.size

        inner class HistoryPagerViewHolder(itemHistoryCalendarParentBinding: ItemHistoryCalendarParentBinding) :
            BaseVBViewHolder<MutableList<HistoryCalendarModel>, ItemHistoryCalendarParentBinding>(
                itemHistoryCalendarParentBinding
            ) {
            /**
             * A new GridLayoutManager and child adapter are created on every bind. The adapter
             * wraps the same list object, so flag changes show up after a rebind.
             */
            override fun onBind(data: MutableList<HistoryCalendarModel>, position: Int) {
                binding.rvHistoryCalendarParent.tag = "${position}_rvHistoryCalendarParent"
                binding.rvHistoryCalendarParent.layoutManager = GridLayoutManager(rootContext, 7)
                binding.rvHistoryCalendarParent.adapter = HisToryCalendarChildAdapter(data)
            }
        }

        inner class HisToryCalendarChildAdapter(val dataList: MutableList<HistoryCalendarModel>) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val itemHistoryCalendarChildBinding = ItemHistoryCalendarChildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return HistoryCalendarChildViewHolder(itemHistoryCalendarChildBinding)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is HistoryCalendarChildViewHolder) {
                    holder.bindData(dataList[position], position)
                }
            }

            override fun getItemCount() = dataList.size
        }

        inner class HistoryCalendarChildViewHolder(itemHistoryCalendarChildBinding: ItemHistoryCalendarChildBinding) :
            BaseVBViewHolder<HistoryCalendarModel, ItemHistoryCalendarChildBinding>(
                itemHistoryCalendarChildBinding
            ) {
            /**
             * The selected style wins over the failed style. The unselected marker is INVISIBLE
             * rather than GONE, so every cell keeps its size.
             */
            override fun onBind(data: HistoryCalendarModel, position: Int) {
                if (data.isSelected) {
                    binding.ivSelected.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextColorByProvider(
                        binding.tvMonth,
                        rootContext,
                        R.color.white
                    )
                } else {
                    binding.ivSelected.visibility = View.INVISIBLE
                    if (data.isFailedTime) {
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvMonth,
                            rootContext,
                            R.color.color_D3D3D3
                        )
                    } else {
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvMonth,
                            rootContext,
                            R.color.black_212223
                        )
                    }
                }

                val calendar = Calendar.getInstance()
                calendar.timeInMillis = data.stamp
                // The day number comes from the stamp read in the device's default time zone.
                binding.tvMonth.text = "${calendar.get(Calendar.DAY_OF_MONTH)}"

                // position is captured at bind time. Failed days never reach the listener, so they
                // can't be selected.
                itemView.setOnClickListener {
                    if (data.isFailedTime) {
                        return@setOnClickListener
                    }
                    // Reads the pager adapter's field, which is set in initPopupContent before the
                    // adapter is attached.
                    commonItemClickListener?.onItemClick(position)
                }
            }
        }

        fun setCommonItemClickListener(commonItemClickListener: CommonItemClickListener) {
            this.commonItemClickListener = commonItemClickListener
        }
    }

    /**
     * Receives the confirmed day's stamp. It is called only with a non-zero value, just before
     * dismiss.
     */
    interface OnCalendarItemClickListener {
        fun onCalendarItem(stamp: Long)
    }
}
