/*
 * A settings screen with one switch for the home weather animation. The switch starts from
 * WeatherBgManager's weatherBgIsSupportAnim. Each toggle writes a flag under the cache key
 * home_weather_animation, and the back button closes the screen.
 */
package com.zallarel.weather.settings.background

import android.os.Bundle
import android.view.LayoutInflater
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityAnimationSettingsBinding
import com.zallarel.weather.weather.utils.WeatherBgManager

class AnimationSettingsActivity : BaseStatisticsActivity() {

    private lateinit var mBinding: ActivityAnimationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnimationSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Uses dark status-bar icons over this screen's light title bar.
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()

        val isSupported = WeatherBgManager.getInstance().weatherBgIsSupportAnim
        mBinding.msgState.isChecked = isSupported
        // The stored value is inverted: checked writes 0 and unchecked writes 1. Anything reading
        // the key must treat 0 as on.
        mBinding.msgState.setOnCheckedChangeListener { _, isChecked ->
            FFCache.cacheIn(
                "home_weather_animation",
                if (isChecked) {
                    0
                } else {
                    1
                },
                true
            )
        }

        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }
        mBinding.titleBar.title.text = "首页天气动画"
    }
}
