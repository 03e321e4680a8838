/*
 * Hosts the helper screen and relays refresh events to it. It is registered with the default
 * EventBus from onCreate until onDestroy, so events reach it only while it exists. On each
 * EventMessage<Int> it asks the HelperFragment in R.id.container to reload its data.
 */
package com.zallarel.weather.assistant

import android.os.Bundle
import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ActivityWeatherAssistantBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.home.HelperFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeatherAssistantActivity : WeatherBaseActivity() {
    lateinit var binding: ActivityWeatherAssistantBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        (supportFragmentManager.findFragmentById(R.id.container) as? HelperFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every EventMessage posted, whatever its code, because EventBus matches on the event
     * class. runCatching swallows any exception from the refresh, and the safe call skips a
     * missing fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHelper(event: EventMessage<Int>) {
        kotlin.runCatching {
            (supportFragmentManager.findFragmentById(R.id.container) as? HelperFragment)?.refreshData()
        }
    }
}
