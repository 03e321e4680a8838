/*
 * A side drawer that lists cloud-image types, where a tap picks a type and a long-press drag
 * changes their order. onCreate binds the layout and then runs initView, which creates the
 * adapter, so until then refreshType can only record the type. Each drag step swaps items in the
 * adapter's own list. When the drag ends, clearView saves that order through CloudAtlasTypeManager
 * and passes mCurrentType to the sort listener. mCurrentType changes on every item tap and on
 * refreshType with a positive value.
 */
package com.zallarel.weather.cloudAtlas

import android.content.Context

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.DrawerPopupView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupCloudAtlasDrawerBinding

import java.util.Collections

class CloudAtlasPopupView(context: Context):DrawerPopupView(context) {

    private lateinit var mBinding: PopupCloudAtlasDrawerBinding
    private var adapter: CloudAtlasTypeHorizontalAdapter? = null
    private var mCurrentType: Int = 0
    private var onSortListener:((type: Int)->Unit)? = null
    private var onItemClickListener:((type: Int)->Unit)? = null
    override fun onCreate() {
        super.onCreate()
        mBinding = PopupCloudAtlasDrawerBinding.bind(popupImplView)
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cloud_atlas_drawer
    }
    /**
     * Only vertical dragging is allowed and swiping is off; the helper is attached in initView,
     * after the adapter has been created.
     */
    private val helper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        //移动的时候是回调的该方法
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // Each step swaps one pair of positions, so the backing list keeps the order shown
            // while the item moves past its neighbours.
            Collections.swap(adapter!!.getData(), fromPosition, toPosition)
            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }


        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Dims the item while it is held; clearView sets it back to full opacity.
                viewHolder?.itemView?.alpha = 0.5f
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.alpha = 1f
            // Runs each time a press or drag ends, so the current order is saved even if nothing
            // moved.
            CloudAtlasTypeManager.getInstance().cacheInPreference(adapter!!.getData())
            onSortListener?.invoke(mCurrentType)
        }
    })

    private fun initView() {
        adapter = CloudAtlasTypeHorizontalAdapter(context)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addItemDecoration(CloudAtlasItemDecoration(context))
        helper.attachToRecyclerView(mBinding.recyclerView)
        // The drawer is dismissed and the listener is told before the tapped type is recorded as
        // current.
        adapter?.setOnItemClick { type ->
            dismiss()
            onItemClickListener?.invoke(type)
            mCurrentType = type
        }
        // Applies any type that refreshType recorded before the view was created.
        adapter?.refreshType(mCurrentType)
    }

    fun setOnSortListener(listener: (type: Int)->Unit) {
        onSortListener = listener
    }

    fun setOnItemClickListener(listener: (type: Int)->Unit) {
        onItemClickListener = listener
    }

    /**
     * A value of 0 or below keeps mCurrentType but is still passed to the adapter; for example,
     * refreshType() sends 0 while the last picked type stays recorded.
     */
    fun refreshType(mType: Int = 0) {
        if (mType > 0) {
            mCurrentType = mType
        }
        adapter?.refreshType(mType)
    }

}
