package com.zallarel.weather

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * For a RecyclerView paged by a PagerSnapHelper: once a scroll settles, reports the page it
 * settled on if that differs from the last one reported.
 */
abstract class SnapPageScrollListener : RecyclerView.OnScrollListener() {
    private var lastPage = RecyclerView.NO_POSITION

    abstract fun onPageChanged(position: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val page = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (page != RecyclerView.NO_POSITION && page != lastPage) {
            lastPage = page
            onPageChanged(page)
        }
    }
}
