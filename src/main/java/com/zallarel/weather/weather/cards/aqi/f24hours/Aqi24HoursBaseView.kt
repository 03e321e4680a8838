/*
 * Shared base for the 24-hour AQI views. It supplies column geometry that subclasses may override
 * and holds the hourly array. setData stores the array, recomputes scale through scaleIt and
 * requests a new layout, so the subclass onMeasure recalculates the width from the new count.
 */
package com.zallarel.weather.weather.cards.aqi.f24hours

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.zallarel.components.compatible.DensityUtil

open class Aqi24HoursBaseView : View {
    open val leftMargin = DensityUtil.dip2px(context, 15f)
    open val rightMargin = DensityUtil.dip2px(context, 40f)

    /**
     * For example, a 1080px-wide screen gives 60px columns, whatever the number of entries.
     */
    open val columnW = DensityUtil.screenWidth(context) / 18

    open val space = DensityUtil.dip2px(context, 2f)

    open val radius = DensityUtil.dip2px(context, 8f).toFloat()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var aqis: Array<Aqi24HoursSingleModel>? = null

    fun setData(datas: Array<Aqi24HoursSingleModel>?) {
        this.aqis = datas
        // scaleIt is open, so a subclass can derive scale from the new data; the base class always
        // returns 1.0.
        scale = scaleIt()
        requestLayout()
    }

    fun getData(): Array<Aqi24HoursSingleModel>? {
        return aqis
    }

    /** Property form of getData, as the drawing code reads it. */
    val data: Array<Aqi24HoursSingleModel>? @JvmName("dataValue") get() = aqis

    /**
     * Returns the text's tight bounds, which callers use to center labels.
     */
    fun measureFont(str: String, paint: Paint): Rect {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect
    }

    /**
     * Stays 0 until the first setData call.
     */
    open var scale: Float = 0f
    open fun scaleIt(): Float = 1.0f
}
