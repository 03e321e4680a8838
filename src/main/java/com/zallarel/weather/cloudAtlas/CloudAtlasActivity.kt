/*
 * Shows the cloud-image screen by setting the inflated view binding as content and applying
 * ImmersionBar with dark status-bar text. The binding is lateinit and is set only in onCreate, so
 * reading it before then throws UninitializedPropertyAccessException.
 */
package com.zallarel.weather.cloudAtlas

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityCloudAtlasBinding

class CloudAtlasActivity : BaseStatisticsActivity() {

    lateinit var binding: ActivityCloudAtlasBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCloudAtlasBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ImmersionBar.with(this,false).apply {
            statusBarDarkFont(true)
            init()
        }

    }
}
