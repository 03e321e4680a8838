/*
 * RecyclerView adapter for life-index items. Each cell is a quarter of a width: the parent width
 * once onParentLayout supplies it, otherwise the screen width minus a fixed margin. Replacing data
 * or the width triggers a full rebind, and each bind re-applies the cell width. Holders remember
 * their bound model so that a click opens a detail dialog and logs a statistics event for that
 * item.
 */
package com.zallarel.weather.weather.home.lifeindex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.dialog.LifeIndexDialog
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

/**
 * desc   : life index list adapter
 */
class LifeIndexAdapter : RecyclerView.Adapter<LifeIndexAdapter.LifeIndexHolder>() {

    /**
     * Setting this refreshes the whole list. A null value shows zero items.
     */
    var data : Array<LifeIndexModel?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Zero means the card width is not yet known, and updateLayoutParams uses the screen-based
     * fallback.
     */
    var parentWidth = 0

    class LifeIndexHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Updated on every bind, so the click handler always reads the item currently shown in
         * this cell.
         */
        var model : LifeIndexModel? = null

        var icon : ImageView = itemView.findViewById(R.id.index_icon)
        var indexName : TextView = itemView.findViewById(R.id.name)
        var recommend : TextView = itemView.findViewById(R.id.recommend)

        init {
            // The icon is sized 32dp square or 42dp square depending on the font mode, in line
            // with the text sizes below.
            FontHelper.updateViewSizeByMode(icon,
                intArrayOf(DensityUtil.dip2px(itemView.context,32F),
                DensityUtil.dip2px(itemView.context,32F)), intArrayOf(DensityUtil.dip2px(itemView.context,42F),
                DensityUtil.dip2px(itemView.context,42F)))
            FontHelper.updateTextSizeByMode(recommend,14F,17F)
            FontHelper.updateTextSizeByMode(indexName,12F,15F)
            initAction()
        }

        /**
         * A null entry shows "--" for both texts and loads the icon mapped for id 0.
         */
        fun setIndex(data : LifeIndexModel?) {
            model = data
            indexName.text = model?.name ?: "--"
            recommend.text = model?.recommend ?: "--"

            Glide.with(itemView.context)
                .load(WeatherMapping.indexIcon(model?.iconId ?: 0))
                .into(icon)
        }

        fun initAction() {
            // Values are read at click time, not at bind time. An unbound cell opens the dialog
            // with id 0 and empty texts.
            itemView.setOnClickListener {
                LifeIndexDialog(
                    itemView.context,
                    WeatherMapping.indexImage(model?.iconId ?: 0),
                    model?.recommend ?: "",
                    model?.description ?: ""
                ).show()

                FWStatisticsManager.getInstance().onClickEvent(itemView.context,
                    "home_lifeindex_clicked", model?.name ?: "")
            }
        }
    }

    /**
     * Rebinds all items, so cells created before the width was known are resized through
     * onBindViewHolder.
     */
    fun onParentLayout(width : Int) {
        Logger.i("LifeIndexAdapter", "--->onParentLayout")
        this.parentWidth = width
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : LifeIndexHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.life_index_item, parent, false)
        updateLayoutParams(view)
        return LifeIndexHolder(view)
    }

    override fun onBindViewHolder(holder : LifeIndexHolder, position : Int) {
        val model = data?.get(position)
        val itemView = holder.itemView
        // Applied again on every bind, because recycled views may still carry a width from before
        // parentWidth was set.
        updateLayoutParams(itemView)
        holder.setIndex(model)
    }

    override fun getItemCount() : Int {
        return data?.size ?: 0
    }

    /**
     * Uses integer division. With parentWidth 1080 each cell is 270px. Without it, a 1080px screen
     * at density 3 gives (1080 − 72) / 4 = 252px.
     */
    fun updateLayoutParams(view: View) {
        val width: Int
        if (parentWidth != 0) {
            width = parentWidth / 4
            Logger.i("LifeIndexAdapter", "--->width: $width")
        } else {
            val screenWidth = DensityUtil.screenWidth(view.context)
            val margin = DensityUtil.dip2px(view.context, 24F)
            width = (screenWidth - margin) / 4
        }
        // The height wraps the content, and only the width is fixed.
        view.layoutParams = RecyclerView.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.requestLayout()
    }

}
