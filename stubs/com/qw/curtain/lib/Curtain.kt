// Stand-in for the Curtain guide library (com.qw.curtain.lib): a full-window dialog that dims the screen, cuts the given shapes out over the highlighted views and shows a top layout until dismissed.
package com.qw.curtain.lib

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qw.curtain.lib.shape.Shape

interface IGuide {
    fun findViewByIdInTopView(id: Int): View?

    fun dismissGuide()
}

/** [targetBound] is the highlighted view's rect in the guide's own coordinates. */
class HollowInfo(@JvmField val targetBound: Rect)

class Curtain(private val activity: FragmentActivity) {

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    interface CallBack {
        fun onShow(iGuide: IGuide?)

        fun onDismiss(iGuide: IGuide?)
    }

    fun interface OnViewInTopClickListener {
        fun onClick(current: View?, iGuide: IGuide?)
    }

    private val hollows = ArrayList<Pair<View, Shape>>()
    private val clicks = LinkedHashMap<Int, OnViewInTopClickListener>()
    private var topLayout = 0
    private var callBack: CallBack? = null

    fun withShape(view: View, shape: Shape) = apply { hollows.add(view to shape) }

    fun setTopView(@LayoutRes layoutId: Int) = apply { topLayout = layoutId }

    fun setCallBack(callBack: CallBack) = apply { this.callBack = callBack }

    fun addOnTopViewClickListener(id: Int, listener: OnViewInTopClickListener) = apply { clicks[id] = listener }

    fun show() {
        Guide().show()
    }

    private inner class Guide : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar), IGuide {
        private val root = HollowLayout(context, hollows)

        init {
            if (topLayout != 0) LayoutInflater.from(context).inflate(topLayout, root, true)
            setContentView(root)
            window?.setDimAmount(0f)
            for ((id, listener) in clicks) {
                root.findViewById<View>(id)?.setOnClickListener { listener.onClick(it, this) }
            }
            setOnShowListener { callBack?.onShow(this) }
            setOnDismissListener { callBack?.onDismiss(this) }
        }

        override fun findViewByIdInTopView(id: Int): View? = root.findViewById(id)

        override fun dismissGuide() = dismiss()
    }

    private class HollowLayout(context: Context, private val hollows: List<Pair<View, Shape>>) : FrameLayout(context) {
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val origin = IntArray(2)
        private val target = IntArray(2)

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            // The dimming colour is fixed here, whereas the Curtain library lets the caller choose
            // it with setCurtainColor.
            canvas.drawColor(0x99000000.toInt())
            getLocationOnScreen(origin)
            for ((view, shape) in hollows) {
                view.getLocationOnScreen(target)
                val left = target[0] - origin[0]
                val top = target[1] - origin[1]
                shape.drawShape(canvas, clearPaint, HollowInfo(Rect(left, top, left + view.width, top + view.height)))
            }
            canvas.restoreToCount(layer)
        }
    }
}
