/*
 * Handles touch gestures through an OnTouchListener that decides once per gesture, on the first
 * move past a 3-pixel slop, whether it is vertical or horizontal. Vertical moves are reported to
 * the OnScrollChangedListener as an offset and consumed. Horizontal moves only notify the listener
 * and fall through to normal RecyclerView handling. On release, a fast vertical gesture is
 * reported as a fling distance, and the direction and VelocityTracker are reset for the next
 * gesture. Nothing happens until setOnTouchListenerWrapper installs the listener.
 */
package com.zallarel.weather.tidal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.weather.utils.Logger
import kotlin.math.abs

class TidalCalendarRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    companion object {
        const val ORIENTATION_UNKNOWN = -1
        const val ORIENTATION_HORIZONTAL = 1
        const val ORIENTATION_VERTICAL = 2
    }

    private var velocityTracker: VelocityTracker? = null
    private var mLastX = 0f
    private var mLastY = 0f
    private var mOrientation = ORIENTATION_UNKNOWN
    private var mTouchSlop = 3f
    private var onScrollChangeListener: OnScrollChangedListener? = null
    fun setScrollChangedListener(onScrollChangeListener: OnScrollChangedListener) {
        this.onScrollChangeListener = onScrollChangeListener
    }

    /**
     * True when the latest vertical move went downward from the down point; it sets the sign of
     * the fling distance.
     */
    private var isTop = false

    fun setOnTouchListenerWrapper() {
        setOnTouchListener(onTouchListener)
    }

    /**
     * A VelocityTracker is obtained on the first event of a gesture and recycled on up or cancel.
     */
    private val onTouchListener =
        View.OnTouchListener { v, event ->
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastX = event.x
                    mLastY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val curX = event.x
                    val curY = event.y
                    // mLastX and mLastY are set only on down, so these are offsets from the
                    // gesture's start, not from the previous move.
                    val lastXIntercept = curX - mLastX
                    val lastYIntercept = curY - mLastY
                    // The first move past the slop sets the direction for the whole gesture. Any
                    // such move that is not clearly vertical makes it horizontal.
                    if (mOrientation == ORIENTATION_UNKNOWN) {
                        Logger.d(
                            "TidalCalendarRecyclerView",
                            "yDiff:${abs(lastYIntercept)}---xDiff:${abs(lastXIntercept)}"
                        )
                        // 首次移动只判定滑动方向，不消费事件
                        if (abs(lastYIntercept) > abs(lastXIntercept) && abs(lastYIntercept) >= mTouchSlop) {
                            mOrientation = ORIENTATION_VERTICAL
                            return@OnTouchListener false
                        }
                        if (abs(lastYIntercept) < mTouchSlop && abs(lastXIntercept) < mTouchSlop) {
                            return@OnTouchListener false
                        }
                        mOrientation = ORIENTATION_HORIZONTAL
                        return@OnTouchListener false
                    }
                    if (mOrientation == ORIENTATION_VERTICAL) {
                        // Example: down at y 100 and a move to 130 give offset 30, isTop true and
                        // dy 3 - 30 = -27; a move to 80 gives -20, isTop false and dy -3 + 20 =
                        // 17.
                        val vTsl = if (lastYIntercept >= 0) {
                            isTop = true
                            mTouchSlop
                        } else {
                            isTop = false
                            -mTouchSlop
                        }
                        onScrollChangeListener?.onVerticalScroll((vTsl - lastYIntercept).toInt())
                        // Returning true consumes the move, so RecyclerView does not scroll
                        // itself.
                        return@OnTouchListener true
                    } else {
                        onScrollChangeListener?.onHorizontalScroll()
                        return@OnTouchListener false
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mOrientation == ORIENTATION_VERTICAL) {
                        // Velocity is in pixels per second, capped at 1000.
                        velocityTracker?.computeCurrentVelocity(1000, 1000f)
                        Logger.e("TidalCalendarRecyclerView", "${velocityTracker?.yVelocity}")
                        // Above 100 px/s the distance is 0.8 times the speed and is negative after
                        // a downward drag; a speed of 600 after an upward drag yields 480.
                        if (abs(velocityTracker?.yVelocity!!) > 100) {
                            if (isTop)
                                onScrollChangeListener?.onScrollFinish(
                                    (-abs(velocityTracker?.yVelocity!!) * 0.8f).toInt()
                                )
                            else onScrollChangeListener?.onScrollFinish(
                                (abs(velocityTracker?.yVelocity!!) * 0.8f).toInt()
                            )
                        }
                    }
                    // Also reset on cancel, so the next gesture starts undecided.
                    mOrientation = ORIENTATION_UNKNOWN
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }
            return@OnTouchListener false
        }

    interface OnScrollChangedListener {
        fun onHorizontalScroll()
        fun onVerticalScroll(dy: Int)
        fun onScrollFinish(distance: Int)
    }
}
