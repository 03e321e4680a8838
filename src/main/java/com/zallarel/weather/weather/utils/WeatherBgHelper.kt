/*
 * Picks and shows the weather background picture and, when the skin allows it, a Lottie animation
 * for the current weather. The singleton keeps shared state across calls: the last drawable, the
 * skin type and the weather model. setNormalBgByWeather builds a WeatherBgModel from the cached
 * forecast summary of the current city and sets the picture directly, with no transition. changeBg
 * crossfades from the stored drawable to the new one, and restType clears the stored drawable so
 * the next crossfade starts from the default picture.
 */
package com.zallarel.weather.weather.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.lottie.LottieAnimationView
import com.zallarel.weather.R
import com.zallarel.weather.application.AppState
import com.zallarel.weather.base.WeatherBgModel
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel

object WeatherBgHelper {

    /**
     * Tag passed to Logger for the error messages in this object.
     */
    private val TAG = WeatherBgHelper::class.java.simpleName

    /**
     * The drawable shown most recently, used as the starting layer of the next crossfade;
     * setNormalBgByWeather and changeBg set it, and restType clears it.
     */
    var lastDrawable: Drawable? = null

    /**
     * 当前背景类型
     */
    private var lastBgType = ""

    /**
     * 当前背景对应的动画Lottie文件名
     */
    private var lastLottieFileName = ""

    /**
     * 切换背景最后使用的天气实况
     */
    private var lastWeatherBgModel: WeatherBgModel? = null

    /**
     * 根据当前天气信息 去加载背景图
     *
     * @param imageView 背景图
     */
    fun setNormalBgByWeather(context: Context, imageView: ImageView?) {
        // Returns without changes when there is no current city or no cached summary for it.
        val city = FavoriteCityViewModel.currentCity ?: return
        val model = CityWeatherCacher.instance.extract(city, ForecastSummaryModel::class) ?: return
        // Checks the type of the extracted value before its weather, sunRise and sunSet fields are
        // read.
        if (model is ForecastSummaryModel) {
            val live = WeatherBgModel(
                WeatherType.fromInt(model.weather),
                model.sunRise,
                model.sunSet
            )
            val drawable = getDrawableByWeatherType(
                context,
                WeatherBgManager.getInstance().weatherBgType,
                live
            )
            imageView?.setImageDrawable(drawable)
            lastDrawable = drawable
        }
    }

    /**
     * @param liveWeather 当前天气情况
     * @param imageView 背景图
     * @param lottieView 天气背景对应的动画
     */
    fun changeBg(
        context: Context,
        liveWeather: WeatherBgModel,
        imageView: ImageView?,
        lottieView: LottieAnimationView?
    ) {
        val bgType = WeatherBgManager.getInstance().weatherBgType
        // Skips the redraw only when all four hold: there is a previous model, the skin type is
        // unchanged, isSame matches the new weather, and AppState.isHotLoad() is true.
        if (lastWeatherBgModel != null && lastBgType == bgType && liveWeather.isSame(
                lastWeatherBgModel!!
            ) && AppState.isHotLoad()
        ) {
            return  // 当前天气与页面已有的天气一致，直接返回
        }
        // Records the model and skin type before drawing, so the next call compares against this
        // request.
        lastWeatherBgModel = liveWeather
        lastBgType = bgType
        // Layer 0 holds the old picture and layer 1 the new one for the TransitionDrawable.
        val drawables = arrayOfNulls<Drawable>(2)
        // On the first call, or after restType, there is no previous picture, so the skin's
        // default background becomes the starting layer.
        if (lastDrawable == null) {
            lastDrawable = getDefaultDrawable(context, bgType)
        }
        lastDrawable?.let {
            drawables[0] = it
        }
        val drawable = getDrawableByWeatherType(context, bgType, liveWeather)
        drawable?.let {
            drawables[1] = it
        }
        lastDrawable = drawable
        val transitionDrawable = TransitionDrawable(drawables)
        // Fades from layer 0 to layer 1 over 1000 ms.
        transitionDrawable.startTransition(1000)
        imageView?.setImageDrawable(transitionDrawable)
        if (WeatherBgManager.getInstance().weatherBgIsSupportAnim) {
            playLottie(context, liveWeather, lottieView)
        } else {
            lottieView?.visibility = View.GONE
        }
    }

    private fun playLottie(context: Context, liveWeather: WeatherBgModel, lottieView: LottieAnimationView?) {
        if (lottieView == null) {
            return
        }
        try {
            // Any exception here, including a failure of the non-null assertion below, is caught
            // and only logged, leaving the Lottie view as it was.
            val lottieName = WeatherBgManager.getInstance().getCustomLottie(
                liveWeather.weatherType,
                liveWeather.sunRise,
                liveWeather.sunSet
            )
            if (WeatherBgManager.getInstance().validateAssetsLottie(context, lottieName)) {
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimation(lottieName)
                lottieView.playAnimation()
                lastLottieFileName = lottieName!!
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message.toString())
        }
    }

    /**
     * 获取默认背景图，非默认皮肤时优先使用自定义默认背景
     */
    private fun getDefaultDrawable(context: Context, typeId: String): Drawable? {
        var drawable: Drawable? = null
        // For non-default skins, uses the custom default file when it exists; otherwise, or when
        // decoding gives null, it falls back to the bundled weather_bg_default.
        if (!WeatherBgManager.getInstance().isDefaultType(typeId)) {
            val customBgDefaultFile = WeatherBgManager.getInstance().customBgDefault
            if (customBgDefaultFile.exists()) {
                drawable = Drawable.createFromPath(customBgDefaultFile.path)
            }
        }
        return drawable ?: AppCompatResources.getDrawable(context, R.mipmap.weather_bg_default)
    }

    /**
     * 获取当前配置对应的背景图
     *
     * @param typeId      皮肤类型
     * @param liveWeather 天气实况
     */
    private fun getDrawableByWeatherType(context: Context, typeId: String, liveWeather: WeatherBgModel): Drawable? {
        var drawable: Drawable? = null
        val defaultResId = WeatherBgManager.getInstance().getDefaultBg(
            liveWeather.weatherType,
            liveWeather.sunRise,
            liveWeather.sunSet
        )
        val customBgFile = WeatherBgManager.getInstance().getCustomBg(
            liveWeather.weatherType,
            liveWeather.sunRise,
            liveWeather.sunSet
        )
        // The default skin uses the resource from getDefaultBg, while other skins load the
        // getCustomBg file and fall back to that same resource when the file is missing.
        if (WeatherBgManager.getInstance().isDefaultType(typeId)) {
            drawable = AppCompatResources.getDrawable(context, defaultResId)
        } else {
            if (customBgFile.exists()) {
                Logger.e(TAG, customBgFile.path)
                drawable = Drawable.createFromPath(customBgFile.path)
            } else {
                drawable = AppCompatResources.getDrawable(context, defaultResId)
                Logger.e(TAG, "File not exists")
            }
        }
        // Last fallback when the resource or file lookup gives null.
        return drawable ?: AppCompatResources.getDrawable(context, R.mipmap.weather_bg_default)
    }

    /**
     * 重置背景类型和缓存的背景图
     */
    fun restType() {
        // Because lastDrawable is cleared, the next changeBg starts its crossfade from
        // getDefaultDrawable.
        lastBgType = ""
        lastDrawable = null
    }
}
