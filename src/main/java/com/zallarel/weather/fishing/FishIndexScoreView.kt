/*
 * Draws a fixed-size 270° gauge for a 0–100 fishing score. It has a filled and stroked centre
 * circle, an outer track, 51 tick marks labelled every 20, two faded deck arcs, and a gradient
 * progress arc ending in a white dot. All geometry comes from centerX, centerY and progressRadius,
 * computed when the view is built; preInitTick caches the tick points and the deck shaders are
 * made once. setScore picks the progress gradient for the final score, then starAnim raises mScore
 * frame by frame. onDraw paints ticks, deck and progress in that order, so later layers cover
 * earlier ones.
 */
package com.zallarel.weather.fishing

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * 钓鱼指数评分仪表盘
 */
class FishIndexScoreView: View {

    val TAG: String = FishIndexScoreView::class.java.simpleName
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Canvas angles run clockwise from the positive x axis, so 135° is lower-left; with a 270°
     * sweep the gauge ends at 405° (45°, lower-right), leaving the opening at the bottom.
     */
    val startAngle = 135f
    val tickList: ArrayList<Pair<PointF, PointF>> = ArrayList()
    val tickTextList: ArrayList<Pair<Int, PointF>> = ArrayList()
    /**
     * The size is fixed in dp and onMeasure reports it whatever the parent's specs; centerX and
     * centerY are derived once from it, so changing the size later also needs the centre, ticks
     * and deck shaders rebuilt.
     */
    var mHeight = DensityUtil.dip2px(context, 230f)
    var mWidth = DensityUtil.dip2px(context, 250f)
    var centerX: Float = mWidth / 2f
    var centerY: Float = mHeight / 2f
    // 背景圆的半径
    var progressRadius = DensityUtil.dip2px(context, 76f)
    // 背景圆的描边宽度
    var progressStrokeWidth = DensityUtil.dip2px(context, 10f)

    var bgCircleFillPaint: Paint = Paint().apply {
        color = ResourceProvider.getColor(context, R.color.black_20)
        strokeWidth = progressStrokeWidth.toFloat()
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    // 背景描边圆 paint
    var bgCirclePaint: Paint = Paint().apply {
        color = ResourceProvider.getColor(context, R.color.white_6)
        strokeWidth = progressStrokeWidth.toFloat()
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    // 背景扇形 paint
    var bgArcPaint: Paint = Paint().apply {
        strokeWidth = progressStrokeWidth / 2f
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = ResourceProvider.getColor(context, R.color.white_30)
        strokeCap = Paint.Cap.ROUND
    }
    // 进度 paint
    var progressPaint: Paint = Paint().apply {
        strokeWidth = progressStrokeWidth.toFloat()
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    // 刻度 paint
    var tickPaint: Paint = Paint().apply {
        strokeWidth = DensityUtil.dip2px(context, 3f).toFloat()
        isAntiAlias = true
        color = ResourceProvider.getColor(context, R.color.white_6)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    // 白色圆点 paint
    var dotPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ResourceProvider.getColor(context, R.color.white)
    }
    //平台 paint
    var deckPaint: Paint = Paint().apply {
        strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    // 刻度相关的 paint
    var tickTextPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ResourceProvider.getColor(context, R.color.white_40)
        textSize = DensityUtil.dip2px(context, 12f).toFloat()
        typeface = Typeface.DEFAULT_BOLD
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
    }
    /**
     * Score currently drawn; it trails the requested score while the animation runs, and 0 means
     * neither progress arc nor dot is drawn.
     */
    var mScore = 0
    // 平台左右两块 颜色填充
    var deckLeftShader: SweepGradient = getDeckShaderByAngle(90f)
    var deckRightShader: SweepGradient = getDeckShaderByAngle(135f)

    var valueAnim: ValueAnimator? = null


    /**
     * Runs after every property above is set, so progressRadius and the empty lists are ready for
     * the tick points.
     */
    init {
        //获取刻度列表
        preInitTick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * The gradient is built for the target score before animating, so while mScore grows the arc
     * shows only the leading, fainter part of it; resetting mScore to 0 hides the arc until the
     * first frame.
     */
    fun setScore(score: Int) {
        progressPaint.shader = getShaderByScore(score)
        mScore = 0
        starAnim(score)
    }

    /**
     * Cancelling first keeps two animators from writing mScore at once; each update stores the
     * animated value and invalidates, which triggers onDraw.
     */
    fun starAnim(score: Int) {
        valueAnim?.cancel()
        valueAnim = ValueAnimator.ofInt(score).apply {
            addUpdateListener {
                mScore = it.animatedValue as Int
                invalidate()
            }
        }
        valueAnim?.startDelay = 200
        // Duration is 15 ms per point, e.g. 80 gives 1200 ms and 100 gives 1500 ms; with the
        // linear interpolator the arc grows at a constant angular speed, and a score of 0 gives
        // zero duration.
        valueAnim?.duration = (score * 1500 / 100f).toLong()
        valueAnim?.interpolator = LinearInterpolator()
        valueAnim?.start()
    }

    /**
     * Both lists are cleared first so repeated calls do not duplicate ticks or labels.
     */
    fun preInitTick() {
        tickList.clear()
        tickTextList.clear()
        // Ticks span 15 to 20 dp outside progressRadius and labels sit 35 dp out; the deck ring at
        // 25 dp lies between them.
        val innerR = progressRadius + DensityUtil.dip2px(context, 15f)
        val outerR = progressRadius + DensityUtil.dip2px(context, 20f)
        val textR = progressRadius + DensityUtil.dip2px(context, 35f)
        // Steps of 2 give 51 ticks, 5.4° apart (2/100 × 270°); the label test keeps 6 of them, at
        // 0, 20, 40, 60, 80 and 100.
        for (i in 0..100 step 2) {
            val currentAngle = startAngle + getSweepAngleByScore(i)
            val innerPoint = getPointByAngle(currentAngle, innerR)
            val outerPoint = getPointByAngle(currentAngle, outerR)
            tickList.add(Pair(innerPoint, outerPoint))
            if (i == 0 || i == 20 || i == 40 || i == 60 || i == 80 || i == 100) {
                val textPoint = getPointByAngle(currentAngle, textR)
                tickTextList.add(Pair(i, textPoint))
            }
        }


    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawTick(canvas)
        drawDeck(canvas)
        drawProgress(canvas)

    }

    fun drawProgress(canvas: Canvas?) {
        // Shrinking by half the stroke makes the fill reach the inner edge of the ring drawn next,
        // e.g. 76 dp − 5 dp = 71 dp.
        val radius2 = progressRadius - progressStrokeWidth / 2
        canvas?.drawCircle(centerX, centerY, radius2.toFloat(), bgCircleFillPaint)
        // 背景圆
        canvas?.drawCircle(centerX, centerY, progressRadius.toFloat(), bgCirclePaint)
        // 背景圆外面的弧线
        val dip2px = DensityUtil.dip2px(context, 10f)
        // The track is 10 dp outside the progress circle and its 270° arc is drawn even at score
        // 0.
        val bgArcRect = RectF().apply {
            left = centerX - progressRadius - dip2px
            right = centerX + progressRadius + dip2px
            top = centerY - progressRadius - dip2px
            bottom = centerY + progressRadius + dip2px

        }
        canvas?.drawArc(bgArcRect, startAngle, 270f, false, bgArcPaint)

        // With nothing scored only the background layers are drawn.
        if (mScore == 0) return
        // 绘制进度外圈
        val rect = RectF().apply {
            left = centerX - progressRadius
            right = centerX + progressRadius
            top = centerY - progressRadius
            bottom = centerY + progressRadius
        }
        // SweepGradient colours begin at 0° (3 o'clock), so rotating the shader aligns its
        // transparent start with the arc start; the extra 5° covers the round cap, which reaches
        // about 3.8° (5 dp at a 76 dp radius) before 135° and would otherwise fall past the last
        // stop and take the end colour.
        val matrix = Matrix().apply {
            // 渲染左边一点
            setRotate(startAngle - 5, centerX, centerY)
        }
        progressPaint.shader?.setLocalMatrix(matrix)
        // E.g. mScore 60 gives 162°, so the arc runs from 135° to 297°.
        val sweepAngleByScore = getSweepAngleByScore(mScore)
        canvas?.drawArc(rect, startAngle, sweepAngleByScore, false, progressPaint)

        // 进度末端的小白点
        val pointByAngle =  getPointByAngle(startAngle + sweepAngleByScore, progressRadius)
        // The dot sits on the ring's centre line at the arc's current end angle.
        val dip2pxUnit = DensityUtil.dip2px(context, 3.79f).toFloat()
        canvas?.drawCircle(pointByAngle.x, pointByAngle.y, dip2pxUnit, dotPaint)


    }

    /**
     * Uses only the cached points, so ticks and labels do not change with the score.
     */
    fun drawTick(canvas: Canvas?) {
        tickList.indices.forEach {
            val pointPair = tickList[it]
            canvas?.drawLine(pointPair.first.x, pointPair.first.y, pointPair.second.x, pointPair.second.y, tickPaint)
        }
        // The cached point is the text baseline; the paint's CENTER alignment centres each label
        // horizontally on it.
        tickTextList.forEach {
            val textPoint = it.second
            val scoreStr = it.first.toString()
            canvas?.drawText(scoreStr, textPoint.x, textPoint.y, tickTextPaint)
        }

    }

    /**
     * The deck ring, 25 dp outside progressRadius, is drawn as two arcs: 135°–225° on the left and
     * 270°–405° on the right, leaving 225°–270° empty.
     */
    fun drawDeck(canvas: Canvas?) {
        val deRadius = progressRadius + DensityUtil.dip2px(context, 25f)
        // 外圆
        val deckRect = RectF().apply {
            left = centerX - deRadius
            right = centerX + deRadius
            top = centerY - deRadius
            bottom = centerY + deRadius
        }
        // 弧线渐变色平台

        deckPaint.shader = deckLeftShader
        // Rotating the 90° left gradient to 135° lines its span up with the left arc, so the
        // brightest point falls at 180°.
        val matrix1 = Matrix().apply {
            setRotate(135f, centerX, centerY)
        }
        deckPaint.shader.setLocalMatrix(matrix1)
        canvas?.drawArc(deckRect, startAngle, 90f, false, deckPaint)
        deckPaint.shader = deckRightShader
        val matrix2 = Matrix().apply {
            setRotate(270f, centerX, centerY)
        }
        deckPaint.shader.setLocalMatrix(matrix2)
        // The right gradient, rotated to 270°, spans 135° and peaks at 337.5°.
        canvas?.drawArc(deckRect, 270f, 135f, false, deckPaint)
    }

    /**
     * Bands: 60 and below, negatives included, give the first colour, 61–75 the second, anything
     * above 75 the third; e.g. 70 gives the second.
     */
    fun getEndColorByScore(score: Int): Int {
        return if (score <= 60) {
            ResourceProvider.getColor(context, R.color.color_FF6C6C)
        } else if (score in 61..75) {
            ResourceProvider.getColor(context, R.color.color_FF905A)
        } else {
            ResourceProvider.getColor(context, R.color.color_51CFA5)
        }
    }



    /**
     * 根据角度获取指定半径所在圆上的点
     */
    fun getPointByAngle(angle: Float, radius: Int): PointF {
        // Degrees become radians; screen y grows downward so angles turn clockwise, e.g. 135° at
        // radius r gives (centerX − 0.707r, centerY + 0.707r).
        val x = centerX + radius * cos(angle * 2 * Math.PI / 360)
        val y = centerY + radius * sin(angle * 2 * Math.PI / 360)
        return PointF(x.toFloat(), y.toFloat())
    }
    /**
     * 根据指定的角度生成 渐变色
     * angle: 整个封闭的大圆的弧度范围
     */
    fun getDeckShaderByAngle(angle: Float): SweepGradient {
        val startColor = ResourceProvider.getColor(context, R.color.white_transparent)
        val endColor = ResourceProvider.getColor(context, R.color.white_50)
        var colors = intArrayOf(startColor, endColor, startColor)
        // 渐变色填充弧度占比
        val ratio = angle / 360f
        // 中间最亮，两端透明
        val colorDistribute = floatArrayOf(0.0f, ratio / 2, ratio)
        // Stops at 0, ratio/2 and ratio make a transparent–bright–transparent band over the first
        // angle degrees, e.g. 90° gives 0, 0.125, 0.25; beyond the last stop the transparent
        // colour holds.
        return SweepGradient(centerX, centerY, colors, colorDistribute)

    }
    /**
     * 根据分数生成进度渐变色
     * score [0-100]
     */
    fun getShaderByScore(score: Int): SweepGradient {
        // The end colour comes from FishingMapping.scoreColor for the same score.
        val startColor = ResourceProvider.getColor(context, R.color.white_transparent)
        val endColor = FishingMapping.scoreColor(context, score)
        val colors = intArrayOf(startColor, endColor)
        // 渐变色填充弧度占比
        val ratio = getSweepAngleByScore(score) * 1f / 360f
        // E.g. score 60 gives 162/360 = 0.45, so the colour goes from transparent at the arc start
        // to the score colour exactly at its end.
        val colorDistribute = floatArrayOf(0.0f, ratio)
        return SweepGradient(centerX, centerY, colors, colorDistribute)
    }

    // score 换算为对应的弧度
    fun getSweepAngleByScore(score: Int): Float {
        // Maps 0–100 linearly onto the 270° sweep, e.g. 50 gives 135°; values outside 0–100 are
        // not clamped.
        return score / 100f * 270f
    }

}
