/*
 * Shows a screen whose content is entirely the ActivityMessageBinding layout. onCreate inflates
 * the layout, sets it as the content view, then sets up the status bar with dark icons.
 */
package com.zallarel.weather.mine

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityMessageBinding

class MessageActivity : BaseStatisticsActivity() {

    private lateinit var mBinding: ActivityMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this, false).statusBarDarkFont(true)
            .init()

    }
}
