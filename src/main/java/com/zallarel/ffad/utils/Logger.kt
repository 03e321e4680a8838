/*
 * Forwards debug, info, warning and error messages to android.util.Log under the given tag, and
 * logs a null message as the text "null".
 */
package com.zallarel.ffad.utils

import android.util.Log

object Logger {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    fun w(tag: String, msg: String?) {
        Log.w(tag, msg.toString())
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
