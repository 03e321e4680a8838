package com.norlevio.ffutils

import android.os.Looper

object ProcessUtils {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
