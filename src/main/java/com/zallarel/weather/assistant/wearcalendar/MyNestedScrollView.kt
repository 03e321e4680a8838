/*
 * Wraps NestedScrollView so that mostly horizontal drags are left to child views instead of being
 * taken as vertical scrolls. It records the touch position on down and after each move it keeps.
 * Once a move's horizontal distance beats both the vertical distance and the system touch slop, it
 * declines to intercept.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class MyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    NestedScrollView(context, attrs) {
    private val touchSlop: Int
    private var preX = 0
    private var preY = 0

    init {
        // The scaled slop is the platform's minimum drag distance in pixels for this device's
        // density.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.preX = ev.x.toInt()
                this.preY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val x = abs(ev.x.toInt() - preX)
                val y = abs(ev.y.toInt() - preY)
                // 横向滑动时不拦截
                if (x > y && x > touchSlop) {
                    return false
                }
                // The reference point moves only on moves that are not handed off, so each later
                // check measures from the last kept position.
                preX = ev.x.toInt()
                preY = ev.y.toInt()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
