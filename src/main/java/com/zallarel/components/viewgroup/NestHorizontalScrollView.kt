/*
 * A horizontal scroller built on ObservableHorizontalScrollView that decides, event by event,
 * whether its parent may intercept the gesture. Each event is first handled by super. When super
 * returns true, ACTION_DOWN stores the touch point and blocks the parent. A horizontal move past
 * the touch slop marks a drag and keeps the block, and a vertical move past the slop lets the
 * parent take over. ACTION_UP or ACTION_CANCEL resets the drag flag. onTouchEvent always reports
 * the event as consumed. Fling speed is multiplied by velocityRatio, which setVelocityScale sets.
 */
package com.zallarel.components.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class NestHorizontalScrollView(context: Context, attr: AttributeSet) :
    ObservableHorizontalScrollView(context, attr) {
    private val TAG = NestHorizontalScrollView::class.java.simpleName
    val mTouchSlop: Int
    var lastX: Float = 0F
    var lastY: Float = 0F
    var mIsBeingDragged = false

    init {
        val configuration = ViewConfiguration.get(getContext())
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val dispatchTouchEvent: Boolean = super.dispatchTouchEvent(ev)
        // Once a drag has started, moves skip the checks below, so the parent stays blocked until
        // the gesture ends.
        if (ev!!.action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return dispatchTouchEvent
        }

        // Horizontal drags past the slop keep the gesture; vertical ones hand it back to the parent.
        if (dispatchTouchEvent) {
            if (ev!!.action == MotionEvent.ACTION_DOWN) {
                lastY = ev.y
                lastX = ev.x
                mIsBeingDragged = false
                parent?.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
                mIsBeingDragged = false
                parent?.requestDisallowInterceptTouchEvent(false)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val currentY: Float = ev.y
                val currentX: Float = ev.x

                // Both distances are measured from the ACTION_DOWN point.
                val currentYPosition = abs(currentY - lastY)
                val currentXPosition = abs(currentX - lastX)
                // With a slop of 8, dx 12 and dy 5 starts a horizontal drag.
                if (currentXPosition > mTouchSlop && currentXPosition > currentYPosition) {
                    mIsBeingDragged = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else if (currentYPosition > mTouchSlop && currentYPosition > currentXPosition) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return dispatchTouchEvent
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        // Returning true claims ACTION_DOWN, so this view receives the rest of the gesture.
        return true
    }

    private var velocityRatio: Float = 1.0f

    override fun fling(velocityX: Int) {
        // For example, a velocity of 2000 with a ratio of 0.5 flings at 1000.
        super.fling((velocityX * velocityRatio).toInt())
    }


    override fun setVelocityScale(velocityRatio: Float) {
        // A zero or negative ratio is ignored and the previous ratio is kept, so a fling is never
        // stopped or reversed.
        if (velocityRatio <= 0.0f) {
            return
        }
        this.velocityRatio = velocityRatio
    }


}
