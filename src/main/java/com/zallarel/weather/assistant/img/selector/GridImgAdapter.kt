/*
 * Positions below data.size bind an image. The single extra position, present only while showAdd
 * holds, binds the add cell that calls openPicture. localData and data2LocalData are rebuilt from
 * data on each read. The first keeps only local picks, for the selector's preselection. The second
 * also turns server urls into LocalMedia, for preview.
 */
package com.zallarel.weather.assistant.img.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.zallarel.weather.R

/**
 * 穿搭图片网格：服务器图片和本地图片依次排列，未满 selectMax 且 canAdd 时末尾是添加入口。
 * data 就是传入的列表，调用方直接增删。
 */
class GridImgAdapter(private val context: Context, val data: MutableList<QwWearImg>) :
    RecyclerView.Adapter<GridImgAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun openPicture()

        fun onItemClick(v: View?, position: Int)
    }

    var selectMax = 9
    var canAdd = true
    private var listener: OnItemClickListener? = null

    /** 本地选择的图片，作为选择器的已选数据 */
    val localData: ArrayList<LocalMedia>
        get() = data.mapNotNullTo(ArrayList()) { if (it.type == ImgType.LOCAL_IMG) it.local else null }

    /** 全部图片转成 LocalMedia，供预览 */
    val data2LocalData: ArrayList<LocalMedia>
        get() = data.mapNotNullTo(ArrayList()) { it.local ?: it.server?.let { url -> LocalMedia.generateHttpAsLocalMedia(url) } }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Replaces the caller's list contents in place without notifying the adapter, so the caller
     * must refresh it.
     */
    fun setList(list: List<QwWearImg>) {
        data.clear()
        data.addAll(list)
    }

    private fun showAdd() = canAdd && data.size < selectMax

    /**
     * For example, 3 images with selectMax 9 and canAdd true give 4 items, while 9 images give 9
     * items and no add cell.
     */
    override fun getItemCount() = if (showAdd()) data.size + 1 else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wear_grid_img, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val isAdd = position >= data.size
        holder.add.visibility = if (isAdd) View.VISIBLE else View.GONE
        holder.img.visibility = if (isAdd) View.GONE else View.VISIBLE
        // Delete shows only while canAdd is true, so a read-only grid offers no removal.
        holder.del.visibility = if (!isAdd && canAdd) View.VISIBLE else View.GONE
        if (isAdd) {
            holder.add.setOnClickListener { listener?.openPicture() }
            return
        }
        val img = data[position]
        // A local pick's path is used before the server url.
        Glide.with(context).load(img.local?.availablePath ?: img.server).centerCrop().into(holder.img)
        holder.img.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        holder.del.setOnClickListener {
            // The position is read at click time because an earlier delete may have shifted this
            // holder; a holder that is no longer bound gives NO_POSITION, which the index check
            // skips. Refreshing everything can bring the add cell back once the count drops below
            // selectMax.
            val pos = holder.bindingAdapterPosition
            if (pos in data.indices) {
                data.removeAt(pos)
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = view.findViewById(R.id.iv_wear_img)
        val del: View = view.findViewById(R.id.iv_wear_img_del)
        val add: View = view.findViewById(R.id.iv_wear_img_add)
    }
}
