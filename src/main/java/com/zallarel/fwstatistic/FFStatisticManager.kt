/*
 * Fans every statistics call out to two delegates, UMengDelegate and FFStatisticDelegate, through
 * one lazily created, process-wide instance. preInit gives both delegates the same CommonProvider
 * before initialize sets them up. Event and page calls reach UMeng first and then FFStatistic, and
 * flushAndStop stops only the FFStatistic delegate.
 */
package com.zallarel.fwstatistic

import android.content.Context
import android.util.Log
import com.zallarel.fwstatistic.delegate.FFStatisticDelegate
import com.zallarel.fwstatistic.delegate.UMengDelegate
import com.zallarel.fwstatistic.model.FFSTExtraInfo
import com.zallarel.fwstatistic.provider.CommonProvider

class FFStatisticManager {

    companion object {
        fun getInstance() = instance

        /**
         * Renaming the getter to instance() keeps its JVM signature from clashing with the
         * getInstance() function above.
         */
        @get:JvmName("instance")
        val instance: FFStatisticManager by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) { FFStatisticManager() }
    }

    // Reads always come from the UMeng delegate; the stored value is only written
    var UMengId: String? = ""
        get() = UMengDelegate.instance.UMengId

    fun initialize(context: Context, channel: Int, debug: Boolean) {
        UMengDelegate.instance.initialize(context, channel, debug)
        FFStatisticDelegate.instance.initialize()
    }

    fun preInit(context: Context, channel: Int, commonProvider: CommonProvider?) {
        UMengDelegate.instance.preInit(context, channel)
        UMengDelegate.instance.commonProvider = commonProvider

        Log.i("FFStatisticManager", "--->preInit")
        FFStatisticDelegate.instance.commonProvider = commonProvider
    }

    fun flushAndStop() {
        FFStatisticDelegate.instance.stop()
    }

    fun onEvent(
        context: Context, eventId: String, value: String? = null,
        params: Map<String, String>? = null, extra: FFSTExtraInfo? = null
    ) {
        // UMeng receives null in place of value and gets no extra; only the FFStatistic delegate
        // sees value and extra.
        UMengDelegate.instance.onEvent(context, eventId, null, params)
        FFStatisticDelegate.instance.onEvent(context, eventId, value, params, extra)
    }

    fun onPageActive(context: Context, page: String, extra: FFSTExtraInfo? = null) {
        UMengDelegate.instance.onPageActive(context, page, extra)
        // The page name doubles as the event id, and extra goes only to UMeng here, whereas
        // onPageInActive passes it to FFStatistic.
        FFStatisticDelegate.instance.onEvent(context, page, null, null)
    }

    fun onPageActive(context: Context, page: String, value: String?, extra: FFSTExtraInfo? = null) {
        UMengDelegate.instance.onPageActive(context, page, extra)
        FFStatisticDelegate.instance.onEvent(context, page, value, null)
    }

    fun onPageInActive(context: Context, page: String, extra: FFSTExtraInfo? = null) {
        UMengDelegate.instance.onPageInActive(context, page)
        FFStatisticDelegate.instance.onEvent(context, page, null, null, extra)
    }

}
