/*
 * Draws the same kind of dashed-ring highlight as DashCircleShape with a wider padding, but fills
 * its circle in a fixed color and offsets both circles by the padding alone rather than by the
 * side difference.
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

class DashMineShape: Shape {
    private val dashPaint = Paint()
    private val path = Path()
    private var bitmap: Bitmap? = null

    companion object {
        const val TAG = "DashCircleShape"
        const val DASH_STROKE_WIDTH = 2f
        const val DASH_PADDING = 25f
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
        // Sets the color on the paint the caller passes in, so that Paint keeps this color after
        // the draw.
        paint.color = Color.parseColor("#758E92")
        val width = info.targetBound.right - info.targetBound.left
        val height = info.targetBound.bottom - info.targetBound.top
        var dashRadius = 0f
        var radius = 0f
        // Example: a 100x60 target gives dashRadius (100+50)/2 = 75 and radius (100-25)/2 = 37.5.
        if (width > height) {
            dashRadius = (width + DASH_PADDING*2)/2
            radius = (width - DASH_PADDING)/2
        }else {
            dashRadius = (height + DASH_PADDING*2)/2
            radius = (height - DASH_PADDING)/2
        }
        path.reset()
        // In that case the center sits radius+12.5 = 50 in from the right and 50 up from the
        // bottom, whatever the height.
        path.addCircle(info.targetBound.right - radius - DASH_PADDING/2, info.targetBound.bottom - radius - DASH_PADDING/2, dashRadius, Path.Direction.CW)
        canvas.drawPath(path, dashPaint)

        // The fill reaches dashRadius-12.5 = 62.5, so it stays 12.5 inside the dashed ring instead
        // of using radius.
        canvas.drawCircle(info.targetBound.right - radius - DASH_PADDING/2, info.targetBound.bottom - radius - DASH_PADDING/2, dashRadius - DASH_PADDING/2, paint)
    }

}
