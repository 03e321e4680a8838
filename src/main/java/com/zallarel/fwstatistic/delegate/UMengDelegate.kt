/*
 * Wraps the UMeng SDK. preInit and initialize keep the application context and pass the channel
 * number as UMeng's channel string. onEvent sends an event with the common parameters merged under
 * the caller's, and the page methods mark a page's start and end. UMengId reads the kept context,
 * so it is null until one of the init methods has run.
 */
package com.zallarel.fwstatistic.delegate

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.zallarel.fwstatistic.model.FFSTExtraInfo
import com.zallarel.fwstatistic.provider.CommonProvider

/** Hands the app's statistics to the UMeng analytics SDK. */
class UMengDelegate {

    companion object {
        val instance: UMengDelegate by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UMengDelegate() }
    }

    var commonProvider: CommonProvider? = null

    private var context: Context? = null

    val UMengId: String?
        get() = context?.let { UMConfigure.getUMIDString(it) }

    fun preInit(context: Context, channel: Int) {
        this.context = context.applicationContext
        UMConfigure.preInit(context, null, channel.toString())
    }

    fun initialize(context: Context, channel: Int, debug: Boolean) {
        this.context = context.applicationContext
        UMConfigure.setLogEnabled(debug)
        UMConfigure.init(context, null, channel.toString(), UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    fun onEvent(context: Context, eventId: String, value: String?, params: Map<String, String>?) {
        // The caller's params override common ones with the same key, and a non-null value is
        // stored under "value", overriding both.
        val all = HashMap<String, Any>(commonProvider?.getParams() ?: mapOf())
        params?.let { all.putAll(it) }
        value?.let { all["value"] = it }
        MobclickAgent.onEventObject(context, eventId, all)
    }

    fun onPageActive(context: Context, page: String, extra: FFSTExtraInfo?) {
        MobclickAgent.onPageStart(page)
    }

    fun onPageInActive(context: Context, page: String) {
        MobclickAgent.onPageEnd(page)
    }
}
