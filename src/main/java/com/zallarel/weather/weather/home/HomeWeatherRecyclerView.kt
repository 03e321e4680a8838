/*
 * Splits touch gestures between this list and its children by locking each gesture to one axis. A
 * DOWN records the start point and clears the lock. MOVE events compare the distance from that
 * point on each axis against the system slops, and once one axis wins the lock holds until UP or
 * CANCEL. Horizontal gestures go to RecyclerView's own intercept logic, and vertical ones are not
 * intercepted.
 */
package com.zallarel.weather.weather.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HomeWeatherRecyclerView(context: Context, attributeSet: AttributeSet? = null) :
    RecyclerView(context, attributeSet) {

    private val mViewConfiguration: ViewConfiguration = ViewConfiguration.get(context)
    private val mTouchSlop = mViewConfiguration.scaledTouchSlop
    private val mPagingTouchSlop = mViewConfiguration.scaledPagingTouchSlop

    private var mLastMotionY = 0F
    private var mLastMotionX = 0F

    private var mScrollOrientation = SCROLL_ORIENTATION_UNKNOWN


    companion object {
        const val SCROLL_ORIENTATION_UNKNOWN = 0
        const val SCROLL_ORIENTATION_VERTICAL = 1
        const val SCROLL_ORIENTATION_HORIZONTAL = 2
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once an axis is locked, it decides every later MOVE without measuring again.
        if (MotionEvent.ACTION_MOVE == ev.action) {
            if (SCROLL_ORIENTATION_HORIZONTAL == mScrollOrientation) {
                return super.onInterceptTouchEvent(ev)
            } else if (SCROLL_ORIENTATION_VERTICAL == mScrollOrientation) {
                return false
            }
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastMotionX = ev.x
                mLastMotionY = ev.y
                mScrollOrientation = SCROLL_ORIENTATION_UNKNOWN
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // Distances are measured from the DOWN point, not from the previous MOVE, because
                // the last position is stored only on DOWN.
                val dx = abs(x - mLastMotionX)
                val dy = abs(y - mLastMotionY)

                // Example: dx 30 and dy 10 lock horizontal when the paging slop is under 30. A
                // move inside both slops leaves the axis unknown and falls through to super.
                if (dx > mPagingTouchSlop && dx > dy) {
                    mScrollOrientation = SCROLL_ORIENTATION_HORIZONTAL
                    return super.onInterceptTouchEvent(ev)
                } else if (dy > mTouchSlop && dy > dx) {
                    mScrollOrientation = SCROLL_ORIENTATION_VERTICAL
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                mScrollOrientation = SCROLL_ORIENTATION_UNKNOWN
            }

            MotionEvent.ACTION_CANCEL -> {
                mScrollOrientation = SCROLL_ORIENTATION_UNKNOWN
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
