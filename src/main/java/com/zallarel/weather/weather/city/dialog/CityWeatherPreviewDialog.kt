/*
 * Shows a dialog that previews a city's current weather and its today and tomorrow forecast, and
 * lets the user add that city. onCreate inflates the layout, calls load to request data for cityId
 * and the coordinates, then wires the buttons. A response of the model type fills the views
 * through initView. A failed request triggers a retry, guarded by isRetryRequest. cityId must be
 * set before the dialog is created, because load unwraps it with !!.
 */
package com.zallarel.weather.weather.city.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CityWeatherPreviewDialogBinding
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

class CityWeatherPreviewDialog(context: Context) : Dialog(context) {

    private val TAG = CityWeatherPreviewDialog::class.java.simpleName

    private lateinit var binding: CityWeatherPreviewDialogBinding

    var cityId: Int? = null
    var poiName: String? = null
    var longitude = 0.0
    var latitude = 0.0
    var clickListener: DialogClickListener? = null

    /**
     * Set to true just before the retry that follows a failure, so a second failure only logs; a
     * successful response resets it to false.
     */
    private var isRetryRequest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CityWeatherPreviewDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        binding.confirm.text = "添加"
        load()
        initAction()
    }

    private fun load() {
        val request = CityWeatherPreviewRequest(cityId!!, longitude, latitude)
        request.send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // A response of any other type is dropped silently, leaving the views unfilled and
                // skipping the flag reset.
                if (response !is CityWeatherPreviewModel) return
                initView(response)
                isRetryRequest = false
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->onError: $code $msg")
                // retry once after a failed request
                if (!isRetryRequest) {
                    isRetryRequest = true
                    load()
                }
            }
        })
    }

    /**
     * A missing day still renders: its text stays null, the icon falls back to WeatherType.NA with
     * zero sunrise and sunset, and the AQI label and color use 0.
     */
    private fun initView(data: CityWeatherPreviewModel) {
        binding.title.text = poiName
        binding.temperature.text = data.temperature.toString()
        binding.weatherName.text = WeatherMapping.weatherName(context, data.weather)
        binding.todayDay.text = data.today?.day
        binding.todayWeatherIcon.setImageResource(
            WeatherMapping.weatherIcon(
                context,
                data.today?.weather ?: WeatherType.NA,
                data.today?.sunRise ?: 0L,
                data.today?.sunSet ?: 0L
            )
        )
        // The template prints the day value before the night value, so 25 and 18 give "25/18°C"; a
        // null today gives "null/null°C".
        binding.todayTemperature.text =
            "${data.today?.temperatureDay}/${data.today?.temperatureNight}°C"
        binding.todayAqiLevel.text = WeatherMapping.aqiLevel(context, data.today?.aqi ?: 0)
        binding.todayAqiLevel.setBackgroundColor(
            WeatherMapping.aqiColor(
                context,
                data.today?.aqi ?: 0
            )
        )

        binding.tomorrowDay.text = data.tomorrow?.day
        binding.tomorrowWeatherIcon.setImageResource(
            WeatherMapping.weatherIcon(
                context,
                data.tomorrow?.weather ?: WeatherType.NA,
                data.tomorrow?.sunRise ?: 0L,
                data.tomorrow?.sunSet ?: 0L
            )
        )
        binding.tomorrowTemperature.text =
            "${data.tomorrow?.temperatureDay}/${data.tomorrow?.temperatureNight}°C"
        binding.tomorrowAqiLevel.text = WeatherMapping.aqiLevel(context, data.tomorrow?.aqi ?: 0)
        binding.tomorrowAqiLevel.setBackgroundColor(
            WeatherMapping.aqiColor(
                context,
                data.tomorrow?.aqi ?: 0
            )
        )
    }

    private fun initAction() {
        // Dismisses first, then notifies the listener; the listener is optional, so confirm with
        // no listener just closes the dialog.
        binding.confirm.setOnClickListener {
            dismiss()
            clickListener?.onConfirm()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Records a statistic event on every call to show, not once per dialog.
     */
    override fun show() {
        super.show()
        FFStatisticManager.getInstance().onEvent(context, "city_weather_preview_show")
    }
}
