/*
 * Shows one day's forecast as a card that inflates its own child layout in the constructor, keeps
 * the child views in fields, and fills them when setData is called. setData passes each field of a
 * ForecastDayModel to its own setter. Each setter turns a raw value into display text, an icon or
 * a color through ResourceProvider or WeatherMapping. The lifecycle overrides only log attach and
 * detach events.
 */
package com.zallarel.weather.weather.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zallarel.components.RoundCornerText
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

class DayForecastCard(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs){
    private val TAG = DayForecastCard::class.java.simpleName

    /**
     * Assigned in init from the inflated layout, so every setter can rely on them once
     * construction has finished.
     */
    private lateinit var  day: TextView
    private lateinit var temperature: TextView
    private lateinit var  image: ImageView
    private lateinit var  brief: TextView
    private lateinit var aqi_level: RoundCornerText

    /**
     * Receives colors from the setBackgroundColor override, but init never makes it the view's
     * background.
     */
    private val gradientDrawable: GradientDrawable = GradientDrawable()

    init {
        // The attributes are read by position index, and all reads must happen before recycle
        // below.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.DayForecastCard)

        // typed array read value
        val defaultStrokeColor = ResourceProvider.getColor(context!!, R.color.white)
        val strokeColor = typedArray?.getColor(1, defaultStrokeColor)
        val radius = typedArray?.getDimension(5, DensityUtil.dip2px(context, 16f).toFloat())
        val weatherConditionDay = typedArray?.getString(3)
        val weatherConditionNight = typedArray?.getString(6)
        val dayOfWeek = typedArray?.getString(2)
        val weatherIcon = typedArray?.getResourceId(4, 0)
        val temperatureHeight = typedArray?.getInt(0, 0)

        typedArray?.recycle()

        // Inflating with this as root attaches the layout's children to the card, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.day_forecast_card_layout, this)

        // default card background
        val background: Drawable = context.resources.getDrawable(R.drawable.card_background)

        day = findViewById<TextView>(R.id.dayText)
        temperature = findViewById<TextView>(R.id.temperature_str)
        image = findViewById<ImageView>(R.id.weather_icon)
        brief = findViewById<TextView>(R.id.brief)
        aqi_level = findViewById<RoundCornerText>(R.id.aqi_level)

        setBackground(background)
    }


    /**
     * The sunrise and sunset times go with the weather codes so the icon can reflect the time of
     * day.
     */
    fun setData(data: ForecastDayModel) {
        setDay(data.day)
        setTemperature(data.low, data.high)
        setWeather(data.dayWeather, data.nightWeather, data.sunRise, data
                .sunSet)
        setAqiValue(data.aqi)
    }

    private fun setDay(day: String) {
        this.day.text = day
    }

    /**
     * Treats the int as a string resource id and shows the resolved text.
     */
    private fun setDay(day: Int) {
        this.day.text = ResourceProvider.getString(context, day)
    }

    /**
     * Puts the high first and adds one degree sign at the end, e.g. low 18, high 25 gives
     * "25/18°".
     */
    fun setTemperature(low: Int, high: Int) {
        temperature.text = "$high/$low\u00B0"
    }

    /**
     * The icon comes only from the day type plus sunrise and sunset. When the day and night types
     * are the same object, the brief shows one name; otherwise it shows day 转 night, e.g.
     * "Sunny转Rain".
     */
    fun setWeather(w: Int, nw: Int, sunRise: Long, sunSet: Long) {
        val wt = WeatherType.fromInt(w)
        val nwt = WeatherType.fromInt(nw)
        val resIcon = WeatherMapping.weatherIcon(getContext(), wt, sunRise, sunSet)
        val wStr = WeatherMapping.weatherName(getContext(), wt)
        val wntStr = WeatherMapping.weatherName(getContext(), nwt)
        if (wt === nwt) {
            setBrief(wStr)
        } else {
            setBrief("${wStr}转$wntStr")
        }
        setWeatherIcon(resIcon)
    }

    private fun setWeatherIcon(imageId: Int) {
        this.image.setImageResource(imageId)
    }

    private fun setBrief(brief: String) {
        this.brief.text = brief
    }

    /**
     * Both the level text and the color come from the same AQI number, and the color goes on the
     * badge's own background.
     */
    private fun setAqiValue(aqiValue: Int) {
        val level = WeatherMapping.aqiLevel(getContext(), aqiValue)
        aqi_level.text = level
        val aqiColor = WeatherMapping.aqiColor(getContext(), aqiValue)
        aqi_level.setBackgroundColor(aqiColor)
    }

    /**
     * Passes the color to gradientDrawable instead of calling super, so the background set in init
     * stays as it is.
     */
    override fun setBackgroundColor(color: Int) {
        gradientDrawable.setColor(color)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "--->onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.i(TAG, "--->onDetachedFromWindow")
    }
}
