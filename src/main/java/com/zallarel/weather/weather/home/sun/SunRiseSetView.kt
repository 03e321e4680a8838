/*
 * Draws a rise/set panel for the sun or moon: an upper circular arc whose two ends mark rise and
 * set, a faded fill under it, a dashed baseline with three ticks, and then titles and formatted
 * times. onDraw does nothing until setData supplies a RiseSetModel, then runs drawCurve and then
 * drawTime. Both passes share the mutable topOffset. drawCurve resets it and leaves it at the
 * bottom of the ticks, and drawTime moves it down row by row as the text baseline, so drawTime
 * must run after drawCurve. Every x position comes from radius(), which is derived from the
 * measured width.
 */
package com.zallarel.weather.weather.home.sun

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.norlevio.ffutils.DeviceUtils
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import kotlin.math.cos
import kotlin.math.sin

class SunRiseSetView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    //曲线margin(这里是曲线两端与父布局宽度的距离)
    private val curveMargin = DensityUtil.dip2px(context, 0f)
    private val bottomHeight = DensityUtil.dip2px(context, 25f)

    /**
     * Vertical cursor in pixels shared by drawCurve and drawTime; it is reset to 20 dp at the
     * start of every drawCurve, so repeated draws do not pile up.
     */
    private var topOffset = 0f

    //渐变角度
    private val angle = 50f
    /**
     * Stays null until setData is called, and onDraw skips all drawing while it is null, which is
     * what the later !! dereferences rely on.
     */
    private var data: RiseSetModel? = null

    /**
     * Triggers a redraw only, with no new layout; the measured size never depends on the model.
     */
    fun setData(data: RiseSetModel) {
        this.data = data
        invalidate()
    }

    /**
     * Under AT_MOST (wrap_content) the fixed default of 270×120 dp is used, not the offered
     * maximum; EXACTLY and UNSPECIFIED both take the spec size as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int = DensityUtil.dip2px(context, 270f)
        var height: Int = DensityUtil.dip2px(context, 120f)
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode != MeasureSpec.AT_MOST) {
            width = widthSize
        }
        if (heightMode != MeasureSpec.AT_MOST) {
            height = heightSize
        }
        setMeasuredDimension(width, height)
        Logger.i("XXX", "--->width: $width, height: $height")
    }

    override fun onDraw(canvas: Canvas?) {
        if (null == this.data) return
        drawCurve(canvas)
        drawTime(canvas)
    }

    fun drawCurve(canvas: Canvas?) {
        topOffset = DensityUtil.dip2px(context, 20f).toFloat()
        val radius = radius()
        // 扇形绘制
        val colors = intArrayOf(
            ResourceProvider.getColor(context, R.color.sun_rise_start),
            ResourceProvider.getColor(context, R.color.sun_rise_middle),
            ResourceProvider.getColor(context, R.color.sun_rise_end)
        )
        // Stops are fractions of a full turn measured clockwise from 3 o'clock: with angle 50 they
        // are 220/360 ≈ 0.611, 0.75 (straight up) and 320/360 ≈ 0.889, so the three colours span
        // exactly the drawn arc, with the middle colour at its apex.
        val position = floatArrayOf((270 - angle) / 360, 0.75f, (angle + 270) / 360)
        val sweepGradient =
            SweepGradient(curveMargin + radius, radius + topOffset, colors, position)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = sweepGradient
        }
        paint.strokeWidth = DensityUtil.dip2px(context, 2f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        val arcRect =
            RectF(
                curveMargin.toFloat(), topOffset, radius * 2 + curveMargin,
                radius * 2 + topOffset
            )
        // Starts at 270 − 50 = 220° and sweeps 180 − 2·(90 − 50) = 100°, which is 2·angle, so the
        // arc sits symmetric about 12 o'clock; its ends lie at xLeft() and xRight(), at height
        // topOffset + curveHeight().
        canvas?.drawArc(
            arcRect, 270f - angle, 180 - 2 * (90f - angle),
            false, paint
        )
        val path1 = Path()
        path1.arcTo(arcRect, 270f - angle, 180 - 2 * (90f - angle))
        // Closing joins the arc's ends with a straight chord, so the fill covers only the segment
        // between arc and chord.
        path1.close()

        val colorBackground = intArrayOf(
            ResourceProvider.getColor(context, R.color.white_40),
            ResourceProvider.getColor(context, R.color.white_transparent)
        )

        val mPaint3 = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint3.style = Paint.Style.FILL
        // The gradient runs from y = 0 down to the chord's y, fading from white_40 to transparent
        // across the filled segment.
        mPaint3.shader = LinearGradient(
            0f, 0f, 0f,
            topOffset + (1 - cos(angle / 180 * Math.PI)).toFloat() * radius,
            colorBackground,
            null,
            Shader.TileMode.CLAMP
        )
        canvas?.drawPath(path1, mPaint3)


        //线条参数
        val segment = DensityUtil.dip2px(context, 3f).toFloat()
        //基准线
        val mPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint2.color = ResourceProvider.getColor(context, R.color.white_30)
        mPaint2.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
        mPaint2.pathEffect = DashPathEffect(
            floatArrayOf(
                segment,
                segment
            ), 0f
        )
        // Half the stroke width is added so the dashed line sits just below the chord instead of
        // straddling it.
        val lineY = curveHeight() + topOffset + mPaint2.strokeWidth / 2
        canvas?.drawLine(0f, lineY, width.toFloat(), lineY, mPaint2)
        // The dash effect is cleared so the ticks drawn with this same paint come out solid.
        mPaint2.pathEffect = null

        //绘制标尺
        mPaint2.color = ResourceProvider.getColor(context, R.color.white_20)
        // Three 10 dp ticks hang from the baseline at the arc's left end, centre and right end,
        // under the rise, noon and set labels.
        val scaleHeight = DensityUtil.dip2px(context, 10f)
        val xLeft = xLeft()
        val xRight = xRight()
        val xCenter = xCenter()
        canvas?.drawLine(xLeft, lineY, xLeft, lineY + scaleHeight, mPaint2)
        canvas?.drawLine(xRight, lineY, xRight, lineY + scaleHeight, mPaint2)
        canvas?.drawLine(xCenter, lineY, xCenter, lineY + scaleHeight, mPaint2)

        //绘制日月标志
        val curTime = System.currentTimeMillis()
        // The icon is drawn only while the current time lies within [rise, set]; outside that
        // window nothing marks the arc.
        if (curTime >= data!!.rise && curTime <= data!!.set) {
            // Elapsed fraction of the interval, e.g. rise 6:00, set 18:00 and now 9:00 give 0.25.
            val percent: Float = (curTime - data!!.rise) / (data!!.set - data!!.rise).toFloat()
            // The icon's angle runs from 40° at percent 0 to 140° at percent 1. With radius 100
            // and percent 0.25 the angle is 65°, so y ≈ top + 9.4 and x ≈ 57.7, a point on the arc
            // left of the apex. Percent 0 lands exactly on the arc's left end.
            val curveY = radius * (1 - sin((90 - angle + 2 * angle * percent) / 180 * Math.PI)) + arcRect.top
            val curveX = radius * (1 - cos((90 - angle + 2 * angle * percent) / 180 * Math.PI))
            val res = context.resources
            // A null icon in the model falls back to the moon drawable.
            val bmp = BitmapFactory.decodeResource(res, data?.icon ?: R.mipmap.moon)
            // Scaled to 60×60 pixels, not dp, then offset by half its size so the bitmap is
            // centred on the arc point.
            val newBm = Bitmap.createScaledBitmap(bmp, 60, 60, true)
            canvas?.drawBitmap(
                newBm,
                curveX.toFloat() - newBm.width / 2,
                curveY.toFloat() - newBm.height / 2,
                paint
            )
            newBm.recycle()
        }

        // Leaves the cursor at the bottom of the ticks for drawTime to continue from.
        topOffset = lineY + scaleHeight
    }

    /**
     * Draws two text rows: titles in 14 sp white, then times in 12 sp white_40. Each row's
     * baseline comes from moving topOffset down by the measured text height plus a gap. For the
     * moon, each time can carry a boxed day offset.
     */
    fun drawTime(canvas: Canvas?) {
        val xLeft = xLeft()
        val riseTitle = if (data?.isSun == true) ResourceProvider.getString(context, R.string.sun_rise)
        else ResourceProvider.getString(context, R.string.moon_rise)
        val setTitle = if (data?.isSun == true) ResourceProvider.getString(context, R.string.sun_set)
        else ResourceProvider.getString(context, R.string.moon_set)

        // A model time of 0 means the current time; any other value is used as the reference for
        // day offsets.
        val curTime = if (data?.time == 0L) System.currentTimeMillis() else data!!.time

        val padding1 = DensityUtil.dip2px(context, 1f)
        val padding2 = DensityUtil.dip2px(context, 2f)

        val mPaintDays = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintDays.color = ResourceProvider.getColor(context, R.color.white_40)
        mPaintDays.textSize = DensityUtil.sp2px(context, 10f).toFloat()

        val mPaintDaysBorder = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintDaysBorder.color = ResourceProvider.getColor(context, R.color.white_40)
        mPaintDaysBorder.strokeWidth = DensityUtil.dip2px(context, 0.5f).toFloat()
        mPaintDaysBorder.style = Paint.Style.STROKE

        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = ResourceProvider.getColor(context, R.color.white)
        mPaint.textSize = DensityUtil.sp2px(context, 14f).toFloat()
        val titleRiseRect = measureFont(riseTitle, mPaint)
        val titleSetRect = measureFont(setTitle, mPaint)
        // The set title's height alone sets this row's baseline: tick bottom + that height + 3 dp.
        topOffset += titleSetRect.height() + DensityUtil.dip2px(context, 3f)

        canvas?.drawText(
            riseTitle,
            xLeft - titleRiseRect.width() / 2, topOffset, mPaint
        )
        //日出

        val setTitleX = if (DeviceUtils.isHarmonyOS()) {
            // On HarmonyOS the moon's set title is right-aligned 5 px from the view's edge; in
            // every other case it is centred on the right tick.
            if (data?.isSun == true) xRight() - titleSetRect.width() / 2 else width.toFloat() - titleSetRect.width() - 5
        } else {
            xRight() - titleSetRect.width() / 2
        }
        canvas?.drawText(
            setTitle,
            setTitleX,
            topOffset, mPaint
        )
        //日落

        if (data?.isSun == true) {
            val noonX = width / 2f
            val noonStr = ResourceProvider.getString(context, R.string.noon)
            val noonRect = measureFont(noonStr, mPaint)
            canvas?.drawText(noonStr, noonX - noonRect.width() / 2, topOffset, mPaint) //正午
        }

        val xLeft2 = xLeft()


        mPaint.color = ResourceProvider.getColor(context, R.color.white_40)
        mPaint.textSize = DensityUtil.sp2px(context, 12f).toFloat()

        val rise = DateUtil.time(data?.rise ?: 0L)
        val set = DateUtil.time(data?.set ?: 0L)
        val riseRect = measureFont(rise, mPaint)
        val setRect = measureFont(set, mPaint)
        // Baseline of the second row: the set time's height plus 6 dp below the titles.
        topOffset += setRect.height() + DensityUtil.dip2px(context, 6f)

        // The sun never shows a day offset. For the moon, a nonzero daysBetween result adds a
        // badge, and a zero-size Rect otherwise lets the layout below treat 'no badge' the same
        // way.
        val riseDays = if (data?.isSun == true) 0 else
            DateUtil.daysBetween(curTime, data?.rise ?: curTime)
        val riseDaysRect =
            if (riseDays != 0) measureFont(riseDays.toSignedString(), mPaintDays) else Rect(0, 0, 0, 0)
        // 绘制日期变化
        if (riseDaysRect.width() > 0) {
            // Shifting left by half the badge width roughly centres the time-plus-badge group on
            // the left tick; e.g. a 40 px time with a 12 px badge starts 26 px left of the tick.
            val dayX = xLeft2 - riseRect.width() / 2 - riseDaysRect.width() / 2
            // The box starts 2 dp after the time text and is the badge text's width plus 1 dp on
            // each side. It runs from 3 px below the time's top down to the baseline.
            val rectF = RectF(
                dayX + riseRect.width() + padding2, topOffset - riseRect.height() + 3,
                dayX + riseRect.width() + padding2 + riseDaysRect.width() + padding1 * 2, topOffset
            )
            canvas?.drawRoundRect(rectF, 4f, 4f, mPaintDaysBorder)
            canvas?.drawText(riseDays.toSignedString(), dayX + riseRect.width() + padding2 + padding1, topOffset, mPaintDays)
        }

        //日出时间
        canvas?.drawText(
            rise,
            xLeft2 - riseRect.width() / 2 - riseDaysRect.width() / 2,
            topOffset, mPaint
        )

        val xRight2 = xRight()

        val setDays = if (data?.isSun == true) 0 else
            DateUtil.daysBetween(curTime, data?.set ?: curTime)
        val setDaysRect =
            if (setDays != 0) measureFont(setDays.toSignedString(), mPaintDays) else Rect(0, 0, 0, 0)

        val setX = if (DeviceUtils.isHarmonyOS()) {
            // Same HarmonyOS rule as the set title: for the moon, time and badge are pushed
            // against the right edge less 5 px; otherwise the group is centred on the right tick.
            if (data?.isSun == true) xRight2 - setRect.width() / 2 - setDaysRect.width() / 2 else width.toFloat() - setRect.width() - setDaysRect.width() - 5
        } else {
            xRight2 - setRect.width() / 2 - setDaysRect.width() / 2
        }
        //日落时间
        canvas?.drawText(set, setX, topOffset, mPaint)

        // 绘制日期变化
        if (setDaysRect.width() > 0) {
            // Built from setX in the same way as the rise badge is built from its time's x.
            val rectF = RectF(
                setX + setRect.width() + padding2, topOffset - setRect.height() + 3,
                setX + setRect.width() + padding2 + setDaysRect.width() + padding1 * 2, topOffset
            )
            canvas?.drawRoundRect(rectF, 4f, 4f, mPaintDaysBorder)
            canvas?.drawText(setDays.toSignedString(), setX + setRect.width() + padding2 + padding1, topOffset, mPaintDays)
        }
    }

    /**
     * Positive values get a plus sign: 2 becomes "+2", while −1 stays "-1".
     */
    fun Int.toSignedString(): String {
        return if (this > 0) "+$this" else "${this}"
    }

    /**
     * 左边x坐标
     */
    fun xLeft(): Float {
        // Left end of the arc, radius·(1 − sin 50°); about 23.4 for radius 100.
        return radius() * (1 - sin(angle / 180 * Math.PI)).toFloat()
    }

    /**
     * 右边x坐标
     */
    fun xRight(): Float {
        // Mirror of xLeft() about the view's horizontal centre.
        return width - xLeft()
    }

    /**
     * 中心x坐标
     */
    fun xCenter(): Float {
        return width / 2f
    }

    /**
     * 半径
     */
    fun radius(): Float {
        // Reads measuredWidth, so it gives a usable value only after onMeasure has run.
        return ((measuredWidth - curveMargin * 2) / 2f)
    }

    /**
     * 曲线y
     */
    fun curveHeight(): Float {
        // Vertical drop from the arc's apex to its ends, radius·(1 − cos 50°); about 35.7 for
        // radius 100.
        return radius() * (1 - cos(angle / 180 * Math.PI)).toFloat()
    }

    /**
     * 方形y
     */
    fun rectHeight(): Float {
        // radius·sin 50°, the horizontal distance from an arc end to the circle's centre; about
        // 76.6 for radius 100.
        return radius() * (sin(angle / 180 * Math.PI)).toFloat()
    }

    /**
     * Returns the tight glyph bounds, so heights depend on the actual characters, not on the
     * font's full line height.
     */
    fun measureFont(text: String, paint: Paint): Rect {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect
    }


}
