/*
 * Binds a tide card model to the inflated layout. It shows the port name with its distance in
 * kilometres, picks the icon and text colour from the flood season flag, and shows the tide level
 * text. Events are split into low and high tides, and the first two times of each fill four slots.
 * Each call to setData resets these views and the click target, so the card always reflects the
 * latest model.
 */
package com.zallarel.weather.weather.home.tide

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.HomeTideCardBinding
import com.zallarel.weather.tidal.TidalDetailActivity
import com.zallarel.weather.weather.home.tide.model.HomeTideCardModel
import com.zallarel.weather.weather.home.tide.model.HomeTideEventModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import kotlin.math.roundToInt

class HomeTideCard: BaseCardView {
    /**
     * Inflated and attached to this view when the property initialises, so the views exist before
     * any setData call.
     */
    val binding: HomeTideCardBinding = HomeTideCardBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

    }

    /**
     * Any model that is not a HomeTideCardModel is ignored, and the card keeps what it showed
     * before.
     */
    override fun setData(data: BaseCardModel) {
        if (data is HomeTideCardModel) {
            val model = data

            val distance = model.port?.distance
            // The distance string is in metres and is rounded to whole kilometres, so "2600" gives
            // 2.6 and then 3. A missing port or an empty distance gives 0.
            val distanceKm = if (distance != null && !TextUtils.isEmpty(distance)) {
                (distance.toDouble() / 1000).roundToInt()
            } else {
                0
            }

            binding.portNameTx.text = "${model.port?.name} ${distanceKm} km"

            setOnClickListener {
                // Registering again replaces the earlier listener, so the detail screen opens for
                // the port of the most recent model.
                TidalDetailActivity.start(context, model.location, model.port?.id!!, model.cityId, model.isLocationCity)
            };

            // Only 0 selects the green icon and accent colour. Any other value, including the -1
            // that fromJson stores when the field is absent, selects the grey icon with white
            // text.
            if (model.floodSeason == 0x0) {
                binding.ivTidal.setImageResource(R.mipmap.ic_tidal_green)
                binding.tvTidalDesc.setTextColor(ResourceProvider.getColor(context, R.color.color_51CFA5))
            } else {
                binding.ivTidal.setImageResource(R.mipmap.ic_tidal_gary)
                binding.tvTidalDesc.setTextColor(ResourceProvider.getColor(context, R.color.white))
            }

            // The level is passed as text, so a missing level reaches the mapping as "-1".
            val tidalLevel = WeatherMapping.mappingTideLevel(model.tideLevel.toString())

            binding.tvTidalDesc.text = tidalLevel

            // An exception raised while formatting the times is caught here and discarded, so
            // setData returns normally.
            runCatching {
                var time: String

                // Placeholders are set first, so a slot with no event, or one left unfilled by a
                // failure, shows "--" instead of a time from an earlier model.
                binding.tvTidalDown1.text = "--"
                binding.tvTidalDown2.text = "--"
                binding.tvTidalUp1.text = "--"
                binding.tvTidalUp2.text = "--"

                // A null event list leaves all four slots at "--".
                model.eventList?.let {
                    val lowList = ArrayList<HomeTideEventModel>()
                    val highList = ArrayList<HomeTideEventModel>()

                    it.forEach {
                        // Only status 0 counts as low, and every other value is filed as high.
                        if (it.tideStatus == 0) {
                            lowList.add(it)
                        } else {
                            highList.add(it)
                        }
                    }

                    // 低潮
                    for ((index, value) in lowList.withIndex()) {
                        when (index) {
                            0 -> {
                                time = DateUtil.time(value.time.toLong())
                                binding.tvTidalDown1.text = time
                            }
                            1 -> {
                                time = DateUtil.time(value.time.toLong())
                                binding.tvTidalDown2.text = time
                            }
                            else -> {

                            }
                        }
                    }

                    // 高潮
                    for ((index, value) in highList.withIndex()) {
                        when (index) {
                            0 -> {
                                time = DateUtil.time(value.time.toLong())
                                binding.tvTidalUp1.text = time
                            }
                            1 -> {
                                time = DateUtil.time(value.time.toLong())
                                binding.tvTidalUp2.text = time
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
    }
}
