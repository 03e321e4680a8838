/*
 * Card view that shows life-index entries in a horizontal list, with each item sized by
 * LifeIndexAdapter. The layout and the title-line click behaviour depend on the font mode read
 * once at construction. Data arrives through setData. The exact item width is only applied after
 * the caller invokes monitorLayout, which waits for one layout pass and then passes the measured
 * card width to the adapter.
 */
package com.zallarel.weather.weather.home.lifeindex

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallarel.components.recyclerview.HorizontalScrollBarDecoration
import com.zallarel.weather.assistant.WeatherAssistantActivity
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.LifeindexCardLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.Logger

/**
 * desc   : 天气生活指数UI
 */
class HomeLifeIndexCard(context : Context, attrs : AttributeSet?) :
    BaseCardView(context, attrs), ViewTreeObserver.OnGlobalLayoutListener {

    private var binding : LifeindexCardLayoutBinding
    private var adapter : LifeIndexAdapter
    private var indexModels : Array<LifeIndexModel?>? = null

    init {
        // The binding is inflated without a parent, then attached through addView at the end of
        // init.
        binding = LifeindexCardLayoutBinding.inflate(LayoutInflater.from(context))

        FontHelper.updateTextSizeByMode(binding.title, 16F, 22F)
        // In font mode 0, the "more" area is shown and the title line opens the assistant screen.
        // In every other mode it is hidden but keeps its space, and the title line is no longer
        // clickable.
        if (FontHelper.fontMode() == 0) {
            binding.llMore.visibility = View.VISIBLE
            binding.titleLine.setOnClickListener {
                val intent = Intent(context, WeatherAssistantActivity::class.java)
                context.startActivity(intent)
            }
        } else {
            binding.llMore.visibility = View.INVISIBLE
            binding.titleLine.setOnClickListener(null)
        }

        binding.indexList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.indexList.addItemDecoration(HorizontalScrollBarDecoration())
        adapter = LifeIndexAdapter()
        binding.indexList.adapter = adapter

        addView(binding.root)
    }

    /**
     * Models of any other type are ignored, and the current list is kept.
     */
    override fun setData(data : BaseCardModel) {
        if (data is HomeLifeIndexCardModel) {
            indexModels = data.indices
            adapter.data = data.indices
        }
    }

    /**
     * Must be called for items to be sized from the card's real width. Until then, the adapter
     * falls back to the screen width.
     */
    fun monitorLayout() {
        Logger.i("HomeLifeIndexCard", "--->monitor Layout")
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // The listener is removed first, so each monitorLayout call leads to exactly one width
        // hand-off.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val width = binding.root.width
        Logger.i("HomeLifeIndexCard", "--->parent width: $width")
        // The adapter rebinds every item at a quarter of this width, and requestLayout then
        // re-measures the card.
        adapter.onParentLayout(width)
        requestLayout()
    }
}
