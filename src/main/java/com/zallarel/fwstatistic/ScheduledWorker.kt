/*
 * Batches stored events and posts them to a server every 20 seconds on a single scheduler thread.
 * upload reads every stored row from StatisticDBDelegate and groups the rows by groupId inside a
 * WrappedEvent, so each group's Common is written once. It then serializes the batch with Gson,
 * using short field names, and sends it as a POST. The uploading flag allows only one request in
 * flight. It is cleared on error, or after the uploaded rows are removed on success. start begins
 * the periodic runs, and stop cancels them and fires one last upload on the IO dispatcher.
 */
package com.zallarel.fwstatistic

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.enqueue
import com.norlevio.ffhttp.request.FFBaseRequest
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zallarel.fwstatistic.const_.host
import com.zallarel.fwstatistic.model.Common
import com.zallarel.fwstatistic.model.Event
import com.zallarel.fwstatistic.model.EventBody
import com.zallarel.fwstatistic.storage.StatisticDBDelegate
import com.zallarel.fwstatistic.util.Logger
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 定期上报
 * */
object ScheduledWorker {

    /**
     * One event as it appears in the payload; the keys e, x and p keep the JSON short.
     */
    class EventBodyToReport {
        @SerializedName("e")
        lateinit var event: Event

        @SerializedName("x")
        var extra = mapOf<String, Any?>()

        @SerializedName("p")
        var params = mapOf<String, String>()
    }

    /**
     * All events that share a groupId, with their Common serialized once for the whole group.
     */
    class EventsGroupedByCommon {
        @SerializedName("c")
        var common: Common? = null

        @SerializedName("g")
        var groupId = ""

        @SerializedName("es")
        var events = arrayListOf<EventBodyToReport>()
    }

    // 因为上报时，会尽可能携带多种事件
    // 事件对应的公共参数有可能是不一样的，或者说有可能场景不一样
    // 所以最终上报时，会按照公共参数再进行一次层级划分
    class WrappedEvent {
        /**
         * Total events across all groups, raised by one on each put.
         */
        @SerializedName("cnt")
        var count = 0
        /**
         * Time this batch was built, so it marks the upload attempt rather than any event; Gson
         * writes it under the key rts.
         */
        val rts = System.currentTimeMillis()
        var list: ArrayList<EventsGroupedByCommon> = arrayListOf()

        /**
         * With groupIds A, B and A, this builds two groups, A holding 2 events and B holding 1,
         * and count ends at 3. A group keeps the Common of its first event, and the Common of
         * later events is ignored.
         */
        fun put(eb: EventBody) {
            var ebgc = findCommon(eb.groupId)
            if (ebgc == null) {
                ebgc = EventsGroupedByCommon()
                list.add(ebgc)
                ebgc.common = eb.common
                ebgc.groupId = eb.groupId
            }

            val etr = EventBodyToReport()
            etr.event = eb.event
            etr.extra = eb.extra
            etr.params = eb.params
            ebgc.events.add(etr)

            count++
        }

        /**
         * Linear scan that returns the first group whose groupId matches.
         */
        private fun findCommon(groupId: String): EventsGroupedByCommon? {
            list.forEach {
                if (groupId == it.groupId) return it
            }

            return null
        }
    }

    /**
     * 20000 ms, used both as the first delay and as the interval.
     */
    private val period = 20000L

    private var future: ScheduledFuture<*>? = null
    private val uploading = AtomicBoolean(false)
    /**
     * With one thread, scheduled runs never overlap each other, but stop's coroutine runs
     * elsewhere, which is why upload also checks the flag.
     */
    var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var task: Runnable = Runnable { upload() }

    fun start() {
        Logger.e("ScheduledWorker", "--->start")
        // Calling start again while a schedule is active does nothing; once stop has cancelled the
        // future, start schedules afresh.
        if (future == null || future!!.isCancelled) {
            Logger.e("ScheduledWorker", "--->start truly")
            future = executor.scheduleAtFixedRate(task, period, period, TimeUnit.MILLISECONDS)
        }
    }

    fun stop() {
        // Passing false lets an upload already running finish; the coroutine below then sends
        // whatever is still stored, unless a request is still in flight.
        future?.cancel(false)

        CoroutineScope(Dispatchers.IO).launch {
            upload()
        }
    }

    fun upload() {
        Logger.e("ScheduledWorker", "--->upload")
        val all = StatisticDBDelegate.getAll()
        // Checked before taking the flag, so an empty store never leaves uploading set.
        if (all.isNullOrEmpty()) return
        // A call that finds an upload in progress returns without retrying, and its rows stay
        // stored for a later run.
        if (!uploading.compareAndSet(false, true)) return

        val event = WrappedEvent()

        all.forEach {
            Logger.e("ScheduledWorker", "--->upload event: ${it.event.event}")
            event.put(it)
        }

        val json = Gson().toJson(event)
        Logger.e("ScheduledWorker", "--->upload json: $json")
        UploadRequest(json)
            .enqueue(object : FFHttpCallback<String> {
                override fun onSuccess(response: String?) {
                    Logger.e("ScheduledWorker", "--->upload success & clean")
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // Deletes using the pk values of the snapshot's first and last
                            // elements. The finally block clears the flag even if remove throws.
                            StatisticDBDelegate.remove(all.first().pk, all.last().pk)
                        } finally {
                            uploading.set(false)
                        }
                    }
                }

                // Rows stay stored, so the next scheduled run sends them again.
                override fun onError(code: Int, message: String) {
                    uploading.set(false)
                }
            })
    }

    class UploadRequest(val json: String) : FFBaseRequest<String>() {
        /**
         * The body is the raw JSON string, sent to the host constant under this path.
         */
        override var method = Method.POST_OCTET_STREAM
        override fun body(): String {
            return json
        }

        override var HOST = host
        override var PATH = "/bury/and"
    }
}
