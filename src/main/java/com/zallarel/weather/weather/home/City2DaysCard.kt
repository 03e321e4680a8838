/*
 * Shows a two-day forecast card. The first entry of a Forecast2DaysModel fills the today slot and
 * the second fills the tomorrow slot, and tapping a slot opens the detail screen for that day. The
 * layout is picked once, at construction, from FontHelper.fontMode(): mode 0 inflates the compact
 * binding, whose forecast views take a model entry directly, and any other mode inflates the
 * bigger binding, whose text views are filled here field by field. setData stores the model so
 * that later taps handled by go can look up the tapped day's time.
 */
package com.zallarel.weather.weather.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.City2daysCardBiggerLayoutBinding
import com.zallarel.weather.databinding.City2daysCardLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity

class City2DaysCard(context: Context, attrs: AttributeSet?):BaseCardView(context,attrs) {
    /**
     * Last model passed to setData. It stays null until then, and while it is null go does
     * nothing.
     */
    private var forecasts: Forecast2DaysModel? = null
    private var binding: City2daysCardLayoutBinding?=null
    private var bindingBigger: City2daysCardBiggerLayoutBinding?=null
    init {
        // Only one of binding and bindingBigger is ever inflated. setData reads the mode again,
        // and if the mode has changed in between, its writes hit the null binding and the safe
        // calls turn them into no-ops.
        if(FontHelper.fontMode()==0){
            binding=City2daysCardLayoutBinding.inflate(LayoutInflater.from(context),this,true)
            binding?.dayForecast?.setOnClickListener {
                // Index 0 means today and 1 means tomorrow, matching the positions setData reads.
                go(0)
            }
            binding?.tomorrowForecast?.setOnClickListener {
                go(1)
            }
        }else{
            bindingBigger=City2daysCardBiggerLayoutBinding.inflate(LayoutInflater.from(context),this,true)
            bindingBigger?.clTodayContainer?.setOnClickListener {
                go(0)
            }
            bindingBigger?.clTomorrowContainer?.setOnClickListener {
                go(1)
            }
        }

    }
    /**
     * Models of any other type are ignored and leave both the card and the stored forecast
     * unchanged. With an empty list nothing is drawn; with one entry only the today slot is
     * filled, so tomorrow keeps whatever it showed before.
     */
    override fun setData(data: BaseCardModel) {

        if(data is Forecast2DaysModel){
            forecasts=data
            if(data.data.isNotEmpty()){
                val today= data.data[0]
                if(FontHelper.fontMode()==0){
                    binding?.dayForecast?.setData(today)
                }else{
                    bindingBigger?.tvDate?.setText(today.day)
                    // Shows high, then low, with one degree sign; for example, high 25 and low 18
                    // give "25/18°".
                    bindingBigger?.tvTemp?.setText("${today.high}/${today.low}°")
                    val dayW = today.dayWeather
                    val nightW = today.nightWeather
                    val sunRise = today.sunRise
                    val sunSet = today.sunSet
                    setWeather(dayW,nightW,sunRise,sunSet,bindingBigger?.tvWeather)
                    // A fresh rounded rectangle is made on each bind and tinted by the AQI colour,
                    // then used as the background behind the AQI level text. The 60dp radius is
                    // converted to pixels for the screen's density.
                    var d=GradientDrawable()
                    d.shape=GradientDrawable.RECTANGLE
                    d.cornerRadius= DensityUtil.dip2px(context,60f).toFloat()
                    d.setColor(WeatherMapping.aqiColor(context,today.aqi))
                    bindingBigger?.tvAqi?.setBackground(d)
                    bindingBigger?.tvAqi?.setText(WeatherMapping.aqiLevel(context,today.aqi))
                }

            }
            if(data.data.size>=2){
                val tomorrow= data.data[1]
                if(FontHelper.fontMode()==0){
                    binding?.tomorrowForecast?.setData(tomorrow)
                }else{
                    bindingBigger?.tvTomorrowDate?.setText(tomorrow.day)
                    bindingBigger?.tvTomorrowTemp?.setText("${tomorrow.high}/${tomorrow.low}°")
                    val dayW = tomorrow.dayWeather
                    val nightW = tomorrow.nightWeather
                    val sunRise = tomorrow.sunRise
                    val sunSet = tomorrow.sunSet
                    setWeather(dayW,nightW,sunRise,sunSet,bindingBigger?.tvTomorrowWeather)
                    var d=GradientDrawable()
                    d.shape=GradientDrawable.RECTANGLE
                    d.cornerRadius= DensityUtil.dip2px(context,60f).toFloat()
                    d.setColor(WeatherMapping.aqiColor(context,tomorrow.aqi))
                    bindingBigger?.tvTomorrowAqi?.setBackground(d)
                    bindingBigger?.tvTomorrowAqi?.setText(WeatherMapping.aqiLevel(context,tomorrow.aqi))
                }

            }
        }
    }
    /**
     * Builds the weather summary from the day and night codes. If both map to the same
     * WeatherType, only that name shows; otherwise the day name and the night name are joined by
     * the literal separator character. sunRise and sunSet are accepted but not read.
     */
    fun setWeather(w:Int,nw:Int, sunRise: Long, sunSet:Long, tvWeather:TextView?){
        val weather= WeatherType.fromInt(w)
        val nightWeather=WeatherType.fromInt(nw)
        val weatherName=WeatherMapping.weatherName(context,weather)
        val nightWeatherName= WeatherMapping.weatherName(context,nightWeather)
        if(weather==nightWeather){
            setBrief(weatherName,tvWeather)
        }else{
            val brief = "${weatherName}转${nightWeatherName}"
            setBrief(brief,tvWeather)
        }

    }
    fun setBrief(brief:String, tvWeather:TextView?){
        // Selection is set on every call because a TextView's marquee scrolling only runs while
        // the view is selected.
        tvWeather?.isSelected=true
        tvWeather?.setText(brief)
    }
    /**
     * Opens WeatherDetailActivity for the tapped day, passing that day's time under the "time"
     * extra, then records a click event: day 0 logs the today event and any other day logs the
     * tomorrow event. It returns silently when no model was set, the list is empty or day is past
     * its end, for example when tomorrow is tapped with only one day loaded.
     */
    fun go(day:Int){
        val f=forecasts?:return
        val data=f.data
        if(data.isNullOrEmpty())return
        if(day>=data.size){
            return
        }
        val m=data[day]
        val intent=Intent(context,WeatherDetailActivity::class.java)
        intent.putExtra("time",m.time)
        context.startActivity(intent)
        FWStatisticsManager.getInstance().onClickEvent(context,if(day==0) "home_today_clicked" else "home_tomorrow_clicked")
    }
}
