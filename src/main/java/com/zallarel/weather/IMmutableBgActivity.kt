/*
 * Base activity that keeps a blurred background image matched to the current city's day or night
 * state. On creation it observes the shared current-weather LiveData, and each emission calls
 * setBgByWeather. That method reads the cached forecast summary for the current city and picks the
 * day or night bitmap from its sunrise and sunset. It then sets a blurred copy on the
 * backgroundImage view. A missing city, summary or view ends the update without any change.
 */
package com.zallarel.weather

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.base.WeatherBgModel
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import io.alterac.blurkit.BlurKit

open class IMmutableBgActivity : BaseStatisticsActivity() {

    private val observer = Observer<WeatherBgModel> {
        Logger.i("ConstBgActivity", "--->weatherType：$it")
        setBgByWeather()
    }


    var blurLayout: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the lifecycle owner, so updates stop after destroy. LiveData also
        // delivers the latest value on start, so the background is set without waiting for a new
        // emission.
        FavoriteCityViewModel.observeCurrentWeather().observe(this, observer)
    }


    fun setBgByWeather() {
        val city = FavoriteCityViewModel.getCurrentCity() ?: return
        val summary = CityWeatherCacher.getInstance().extract(
            city, ForecastSummaryModel::class
        ) ?: return
        if (summary !is ForecastSummaryModel) return

        val view = findViewById<ImageView>(R.id.backgroundImage) ?: return
        val bgRes = if (DateUtil.dayOrNight(summary.sunRise, summary.sunSet)) {
            // 白天
            R.mipmap.weather_bg_others_day
        } else {
            // 夜晚
            R.mipmap.weather_bg_others_night
        }

        view.setImageBitmap(blurImage(bgRes))
    }


    fun blurImage(drawableRes: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(resources, drawableRes)
        // Blurs the decoded resource with radius 25; the bitmap is decoded again on every call.
        return BlurKit.getInstance().blur(bitmap, 25)
    }
}
