/*
 * Shows one switch that reads and writes an integer flag under the FFCache key
 * key_tips_looper_state. onCreate inflates the binding, sets it as the content, and applies dark
 * status-bar text through ImmersionBar before calling initView, which needs mBinding to be
 * assigned already.
 */
package com.zallarel.weather.settings

import android.os.Bundle
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityTipsLooperSettingsBinding

class TipsCardLooperSettingsActivity : BaseStatisticsActivity(){

    lateinit var mBinding:ActivityTipsLooperSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTipsLooperSettingsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this,false).apply {
            statusBarDarkFont(true)
            init()
        }
        initView()
    }

    fun initView(){
        mBinding.titleBar.title.text = "首页资讯卡片设置"
        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }
        // A missing value falls back to 0, so the switch starts checked; the mapping is inverted,
        // with checked stored as 0 and unchecked as 1.
        var state = FFCache.cacheOut("key_tips_looper_state", Int::class.java)?:0
        mBinding.looperState.isChecked = state == 0
        mBinding.looperState.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                FFCache.cacheIn("key_tips_looper_state",0,true)
            }else{
                FFCache.cacheIn("key_tips_looper_state",1,true)
            }
        }
    }
}
