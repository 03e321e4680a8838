/*
 * Draws a guide highlight for the curtain library: a white dashed ring around a filled circle,
 * both sized from the larger side of the target bounds. The shape keeps one paint and one path and
 * resets the path on each draw.
 */
package com.zallarel.weather.mine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import com.zallarel.weather.R
import com.zallarel.weather.memcache.ActivityStack
import com.qw.curtain.lib.HollowInfo
import com.qw.curtain.lib.shape.Shape
import kotlin.math.abs

class DashCircleShape: Shape {
    /**
     * White 2px stroke dashed 10 on, 10 off; only the ring uses it.
     */
    private val dashPaint = Paint()
    private val path = Path()
    private var bitmap: Bitmap? = null

    companion object {
        const val TAG = "DashCircleShape"
        const val DASH_STROKE_WIDTH = 2f
        const val DASH_PADDING = 20f
        const val DASH_EFFECT_PATH_INTERVAL_SIZE = 10f
    }

    init {
        dashPaint.color = Color.WHITE
        dashPaint.style = Paint.Style.STROKE
        dashPaint.strokeWidth = DASH_STROKE_WIDTH
        dashPaint.pathEffect = DashPathEffect(
            floatArrayOf(DASH_EFFECT_PATH_INTERVAL_SIZE, DASH_EFFECT_PATH_INTERVAL_SIZE), 0f)

        val context = ActivityStack.getInstance().getCurrentActivity()
        if (context != null) {
            bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_guide_weather_background)
        }
    }

    override fun drawShape(canvas: Canvas, paint: Paint, info: HollowInfo) {
        val width = info.targetBound.right - info.targetBound.left
        val height = info.targetBound.bottom - info.targetBound.top
        var dashRadius = 0f
        var radius = 0f
        // Example: a 100x60 target gives a dashed radius of (100+40)/2 = 70 and a filled radius of
        // (100-20)/2 = 40, leaving a 30 gap between ring and fill.
        if (width > height) {
            dashRadius = (width + DASH_PADDING*2)/2
            radius = (width - DASH_PADDING)/2
        }else {
            dashRadius = (height + DASH_PADDING*2)/2
            radius = (height - DASH_PADDING)/2
        }
        path.reset()
        // Both circles share this center: 40 in from the right and 40+20 = 60 up from the bottom
        // for the 100x60 case, the last term being half the side difference.
        path.addCircle(info.targetBound.right - radius, info.targetBound.bottom - radius - abs(width - height) / 2, dashRadius, Path.Direction.CW)
        canvas.drawPath(path, dashPaint)
        canvas.drawCircle(info.targetBound.right - radius, info.targetBound.bottom - radius - abs(width - height) / 2, radius, paint)
    }

}
