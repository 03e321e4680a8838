/*
 * Shows a list of images, each in a center-cropped ImageView that fills its cell. Only SERVER_IMG
 * entries with a non-null server value are loaded, through Glide; other entries leave the view as
 * it was. Null data means zero items.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallarel.weather.assistant.img.selector.ImgType
import com.zallarel.weather.assistant.img.selector.QwWearImg

/**
 *
 * Description: 指定时间配图
 */
class ImgAdapter(val data: List<QwWearImg>?) : RecyclerView.Adapter<ImgAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val iv = ImageView(parent.context)
        iv.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return ViewHolder(iv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val img = data?.get(position)
        if (img?.type == ImgType.SERVER_IMG && img.server != null) {
            // The tag holds the last loaded server value, so rebinding the same image skips
            // another Glide load.
            if (holder.iv.tag == img.server) return
            Glide.with(holder.iv.context).load(img.server).into(holder.iv)
            holder.iv.tag = img.server
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var iv: ImageView = v as ImageView
    }
}
