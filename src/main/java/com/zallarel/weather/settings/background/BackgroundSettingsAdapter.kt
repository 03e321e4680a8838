/*
 * Binds each official background to one grid cell with its title, a thumbnail loaded from
 * surfacePic, and an "in use" label. Tapping the thumbnail records a statistics event and opens
 * BackgroundPreviewActivity with the background's preview id, title and animation flag. The list
 * is fixed when the adapter is built. The settings screen replaces the whole adapter rather than
 * changing the list.
 */
package com.zallarel.weather.settings.background

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.databinding.ItemBackgroudSettingsBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.WeatherBgManager

class BackgroundSettingsAdapter(val context: Context, val data: List<WeatherOfficialBgModel>) : RecyclerView.Adapter<BackgroundSettingsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBackgroudSettingsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(data[position])
    }


    inner class ViewHolder(val binding: ItemBackgroudSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: WeatherOfficialBgModel) {
            binding.nameTx.text = model.title

            // The thumbnail is center-cropped and then rounded with an 8dp radius converted to
            // pixels for this device. Glide clears any earlier load into the same recycled
            // ImageView, so a fast-scrolled cell does not show a stale picture.
            Glide.with(context).load(model.surfacePic).transform(MultiTransformation(CenterCrop(), RoundedCorners(DensityUtil.dip2px(context, 8f)))).into(binding.image)

            // The listener is set again on every bind, so a recycled holder opens the model it
            // currently shows rather than an earlier one.
            binding.image.setOnClickListener {
                FWStatisticsManager.getInstance().onClickEvent(context, "bg_custom_item_click")
                Intent(context, BackgroundPreviewActivity::class.java).apply {
                    putExtra(BackgroundPreviewActivity.PREVIEW_ID_KEY, model.previewId)
                    putExtra(BackgroundPreviewActivity.PREVIEW_TITLE_KEY, model.title)
                    putExtra(BackgroundPreviewActivity.PREVIEW_IS_SUPPORT_ANIM_KEY, model.isSupportAnim)
                    context.startActivity(this)
                }
            }

            // Mark the background that is currently in use
            if (WeatherBgManager.getInstance().getWeatherBgType() == model.previewId) {
                binding.useStatusTx.visibility = View.VISIBLE
            } else {
                binding.useStatusTx.visibility = View.GONE
            }
        }

    }

}
