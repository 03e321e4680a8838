package com.zallarel.weather.assistant.img.selector

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 网格布局，在滚动容器中按内容高度展开
 */
class FullyGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
