/*
 * Shows a HealthModel on an inflated card layout: a title, an optional tip, and up to four motion
 * slots (A to D). setData takes the model after the base class has handled it, and ignores any
 * model of another type. Each slot and its divider is shown or hidden by how many Motion entries
 * the model holds. Every HealthModel passed in sets every slot again, so a card that gets fewer
 * entries than before hides the slots it no longer needs.
 */
package com.zallarel.weather.assistant.cards.health

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantHealthCardBinding
import com.zallarel.weather.weather.utils.Logger
import kotlin.text.isBlank

class HealthCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs) {

    init {
        Logger.i("XXX", "--->HealthCard")
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this card.
     */
    private val binding =
        AssistantHealthCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // A model that is not a HealthModel returns here and leaves the views as they were.
        val health = data as? HealthModel ?: return
        binding.tvTitle.text = health.title
        // A recommend that is empty or only whitespace hides the tip instead of showing a blank
        // line.
        if (health.recommend.isBlank()) {
            binding.tvTip.visibility = GONE
        } else {
            binding.tvTip.visibility = VISIBLE
            binding.tvTip.text = health.recommend
        }
        // Slots A to D take motion indices 0 to 3, so entries from index 4 on are never shown.
        // With two entries, slots A and B and divider 1 are shown, while slots C and D and
        // dividers 2 and 3 are hidden.
        if (health.motion.size > 0) {
            binding.incHealthA.root.visibility = VISIBLE
            binding.incHealthA.tvContentData.text = health.motion[0].value
            binding.incHealthA.tvContentUnit.text = health.motion[0].unit
            binding.incHealthA.tvContentDesc.text = health.motion[0].name
        }else{
            binding.incHealthA.root.visibility = GONE
        }
        // Divider n goes with the slot after it (B, C, D), so slot A has no divider of its own.
        if (health.motion.size > 1) {
            binding.incHealthB.root.visibility = VISIBLE
            binding.vDividerBottom1.visibility = VISIBLE
            binding.incHealthB.tvContentData.text = health.motion[1].value
            binding.incHealthB.tvContentUnit.text = health.motion[1].unit
            binding.incHealthB.tvContentDesc.text = health.motion[1].name
        }else{
            binding.incHealthB.root.visibility = GONE
            binding.vDividerBottom1.visibility = GONE
        }
        if (health.motion.size > 2) {
            binding.incHealthC.root.visibility = VISIBLE
            binding.vDividerBottom2.visibility = VISIBLE
            binding.incHealthC.tvContentData.text = health.motion[2].value
            binding.incHealthC.tvContentUnit.text = health.motion[2].unit
            binding.incHealthC.tvContentDesc.text = health.motion[2].name
        }else{
            binding.incHealthC.root.visibility = GONE
            binding.vDividerBottom2.visibility = GONE
        }
        if (health.motion.size > 3) {
            binding.incHealthD.root.visibility = VISIBLE
            binding.vDividerBottom3.visibility = VISIBLE
            binding.incHealthD.tvContentData.text = health.motion[3].value
            binding.incHealthD.tvContentUnit.text = health.motion[3].unit
            binding.incHealthD.tvContentDesc.text = health.motion[3].name
        }else{
            binding.incHealthD.root.visibility = GONE
            binding.vDividerBottom3.visibility = GONE
        }
    }
}
