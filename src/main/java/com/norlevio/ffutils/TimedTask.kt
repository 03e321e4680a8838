package com.norlevio.ffutils

import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Runs callback once after a delay, on a timer thread (callers hop to Main themselves).
 * timeoutted turns true when it has fired.
 */
class TimedTask {
    // @JvmField leaves `callback` without a setter, so setCallback() can sit beside it: callers
    // use both forms.
    @JvmField
    var callback: (() -> Unit)? = null

    @Volatile
    var timeoutted = false
        private set

    private val timer = Timer(true)

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun schedule(delayMs: Long) {
        timer.schedule(delayMs) {
            timeoutted = true
            callback?.invoke()
        }
    }

    fun cancel() = timer.cancel()
}
