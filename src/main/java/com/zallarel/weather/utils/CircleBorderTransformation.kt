/*
 * Glide bitmap transformation that crops the source to a centred square and returns a circular
 * image of that side length with an anti-aliased ring drawn around its edge. transform fills a
 * circle through a bitmap shader and then strokes the ring with borderPaint. updateDiskCacheKey
 * adds the same border width and colour to Glide's cache key, so images with different borders are
 * cached apart.
 */
package com.zallarel.weather.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 圆形头像处理
 *
 * @property borderWidth Float 外边框宽度
 */
class CircleBorderTransformation(private val borderWidth: Float, @ColorInt borderColor: Int):
    BitmapTransformation() {

    /**
     * Stroke paint for the ring. updateDiskCacheKey reads its colour, so the cache key follows the
     * colour that is actually drawn.
     */
    private val borderPaint = Paint().also { paint ->
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        paint.isAntiAlias = true
    }

    companion object {
        private const val ID = "com.zallarel.weather.CircleBorderTransformation"
        private val ID_BYTES = ID.toByteArray()
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // This is a centre crop. For a 200x100 source, min is 100 and the square starts at x 50, y
        // 0. The result is always min by min, whatever outWidth and outHeight are.
        val min = toTransform.width.coerceAtMost(toTransform.height)
        val squareSrc = Bitmap.createBitmap(toTransform, (toTransform.width - min) / 2, (toTransform.height - min) / 2, min, min)

        val circledBitmap = pool[min, min, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(circledBitmap)
        val paint = Paint()
        val shader = BitmapShader(squareSrc, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        // A stroke is centred on its path, so both circles use radius minus half the border. With
        // min 100 and borderWidth 4, the path is at 48 and the ring covers 46 to 50, reaching the
        // bitmap edge without being clipped.
        val radius = min / 2f

        // bitmap绘制
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint)
        // 边框绘制
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint)

        // createBitmap can return the source itself when the crop covers all of it. Only a
        // separate copy is recycled, and toTransform is left to Glide.
        if (squareSrc !== toTransform) squareSrc.recycle()
        return circledBitmap
    }

    /**
     * The disk cache key is the constant ID bytes plus the border width and colour, so ID must
     * stay unique to this transformation.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The 8 bytes are the float width followed by the int colour, 4 bytes each.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderPaint.color).array())
    }

}
