/*
 * Draws a four-tab bottom bar by inflating a bound layout into this LinearLayout, then recoloring
 * its icons, labels and background when a tab is picked. Each tab click goes to one of four
 * changeTab methods, which share the currentIndex field. Each method returns at once if its tab is
 * already current. Otherwise it repaints every tab, stores the new index and only then calls the
 * listener. changeTabByIndex lets outside code pick a tab by number through the same methods, and
 * toggleBadgeByIndex shows or hides a badge.
 */
package com.zallarel.weather.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CustomHomeTabBinding

class HomeTabView : LinearLayout {
    /**
     * Assigned in initView, which both constructors call, so it is set by the end of construction;
     * reading it before that would throw.
     */
    lateinit var mBinding: CustomHomeTabBinding

    /**
     * Receives the new tab index after a switch; while null, switches happen with no callback.
     * setOnTabChangeListener replaces any earlier value.
     */
    var mListener: ((index: Int) -> Unit)? = null

    // 0-天气  1-云图  2-助手  3-我的
    var currentIndex = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun setOnTabChangeListener(listener: (index: Int) -> Unit) {
        mListener = listener
    }

    fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this with attach set to true adds the inflated views as children of this
        // LinearLayout rather than leaving them detached.
        mBinding = CustomHomeTabBinding.inflate(layoutInflater, this, true)
        initTab()
    }

    /**
     * Clicks go through the same changeTab methods as changeTabByIndex, so user taps and
     * code-driven switches share one guard and one repaint path.
     */
    fun initTab() {
        mBinding.tabWeather.setOnClickListener {
            changeTabWeather()
        }

        mBinding.tabCloud.setOnClickListener {
            changeTabCloud()
        }

        mBinding.tabHelper.setOnClickListener {
            changeTabHelper()
        }

        mBinding.tabMine.setOnClickListener {
            changeTabMine()
        }
    }

    /**
     * 修改为天气tab
     */
    fun changeTabWeather() {
        // Because currentIndex starts at 0, a first call here does nothing and fires no listener;
        // the views keep whatever the inflated layout shows.
        if (currentIndex == 0) {
            return
        }

        mBinding.shadowLayout.setLayoutBackground(
            ResourceProvider.getColor(
                context,
                R.color.color_1D1D1D
            )
        )
        mBinding.tabWeatherImg.setImageResource(R.mipmap.ic_tab_weather_selected)
        mBinding.tabCloudImg.setImageResource(R.mipmap.ic_tab_cloud_normal_dark)
        mBinding.tabHelperImg.setImageResource(R.mipmap.ic_tab_helper_normal_dark)
        mBinding.tabMineImg.setImageResource(R.mipmap.ic_tab_mine_normal)

        mBinding.tabWeatherTx.setTextColor(ResourceProvider.getColor(context, R.color.white))
        mBinding.tabCloudTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabHelperTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabMineTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))


        // The index is stored before the listener runs, so a listener that reads currentIndex sees
        // the new tab. A listener that calls changeTabByIndex(0) again stops at the guard instead
        // of looping.
        currentIndex = 0
        mListener?.invoke(0)
    }

    /**
     * 修改为云图tab
     */
    fun changeTabCloud() {
        if (currentIndex == 1) {
            return
        }

        mBinding.shadowLayout.setLayoutBackground(
            ResourceProvider.getColor(
                context,
                R.color.color_1D1D1D
            )
        )
        mBinding.tabWeatherImg.setImageResource(R.mipmap.ic_tab_weather_normal_dark)
        mBinding.tabCloudImg.setImageResource(R.mipmap.ic_tab_cloud_selected)
        mBinding.tabHelperImg.setImageResource(R.mipmap.ic_tab_helper_normal_dark)
        mBinding.tabMineImg.setImageResource(R.mipmap.ic_tab_mine_normal)

        mBinding.tabWeatherTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabCloudTx.setTextColor(ResourceProvider.getColor(context, R.color.white))
        mBinding.tabHelperTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabMineTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))

        currentIndex = 1
        mListener?.invoke(1)
    }

    /**
     * 修改为助手tab
     */
    fun changeTabHelper() {
        if (currentIndex == 2) {
            return
        }
        mBinding.shadowLayout.setLayoutBackground(
            ResourceProvider.getColor(
                context,
                R.color.color_1D1D1D
            )
        )
        mBinding.tabWeatherImg.setImageResource(R.mipmap.ic_tab_weather_normal_dark)
        mBinding.tabCloudImg.setImageResource(R.mipmap.ic_tab_cloud_normal_dark)
        mBinding.tabHelperImg.setImageResource(R.mipmap.ic_tab_helper_selected)
        mBinding.tabMineImg.setImageResource(R.mipmap.ic_tab_mine_normal)

        mBinding.tabWeatherTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabCloudTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabHelperTx.setTextColor(ResourceProvider.getColor(context, R.color.white))
        mBinding.tabMineTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))

        currentIndex = 2
        mListener?.invoke(2)
    }

    /**
     * 修改为我的tab
     */
    fun changeTabMine() {
        if (currentIndex == 3) {
            return
        }
        // The other three tabs set the color_1D1D1D background and the _dark icons, but this tab
        // uses a white background, the plain normal icons and black selected text.
        mBinding.shadowLayout.setLayoutBackground(
            ResourceProvider.getColor(
                context,
                R.color.white
            )
        )
        mBinding.tabWeatherImg.setImageResource(R.mipmap.ic_tab_weather_normal)
        mBinding.tabCloudImg.setImageResource(R.mipmap.ic_tab_cloud_normal)
        mBinding.tabHelperImg.setImageResource(R.mipmap.ic_tab_helper_normal)
        mBinding.tabMineImg.setImageResource(R.mipmap.ic_tab_mine_selected)

        mBinding.tabWeatherTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabCloudTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabHelperTx.setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        mBinding.tabMineTx.setTextColor(ResourceProvider.getColor(context, R.color.black))

        currentIndex = 3
        mListener?.invoke(3)
    }

    /**
     * 通过index切换tab
     */
    fun changeTabByIndex(index: Int) {
        // An index outside 0 to 3 matches no branch and is ignored silently. Passing the current
        // index is also a no-op, because of each method's guard.
        when (index) {
            0 -> {
                changeTabWeather()
            }

            1 -> {
                changeTabCloud()
            }

            2 -> {
                changeTabHelper()
            }

            3 -> {
                changeTabMine()
            }
        }
    }

    /**
     * Only index 3 has a badge view; any other index does nothing. GONE, unlike INVISIBLE, makes
     * the hidden badge take no layout space.
     */
    fun toggleBadgeByIndex(index: Int, isShow: Boolean) {
        when (index) {
            3 -> {
                if (isShow) {
                    mBinding.tabMineBadge.visibility = View.VISIBLE
                } else {
                    mBinding.tabMineBadge.visibility = View.GONE
                }
            }
        }
    }
}
