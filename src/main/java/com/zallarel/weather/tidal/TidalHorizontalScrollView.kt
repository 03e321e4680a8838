/*
 * Decides once per touch gesture whether it is horizontal or vertical and reports it to an
 * OnScrollChangedListener. Nothing is tracked until setOnTouchListenerWrapper installs the touch
 * listener. The first MOVE fixes the direction until UP or CANCEL resets it. Vertical moves are
 * consumed and reported as offsets, horizontal moves are left to the view, and a fast vertical
 * release is reported as a signed distance. Horizontal flings are scaled by velocityRatio.
 */
package com.zallarel.weather.tidal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import com.zallarel.components.viewgroup.ObservableHorizontalScrollView
import com.zallarel.weather.weather.utils.Logger
import kotlin.math.abs

class TidalHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ObservableHorizontalScrollView(context, attrs) {

    companion object {
        const val ORIENTATION_UNKNOWN = -1
        const val ORIENTATION_HORIZONTAL = 1
        const val ORIENTATION_VERTICAL = 2
    }

    /**
     * 触摸事件触发滑动的触发半径
     */
    private var mTouchSlop = 3f

    /**
     * 按下事件的 X 坐标
     */
    private var mLastX = 0f

    /**
     * 按下事件的 Y 坐标
     */
    private var mLastY = 0f

    /**
     * 记录手势的方向
     */
    private var mOrientation = ORIENTATION_UNKNOWN

    /**
     * 当前手势是否向下滑动
     */
    private var isTop = false

    /**
     * 滚动监听器
     */
    private var onScrollChangeListener: OnScrollChangedListener? = null

    /**
     * Obtained on the first event of a gesture and recycled on UP or CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * 监听器
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Set only on DOWN, so each MOVE delta is measured from the press point, not from
                // the previous event.
                mLastX = event.x
                mLastY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y
                var deltaX = currentX - mLastX
                var deltaY = currentY - mLastY

                // 判断当前手势的方向
                if (mOrientation == ORIENTATION_UNKNOWN) {
                    // 手势判定
                    mOrientation = if (abs(deltaY) > abs(deltaX) && abs(deltaY) >= mTouchSlop) {
                        ORIENTATION_VERTICAL
                    } else {
                        ORIENTATION_HORIZONTAL
                    }
                } else if (mOrientation == ORIENTATION_VERTICAL) {
                    // 垂直方向滚动
                    isTop = if (deltaY >= 0) {
                        deltaY -= mTouchSlop
                        true
                    } else {
                        deltaY += mTouchSlop
                        false
                    }
                    // Negated: a press at y 100 moved to y 150 gives deltaY 47 and reports -47.
                    onScrollChangeListener?.onVerticalScroll((-deltaY).toInt())
                    // Returning true keeps the view's own onTouchEvent from scrolling
                    // horizontally.
                    return@OnTouchListener true
                } else {
                    onScrollChangeListener?.onHorizontalScroll()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                if (mOrientation == ORIENTATION_VERTICAL) {
                    // Pixels per second, capped at 1000 in magnitude.
                    velocityTracker?.computeCurrentVelocity(1000, 1000f)
                    Logger.e("TidalHorizontalScrollView", velocityTracker?.yVelocity.toString())
                    if (Math.abs(velocityTracker!!.yVelocity) > 100) {
                        if (isTop) {
                            // Keeps 80% of the speed with the same sign as onVerticalScroll: 600
                            // px/s with the finger last moving down gives -480, and moving up
                            // gives 480; 100 px/s or less reports nothing.
                            onScrollChangeListener?.onScrollFinish((-0.8f * abs(velocityTracker!!.yVelocity)).toInt())
                        } else {
                            onScrollChangeListener?.onScrollFinish((0.8f * abs(velocityTracker!!.yVelocity)).toInt())
                        }
                    }
                }
                // 手势复位
                mOrientation = ORIENTATION_UNKNOWN
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return@OnTouchListener false
    }

    /**
     * 滚动监听器
     */
    interface OnScrollChangedListener {
        /**
         * 水平滚动
         */
        fun onHorizontalScroll()

        /**
         * 垂直滚动
         */
        fun onVerticalScroll(dy: Int)

        /**
         * 滚动结束
         */
        fun onScrollFinish(distance: Int)
    }

    /**
     * Set scroll listener for this scroll view.
     *
     * @param onScrollChangeListener Listener to set
     */
    fun setScrollChangedListener(onScrollChangeListener: OnScrollChangedListener) {
        this.onScrollChangeListener = onScrollChangeListener
    }

    /**
     * Set the onTouch event of scroll view.
     */
    fun setOnTouchListenerWrapper() {
        setOnTouchListener(onTouchListener)
    }

    /**
     * 滚动速度比例
     */
    private var velocityRatio = 1f
    override fun fling(velocityX: Int) {
        // A ratio of 0.5 turns a fling of 2000 into 1000.
        super.fling((velocityX * velocityRatio).toInt())
    }

    override fun setVelocityScale(velocityRatio: Float) {
        // Zero or negative ratios are ignored and the previous ratio stays.
        if (velocityRatio <= 0) return
        this.velocityRatio = velocityRatio
    }
}
