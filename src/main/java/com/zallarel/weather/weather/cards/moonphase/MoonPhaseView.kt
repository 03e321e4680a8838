/*
 * Draws the view's drawable clipped to a rounded rectangle by painting it through a BitmapShader
 * instead of letting ImageView draw it. On every onDraw the drawable becomes a bitmap, which is
 * wrapped in a clamped shader scaled to cover the size stored by onSizeChanged, and the shape is
 * filled with that shader. The corner radius is fixed at construction; a negative radius would
 * select a centred circle instead.
 */
package com.zallarel.weather.weather.cards.moonphase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

class MoonPhaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mPaint: Paint? = null
    private var mRadius = 0f

    // 控件宽高
    private var mWidth = 0
    private var mHeight = 0

    // bitmap
    private var mBitmap: Bitmap? = null
    private var mShader: BitmapShader? = null

    init {
        getAttributes(context, attrs)
        initView(context)
    }

    private fun getAttributes(context: Context, attrs: AttributeSet?) {
        // Fixed corner radius in pixels; attrs is not read, so every instance rounds its corners
        // by 78.
        mRadius = 78f
    }

    private fun initView(context: Context) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        mWidth = w
        mHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so the image shows only through the shader paint, and the
        // bitmap and shader are rebuilt on each draw.
        initPaint()
        if (mRadius < 0.0f) { // 绘制圆形
            val radius = (min(mWidth, mHeight) / 2).toFloat()
            val cx = mWidth / 2.0f
            val cy = mHeight / 2.0f
            canvas.drawCircle(cx, cy, radius, mPaint!!)
        } else { // 绘制圆角矩形
            canvas.drawRoundRect(
                0.0f,
                0.0f,
                mWidth.toFloat(),
                mHeight.toFloat(),
                mRadius,
                mRadius,
                mPaint!!
            )
        }
    }

    // 初始化Paint
    private fun initPaint() {
        initBitmap()
        initShader(mBitmap!!)
        mPaint!!.setShader(mShader)
    }

    // 初始化Bitmap
    private fun initBitmap() {
        // A BitmapDrawable's own bitmap is reused; any other drawable is rendered into a new
        // ARGB_8888 bitmap of its intrinsic size.
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable as BitmapDrawable
            mBitmap = bitmapDrawable.bitmap
        } else {
            mBitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(mBitmap!!)
            drawable.draw(canvas)
        }
    }

    // 初始化 BitmapShader
    private fun initShader(bitmap: Bitmap) {
        mShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val bmpWidth = bitmap.width
        val bmpHeight = bitmap.height
        // The larger ratio makes the bitmap cover both sides: a 200x100 view over a 100x100 bitmap
        // gives max(2, 1) = 2, so the image becomes 200x200. The matrix scales about the origin,
        // so the extra is cut from the right and bottom edges.
        val scale = max(mWidth * 1.0f / bmpWidth, mHeight * 1.0f / bmpHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        mShader!!.setLocalMatrix(matrix)
    }
}
