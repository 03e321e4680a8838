/*
 * Debounces clicks by comparing the current time with the time of the last accepted click.
 */
package com.zallarel.weather.utils

/**
 * 快速点击工具类
 */
object FastClickUtils {

    /**
     * Both overloads share this value, so a click accepted through either one restarts the wait
     * for both. Starting at 0 lets the first click pass.
     */
    private var sLastClickTime: Long = 0

    private const val TWICE_INTERVAL = 500L

    /**
     * 500毫秒点击一次
     * @return true
     */
    fun validClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strictly greater, so a click exactly 500 ms later is rejected.
        // Rejected clicks leave the timestamp unchanged.
        return if (currentTimeMillis - sLastClickTime > TWICE_INTERVAL) {
            sLastClickTime = currentTimeMillis
            true
        } else {
            false
        }
    }

    /**
     * 自定义间隔时间点击一次
     * @param twiceInterval 间隔时间
     * @return true
     */
    fun validClick(twiceInterval: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis - sLastClickTime > twiceInterval) {
            sLastClickTime = currentTimeMillis
            true
        } else {
            false
        }
    }
}
