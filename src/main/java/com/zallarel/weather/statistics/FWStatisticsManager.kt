/*
 * A singleton front for the statistics library. Foreground and background start and stop the
 * library's delegate, and both click and show events go through onEvent, which hands them to
 * FFStatisticManager. Page activity goes to the library directly.
 */
package com.zallarel.weather.statistics

import android.content.Context
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.fwstatistic.delegate.FFStatisticDelegate

class FWStatisticsManager {

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: FWStatisticsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FWStatisticsManager()
        }
    }

    val TAG: String = FWStatisticsManager::class.java.simpleName

    /**
     * Starts the library's delegate when the app comes to the foreground; onBackground stops it
     * again.
     */
    fun onForeground() {
        FFStatisticDelegate.instance.initialize()
    }

    fun onBackground() {
        FFStatisticDelegate.instance.stop()
    }

    /**
     * 点击
     */
    fun onClickEvent(
        context: Context,
        event: String,
        value: String? = "",
        params: Map<String, String>? = null
    ) {
        // Click events can carry extra params; show events below cannot.
        onEvent(context, event, value, params)
    }

    /**
     * 展示
     */
    fun onShowEvent(context: Context, event: String, value: String? = "") {
        onEvent(context, event, value)
    }


    fun onPageActive(context: Context, event: String) {
        FFStatisticManager.instance.onPageActive(context, event)
    }

    fun onPageActive(context: Context, event: String, value: String) {
        FFStatisticManager.instance.onPageActive(context, event, value)
    }

    /**
     * 统一的事件上报入口
     */
    fun onEvent(
        context: Context?,
        event: String?,
        value: String? = null,
        params: Map<String, String>? = null
    ) {
        // If the context or the event name is null, the call returns early and the event is
        // silently dropped.
        FFStatisticManager.instance.onEvent(context ?: return, event ?: return, value, params)
    }
}
