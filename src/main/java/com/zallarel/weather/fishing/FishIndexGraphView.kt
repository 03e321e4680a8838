/*
 * Wraps the fishing curve view with a row of type tabs and a column of tick labels. setData binds
 * the five tab click listeners and the curve's tick-change callback, then passes the hourly data
 * to the curve. Tapping a tab highlights that tab, clears the others and switches the curve to the
 * matching type. When the curve reports a tick change, initTick copies the curve's tick values
 * into the label TextViews from top to bottom.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CustomFishGraphBinding

class FishIndexGraphView : FrameLayout {
    /**
     * Both constructors inflate and attach this binding, so it is ready before setData.
     */
    lateinit var mBinding: CustomFishGraphBinding

    constructor(context: Context) : super(context) {
        mBinding = CustomFishGraphBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = CustomFishGraphBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setData(data: List<FishingForecast24IndexModel.Fishing24IndexWeatherModel>) {
        // The listeners are bound before the data is passed on, so a tick change triggered by
        // setData can reach initTick. setOnClickListener replaces any earlier click listener
        // rather than adding another.
        initView()
        mBinding.fishingView.setData(data)
    }

    fun initView() {
        // Passing the tapped view's id lets changeType find the same child inside typeLayout.
        mBinding.scoreLayout.setOnClickListener { changeType(it.id) }

        mBinding.temperatureLayout.setOnClickListener { changeType(it.id) }

        mBinding.humidityLayout.setOnClickListener { changeType(it.id) }

        mBinding.pressureLayout.setOnClickListener { changeType(it.id) }

        mBinding. windLayout.setOnClickListener { changeType(it.id) }

        mBinding.fishingView.setListener(object : FishIndexCurveView.TickChangeListener {
            override fun onChange() {
                initTick()
            }
        })
    }


    /**
     * Every child of typeLayout is visited. Only the child whose id matches is highlighted and
     * refreshes the curve. If no child matches, all tabs are cleared and the curve keeps its
     * current type.
     */
    fun changeType(id: Int) {
        val childCount = mBinding.typeLayout.childCount
        for (index in 0..childCount - 1) {
            val childView = mBinding.typeLayout.getChildAt(index)
            if (childView.id == id) {
                childView.setBackgroundResource(R.drawable.bg_radius_15_solid_white_10)
                refreshFishingView(id)
            } else {
                childView.setBackgroundResource(R.color.white_transparent)
            }
        }
    }
    //刷新界面的具体Type
    fun refreshFishingView(id: Int) {
        // Ids not listed here leave the curve unchanged.
        when (id) {
            R.id.scoreLayout ->{
                mBinding.fishingView.changeType(FishIndexCurveView.Type.SCORE)
            }
            R.id.temperatureLayout ->{
                mBinding.fishingView.changeType(FishIndexCurveView.Type.TEMPERATURE)
            }
            R.id.humidityLayout ->{
                mBinding.fishingView.changeType(FishIndexCurveView.Type.HUMIDITY)
            }
            R.id.pressureLayout ->{
                mBinding.fishingView.changeType(FishIndexCurveView.Type.PRESSURE)
            }
            R.id.windLayout ->{
                mBinding.fishingView.changeType(FishIndexCurveView.Type.WIND_SPEED)
            }
        }
    }


    //重新设置值tick的值
    fun initTick() {
        val tickValues = mBinding.fishingView.tickValues;
        // With no ticks yet, the labels keep their previous text.
        if (tickValues.isEmpty()) {
            return
        }
        val childCount = mBinding.tickLayout.childCount
        // Every child must be a TextView, and tickValues needs at least childCount entries, or the
        // cast or the lookup throws.
        for (index in 0..childCount - 1) {
            val childview = mBinding.tickLayout.getChildAt(index)

            val textTick = childview as TextView
            // 从上到下的值
            textTick.text = tickValues.get(index).toString()
        }
    }
}
