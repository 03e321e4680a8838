/*
 * Supplies a fixed number of backpack gift cells to a RecyclerView, each inflated from the item
 * layout. Binding sets no data, so every cell shows the layout as inflated.
 */
package com.zallarel.weather.signIn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.databinding.ItemBackpackBinding

class BackpackAdapter(val mContext: Context) :
    RecyclerView.Adapter<BackpackAdapter.ViewHolder>() {

    inner class ViewHolder(val mBinding: ItemBackpackBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view to the parent itself.
         */
        val mBinding = ItemBackpackBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        // Fixed at ten cells, not tied to any data; in SignInActivity's two-column grid this gives
        // five rows.
        return 10
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
