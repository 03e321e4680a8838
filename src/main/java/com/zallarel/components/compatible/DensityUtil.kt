package com.zallarel.components.compatible

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object DensityUtil {

    /**
     * A null context falls back to the system metrics. Rounds to the nearest pixel, e.g. 10dp at
     * density 2.75 gives 28.
     */
    fun dip2px(context: Context?, dpValue: Float): Int {
        return (dpValue * metrics(context).density + 0.5f).toInt()
    }

    fun sp2px(context: Context?, spValue: Float): Int {
        return (spValue * metrics(context).scaledDensity + 0.5f).toInt()
    }

    fun screenWidth(context: Context?): Int = metrics(context).widthPixels

    /**
     * The usable height, without the navigation bar; getScreenRealHeight includes it.
     */
    fun screenHeight(context: Context?): Int = metrics(context).heightPixels

    fun getScreenRealHeight(context: Context?): Int {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return screenHeight(context)
        val real = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(real)
        return real.heightPixels
    }

    fun getNavigationBarHeight(context: Context?): Int {
        val resources = context?.resources ?: Resources.getSystem()
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Height of the home screen's bottom tab bar (56dp).
     */
    fun getTabHeight(context: Context?): Int = dip2px(context, 56f)

    private fun metrics(context: Context?): DisplayMetrics =
        (context?.resources ?: Resources.getSystem()).displayMetrics
}
