/*
 * Builds a blurred background drawable once per process and reuses it afterwards. getBgDrawable
 * draws the given Drawable into a 1000×500 bitmap, blurs it with RenderScript's intrinsic Gaussian
 * blur at radius 25, destroys the RenderScript context and stores the result in cachedBlurBg. The
 * blur writes its output back into the input bitmap.
 */
package com.zallarel.weather.weather.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.core.graphics.drawable.toBitmap

object FrostedGlassDrawable {
    @JvmField
    var cachedBlurBg: BitmapDrawable? = null

    fun getBgDrawable(context: Context, drawable: Drawable): BitmapDrawable {
        // Once a result is cached, the drawable argument is ignored; setting cachedBlurBg to null
        // forces a new blur.
        if (cachedBlurBg != null) return cachedBlurBg!!
        val blur = RenderScriptGaussianBlur(context)
        // The fixed size is used whatever the drawable's own bounds are, so the image is scaled to
        // 1000×500.
        val bitmap = drawable.toBitmap(1000, 500)
        Logger.i("XXX","---> ${bitmap.width}  ${bitmap.height}")
        // Radius 25 is the largest value ScriptIntrinsicBlur accepts. The context is destroyed
        // right after this call, so this helper instance cannot blur again.
        val blurBitmap = blur.gaussianBlur(25, bitmap)
        blur.renderScript.destroy()
        val finalBitmap = blurBitmap ?: bitmap
        return BitmapDrawable(finalBitmap).also {
            cachedBlurBg = it
        }
    }

    class RenderScriptGaussianBlur(context: Context) {
        @JvmField
        val renderScript: RenderScript = RenderScript.create(context)
        /**
         * The bitmap must be ARGB_8888 to match U8_4, which is toBitmap's default config. The
         * blurred pixels are copied back into original, and that same instance is returned after
         * both Allocations and the script are destroyed.
         */
        fun gaussianBlur(radius: Int, original: Bitmap?): Bitmap? {
            val tmpIn: Allocation = Allocation.createFromBitmap(renderScript, original)
            val tmpOut: Allocation = Allocation.createTyped(renderScript, tmpIn.type)
            val theIntrinsic: ScriptIntrinsicBlur =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            theIntrinsic.setRadius(radius.toFloat())
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)
            tmpOut.copyTo(original)
            tmpIn.destroy()
            tmpOut.destroy()
            theIntrinsic.destroy()
            return original
        }
    }
}
