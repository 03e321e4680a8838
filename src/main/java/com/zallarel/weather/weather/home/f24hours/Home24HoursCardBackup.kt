/*
 * Deprecated hourly card that wraps a RecyclerView and turns its horizontal scroll position into a
 * highlighted cursor index. A layout listener records the view width and the content width. Scroll
 * callbacks convert the offset into an index through ratio(), pass it to the adapter and can
 * mirror the movement onto windChildView. After setData, the next layout scrolls the list by two
 * cells once. The scroll_trigger flag sits in the companion object, so every instance shares it.
 */
package com.zallarel.weather.weather.home.f24hours

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.databinding.Home24hoursCardLayoutBinding
import com.zallarel.weather.weather.utils.Logger

@Deprecated("replaced by Home24HoursCardDraw")
class Home24HoursCardBackup(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    val TAG: String = (this)::class.java.getName()
    var binding: Home24hoursCardLayoutBinding? = null
    private var recyclerViewWidth = 0
    private var recyclerContentWidth = 0
    private var adapter: Home24HoursAdapter? = null
    private var windChildView: HorizontalScrollView? = null
    /**
     * True at start and set again by setData, so the first layout after either runs
     * evaluateOriginalCursor exactly once.
     */
    private var reLayout = true

    init {
        binding = Home24hoursCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)


        var gd = GradientDrawable();
        gd.cornerRadius = DensityUtil.dip2px(context, 16F).toFloat()
        gd.setColor(Color.GREEN)

        binding?.root?.setBackground(gd)

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The first scroll step while the flag is 0 sets it to 1. It stays 1 until the
                // state listener below sees the idle state and resets it.
                scroll_trigger = if (scroll_trigger == 0x00) 0x01 else scroll_trigger
                Logger.i(TAG, "--->onScrolled: " + dx + " trigger: " + scroll_trigger);

                if (scroll_trigger == 0x01) {
                    // While a scroll is in progress, the same dx and dy are applied to
                    // windChildView to keep it aligned with the list.
                    windChildView?.scrollBy(dx, dy)
                }
                evaluateCursor()
            }
        })
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                Logger.i(TAG, "--->onStateChanged trigger: " + newState);
                scroll_trigger = if (newState == 0x00) 0x00 else scroll_trigger
            }
        })


        binding?.recyclerView?.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                recyclerViewWidth = binding?.recyclerView?.width ?: 0
                recyclerContentWidth = binding?.recyclerView?.computeHorizontalScrollRange() ?: 0
                Logger.i(
                    TAG,
                    "--->first width: " + recyclerViewWidth + "  range: " + recyclerContentWidth
                )

                if (reLayout) {
                    evaluateOriginalCursor()
                    reLayout = false;
                }
            }

        })

        binding?.recyclerView?.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                Logger.i(TAG, "--->touch trigger: " + event?.action);
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // its own scrolling.
                return false;
            }
        })
    }

    fun setData(data: Array<Home24HoursModel>) {
        Logger.i(TAG, "--->data: " + data.size);
        adapter = Home24HoursAdapter(data)
        binding?.recyclerView?.adapter = adapter
        reLayout = true
    }

    fun evaluateCursor() {
        // Both widths are 0 until the first layout pass, so no cursor is computed before then.
        if (recyclerViewWidth == 0 || recyclerContentWidth == 0) {
            return;
        }
        val cursorOffset = binding?.recyclerView?.computeHorizontalScrollOffset() ?: 0
        // Scales the offset to the full content width and divides by a 34 dp cell, rounding by
        // adding 0.5 before truncation. With a 102 px cell, ratio 1.5 and offset 200 px:
        // 200*1.5/102 + 0.5 = 3.44, so index 3.
        val cursor = cursorOffset * ratio() / DensityUtil.dip2px(context, 34F) + 0.5
        Logger.i(TAG, "--->cursorOffset:  " + cursorOffset + "  " + ratio() + "  " + cursor)
        adapter?.setCursor(cursor.toInt())
    }

    fun evaluateOriginalCursor() {
        if (recyclerViewWidth == 0 || recyclerContentWidth == 0) {
            return;
        }

        // Two 34 dp cells mapped back into scroll space: with a 102 px cell and ratio 1.5 the list
        // scrolls 204/1.5 = 136 px.
        val offset = DensityUtil.dip2px(context, 34F) * 2 / ratio();
        Logger.i(TAG, "--->original offset:  " + offset)
        binding?.recyclerView?.scrollBy(offset.toInt(), 0)
    }

    fun ratio(): Float {
        // Maps the scrollable range onto the full content width. Content 2400 px and view 800 px
        // give 2400/1600 = 1.5, so scrolling to the end (1600 px) corresponds to 2400 px of
        // content.
        return recyclerContentWidth / (recyclerContentWidth - recyclerViewWidth).toFloat()
    }

    @Deprecated("useless")
    fun scrollTo(position: Int) {
        // The argument is an absolute pixel offset, not an item position; the list scrolls by its
        // difference from the current offset.
        val recyclerContentScrollX = binding?.recyclerView?.computeHorizontalScrollOffset() ?: 0
        binding?.recyclerView?.scrollBy(position - recyclerContentScrollX, 0)
    }

    companion object {
        // 1 while the recycler view is being scrolled, 0 once it is idle
        var scroll_trigger = 0x00
    }
}
