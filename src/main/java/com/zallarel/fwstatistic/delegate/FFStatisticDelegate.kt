package com.zallarel.fwstatistic.delegate

import android.content.Context
import com.google.gson.Gson
import com.zallarel.fwstatistic.ScheduledWorker
import com.zallarel.fwstatistic.config.FFStaticsConfigManager
import com.zallarel.fwstatistic.model.Event
import com.zallarel.fwstatistic.model.EventBody
import com.zallarel.fwstatistic.model.FFSTExtraInfo
import com.zallarel.fwstatistic.provider.CommonProvider
import com.zallarel.fwstatistic.storage.StatisticDBDelegate
import com.zallarel.fwstatistic.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's own statistics: each enabled event is filled by the CommonProvider, stored in the Room database
 * "statistic", and ScheduledWorker uploads what is stored while the app is in the foreground.
 */
class FFStatisticDelegate {

    companion object {
        val instance: FFStatisticDelegate by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FFStatisticDelegate() }
    }

    var commonProvider: CommonProvider? = null

    /** The id of the event stored last, handed on as the next event's preEventId. */
    private var lastEventId = ""

    fun initialize() {
        ScheduledWorker.start()
    }

    fun stop() {
        ScheduledWorker.stop()
    }

    fun onEvent(
        context: Context, eventId: String, value: String?,
        params: Map<String, String>?, extra: FFSTExtraInfo? = null
    ) {
        val provider = commonProvider ?: return
        if (!FFStaticsConfigManager.instance.eventEnable(eventId)) return
        val common = provider.fillCommon()
        val event = Event(eventId)
        event.value = value ?: ""
        event.preEventId = lastEventId
        lastEventId = event.id
        provider.fillEvent(event)
        val body = EventBody(
            common = common, event = event,
            extra = extra?.toMap() ?: mapOf(), params = params ?: mapOf(),
            // events whose common parameters are equal are uploaded as one group
            groupId = Gson().toJson(common).hashCode().toString()
        )
        CoroutineScope(Dispatchers.IO).launch {
            StatisticDBDelegate.insert(body)
            Logger.d("FFStatisticDelegate", "--->stored $eventId")
        }
    }
}
