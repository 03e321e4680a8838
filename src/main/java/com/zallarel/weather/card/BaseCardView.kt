/*
 * Card layout that logs and reports a show event to FWStatisticsManager when it becomes visible
 * while attached, and can render itself to a Bitmap. Each of the three constructors registers the
 * same listener, which keeps isAdd in step with window attachment. Subclasses override setData to
 * bind a model.
 */
package com.zallarel.weather.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger

open class BaseCardView : RelativeLayout {

    /**
     * True only between attach and detach; while it is false, visibility changes report nothing.
     */
    private var isAdd: Boolean = false
    /**
     * Time in milliseconds of the last reported show, used to drop repeats.
     */
    private var lastEventTime: Long = 0
    /**
     * When non-empty, shows are reported only while this equals HomeActivity.CURRENT_HOME_TAG.
     */
    open var homeTag = ""

    constructor(context: Context) : super(context) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                isAdd = true
            }

            override fun onViewDetachedFromWindow(v: View?) {
                isAdd = false
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                isAdd = true
            }

            override fun onViewDetachedFromWindow(v: View?) {
                isAdd = false
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                isAdd = true
            }

            override fun onViewDetachedFromWindow(v: View?) {
                isAdd = false
            }
        })
    }

    open fun setData(data: BaseCardModel) {}

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (!isAdd) {
            return
        }
        // changedView may be an ancestor, so its visibility is tested rather than this card's own.
        if (changedView.visibility == View.VISIBLE) {
            //visible
            if (homeTag.isNotEmpty() && homeTag != HomeActivity.CURRENT_HOME_TAG) {
                return
            }
            // Example: shows at 1000 and 1030 ms leave a 30 ms gap, so only the first is reported;
            // a show at 1060 ms is 60 ms after 1000 and is reported.
            val eventTime = System.currentTimeMillis()
            // Throttle show events fired in quick succession
            if (eventTime - lastEventTime > 50) {
                Logger.i(TAG, "--->show: ${javaClass.simpleName}")
                FWStatisticsManager.getInstance()
                    .onShowEvent(context, javaClass.simpleName)
                lastEventTime = eventTime
            }
        }
    }

    /**
     * Measures and lays out the card against the screen size, then draws it into a new ARGB_8888
     * bitmap. Returns null when either measured size is zero.
     */
    fun toBitmap(): Bitmap? {
        Logger.i(TAG, "--->toBitmap: ${javaClass.name}")
        val width = DensityUtil.screenWidth(context)
        val height = DensityUtil.screenHeight(context)
        // Width is capped at the screen width minus twice dip2px(12f); if that call gives 36 on a
        // 1080 px screen, the cap is 1008 px.
        measure(
            View.MeasureSpec.makeMeasureSpec(
                width - DensityUtil.dip2px(context, 12f) * 2,
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        layout(left, 0, left + measuredWidth, measuredHeight)
        if (measuredWidth == 0 || measuredHeight == 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(
            measuredWidth, measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        private const val TAG = "BaseCardView"
    }
}
