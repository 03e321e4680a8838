/*
 * A card view that shows a title and a list of skin care items. The binding inflates the layout
 * into the card itself. setData fills the title and hands the model's content to a SkinCareAdapter
 * kept for the card's lifetime.
 */
package com.zallarel.weather.assistant.cards.skincare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.weather.assistant.getDp
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantSkincareCardBinding
import com.zallarel.weather.weather.utils.Logger

class SkinCareCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView(
    context,
    attrs,
) {
    val adapter = SkinCareAdapter()
    /**
     * Spacing is one value of 16 dp, converted to pixels with getDp when the card is built.
     */
    private val itemDecoration = SpacesItemDecoration(context, 0, 0, 16.getDp(), 0)

    init {
        Logger.i("XXX", "--->SkinCareCard")
    }

    private val binding: AssistantSkincareCardBinding =
        AssistantSkincareCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // Models of any other type stop after the base class handling and leave the shown title
        // and list as they were.
        if (data !is SkinCareModel) {
            return
        }
        binding.tvTitle.text = data.title
        // setData can run many times, and this check keeps the decoration from being added again
        // and doubling the spacing.
        if (binding.rvSkincare.itemDecorationCount == 0) {
            binding.rvSkincare.addItemDecoration(itemDecoration)
        }
        // The same adapter instance is set each time, so its current list stays in place for the
        // diff.
        binding.rvSkincare.adapter = adapter
        // filterNotNull hands the adapter a new list, so later changes to content do not alter the diffed
        // list. Null content clears the list.
        adapter.submitList(data.content?.filterNotNull())
    }
}
