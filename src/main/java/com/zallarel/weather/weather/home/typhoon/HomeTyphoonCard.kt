/*
 * Binds the first typhoon entry of a HomeTyphoonCardModel into an inflated card layout and makes
 * the whole card open the typhoon screen. setData fills in the name, an optional distance row and
 * an impact label, then installs a click listener that logs an event and starts TyphoonActivity
 * with the model's location fields.
 */
package com.zallarel.weather.weather.home.typhoon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.HomeTyphoonCardBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.typhoon.TyphoonActivity
import com.zallarel.weather.weather.home.typhoon.model.HomeTyphoonCardModel

class HomeTyphoonCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    BaseCardView(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this card's child during
     * construction.
     */
    val binding = HomeTyphoonCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is HomeTyphoonCardModel) {

            // A null or empty list returns before any view is touched, so the views keep whatever
            // an earlier call set.
            if (data.data.isNullOrEmpty()) {
                return
            }

            val typhoonModel = data.data!![0]

            binding.typhoonNameTx.text = typhoonModel.name + " (编号" + typhoonModel.code + ")"

            typhoonModel.distance?.let {
                binding.typhoonDistanceView.visibility = VISIBLE
                binding.typhoonDistanceTx.text = String.format(
                    ResourceProvider.getString(
                        context,
                        R.string.home_typhoon_distance,
                    ),
                    typhoonModel.distance,
                )
            } ?: kotlin.run {
                binding.typhoonDistanceView.visibility = GONE
            }

            // Levels 4, 3 and 2 get their own labels; 0 (the blank default after a failed parse),
            // 1 or any other value gets the fallback label.
            binding.typhoonLevelTx.text = when (typhoonModel.impactLevel) {
                4 -> "较高"
                3 -> "中等"
                2 -> "较低"
                else -> "无影响"
            }

            // The listener is replaced on every setData call, so a click always uses the latest
            // model.
            this@HomeTyphoonCard.setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@HomeTyphoonCard.context, "typhoon_card_click")
                TyphoonActivity.start(
                    this@HomeTyphoonCard.context,
                    data.location,
                    data.cityId,
                    data.isLocationCity,
                )
            }
        }
    }
}
