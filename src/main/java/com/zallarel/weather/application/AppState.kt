/*
 * Process-wide flags for launch time, whether a hot load has happened, and whether the app has
 * newly come to the foreground.
 */
package com.zallarel.weather.application

object AppState {

    var launchTime = System.currentTimeMillis()

    private var hotLoad = false

    var firstToForeground = true

    /**
     * Restamps the launch time and marks a hot load; nothing here sets hotLoad back to false.
     */
    fun update() {
        launchTime = System.currentTimeMillis()
        hotLoad = true
        firstToForeground = true
    }

    fun clearFirstToForeground() {
        firstToForeground = false
    }

    fun isHotLoad(): Boolean {
        return hotLoad
    }

    /** isHotLoad() in property form, as some callers read it. */
    @get:JvmName("hotLoadProperty") val isHotLoad: Boolean get() = hotLoad


}
