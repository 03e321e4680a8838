/*
 * Reports each scroll change and a scroll state to one listener. onTouchEvent tracks whether a
 * finger is down, and onScrollChanged marks touch scrolling only while one is, so scrolls made
 * without touch leave the state alone. After a lift, idleCheck polls scrollX every 50 ms until it
 * stops moving. setState notifies the listener only when the state really changes.
 */
package com.zallarel.components.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports its scrolls, telling touch scrolls from the rest, and its
 * scroll state: 0 idle, 1 touch scroll, 2 fling. The state goes back to idle once scrollX stays put
 * for one check after the finger lifts.
 */
open class ObservableHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnScrollListener {
        fun onScrollStateChanged(view: ObservableHorizontalScrollView?, scrollState: Int)

        fun onScroll(view: ObservableHorizontalScrollView?, isTouchScroll: Boolean, l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var listener: OnScrollListener? = null
    private var touching = false
    private var state = SCROLL_STATE_IDLE
    private var lastScrollX = 0

    /**
     * Each run compares scrollX with the value saved at the lift or at the previous run. For
     * example, 300 then 340 reposts the check, and 340 then 340 reports idle.
     */
    private val idleCheck = object : Runnable {
        override fun run() {
            if (scrollX == lastScrollX) {
                setState(SCROLL_STATE_IDLE)
            } else {
                lastScrollX = scrollX
                postDelayed(this, IDLE_CHECK_MS)
            }
        }
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    /**
     * Subclasses that scale fling speed override this; here flings keep their speed.
     */
    open fun setVelocityScale(velocityScale: Float) {}

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                touching = true
                // A new touch cancels any pending idle check, so idle is not reported in the
                // middle of a gesture.
                removeCallbacks(idleCheck)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                // A lift after touch scrolling is reported as a fling even if no fling follows.
                // The idle check then ends that state after one interval in which scrollX does not
                // change.
                if (state == SCROLL_STATE_TOUCH_SCROLL) setState(SCROLL_STATE_FLING)
                lastScrollX = scrollX
                removeCallbacks(idleCheck)
                postDelayed(idleCheck, IDLE_CHECK_MS)
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (touching) setState(SCROLL_STATE_TOUCH_SCROLL)
        listener?.onScroll(this, touching, l, t, oldl, oldt)
    }

    private fun setState(newState: Int) {
        if (state == newState) return
        state = newState
        listener?.onScrollStateChanged(this, newState)
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_TOUCH_SCROLL = 1
        const val SCROLL_STATE_FLING = 2
        private const val IDLE_CHECK_MS = 50L
    }
}
