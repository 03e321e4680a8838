package com.norlevio.ffutils.context

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object FFContextUtil {
    /** The Activity that the view's context wraps, or null when there is none. */
    fun getActivityOfView(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
