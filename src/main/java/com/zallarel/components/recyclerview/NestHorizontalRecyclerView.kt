/*
 * A RecyclerView that shares touch handling with its parent by dominant axis. After a handled
 * down, it blocks the parent from intercepting. Moves past touch slop that are mostly horizontal
 * latch mIsBeingDragged and keep the parent blocked. Moves that are mostly vertical release the
 * parent. Up or cancel releases it again. onTouchEvent always reports the event as consumed, so
 * later events keep arriving here.
 */
package com.zallarel.components.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class NestHorizontalRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    var lastX = 0f
    var lastY = 0f
    var mIsBeingDragged = false
    val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        // Once a horizontal drag has been latched, later moves skip re-evaluation and leave the
        // parent blocked.
        if (ev!!.action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return handled
        }
        if (handled) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                lastY = ev.y
                lastX = ev.x
                mIsBeingDragged = false
                parent?.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
                mIsBeingDragged = false
                parent?.requestDisallowInterceptTouchEvent(false)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val y = ev.y
                val x = ev.x
                val diffY = kotlin.math.abs(y - lastY)
                val diffX = kotlin.math.abs(x - lastX)
                // Distances are measured from the down position, since lastX and lastY are not
                // updated on move. For example, with a slop of 8, dx 12 and dy 5 counts as
                // horizontal.
                if (diffX > mTouchSlop && diffX > diffY) {
                    mIsBeingDragged = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else if (diffY > mTouchSlop && diffY > diffX) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return handled
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        super.onTouchEvent(ev)
        return true
    }
}
