/*
 * Displays a grid card of weather index items and opens a detail sheet when one is tapped. setData
 * hands the model's items to the NineGongeAdapter attached to the grid and refreshes it. A tap
 * looks the item up by position in that same adapter list, opens a BottomTips sheet whose texts
 * come from WeatherMapping, and records a click event. The adapter must be attached before
 * initAction runs, because the click handler reads the adapter's data.
 */
package com.zallarel.weather.weather.cards.index

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.components.dialog.BottomTips
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherIndex9gonggeCardLayoutBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.WeatherMapping

/**
 * 9宫格天气指数卡
 */
class WeatherIndex9GongGeCard : BaseCardView {
    private val binding: WeatherIndex9gonggeCardLayoutBinding
    private val adapter: NineGongeAdapter = NineGongeAdapter()
    /**
     * Both constructors run the same steps in the same order (inflate, attach adapter, register
     * click handling), so a change to one must be copied to the other.
     */
    constructor(context: Context): super(context) {
        binding = WeatherIndex9gonggeCardLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.gridLayout.adapter = adapter
        initAction()
    }

    constructor(context: Context, attr: AttributeSet?): super(context, attr) {
        binding = WeatherIndex9gonggeCardLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.gridLayout.adapter = adapter
        initAction()
    }

    /**
     * The model must be a Weather9GonggeModel, or the `as` cast throws ClassCastException;
     * notifyDataSetChanged then redraws every cell.
     */
    override fun setData(data: BaseCardModel) {
        data as Weather9GonggeModel
        adapter.data = data.items
        adapter.notifyDataSetChanged()
    }

    private fun initAction() {
        // Before setData runs, adapter.data is null and a tap does nothing.
        binding.gridLayout.setOnItemClickListener{_, _, pos, _ ->
            adapter.data?.get(pos)?.let {
                showDialog(it)
                // The event is logged after the sheet opens, with the item title as its label.
                FWStatisticsManager.getInstance().onClickEvent(context, "weather_9gonge_clicked", it.title)
            }
        }
    }

    private fun showDialog(item: Weather9GonggeItemModel) {
        BottomTips(context).apply {
            setTitle(item.title)

            val mapping = WeatherMapping
            // The definition, interpretation and tips are all looked up by title alone, so iconId
            // does not change these texts.
            setDefinition(mapping.mappingMeaning(context, item.title))
            setInterpretation(mapping.mappingInterpret(context, item.title))
            setTips(mapping.mappingTips(context, item.title))

            // Only these two iconId values add a reference image; any other id shows a sheet with
            // text only.
            if (item.iconId == 11) { // 海拔气压
                setImage(R.mipmap.altitude_reference_table)
            }
            if (item.iconId == 18) { // 降水量
                setPrecipitationImage(R.mipmap.precipitation_reference_tab)
            }

            // show is called last so that the sheet opens with every field already set.
            show()
        }
    }
}
