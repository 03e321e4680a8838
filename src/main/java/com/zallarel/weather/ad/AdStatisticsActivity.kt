/*
 * Builds one plain-text report of ad statistics and shows it in a single TextView. The report
 * holds per-day show and click counts for splash and interstitial ads from AdManager, followed by
 * the ad configuration as pretty-printed JSON. onCreate must set mBinding before initView runs,
 * because initView writes into mBinding.tx.
 */
package com.zallarel.weather.ad

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityAdStatisticsBinding
import com.zallarel.weather.weather.utils.DateUtil

class AdStatisticsActivity : BaseStatisticsActivity() {
    lateinit var mBinding: ActivityAdStatisticsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAdStatisticsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    /**
     * Each section is a header followed by map entries on one line, where the key goes through
     * DateUtil.dayFormattedMD and the value is the count, separated by four spaces. An empty map
     * leaves just the header.
     */
    fun initView() {
        var text = "开屏展示数据：\n"
        AdManager.getInstance().getAdShowTimes(AdManager.ADType.SPLASH).forEach {
            text += "时间:${DateUtil.dayFormattedMD(it.key)}  次数:${it.value}" + "    "
        }
        text += "\n\n开屏点击数据:\n"
        AdManager.getInstance().getAdClickTimes(AdManager.ADType.SPLASH).forEach {
            text += "时间:${DateUtil.dayFormattedMD(it.key)}  次数:${it.value}" + "    "
        }
        text += "\n\n插屏展示数据:\n"
        AdManager.getInstance().getAdShowTimes(AdManager.ADType.INTERSTITIAL).forEach {
            text += "时间:${DateUtil.dayFormattedMD(it.key)}  次数:${it.value}" + "    "
        }
        text += "\n\n插屏点击数据:\n"
        AdManager.getInstance().getAdClickTimes(AdManager.ADType.INTERSTITIAL).forEach {
            text += "时间:${DateUtil.dayFormattedMD(it.key)}  次数:${it.value}" + "    "
        }

        // Pretty printing makes Gson emit indented multi-line JSON, so the configs appear as a
        // readable block under their header.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setPrettyPrinting()
        val gson: Gson = gsonBuilder.create()

        text += "\n\n广告配置:\n"
        text += gson.toJson(AdManager.getInstance().getAdConfigs())

        mBinding.tx.text = text
    }
}
