/*
 * Displays a list of home-screen widget choices in a RecyclerView, one card per WidgetItemModel.
 * Each item's widgetType picks one of six view holder classes. Every holder fills in its
 * description, then calls updateSettingStatus to set up the setting button and label. It then
 * switches its preview area between a fixed colour-style image and the model's own preview image,
 * based on widgetStyle. Clicks on a card's setting button go to onSettingClickListener, which can
 * be set at any time because it is read only when the click happens.
 */
package com.zallarel.weather.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lid.lib.LabelTextView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWidgetListCalendarBinding
import com.zallarel.weather.databinding.ItemWidgetListClockBinding
import com.zallarel.weather.databinding.ItemWidgetListDoubleCityBinding
import com.zallarel.weather.databinding.ItemWidgetListFeatureBinding
import com.zallarel.weather.databinding.ItemWidgetListFeatureFiveBinding
import com.zallarel.weather.databinding.ItemWidgetListHourlyBinding
import com.zallarel.weather.utils.ViewExtensionUtil

/**
 * Items are read by index from widgetList for the count, the view type and binding, so the list
 * must not change size or order without the adapter being notified.
 */
class WidgetListAdapter(val widgetList: List<WidgetItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Callback for the setting button on a card; position is the adapter position the card had
     * when it was last bound.
     */
    interface OnSettingClickListener {
        fun onSettingClick(position: Int)
    }

    /**
     * Exposed as a plain field to Java callers and also through the setter below; while it is
     * null, setting clicks do nothing.
     */
    @JvmField
    var onSettingClickListener: OnSettingClickListener? = null

    fun setOnSettingClickListener(onSettingClickListener: OnSettingClickListener) {
        this.onSettingClickListener = onSettingClickListener
    }

    /**
     * Maps the value from getItemViewType to a holder and its inflated layout; parent is passed
     * with attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                WidgetFeatureViewHolder(ItemWidgetListFeatureBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }

            1 -> {
                WidgetClockViewHolder(ItemWidgetListClockBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }

            2 -> {
                WidgetDoubleCityViewHolder(ItemWidgetListDoubleCityBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            3 -> {
                WidgetCalendarViewHolder(ItemWidgetListCalendarBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            4 -> {
                WidgetFeatureFiveViewHolder(ItemWidgetListFeatureFiveBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            5 -> {
                WidgetHourlyViewHolder(ItemWidgetListHourlyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                // Any widgetType outside 0 to 5 falls back to the feature layout, so a type of 7
                // still shows a card rather than failing.
                WidgetFeatureViewHolder(ItemWidgetListFeatureBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
        }

    }

    override fun getItemCount(): Int {
        return widgetList.size
    }

    /**
     * Each holder class exposes bindData from BaseVBViewHolder, so the type checks only route the
     * item and position to the right subclass; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WidgetFeatureViewHolder) {
            holder.bindData(widgetList[position], position)
        } else if (holder is WidgetClockViewHolder) {
            holder.bindData(widgetList[position], position)
        } else if (holder is WidgetDoubleCityViewHolder) {
            holder.bindData(widgetList[position], position)
        } else if (holder is WidgetCalendarViewHolder) {
            holder.bindData(widgetList[position], position)
        } else if (holder is WidgetFeatureFiveViewHolder) {
            holder.bindData(widgetList[position], position)
        } else if (holder is WidgetHourlyViewHolder) {
            holder.bindData(widgetList[position], position)
        }
    }

    /**
     * The view type is the model's widgetType as-is, so for example widgetType 3 makes
     * onCreateViewHolder build a WidgetCalendarViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return widgetList[position].widgetType
    }

    /**
     * Card for view type 0 and for unknown types; shares the same bind steps as the other holders
     * but uses its own feature binding views.
     */
    inner class WidgetFeatureViewHolder(itemWidgetListColorBinding: ItemWidgetListFeatureBinding) :
        BaseVBViewHolder<WidgetItemModel, ItemWidgetListFeatureBinding>(itemWidgetListColorBinding) {
        override fun onBind(data: WidgetItemModel, position: Int) {
            ViewExtensionUtil.setTextStringByProvider(binding.tvWidgetDesc, rootContext, data.widgetDesc)
            updateSettingStatus(
                data.widgetEnable,
                data.status,
                binding.tvSetting,
                binding.tvLabel,
                position
            )
            // Both branches set visibility, background, preview image and shadow every time,
            // because a recycled holder may still carry the other style's state from an earlier
            // item.
            if (data.widgetStyle == 0) {
                binding.ivWidgetFeatureColor.visibility = View.VISIBLE
                // The tint strip gets a new drawable on each bind, coloured with what WidgetHelper
                // returns for 0.2f and R.color.color_000000.
                binding.ivWidgetFeatureColor.background =
                    createDrawable(rootContext, WidgetHelper.getColorWithAlpha(0.2f, R.color.color_000000))
                binding.ivWidgetFeaturePreview.setImageResource(R.mipmap.ic_feature_widget_color_preview)
                binding.root.setShadowColor(Color.TRANSPARENT)
            } else {
                // INVISIBLE rather than GONE keeps the strip's space in the layout, so the preview
                // does not shift between the two styles.
                binding.ivWidgetFeatureColor.visibility = View.INVISIBLE
                binding.ivWidgetFeatureColor.background = null
                // Non-zero styles show the model's own preview resource, so widgetPreviewImageRes
                // must hold a valid drawable id for those items.
                binding.ivWidgetFeaturePreview.setImageResource(data.widgetPreviewImageRes)
                binding.root.setShadowColor(Color.parseColor("#80DADDEA"))
            }
        }
    }

    /**
     * Card for view type 1; same bind flow as the feature card, with the clock preview image for
     * style 0.
     */
    inner class WidgetClockViewHolder(itemWidgetListColorClockBinding: ItemWidgetListClockBinding) :
        BaseVBViewHolder<WidgetItemModel, ItemWidgetListClockBinding>(itemWidgetListColorClockBinding) {
        override fun onBind(data: WidgetItemModel, position: Int) {
            ViewExtensionUtil.setTextStringByProvider(
                binding.tvWidgetDesc,
                rootContext,
                data.widgetDesc
            )
            updateSettingStatus(
                data.widgetEnable,
                data.status,
                binding.tvSetting,
                binding.tvLabel,
                position
            )
            if (data.widgetStyle == 0) {
                binding.ivWidgetClockColor.visibility = View.VISIBLE
                binding.ivWidgetClockColor.background =
                    createDrawable(rootContext, WidgetHelper.getColorWithAlpha(0.2f, R.color.color_000000))
                binding.ivWidgetClockPreview.setImageResource(R.mipmap.ic_clock_widget_color_preview)
                binding.root.setShadowColor(Color.TRANSPARENT)
            } else {
                binding.ivWidgetClockColor.visibility = View.INVISIBLE
                binding.ivWidgetClockColor.background = null
                binding.ivWidgetClockPreview.setImageResource(data.widgetPreviewImageRes)
                binding.root.setShadowColor(Color.parseColor("#B3DADDEA"))
            }
        }
    }

    /**
     * Card for view type 2; its layout reuses view ids named for the clock card, and style 0 shows
     * the double-city preview.
     */
    inner class WidgetDoubleCityViewHolder(itemWidgetListDoubleCityBinding: ItemWidgetListDoubleCityBinding) :
        BaseVBViewHolder<WidgetItemModel, ItemWidgetListDoubleCityBinding>(itemWidgetListDoubleCityBinding) {
        override fun onBind(data: WidgetItemModel, position: Int) {
            ViewExtensionUtil.setTextStringByProvider(
                binding.tvWidgetDesc,
                rootContext,
                data.widgetDesc
            )
            updateSettingStatus(
                data.widgetEnable,
                data.status,
                binding.tvSetting,
                binding.tvLabel,
                position
            )
            if (data.widgetStyle == 0) {
                binding.ivWidgetClockColor.visibility = View.VISIBLE
                binding.ivWidgetClockColor.background =
                    createDrawable(rootContext, WidgetHelper.getColorWithAlpha(0.2f, R.color.color_000000))
                binding.ivWidgetClockPreview.setImageResource(R.mipmap.ic_double_city_widget_color_preview)
                binding.root.setShadowColor(Color.TRANSPARENT)
            } else {
                binding.ivWidgetClockColor.visibility = View.INVISIBLE
                binding.ivWidgetClockColor.background = null
                binding.ivWidgetClockPreview.setImageResource(data.widgetPreviewImageRes)
                binding.root.setShadowColor(Color.parseColor("#B3DADDEA"))
            }
        }
    }

    /**
     * Card for view type 3; style 0 shows the calendar colour preview.
     */
    inner class WidgetCalendarViewHolder(itemWidgetListCalendarBinding: ItemWidgetListCalendarBinding) :
        BaseVBViewHolder<WidgetItemModel, ItemWidgetListCalendarBinding>(itemWidgetListCalendarBinding) {
        override fun onBind(data: WidgetItemModel, position: Int) {
            ViewExtensionUtil.setTextStringByProvider(
                binding.tvWidgetDesc,
                rootContext,
                data.widgetDesc
            )
            updateSettingStatus(
                data.widgetEnable,
                data.status,
                binding.tvSetting,
                binding.tvLabel,
                position
            )
            if (data.widgetStyle == 0) {
                binding.ivWidgetCalendarColor.visibility = View.VISIBLE
                binding.ivWidgetCalendarColor.background =
                    createDrawable(rootContext, WidgetHelper.getColorWithAlpha(0.2f, R.color.color_000000))
                binding.ivWidgetCalendarPreview.setImageResource(R.mipmap.ic_calendar_widget_color_preview)
                binding.root.setShadowColor(Color.TRANSPARENT)
            } else {
                binding.ivWidgetCalendarColor.visibility = View.INVISIBLE
                binding.ivWidgetCalendarColor.background = null
                binding.ivWidgetCalendarPreview.setImageResource(data.widgetPreviewImageRes)
                binding.root.setShadowColor(Color.parseColor("#B3DADDEA"))
            }
        }
    }

    /**
     * Card for view type 4; style 0 shows the five-item feature preview.
     */
    inner class WidgetFeatureFiveViewHolder(itemWidgetListFeatureFiveBinding: ItemWidgetListFeatureFiveBinding) :
        BaseVBViewHolder<WidgetItemModel, ItemWidgetListFeatureFiveBinding>(itemWidgetListFeatureFiveBinding) {
        override fun onBind(data: WidgetItemModel, position: Int) {
            ViewExtensionUtil.setTextStringByProvider(
                binding.tvWidgetDesc,
                rootContext,
                data.widgetDesc
            )
            updateSettingStatus(
                data.widgetEnable,
                data.status,
                binding.tvSetting,
                binding.tvLabel,
                position
            )
            if (data.widgetStyle == 0) {
                binding.ivWidgetFeatureFiveColor.visibility = View.VISIBLE
                binding.ivWidgetFeatureFiveColor.background =
                    createDrawable(rootContext, WidgetHelper.getColorWithAlpha(0.2f, R.color.color_000000))
                binding.ivWidgetFeatureFivePreview.setImageResource(R.mipmap.ic_feature_five_widget_color_preview)
                binding.root.setShadowColor(Color.TRANSPARENT)
            } else {
                binding.ivWidgetFeatureFiveColor.visibility = View.INVISIBLE
                binding.ivWidgetFeatureFiveColor.background = null
                binding.ivWidgetFeatureFivePreview.setImageResource(data.widgetPreviewImageRes)
                binding.root.setShadowColor(Color.parseColor("#B3DADDEA"))
            }
        }
    }

    /**
     * Card for view type 5; its binding uses views named like the five-item card, and style 0
     * shows the hourly preview.
     */
    inner class WidgetHourlyViewHolder(itemWidgetListHourlyBinding: ItemWidgetListHourlyBinding) :
        BaseVBViewHolder<WidgetItemModel, ItemWidgetListHourlyBinding>(itemWidgetListHourlyBinding) {
        override fun onBind(data: WidgetItemModel, position: Int) {
            ViewExtensionUtil.setTextStringByProvider(
                binding.tvWidgetDesc,
                rootContext,
                data.widgetDesc
            )
            updateSettingStatus(
                data.widgetEnable,
                data.status,
                binding.tvSetting,
                binding.tvLabel,
                position
            )
            if (data.widgetStyle == 0) {
                binding.ivWidgetFeatureFiveColor.visibility = View.VISIBLE
                binding.ivWidgetFeatureFiveColor.background =
                    createDrawable(rootContext, WidgetHelper.getColorWithAlpha(0.2f, R.color.color_000000))
                binding.ivWidgetFeatureFivePreview.setImageResource(R.mipmap.ic_hourly_widget_color_preview)
                binding.root.setShadowColor(Color.TRANSPARENT)
            } else {
                binding.ivWidgetFeatureFiveColor.visibility = View.INVISIBLE
                binding.ivWidgetFeatureFiveColor.background = null
                binding.ivWidgetFeatureFivePreview.setImageResource(data.widgetPreviewImageRes)
                binding.root.setShadowColor(Color.parseColor("#B3DADDEA"))
            }
        }
    }

    /**
     * Shared by all six holders to put the button and label into one of three states, chosen by
     * enable and status.
     */
    fun updateSettingStatus(
        enable: Boolean,
        status: Int,
        settingView: TextView,
        labelView: LabelTextView,
        position: Int
    ) {
        // With enable true and status 0, the button is selected, reads "set up now" and the label
        // is hidden; with enable true and status 1, the same holds but the label is shown.
        if (enable) {
            if (status == 0) {
                labelView.visibility = View.INVISIBLE
            } else {
                labelView.visibility = View.VISIBLE
            }
            settingView.isSelected = true
            ViewExtensionUtil.setTextStringByProvider(
                settingView,
                settingView.context,
                R.string.widget_set_up_now
            )
        } else {
            // A widget that is not enabled hides the label whatever its status, so status only
            // matters when enable is true.
            labelView.visibility = View.INVISIBLE
            // isSelected is reset in both branches so that a recycled button does not keep the
            // selected look from a previous item.
            settingView.isSelected = false
            ViewExtensionUtil.setTextStringByProvider(
                settingView,
                settingView.context,
                R.string.widget_add_it_now
            )
        }

        // A new listener replaces the old one on each bind, so a recycled button reports the
        // position of its current item, not an earlier one.
        settingView.setOnClickListener {
            onSettingClickListener?.onSettingClick(position)
        }
    }

    /**
     * Builds the background for the colour-style tint strip; a new GradientDrawable is made per
     * call, so holders never share one mutable drawable.
     */
    fun createDrawable(context: Context, color: Int): Drawable {
        val shape = GradientDrawable()
        val radii: FloatArray
        shape.shape = GradientDrawable.RECTANGLE
        // GradientDrawable expects eight values, an x and y radius for each corner; only the first
        // pair is non-zero, so only the top-left corner is rounded, by 6 dp converted to pixels
        // through DensityUtil.
        radii = floatArrayOf(
            //左上角圆角
            DensityUtil.dip2px(context, 6f).toFloat(),
            DensityUtil.dip2px(context, 6f).toFloat(),
            //右上角圆角
            0f,
            0f,
            //右下角圆角
            0f,
            0f,
            //左下角圆角
            0f,
            0f
        )
        // Setting cornerRadii takes priority over a single corner radius, so the other three
        // corners stay square.
        shape.cornerRadii = radii
        shape.setColor(color)
        return shape
    }

}
