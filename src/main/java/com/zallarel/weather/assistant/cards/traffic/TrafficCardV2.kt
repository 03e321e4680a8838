/*
 * Renders a TrafficModelV2 as a two-day card. Two toggle buttons, labelled from the stamps of the
 * first two data entries, switch the middle row and the bottom tips between those entries. setData
 * sets the labels, attaches the listeners, checks button A and then applies entry 0 directly.
 * setContent hides the middle row when an entry has no content. setTips clears every tip slot and
 * then shows up to three. Hidden views here use GONE, so unlike TrafficCard they collapse and take
 * no space.
 */
package com.zallarel.weather.assistant.cards.traffic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantItemTrafficContentBinding
import com.zallarel.weather.databinding.AssistantTrafficCardV2Binding
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping

class TrafficCardV2 : BaseCardView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private val binding = AssistantTrafficCardV2Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data !is TrafficModelV2) return
        binding.tvTitle.text = data.title
        val dataList = data.dataList
        // With fewer than two entries only the title is updated. The buttons, listeners and rows
        // keep whatever an earlier bind left in them.
        if (dataList.isEmpty() || dataList.size < 2) return

        // Stamps are converted to Long before DateUtil turns them into button labels.
        binding.btnA.text = DateUtil.weekDayTodayOrTomorrow(
            context, (dataList[0]).stamp.toLong()
        )
        binding.btnB.text = DateUtil.weekDayTodayOrTomorrow(
            context, (dataList[1]).stamp.toLong()
        )
        // The new listeners hold this call's dataList, so they replace any listeners that held a
        // list from an earlier bind.
        binding.btnA.setOnCheckedChangeListener(null)
        binding.btnB.setOnCheckedChangeListener(null)
        binding.btnA.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                setContent((dataList[0]).content)
                setTips((dataList[0]).tips)
            }
        }
        binding.btnB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                setContent((dataList[1]).content)
                setTips((dataList[1]).tips)
            }
        }
        // If A is already checked, checking it again does not change its state, so its listener
        // may not fire. Entry 0 is therefore also applied directly below.
        binding.llBtn.check(binding.btnA.id)
        setContent((dataList[0]).content)
        setTips((dataList[0]).tips)
    }

    private fun setContent(content: TrafficModelV2.TrafficDataModel?) {
        if (content == null) {
            binding.incContentMiddle.root.visibility = GONE
            return
        }
        binding.incContentMiddle.root.visibility = VISIBLE
        // The middle icon is set straight from the resource id, while the tips load theirs through
        // Glide.
        binding.incContentMiddle.ivContentIcon.setImageResource(
            WeatherMapping.indexIcon(content.iconId)
        )
        binding.incContentMiddle.tvContentTitle.text = content.name
        binding.incContentMiddle.tvContentDesc.text = content.value
    }

    private fun setTips(tips: List<TrafficModelV2.TrafficDataModel>?) {
        // Clearing first stops tips from the other day from staying on screen. For example,
        // switching from a day with three tips to a day with one leaves only slot A visible.
        hideTips()
        if (tips == null || tips.isEmpty()) {
            binding.llContentBottom.visibility = GONE
        } else {
            binding.llContentBottom.visibility = VISIBLE
            if (tips.isNotEmpty()) {
                showTips(tips[0], binding.incContentBottomA)
            }
            if (tips.size > 1) {
                showTips(tips[1], binding.incContentBottomB, binding.vDividerBottom1)
            }
            if (tips.size > 2) {
                showTips(tips[2], binding.incContentBottomC, binding.vDividerBottom2)
            }
        }
    }

    fun hideTips() {
        binding.incContentBottomA.root.visibility = GONE
        binding.vDividerBottom1.visibility = GONE
        binding.incContentBottomB.root.visibility = GONE
        binding.vDividerBottom2.visibility = GONE
        binding.incContentBottomC.root.visibility = GONE
    }

    fun showTips(
        tips: TrafficModelV2.TrafficDataModel,
        inc: AssistantItemTrafficContentBinding,
        divider: View? = null
    ) {
        // Only slots B and C pass a divider, so each divider appears just before the slot it
        // separates.
        divider?.visibility = VISIBLE
        inc.root.visibility = VISIBLE
        inc.tvContentTitle.text = tips.name
        inc.tvContentDesc.text = tips.value
        Glide.with(context)
            .load(
                WeatherMapping.indexIcon(tips.iconId)
            )
            .into(inc.ivContentIcon)
    }
}
