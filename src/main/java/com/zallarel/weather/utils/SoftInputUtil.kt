/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager, doing
 * nothing when that service is unavailable.
 */
package com.zallarel.weather.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInputUtil {

    /**
     * 显示软键盘
     */
    fun showSoftInput(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, 0)
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftInput(view: View) {
        // Hiding goes by the view's window token, so any focused field in that window loses the
        // keyboard.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
