/*
 * Attached popup in which the user reorders assistant cards by dragging rows up or down. The popup
 * and its adapter share idList. The ItemTouchHelper callback changes that list in place, swapping
 * entries and their value fields, and tells the adapter about each move. isMoved records whether
 * any move happened, and dismiss passes the reordered list to the listener only in that case.
 * onCreate binds the layout, then attaches the touch helper and sets the adapter.
 */
package com.zallarel.weather.home

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.zallarel.weather.R
import com.zallarel.weather.card.CardType
import com.zallarel.weather.databinding.PopupAssistantSortBinding
import com.zallarel.weather.weather.utils.Logger
import java.util.Collections

class AssistantSortPopup(context: Context, private val idList: MutableList<CardType>) :
    AttachPopupView(context) {
    /**
     * Wraps the same list instance as idList, so the swaps in onMove are what the adapter
     * displays.
     */
    private val assistantSortAdapter = AssistantSortAdapter(idList)
    /**
     * Stays true once onMove has run, even if the rows end up back in their first order.
     */
    private var isMoved = false
    interface SortDismissListener {
        fun onDismiss(idList: MutableList<CardType>)
    }

    private var sortDismissListener: SortDismissListener? = null

    fun setSortDismissListener(sortDismissListener: SortDismissListener) {
        this.sortDismissListener = sortDismissListener
    }

    private val touchHelper =
        ItemTouchHelper(
            object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                ): Int {
                    // 上下拖动
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    // 禁止侧滑
                    val swipeFlags = 0
                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean {
                    recyclerView.parent
                    Logger.d("ItemTouchHelper", "onMove")
                    isMoved = true
                    // Moves the dragged item one adjacent swap at a time, so every item in between
                    // shifts by one place, instead of only the two ends trading places. Each swap
                    // also trades value fields: [A0,B1,C2] dragged from 0 to 2 gives [B,A,C] with
                    // B0 and A1, then [B,C,A] with C1 and A2. Values therefore keep matching
                    // positions if they started that way.
                    val fromPos = viewHolder.adapterPosition
                    val toPos = target.adapterPosition
                    if (fromPos < toPos) {
                        for (i in fromPos until toPos) {
                            Collections.swap(idList, i, i + 1)
                            swipePosition(i, i + 1)
                        }
                    } else {
                        for (i in fromPos downTo toPos + 1) {
                            Collections.swap(idList, i, i - 1)
                            swipePosition(i, i - 1)
                        }
                    }
                    // A single notifyItemMoved covers the whole run of swaps, because the result
                    // equals moving fromPos to toPos.
                    assistantSortAdapter.notifyItemMoved(fromPos, toPos)
                    return true
                }

                // Exchanges the value fields of the entries now at the two positions. The list
                // swap has already run, so the value stays with the slot rather than with the
                // item.
                private fun swipePosition(
                    pos1: Int,
                    pos2: Int,
                ) {
                    val type1 = idList[pos1]
                    val type2 = idList[pos2]
                    val value = type1.value
                    type1.value = type2.value
                    type2.value = value
                }

                // Left empty because getMovementFlags allows no swipe directions.
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int,
                ) {
                }

                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int,
                ) {
                    super.onSelectedChanged(viewHolder, actionState)
                    Logger.d("ItemTouchHelper", "onSelectedChanged:$actionState")
                    // Highlights the row when a drag starts. ItemTouchHelper can report the idle
                    // state with a null holder, so clearView also resets the background.
                    if (viewHolder != null) {
                        if ((viewHolder is AssistantSortAdapter.AssistantSortViewHolder)) {
                            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                                viewHolder.setSelected(false)
                                return
                            }
                            viewHolder.setSelected(true)
                        }
                    }
                }

                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                ) {
                    super.clearView(recyclerView, viewHolder)
                    Logger.d("ItemTouchHelper", "clearView")
                    if ((viewHolder is AssistantSortAdapter.AssistantSortViewHolder)) {
                        viewHolder.setSelected(false)
                        return
                    }
                }
            },
        )

    override fun onCreate() {
        super.onCreate()
        val binding = PopupAssistantSortBinding.bind(popupImplView)
        touchHelper.attachToRecyclerView(binding.rvMenu)
        binding.rvMenu.adapter = assistantSortAdapter
    }

    override fun dismiss() {
        // The listener gets the changed list before the popup closes; if nothing was dragged, no
        // callback fires.
        if (isMoved) {
            sortDismissListener?.onDismiss(idList)
        }
        super.dismiss()
    }

    override fun getImplLayoutId() = R.layout.popup_assistant_sort
}
