/*
 * Watches every touch passing through the layout and classifies a drag by its direction before
 * children get the events. From the down point, the first move past 30 px on one axis locks the
 * gesture as vertical or horizontal until UP or CANCEL, and each later event is also sent to the
 * matching callback. The locking move itself is not passed on to the children. Callbacks go to a
 * single OnTouchListener.
 */
package com.zallarel.weather.tidal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.abs

class FixLinearLayoutCompat(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val TAG: String = FixLinearLayoutCompat::class.java.simpleName

    private var mLastEvent: MotionEvent? = null

    private var isHorizontal = false// 是否水平

    private var isVertically = false// 是否垂直

    /**
     * Set only on ACTION_DOWN, so offsets are measured from where the finger went down, not from
     * the previous move.
     */
    private var mLastX = 0f
    private var mLastY = 0f

    interface OnTouchListener {
        fun onActionDown(ev: MotionEvent?)
        fun onActionUp(ev: MotionEvent?)
        fun onHorizontal(ev: MotionEvent?)
        fun onVertically(ev: MotionEvent?)
    }

    // 点击监听
    private var listener: OnTouchListener? = null

    fun setListener(listener: OnTouchListener) {
        // Turned off so that a second finger cannot send its events to a different child.
        this.isMotionEventSplittingEnabled = false
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastEvent = ev
                mLastX = ev.x
                mLastY = ev.y

                listener?.onActionDown(mLastEvent)
            }

            MotionEvent.ACTION_MOVE -> {
                // 当前点坐标
                val curX = ev.x
                val curY = ev.y

                // 偏移量
                val offsetX: Float = abs(curX - mLastX)
                val offsetY: Float = abs(curY - mLastY)

                if (!isVertically && !isHorizontal) {
                    // The larger axis wins and must pass 30 px: a drag of (10, 40) locks vertical,
                    // (40, 40) locks horizontal because ties go horizontal, and (20, 25) locks
                    // nothing yet.
                    if (offsetY > offsetX && offsetY > 30f) {//垂直

                        listener?.onVertically(ev)

                        isVertically = true
                        // Returning false here skips both the per-event callbacks below and the
                        // children, so this move reaches the listener only once.
                        return false
                    } else if (offsetX >= offsetY && offsetX > 30f) {//水平

                        isHorizontal = true
                        listener?.onHorizontal(ev)
                        return false
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

                listener?.onActionUp(ev)

                // Cleared after onActionUp so the next gesture starts unlocked, and so the UP
                // event is not also sent to onHorizontal or onVertically.
                isHorizontal = false
                isVertically = false
            }
        }

        // Once a direction is locked, each later event, moves included, reaches the listener
        // before the children get it.
        if (isHorizontal) {
            listener?.onHorizontal(ev)
        }

        if (isVertically) {
            listener?.onVertically(ev)
        }

        return super.dispatchTouchEvent(ev)
    }
}
