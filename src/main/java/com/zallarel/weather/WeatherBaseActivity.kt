/*
 * Base activity that paints a weather-driven background behind its subclasses' layouts. It takes
 * the current city's cached forecast summary and picks either a custom background file or a
 * bundled resource, plus a Lottie animation when the manager allows one. On the home page
 * (isHomePage true), live weather updates from the observer cross-fade the background. Other pages
 * set a static background once in setContentView and dim the cover view to 0.7 alpha. The last*
 * fields remember what is on screen, so each change fades from it and a repeated identical update
 * is skipped.
 */
package com.zallarel.weather

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.base.WeatherBgModel
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherBgManager

open class WeatherBaseActivity : BaseStatisticsActivity() {

    private val TAG = WeatherBaseActivity::class.java.simpleName
    open var isHomePage = false
    private var isInit: Boolean = false

        /**
         * Updates are ignored unless isHomePage is true, so only the home page animates with live
         * weather.
         */
        private val observer: Observer<WeatherBgModel> = Observer {
            if (isHomePage) {
            Logger.i(javaClass.simpleName, "--->weatherType：$it")
            changeBg(it)
        }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this to false gives light status-bar icons, which suit the darker weather
        // backgrounds.
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars =
            false
        // Registered with this activity as the lifecycle owner, so updates follow the activity's
        // lifecycle.
        FavoriteCityViewModel.observeCurrentWeather().observe(this, observer)
    }

    /**
     * Only the View overload is overridden, so layouts set by resource id skip this background
     * setup and leave isInit false.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (!isHomePage) {
            findViewById<View?>(R.id.bgCover)?.alpha = 0.7f
            setNormalBgByWeather()
        }
        // isInit lets onStart refresh the background only after a layout has been set through this
        // method.
        isInit = true
    }

    override fun onStart() {
        super.onStart()
        // When the manager flags a refresh, the home page redraws its static background once and
        // then clears the flag so later starts skip it.
        if (WeatherBgManager
                .getInstance()
                .needRefresh() && isHomePage && isInit
        ) {
            setNormalBgByWeather()
            WeatherBgManager.getInstance().setNeedRefresh(false)
        }
    }

    /**
     * Called with a city whose weather was just refreshed. It cross-fades to that city's cached
     * summary and does nothing if the cache holds no summary. Unlike the observer, it does not
     * check isHomePage.
     */
    fun afterCityWeatherRefreshed(city: FavoriteCity) {
    Logger.i("WeatherBaseActivity","--->afterCityWeatherRefreshed")
    val extract = CityWeatherCacher.getInstance().extract(city, ForecastSummaryModel::class)
    Logger.i("WeatherBaseActivity","--->$extract")
    if (extract is ForecastSummaryModel) {
      val weatherType =
          WeatherBgModel(WeatherType.fromInt(extract.weather), extract.sunRise, extract.sunSet)
          changeBg(weatherType)
      }
    }

    private fun setNormalBgByWeather() {
        // With no current city or no cached entry, this returns silently and the layout's own
        // background stays.
        val currentCity = FavoriteCityViewModel.getCurrentCity() ?: return
        val extract = CityWeatherCacher.getInstance().extract(currentCity, ForecastSummaryModel::class) ?: return
        if (extract is ForecastSummaryModel) {
            val weatherType =
                WeatherBgModel(WeatherType.fromInt(extract.weather), extract.sunRise, extract.sunSet)
            val bgType = WeatherBgManager.getInstance().weatherBgType
            val drawable = getDrawableByWeatherType(bgType, weatherType)
            findViewById<ImageView?>(R.id.backgroundImage)?.setImageDrawable(drawable)
            // Stored so the next changeBg fades from this image instead of from the default.
            lastDrawable = drawable
        }
    }

    private var lastWeatherBgModel: WeatherBgModel? = null
    private var lastBgType = ""
    var lastDrawable: Drawable? = null
    private var lastLottieFileName = ""

    protected fun changeBg(liveWeather: WeatherBgModel) {
        val type = WeatherBgManager.getInstance().weatherBgType
        // The first call always proceeds, because lastWeatherBgModel is null. After that, an
        // unchanged background type plus an isSame model skips the work, so the fade is not
        // restarted.
        if (lastWeatherBgModel != null && lastBgType == type && liveWeather.isSame(lastWeatherBgModel!!)) return
        lastWeatherBgModel = liveWeather
        lastBgType = type
        var last = lastDrawable
        // Layer 0 holds the old image and layer 1 the new one. startTransition(1000) fades from
        // layer 0 to layer 1 over one second.
        val layers = arrayOfNulls<Drawable>(2)
        if (last == null) {
            // On the first change no image has been recorded, so the fade starts from the default
            // background for this type.
            last = getDefaultDrawable(type)
        }
        if (last != null) {
            layers[0] = last
        }
        val now = getDrawableByWeatherType(type, liveWeather)
        if (now != null) {
            layers[1] = now
        }
        last = now
        // The new image becomes the starting point of the next transition.
        lastDrawable = last
        val transition = TransitionDrawable(layers)
        transition.startTransition(1000)
        findViewById<ImageView?>(R.id.backgroundImage)?.setImageDrawable(transition)
        if (WeatherBgManager.getInstance().weatherBgIsSupportAnim) {
            playLottie(liveWeather)
        } else {
            // When animation is not supported, the Lottie view is hidden so an earlier animation
            // does not stay on screen.
            findViewById<LottieAnimationView>(R.id.lottie)?.visibility = View.GONE
        }
    }

    private fun playLottie(liveWeather: WeatherBgModel) {
        try {
            val lottieView =
                findViewById<LottieAnimationView>(R.id.lottie) ?: return
            val lottieFileName = WeatherBgManager.getInstance().getCustomLottie(
                weather = liveWeather.weatherType,
                sunRise = liveWeather.sunRise,
                sunSet = liveWeather.sunSet
            )
            // The animation only plays if the manager confirms the asset. Otherwise the view's
            // visibility and lastLottieFileName stay as they were.
            if (WeatherBgManager.getInstance().validateAssetsLottie(this, lottieFileName)) {
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimation(lottieFileName)
                lottieView.playAnimation()
                lastLottieFileName = lottieFileName!!
            }
        } catch (e: Exception) {
            // Any failure while loading or playing is logged and swallowed, so the background
            // change itself still completes.
            Logger.e(TAG, e.message.toString())
        }
    }


        @SuppressLint("UseCompatLoadingForDrawables")
        private fun getDefaultDrawable(bgType: String): Drawable? {
        var drawable: Drawable? = null
        if (!WeatherBgManager.getInstance().isDefaultType(bgType)) {
            val customBgDefault = WeatherBgManager.getInstance().customBgDefault
            if (customBgDefault.exists()) {
                drawable = Drawable.createFromPath(customBgDefault.path)
            }
        }
        if (drawable == null) {
            drawable = AppCompatResources.getDrawable(this, R.mipmap.weather_bg_default)
        }
        return drawable
    }

    /**
     * 根据 天气类型(t) 获取drawable
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getDrawableByWeatherType(bgType: String, weatherType: WeatherBgModel): Drawable? {
        var drawable: Drawable? = null
        val bgId = WeatherBgManager.getInstance().getDefaultBg(weatherType.weatherType, weatherType.sunRise, weatherType.sunSet)
        val customBg = WeatherBgManager.getInstance().getCustomBg(weatherType.weatherType, weatherType.sunRise, weatherType.sunSet)
        if (WeatherBgManager.getInstance().isDefaultType(bgType)) {
            drawable = AppCompatResources.getDrawable(this, bgId)
        } else {
            // 自定义背景
            if (customBg.exists()) {
                drawable = Drawable.createFromPath(customBg.path)
            } else {
                drawable = AppCompatResources.getDrawable(this, bgId)
            }
        }
        if (drawable == null) {
            drawable = AppCompatResources.getDrawable(this, R.mipmap.weather_bg_default)
        }
        return drawable
    }
}
