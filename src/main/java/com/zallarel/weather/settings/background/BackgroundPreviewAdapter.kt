/*
 * A RecyclerView adapter with one page per BgPreviewModel. Each page holds its own vertical list
 * of preview images. The first image is picked from the model's title and four fixed images
 * follow. Each inner list reports its running vertical scroll to the hosting
 * BackgroundPreviewActivity through changeAlpha, so the context passed in must be that activity.
 */
package com.zallarel.weather.settings.background

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemBackgroundPreviewBinding
import com.zallarel.weather.weather.utils.Logger

class BackgroundPreviewAdapter(val context: Context, val data: List<BgPreviewModel>) :
    RecyclerView.Adapter<BackgroundPreviewAdapter.ViewHolder>() {

    /**
     * Inflates against the parent for layout params but leaves attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBackgroundPreviewBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: ItemBackgroundPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Running sum of dy for the inner list bound to this holder. It is reset on every bind.
         */
        var scrolledY = 0
            private set

        fun bindData(model: BgPreviewModel) {

            // Holders are recycled, so without this reset the previous item's scroll offset would
            // carry into the new one.
            scrolledY = 0
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // Clearing first keeps a recycled holder to one listener. Stacked listeners would each
            // add dy, counting every scroll several times.
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // For example, scrolling down 30 and then up 10 leaves 20, which is passed on
                    // to the activity.
                    scrolledY += dy
                    (context as BackgroundPreviewActivity).changeAlpha(scrolledY)
                }
            })

            // These four images follow the weather-specific one on every page.
            val imgList = mutableListOf<Int>()
            imgList.add(R.mipmap.ic_bg_preview_02)
            imgList.add(R.mipmap.ic_bg_preview_03)
            imgList.add(R.mipmap.ic_bg_preview_04)
            imgList.add(R.mipmap.ic_bg_preview_05)

            Logger.i("====",model.title)

            // Any title not listed falls back to the sunny image. Inserting at index 0 gives five
            // images with the weather image first.
            when (model.title) {
                "晴" -> {
                    imgList.add(0,R.mipmap.ic_bg_preview_01_sunny)
                }
                "多云" -> {
                    imgList.add(0,R.mipmap.ic_bg_preview_01_cloud)
                }
                "雨" -> {
                    imgList.add(0,R.mipmap.ic_bg_preview_01_rain)
                }
                "雾" -> {
                    imgList.add(0,R.mipmap.ic_bg_preview_01_fog)
                }
                else -> {
                    imgList.add(0,R.mipmap.ic_bg_preview_01_sunny)
                }
            }

            // Each bind builds a new PreviewItemAdapter over this page's image list.
            binding.recyclerView.adapter = PreviewItemAdapter(context,imgList)
        }
    }
}
