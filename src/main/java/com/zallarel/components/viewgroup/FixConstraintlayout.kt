/*
 * A ConstraintLayout that first passes each touch event to its children and then decides whether
 * its parent may intercept the rest of the gesture. On ACTION_DOWN it stores the touch point and
 * blocks interception. Each later ACTION_MOVE is compared with that stored point. Mostly
 * horizontal travel marks a drag and keeps the block, while vertical travel past the touch slop
 * lets the parent take over. ACTION_UP or ACTION_CANCEL clears the drag flag and lets the parent
 * intercept again. While the flag is set, each move returns true whatever the children returned.
 */
package com.zallarel.components.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout

class FixConstraintlayout(context: Context, attr: AttributeSet) : ConstraintLayout(context,attr) {
    private val TAG = FixConstraintlayout::class.java.simpleName

    var lastX : Float = 0F
    var lastY : Float = 0F
    private val mTouchSlop: Int
    private var mIsBeingDragged = false

    init {
        val configuration = ViewConfiguration.get(getContext())
        mTouchSlop = configuration.scaledTouchSlop
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Children receive the event before any of the interception logic runs, so their result is
        // the default return value.
        val dispatchTouchEvent: Boolean = super.dispatchTouchEvent(ev)
        Log.e(TAG,"${ev?.action}")
        if (mIsBeingDragged && ev?.action == MotionEvent.ACTION_MOVE) {
            return true
        }

        if(ev==null){
            return dispatchTouchEvent
        }

        // Horizontal drags keep the gesture here; clear vertical drags hand it back to the parent.
        if (ev.action == MotionEvent.ACTION_DOWN) {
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

            // Distances are measured from the ACTION_DOWN point, not from the previous move.
            val currentYPosition = Math.abs(currentY - lastY)
            val currentXPosition = Math.abs(currentX - lastX)

            // No slop applies here: for example, dx 2 and dy 1 already counts as a drag.
            if (currentXPosition > currentYPosition) {
                mIsBeingDragged = true
                parent?.requestDisallowInterceptTouchEvent(true)
            } else if (currentYPosition > mTouchSlop && currentYPosition > currentXPosition) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return dispatchTouchEvent
    }
}
