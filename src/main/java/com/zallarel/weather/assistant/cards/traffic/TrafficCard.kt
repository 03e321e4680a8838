/*
 * Renders a TrafficModel into a card: a title, a middle row with name, value and icon, and up to
 * three bottom entries taken from its content array. setData first lets the base class handle the
 * model, then returns early for any other model type. When content is null the bottom row is
 * hidden. Otherwise every slot and divider is first made invisible but keeps its space, and the
 * slots are then filled in order for as many items as exist. Items past the third are ignored.
 * Icon ids are mapped through WeatherMapping.indexIcon and loaded with Glide.
 */
package com.zallarel.weather.assistant.cards.traffic

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantItemTrafficContentBinding
import com.zallarel.weather.databinding.AssistantTrafficCardBinding
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

class TrafficCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs) {

    init {
        Logger.i("XXX", "--->TrafficCard")
    }

    /**
     * The layout is inflated and attached to this view, so its children become this card's
     * content.
     */
    private val binding = AssistantTrafficCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    @SuppressLint("SetTextI18n")
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // Models of another type leave the views as they were.
        if (data !is TrafficModel) return

        binding.tvTitle.text = data.title

        binding.incContentMiddle.tvContentTitle.text = data.name
        binding.incContentMiddle.tvContentDesc.text = data.value
        Glide.with(context)
            .load(WeatherMapping.indexIcon(data.iconId))
            .into(binding.incContentMiddle.ivContentIcon)

        // For example, with two items, slots A and B and the first divider show, while slot C and
        // the second divider stay invisible.
        data.content?.let {
            hideIncContent()
            binding.llContentBottom.isVisible = true
            // An empty array still shows the bottom row, but every slot in it stays invisible.
            if (it.isNotEmpty()) {
                showLifeIndex(it[0], binding.incContentBottomA)
            }
            if (it.size > 1) {
                showLifeIndex(it[1], binding.incContentBottomB, binding.vDividerBottom1)
            }
            if (it.size > 2) {
                showLifeIndex(it[2], binding.incContentBottomC, binding.vDividerBottom2)
            }
        } ?: kotlin.run {
            binding.llContentBottom.isVisible = false
        }
    }

    fun hideIncContent() {
        binding.incContentBottomA.root.isInvisible = true
        binding.vDividerBottom1.isInvisible = true
        binding.incContentBottomB.root.isInvisible = true
        binding.vDividerBottom2.isInvisible = true
        binding.incContentBottomC.root.isInvisible = true
    }

    fun showLifeIndex(
        lifeIndexItem: LifeIndexItem,
        inc: AssistantItemTrafficContentBinding,
        divider: View? = null
    ) {
        divider?.isVisible = true
        inc.root.isVisible = true
        inc.tvContentTitle.text = lifeIndexItem.name
        inc.tvContentDesc.text = lifeIndexItem.value
        Glide.with(context)
            .load(
                WeatherMapping.indexIcon(lifeIndexItem.iconId ?: 0)
            )
            .into(inc.ivContentIcon)
    }

}
