/*
 * A three-button bottom bar that tracks which tab is selected and restyles itself on each change.
 * Every change method first returns if its tab is already selected. Otherwise it recolours the
 * card background, all three icons and all three labels, records the new index and then notifies
 * the single listener. Re-tapping the selected tab therefore does nothing and sends no callback.
 * No styling is applied at construction, so tab 0's first appearance is whatever the inflated
 * binding shows.
 */
package com.zallarel.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.databinding.CustomHomeTabBinding

class HomeTabView : LinearLayout {

    private lateinit var mBinding: CustomHomeTabBinding

    private var mListener: OnTabChangeListener? = null

    /**
     * Index of the selected tab: 0 is weather, 1 is helper, 2 is mine. It starts at 0, so a first
     * tap on weather returns early.
     */
    private var currentIndex = 0

    interface OnTabChangeListener {
        fun onChange(index: Int)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated content as children of this LinearLayout.
        mBinding = CustomHomeTabBinding.inflate(inflater, this, true)

        initTab()
    }

    /**
     * Each button routes to its change method. Those methods, not this one, decide whether
     * anything happens.
     */
    fun initTab() {
        mBinding.tabWeather.setOnClickListener {
            changeTabWeather()
        }

        mBinding.tabHelper.setOnClickListener {
            changeTabHelper()
        }

        mBinding.tabMine.setOnClickListener {
            changeTabMine()
        }
    }

    fun changeTabWeather() {
        if (currentIndex == 0) return

        // Tabs 0 and 1 use the dark card, so their unselected icons use the "_dark" variants. The
        // mine tab switches to a white card (see changeTabMine).
        mBinding.tabLayout.setCardBackgroundColor(
            ResourceProvider.getColor(
                context,
                R.color.black_80
            )
        )

        mBinding.tabWeatherImg.setImageResource(R.mipmap.ic_tab_weather_selected)
        mBinding.tabHelperImg.setImageResource(R.mipmap.ic_tab_helper_normal_dark)
        mBinding.tabMineImg.setImageResource(R.mipmap.ic_tab_mine_normal)

        mBinding.tabWeatherTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.white
            )
        )
        mBinding.tabHelperTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.color_999999
            )
        )
        mBinding.tabMineTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.color_999999
            )
        )

        // The index is updated before the listener is called. If the listener re-enters
        // changeTabByIndex with the same index, that call returns early instead of looping.
        currentIndex = 0
        mListener?.onChange(0)
    }

    fun changeTabHelper() {
        if (currentIndex == 1) return

        mBinding.tabLayout.setCardBackgroundColor(
            ResourceProvider.getColor(
                context,
                R.color.black_80
            )
        )

        mBinding.tabWeatherImg.setImageResource(R.mipmap.ic_tab_weather_normal_dark)
        mBinding.tabHelperImg.setImageResource(R.mipmap.ic_tab_helper_selected)
        mBinding.tabMineImg.setImageResource(R.mipmap.ic_tab_mine_normal)

        mBinding.tabWeatherTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.color_999999
            )
        )
        mBinding.tabHelperTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.white
            )
        )
        mBinding.tabMineTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.color_999999
            )
        )

        currentIndex = 1
        mListener?.onChange(1)
    }

    fun changeTabMine() {
        if (currentIndex == 2) return

        // On the white card, the unselected icons switch to their non-dark variants and the
        // selected label turns black, not white.
        mBinding.tabLayout.setCardBackgroundColor(
            ResourceProvider.getColor(
                context,
                R.color.white
            )
        )

        mBinding.tabWeatherImg.setImageResource(R.mipmap.ic_tab_weather_normal)
        mBinding.tabHelperImg.setImageResource(R.mipmap.ic_tab_helper_normal)
        mBinding.tabMineImg.setImageResource(R.mipmap.ic_tab_mine_selected)

        mBinding.tabWeatherTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.color_999999
            )
        )
        mBinding.tabHelperTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.color_999999
            )
        )
        mBinding.tabMineTx.setTextColor(
            ResourceProvider.getColor(
                context,
                R.color.black
            )
        )

        currentIndex = 2
        mListener?.onChange(2)
    }

    /**
     * Any index other than 0, 1 or 2, for example -1 or 3, is ignored with no restyle and no
     * callback.
     */
    fun changeTabByIndex(index: Int) {
        when (index) {
            0 -> changeTabWeather()
            1 -> changeTabHelper()
            2 -> changeTabMine()
        }
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener) {
        // Only one listener is kept. A later call replaces the earlier one.
        mListener = listener
    }
}
