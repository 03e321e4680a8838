/*
 * A RecyclerView subclass that reads the scaled touch slop when it is built and exposes
 * last-position and drag-flag fields. Its dispatchTouchEvent simply returns RecyclerView's result,
 * so touch handling is that of the base class.
 */
package com.zallarel.components.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerView : RecyclerView {

    private val TAG = NestedRecyclerView::class.java.simpleName

    var lastX : Float = 0F
    var lastY : Float = 0F
    val mTouchSlop: Int
    var mIsBeingDragged = false

    init {
        // This runs after the super call in whichever constructor is used.
        val configuration = ViewConfiguration.get(getContext())
        mTouchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    /**
     * The single-argument form passes null attrs to the two-argument constructor.
     */
    constructor(context: Context) : this(context, null) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
