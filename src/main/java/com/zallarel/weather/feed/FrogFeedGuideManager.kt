/*
 * Shows a frog guide view built from remote config and keeps one shared timer that dismisses every
 * guide registered while it runs. Each showGuide call adds its listener, but only a call made when
 * no timer is pending logs the show event and starts the timer, so later guides end at the first
 * guide's deadline. Both the timer and reset clear the same shared state.
 */
package com.zallarel.weather.feed

import android.view.View
import android.view.ViewGroup
import com.zallarel.weather.config.AppConfigHelper
import com.zallarel.weather.config.AppConfigManager
import com.zallarel.weather.statistics.FWStatisticsManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FrogFeedGuideManager {
    companion object {
        const val TAG = "FrogFeedGuideManager"
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FrogFeedGuideManager() }

    }

    var globalDismissJob: Job? = null
    /**
     * A copy-on-write list lets the timer iterate without failing if a listener is added
     * meanwhile.
     */
    val listenerList: CopyOnWriteArrayList<GuideStateListener> = CopyOnWriteArrayList()
    var canShowGuide = false

    fun showGuide(parent: ViewGroup?, anchorView: View?, guideStateListener: GuideStateListener) {
        // Without a frog config nothing is shown or registered.
        val model = AppConfigManager.getInstance().frogConfig() ?: return
        AppConfigHelper.showFrogGuideView(parent, anchorView, model)
        listenerList.add(guideStateListener)

        // The duration comes from the model of the call that started the timer.
        if (globalDismissJob == null) {
            parent?.context?.let {
                FWStatisticsManager.getInstance().onClickEvent(it, "popup_feed_show")
            }
            // Dismiss all registered guides once the configured duration (seconds) has passed
            globalDismissJob = CoroutineScope(Dispatchers.Main).launch {
                // Duration is in seconds, defaulting to 30; for example, 5 gives a 5000 ms delay.
                delay((model.duration ?: 30) * 1000L)
                for (listener in listenerList) {
                    listener.onGuideDismiss()
                }
                globalDismissJob = null
                listenerList.clear()
                canShowGuide = false
            }
        }
    }

    /**
     * Cancelling here means pending listeners never receive onGuideDismiss.
     */
    fun reset() {
        globalDismissJob?.cancel()
        globalDismissJob = null
        listenerList.clear()
        canShowGuide = false
    }
    interface GuideStateListener {
        fun onGuideDismiss()
    }
}
