/*
 * Displays a titled skincare card that lets the user switch between two days' skincare lists with
 * two toggle buttons. setData takes a SkinCardModelV2, labels the buttons from the first two
 * entries' stamps, and gives one shared mutable list to the RecyclerView adapter. Each button's
 * checked listener clears and refills that same list from its day, calls notifyDataSetChanged and
 * updates the tip block through setTips. Binding always ends with the first day shown.
 */
package com.zallarel.weather.assistant.cards.skincare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zallarel.weather.assistant.cards.skincare.SkinCardModelV2.SkinContentModel
import com.zallarel.weather.assistant.cards.skincare.SkinCardModelV2.SkinTipModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantSkincareCardV2Binding
import com.zallarel.weather.weather.utils.DateUtil

class SkinCareCardV2 : BaseCardView {
    val binding: AssistantSkincareCardV2Binding

    constructor(context: Context) : super(context) {
        binding = AssistantSkincareCardV2Binding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = AssistantSkincareCardV2Binding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        binding = AssistantSkincareCardV2Binding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Only a SkinCardModelV2 is rendered; for any other model only the base class's handling runs.
     */
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is SkinCardModelV2) {
            binding.tvTitle.text = data.title

            val size = data.dataList.size
            val dataList = data.dataList

            // With fewer than two entries, only the title is updated and the buttons, list and
            // tips keep whatever an earlier bind left. With three entries, only indices 0 and 1
            // are ever shown.
            if (size == 0 || size < 2) return

            binding.btnA.text = DateUtil.weekDayTodayOrTomorrow(context, dataList[0].stamp.toLong())
            binding.btnB.text = DateUtil.weekDayTodayOrTomorrow(context, dataList[1].stamp.toLong())

            // The adapter keeps this list, so the listeners below change what it shows by mutating
            // it in place rather than making a new adapter.
            val contents: MutableList<SkinContentModel> = ArrayList<SkinContentModel>()
            dataList[0].contents?.let {
                contents.addAll(it)
            }
            val adapter = SkinCardAdapterV2(contents)
            binding.rvSkincare.adapter = adapter
            binding.btnA.setOnCheckedChangeListener (null)
            binding.btnB.setOnCheckedChangeListener (null)

            binding.btnA.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    contents.clear()
                    dataList[0].contents?.let {
                        contents.addAll(it)
                    }
                    adapter.notifyDataSetChanged()
                    setTips(dataList[0].tips)
                }
            }
            binding.btnB.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    contents.clear()
                    dataList[1].contents?.let {
                        contents.addAll(it)
                    }
                    adapter.notifyDataSetChanged()
                    setTips(dataList[1].tips)
                }
            }
            // If btnA is already checked from an earlier bind, no change event fires, so the next
            // lines load day 0 and its tips directly.
            binding.llBtn.check(binding.btnA.id)
            contents.clear()
            dataList[0].contents?.let {
                contents.addAll(it)
            }
            adapter.notifyDataSetChanged()
            setTips(dataList[0].tips)
        }
    }

    /**
     * A null tip hides the whole tip container instead of leaving stale text from the other day.
     */
    private fun setTips(tipModel: SkinTipModel?) {
        if (tipModel == null) {
            binding.llTipContainer.visibility = View.GONE
        } else {
            binding.llTipContainer.visibility = View.VISIBLE
            binding.tvTipsTitle.text = tipModel.title
            binding.tvTipsDesc.text = tipModel.description
        }
    }
}
