/*
 * Shows a centered popup where the user picks one of eight weather types as a correction to the
 * live conditions, then passes the pick to a callback. The options fill a three-column grid. Its
 * adapter and view holder are inner classes that read the popup's optionList and sparseArray, so
 * the selection state lives in the popup rather than in the rows. Tapping a row clears the
 * previous selection and marks the new one, redrawing only those two rows. Confirm looks for the
 * marked index. If there is none it shows a toast; otherwise it hands that option to the callback
 * set through setOnSelectedFeedBackCallback.
 */
package com.zallarel.weather.live

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWeatherLiveFeedBackOptionBinding
import com.zallarel.weather.databinding.PopupWeatherLiveFeedBackBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.WeatherMapping

/**
 * 描述：选择实况校正布局
 */
class WeatherLiveFeedBackPopup(ctx: Context) : CenterPopupView(ctx) {

    private val optionList by lazy {
        mutableListOf(
            WeatherType.SUNNY, WeatherType.CLOUDY, WeatherType.OVERCAST,
            WeatherType.RAIN, WeatherType.SNOW, WeatherType.HAZE, WeatherType.SANDSTORM, WeatherType.FOGGY
        )
    }

    /**
     * Maps each option index to whether it is selected. Every entry starts false, and the row
     * click handler keeps at most one entry true, so confirm's first match is the user's single
     * choice.
     */
    private val sparseArray by lazy {
        val array = SparseBooleanArray()

        optionList.indices.forEach { index ->
            array.put(index, false)
        }

        array
    }

    /**
     * Kept as a field so view holders can ask it to redraw single positions after the selection
     * changes.
     */
    private var mAdapter : WeatherLiveFeedBackOptionAdapter? = null

    private var onSelectFeedBackCallback : OnSelectFeedBackCallback? = null

    fun setOnSelectedFeedBackCallback(onSelectFeedBackCallback : OnSelectFeedBackCallback) {
        this.onSelectFeedBackCallback = onSelectFeedBackCallback
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val binding = PopupWeatherLiveFeedBackBinding.bind(popupImplView)
        mAdapter = WeatherLiveFeedBackOptionAdapter()
        binding.rvOption.apply {
            layoutManager = GridLayoutManager(context, 3)
            // With no item animator, notifyItemChanged rebinds the tapped rows in place with no
            // change animation.
            itemAnimator = null
            adapter = mAdapter
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // indexOfFirst gives -1 when no entry is true. For example, after tapping the third
            // row, index is 2 and optionList[2] is OVERCAST.
            val index = (0 until sparseArray.size()).indexOfFirst { sparseArray.get(it) }
            if (index == -1) {
                ToastUtils.getInstance().showToast(context, "请选择您认为的天气情况")
                return@setOnClickListener
            }
            onSelectFeedBackCallback?.onOptionSelected(optionList[index])
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_weather_live_feed_back

    inner class WeatherLiveFeedBackOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ItemWeatherLiveFeedBackOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WeatherLiveFeedBackOptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? WeatherLiveFeedBackOptionViewHolder)?.bindData(optionList[position], position)
        }

        override fun getItemCount(): Int {
            return optionList.size
        }
    }

    inner class WeatherLiveFeedBackOptionViewHolder(
        itemWeatherLiveFeedBackOptionBinding: ItemWeatherLiveFeedBackOptionBinding
    ) : BaseVBViewHolder<WeatherType, ItemWeatherLiveFeedBackOptionBinding>(itemWeatherLiveFeedBackOptionBinding) {
        override fun onBind(data: WeatherType, position: Int) {
            binding.ivWeather.setImageResource(WeatherMapping.weatherIcon(rootContext, data))
            binding.tvWeather.text = WeatherMapping.weatherName(rootContext, data)
            // Set on every bind because recycled holders would otherwise keep the selected look of
            // an earlier position.
            itemView.isSelected = sparseArray.get(position)

            itemView.setOnClickListener {
                // Tapping the row that is already selected does nothing, so a choice can be
                // changed but not cleared.
                if (sparseArray.get(position)) {
                    return@setOnClickListener
                }
                // Clears the one true entry and stops. For example, with row 1 selected, a tap on
                // row 4 sets entry 1 false, sets entry 4 true, and redraws rows 1 and 4.
                for (index in 0 until sparseArray.size()) {
                    if (!sparseArray.get(index)) {
                        continue
                    }
                    sparseArray.put(index, false)
                    mAdapter?.notifyItemChanged(index)
                    break
                }

                sparseArray.put(position, true)
                mAdapter?.notifyItemChanged(position)
            }
        }
    }

    fun interface OnSelectFeedBackCallback {
        fun onOptionSelected(weatherType: WeatherType)
    }
}
