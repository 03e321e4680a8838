/*
 * Supplies one banner page per warning: each page's warning view is sized by font mode, coloured
 * and labelled from its WarningModel, and opens the warning details screen when clicked. The
 * banner library calls onCreateHolder and onBindView, and the actual binding happens in
 * ViewHolder.bindData.
 */
package com.zallarel.weather.weather.warning

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.databinding.WarningItemBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.WeatherMapping
import com.youth.banner.adapter.BannerAdapter

class WarningAdapter(val context: Context, val alarms: List<WarningModel>) :
    BannerAdapter<WarningModel, WarningAdapter.ViewHolder>(alarms) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(WarningItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindView(holder: ViewHolder?, data: WarningModel?, position: Int, size: Int) {
        holder?.bindData(data)
    }

    inner class ViewHolder(val mBinding: WarningItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(data: WarningModel?) {
            // Sizing runs on every bind, before the data is checked. Font mode 0 gives 14f text
            // and a 14dp square icon, and any other mode gives 20f text and a 20dp icon, with
            // radius 68f in both cases.
            if (FontHelper.fontMode() == 0) {
                mBinding.warningView.setTextSize(14.0f)
                mBinding.warningView.setRadius(68.0f)
                mBinding.warningView.setIconSize(
                    DensityUtil.dip2px(context, 14f),
                    DensityUtil.dip2px(context, 14f)
                )
            } else {
                mBinding.warningView.setTextSize(20.0f)
                mBinding.warningView.setRadius(68.0f)
                mBinding.warningView.setIconSize(
                    DensityUtil.dip2px(context, 20f),
                    DensityUtil.dip2px(context, 20f)
                )
            }
            // With null data, the icon, colour and text keep whatever the recycled view last
            // showed. The level code maps to a colour resource id, which is then resolved to a
            // colour through the context.
            data?.let {
                mBinding.warningView.setIcon(WeatherMapping.warningIcon(data.typeCode))
                val warningLevelColor = ResourceProvider.getColor(
                    context, WeatherMapping.warningLevelColor(
                        data.levelCode
                    )
                )
                mBinding.warningView.setBkgColor(warningLevelColor)
                mBinding.warningView.setText(data.typeName)
            }
            mBinding.warningView.setOnClickListener { view ->
                FWStatisticsManager.getInstance().onClickEvent(view.context, "home_warning_clicked")
                FavoriteCityViewModel.currentCity?.let {
                    WarningDetailsActivity.startWarning(context, it.cityId.toString(), it.latitude, it.longitude);
                }
            }
        }
    }
}
