/*
 * Renders views into RGB_565 bitmaps and joins bitmaps into one image, vertically, horizontally or
 * top over bottom. Each method builds a Canvas over a new bitmap and draws into it, and none keeps
 * any state between calls. Because RGB_565 has no alpha, any pixel that nothing draws over stays
 * at the bitmap's zero value. To avoid that, the methods fill a background color, set child
 * backgrounds, or take a color from the caller.
 */
package com.zallarel.weather.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.LruCache
import android.view.View
import android.view.View.MeasureSpec
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil

object BitmapUtils {

    /**
     * View 截长图
     */
    fun view2Bitmap(view: View, bgColor: String? = null): Bitmap? {
        // 这两句必须加
        view.measure(
            MeasureSpec.makeMeasureSpec(
                DensityUtil.screenWidth(
                    view.context
                ), MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(
                DensityUtil.screenHeight(
                    view.context
                ), MeasureSpec.AT_MOST
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // 创建给定宽高的Bitmap
        val bitmap = Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // Null or empty bgColor skips the fill; other values must be strings that Color.parseColor
        // accepts, or it throws.
        if (bgColor?.isNotEmpty() == true) {
            canvas.drawColor(Color.parseColor(bgColor))
        }
        view.draw(canvas)
        return bitmap
    }

    //截取RecyclerView屏幕
    fun shotRecyclerView(view: RecyclerView): Bitmap? {
        var bitmap: Bitmap? = null
        if (view.adapter == null) {
            return null
        }
        val adapter = view.adapter
        val paint = Paint()
        var height = 0
        val itemCount = adapter!!.itemCount
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt() // 将最大内存转换为KB
        val cacheSize = maxMemory / 8 // 缓存容量取最大内存(KB)的1/8
        val lruCache: LruCache<String, Bitmap> = LruCache(cacheSize)
        val itemHeights = IntArray(itemCount)
        var i = 0
        while (i < itemCount) {
            val viewHolder = adapter.createViewHolder(view, adapter.getItemViewType(i))
            adapter.onBindViewHolder(viewHolder, i)
            //measureAndLayout
            viewHolder.itemView.measure(
                MeasureSpec.makeMeasureSpec(
                    view.width,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
            )
            viewHolder.itemView.layout(
                0,
                0,
                viewHolder.itemView.measuredWidth,
                viewHolder.itemView.measuredHeight
            )
            viewHolder.itemView.isDrawingCacheEnabled = true
            viewHolder.itemView.buildDrawingCache()
            val drawingCache = viewHolder.itemView.drawingCache
            // Items whose drawing cache is null are not stored; the second loop leaves a gap of
            // their recorded height for them.
            if (drawingCache != null) {
                lruCache.put(i.toString(), drawingCache)
            }
            height += viewHolder.itemView.measuredHeight
            itemHeights[i] = viewHolder.itemView.measuredHeight
            i++
        }
        bitmap = Bitmap.createBitmap(
            view.measuredWidth, height, Bitmap.Config.RGB_565
        )
        val bigCanvas = Canvas(bitmap)
        val lBackground = view.background
        // Only a plain ColorDrawable background is copied onto the result; any other background
        // leaves the bitmap's initial pixels.
        if (lBackground is ColorDrawable) {
            val lColor = lBackground.color
            bigCanvas.drawColor(lColor)
        }
        var iHeight = 0
        for (j in 0 until itemCount) {
            val itemBitmap = lruCache[j.toString()]
            if (itemBitmap == null) {
                iHeight += itemHeights[j]
                continue
            }
            bigCanvas.drawBitmap(itemBitmap, 0f, iHeight.toFloat(), paint)
            iHeight += itemBitmap.height
            itemBitmap.recycle()
        }
        return bitmap
    }

    /**
     * 多图垂直拼接
     */
    fun drawMultiV(bitmaps: ArrayList<Bitmap>?, bgColor: String? = null): Bitmap? {
        if (bitmaps == null) return null
        //计算拼接后长图的宽高
        var width = bitmaps[0].width
        var height = bitmaps[0].height
        val scale = bitmaps[0].density

        //遍历列表
        for (i in 1 until bitmaps.size) {
            if (width < bitmaps[i].width) {
                width = bitmaps[i].width
            }
            height += bitmaps[i].height
        }

        //创建一个bitmap
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        //将bitmap放至到canvas中
        newBitmap.density = scale
        val canvas = Canvas(newBitmap)
        if (bgColor?.isNotEmpty() == true) {
            canvas.drawColor(Color.parseColor(bgColor))
        } else {
            // Without a color the background is white, so bitmaps narrower than the widest one
            // leave white to their right.
            canvas.drawColor(Color.parseColor("#ffffff"))
        }
        val paint = Paint()
        paint.isDither = true
        //遍历列表
        var curHeight = 0
        for (i in 0 until bitmaps.size) {
            if (i == 0) {
                canvas.drawBitmap(bitmaps[i], 0f, 0f, paint)
            } else {
                curHeight += bitmaps[i - 1].height
                canvas.drawBitmap(bitmaps[i], 0f, curHeight.toFloat(), paint)
            }
        }
        return newBitmap
    }

    /**
     * 多图水平拼接
     */
    fun drawMultiH(bitmaps: ArrayList<Bitmap>?, bgColor: String? = null): Bitmap? {
        if (bitmaps == null) return null
        //计算拼接后长图的宽高
        var width = bitmaps[0].width
        var height = bitmaps[0].height
        val scale = bitmaps[0].density

        //遍历列表
        for (i in 1 until bitmaps.size) {
            if (height < bitmaps[i].height) {
                height = bitmaps[i].height
            }
            width += bitmaps[i].width
        }

        //创建一个bitmap
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        //将bitmap放至到canvas中
        newBitmap.density = scale
        val canvas = Canvas(newBitmap)
        if (bgColor?.isNotEmpty() == true) {
            canvas.drawColor(Color.parseColor(bgColor))
        }
        val paint = Paint()
        paint.isDither = true
        //遍历列表
        var curWidth = 0
        for (i in 0 until bitmaps.size) {
            if (i == 0) {
                canvas.drawBitmap(bitmaps[i], 0f, 0f, paint)
            } else {
                curWidth += bitmaps[i - 1].width
                canvas.drawBitmap(bitmaps[i], curWidth.toFloat(), 0f, paint)
            }
        }
        return newBitmap
    }

    /**
     * The height is the sum of the children's current laid-out heights, so the scroll view must
     * already be laid out. Each child's background is set to the given color, or white, and keeps
     * that color after the call.
     */
    fun scrollViewScreenShot(scrollView: NestedScrollView, backgroundColor: Int? = null): Bitmap? {
        val h = scrollView.let {
            var h = 0
            for (i in 0 until scrollView.childCount) {
                h += scrollView.getChildAt(i).height
                scrollView.getChildAt(i).setBackgroundColor(backgroundColor ?: Color.parseColor("#ffffff"))
            }
            h
        }
        // 创建对应大小的bitmap
        val bitmap = Bitmap.createBitmap(
            scrollView.width, h, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // Drawing the whole scroll view onto the taller canvas includes content that is scrolled
        // out of sight.
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 上下合并两个 Bitmap
     */
    fun mergeBitmapTopBottom(
        topBitmap: Bitmap?,
        bottomBitmap: Bitmap?,
        isBaseMax: Boolean
    ): Bitmap? {
        // Returns null if either bitmap is missing or already recycled.
        if (topBitmap == null || topBitmap.isRecycled
            || bottomBitmap == null || bottomBitmap.isRecycled
        ) {
            return null
        }
        var top = topBitmap
        var bottom = bottomBitmap
        val widthTop: Int
        // isBaseMax picks the wider of the two widths, otherwise the narrower one. Because
        // widthTop always equals one of the two widths, at most one bitmap needs scaling.
        widthTop = if (isBaseMax) {
            if (top.width > bottom.width) top.width else bottom.width
        } else {
            if (top.width < bottom.width) top.width else bottom.width
        }
        if (top.width != widthTop) {
            // Scales with the aspect ratio kept. For example, a 100x50 top and a 200x80 bottom
            // with isBaseMax true give widthTop 200, so the top becomes 200x100 and the result is
            // 200x180.
            val height = (top.height * 1f / top.width * widthTop).toInt()
            top = Bitmap.createScaledBitmap(top, widthTop, height, false)
        } else if (bottom.width != widthTop) {
            val height = (bottom.height * 1f / bottom.width * widthTop).toInt()
            bottom = Bitmap.createScaledBitmap(bottom, widthTop, height, false)
        }
        val heightTop = top.height + bottom.height
        val bitmap = Bitmap.createBitmap(widthTop, heightTop, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val topRect = Rect(0, 0, top.width, top.height)
        val bottomRect = Rect(0, 0, bottom.width, bottom.height)
        // Places the bottom bitmap right below the top one, at full width.
        val bottomRectF = Rect(0, top.height, widthTop, heightTop)
        canvas.drawBitmap(top, topRect, topRect, null)
        canvas.drawBitmap(bottom, bottomRect, bottomRectF, null)
        return bitmap
    }
}
