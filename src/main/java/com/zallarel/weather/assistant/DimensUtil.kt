/*
 * Converts dp and sp values to pixels with the system display metrics, so no Context is needed;
 * the Int overloads truncate, e.g. at density 1.5, 3dp gives 4.5 and returns 4.
 */
package com.zallarel.weather.assistant

import android.content.res.Resources
import android.util.TypedValue

fun getDp(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    )
}

fun getDp(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Without this name the extension would have the same JVM signature as getDp(Int), since both take
 * one int.
 */
@JvmName("intDp")
fun Int.getDp(): Int = getDp(this)

fun getSp(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics
    )
}

fun getSp(sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}
