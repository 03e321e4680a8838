/*
 * Lays out a fixed list of menu entries as equal-width cells, each showing an icon, a title, a
 * subtitle and an optional red dot, and reports taps by position to one shared listener that may
 * be set at any time.
 */
package com.zallarel.weather.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemFrogMineMenuBinding
import com.zallarel.weather.utils.ViewExtensionUtil

class FrogMineMenuAdapter(val menuList: List<FrogMineMenuModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var commonItemClickListener: CommonItemClickListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemFrogMineMenuBinding =
            ItemFrogMineMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FrogMineMenuViewHolder(itemFrogMineMenuBinding)
    }

    override fun getItemCount() = menuList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates FrogMineMenuViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FrogMineMenuViewHolder).bindData(menuList[position], position)
    }

    inner class FrogMineMenuViewHolder(itemFrogMineMenuBinding: ItemFrogMineMenuBinding) :
        BaseVBViewHolder<FrogMineMenuModel, ItemFrogMineMenuBinding>(itemFrogMineMenuBinding) {
        override fun onBind(data: FrogMineMenuModel, position: Int) {
            val margin = DensityUtil.dip2px(rootContext, 24f)
            // Four cells share the screen width less 24dp; on a 1080px screen at density 3 that is
            // (1080-72)/4 = 252px each.
            val width = (DensityUtil.screenWidth(rootContext) - margin) / 4
            binding.root.let { ViewExtensionUtil.updateViewWidth(it, width) }
            binding.let {
                it.ivMenu.setImageResource(data.icon)
                ViewExtensionUtil.setTextStringByProvider(it.tvMenuTitle, rootContext, data.title)
                it.tvMenuSubTitle.text = data.subTitle
                if (data.showRedPot) {
                    it.ivRedPot.visibility = View.VISIBLE
                } else {
                    it.ivRedPot.visibility = View.GONE
                }
            }
            itemView.setOnClickListener {
                // The listener is read at tap time, so one set after binding still works; position
                // is the value captured at bind.
                commonItemClickListener?.onItemClick(position)
            }
        }
    }
}
