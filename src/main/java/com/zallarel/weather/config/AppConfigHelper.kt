/*
 * Shows and removes a popup prompt described by a FrogConfigModel, and routes a tap on its button
 * to a web page or an in-app screen. showFrogGuideView inflates the popup, fills its text and
 * button, and adds it to the given RelativeLayout above the anchor view. hideFrogGuideView later
 * removes the view with id fl_guide_container from that same content view. On a tap, a non-empty
 * url wins over pageId, and a popup_feed_clicked event is logged with the url or the page id
 * before routing. Most page ids start an activity, several only when a current favourite city
 * exists, while the tidal id is published through pageIdLiveData instead.
 */
package com.zallarel.weather.config

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData

import com.zallarel.weather.R
import com.zallarel.weather.assistant.WeatherAssistantActivity
import com.zallarel.weather.commute.activity.CommuteDetailActivity
import com.zallarel.weather.databinding.PopupFrogFeedBinding
import com.zallarel.weather.feed.FrogFeedActivity
import com.zallarel.weather.fishing.FishingActivity
import com.zallarel.weather.forecast40.ForecastFortyActivity
import com.zallarel.weather.history.HistoryDetailActivity
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.settings.background.BackgroundSettingsActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.today.TodayInHistoryActivity
import com.zallarel.weather.typhoon.TyphoonActivity
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity
import com.zallarel.weather.webview.WebActivity
import com.zallarel.weather.widget.WidgetSettingActivity

import java.util.Calendar

object AppConfigHelper {

    /**
     * 页面id:用来跳转
     */
    val pageIdLiveData = MutableLiveData<Int>()

    /**
     * 移除动画
     */
    fun hideFrogGuideView(contentView: ViewGroup?) {
        // A null content view or a missing container makes this a no-op, so calling it when
        // nothing is shown is harmless.
        contentView ?: return
        val guideContainer =
            contentView.findViewById<FrameLayout>(R.id.fl_guide_container) ?: return
        contentView.removeView(guideContainer)
    }

    /**
     * 展示动画
     * contentView 关联主页面contentview
     */
    fun showFrogGuideView(
        contentView: ViewGroup?, anchor: View?, frogConfig: FrogConfigModel
    ) {
        val parent = contentView
        // Without a content view or an anchor the popup is silently not shown.
        val context = parent?.context ?: return
        val anchorView = anchor ?: return
        // The content view must really be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val group = parent as RelativeLayout
        // 添加动画层
        val layoutParams = anchorView.layoutParams
        val guideContainerParams =
            if (layoutParams is RelativeLayout.LayoutParams) layoutParams else RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        guideContainerParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        guideContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // 动画层
        val binding = PopupFrogFeedBinding.inflate(LayoutInflater.from(context))
        val guideContainer = binding.root
        val shadowLimit = binding.shadowLayout.shadowLimit
        // 设置参数
        binding.tvFeedContent.text = frogConfig.tips.orEmpty()
        val btnText = frogConfig.btnMessage
        // A null or empty button text hides the button, which also removes the only way to reach
        // the click routing below.
        if (btnText.isNullOrEmpty()) {
            binding.tvToFeed.text = ""
            binding.tvToFeed.isVisible = false
        } else {
            binding.tvToFeed.isVisible = true
            binding.tvToFeed.text = btnText
        }
        val containerParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // toInt truncates, so a shadowLimit of 12.7 gives a bottom margin of -12, letting the
        // shadow padding overlap the anchor by that much.
        containerParams.bottomMargin = -shadowLimit.toInt() // 阴影层有偏移
        // RelativeLayout resolves ABOVE by id, so this placement only works when the anchor has an
        // id and is a child of the same layout.
        containerParams.addRule(RelativeLayout.ABOVE, anchorView.id)
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        guideContainer.layoutParams = containerParams
        // Each call adds a new container; nothing here checks for one already present.
        group.addView(guideContainer)
        binding.tvToFeed.setOnClickListener {
            val url = frogConfig.url
            // The model's url defaults to an empty string, so a config without a url falls through
            // to the pageId branch, for example url "" with pageId 5 opens the air quality screen.
            if (url.isNullOrEmpty().not()) {
                // 跳转到外部链接
                FWStatisticsManager.instance.onClickEvent(context,"popup_feed_clicked", url)
                val intent = Intent(context, WebActivity::class.java)
                // The web page is opened with an empty title, and the url extra holds the same
                // value that was just checked.
                intent.putExtra("title", "")
                intent.putExtra("url", frogConfig.url)
                context.startActivity(intent)
            } else {
                // A null pageId ends the click without logging, while an id matching no constant
                // below is logged but opens nothing, since the when has no else.
                val id = frogConfig.pageId ?: return@setOnClickListener
                FWStatisticsManager.instance.onClickEvent(context,"popup_feed_clicked", id.toString())
                when (id) {
                    PAGE_ID_DAILY -> {
                        val intent = Intent(context, WeatherDetailActivity::class.java).apply {
                            // The current time in milliseconds is passed as the "time" extra.
                            putExtra("time", System.currentTimeMillis())
                        }
                        context.startActivity(intent)
                    }

                    PAGE_ID_REAL_TIME_DETAIL -> {
                        // Here and in the other city-based branches, a null current city makes the
                        // tap do nothing.
                        val currentCity = FavoriteCityViewModel.getCurrentCity()
                        if (currentCity != null) WeatherLiveActivity.startLive(
                            context,
                            currentCity.cityId.toString(),
                            currentCity.latitude,
                            currentCity.longitude,
                            currentCity.isLocation,
                            currentCity.poi
                        )
                    }

                    PAGE_ID_PAY -> {
                        FrogFeedActivity.startFeed(context)
                    }

                    PAGE_ID_AQI -> {
                        context.startActivity(Intent(context, AqiDetailActivity::class.java))
                    }

                    PAGE_ID_ALERT -> {
                        val myFavoriteCity = FavoriteCityViewModel.getCurrentCity()
                        if (myFavoriteCity != null) {
                            WarningDetailsActivity.startWarning(
                                context,
                                myFavoriteCity.cityId.toString(),
                                myFavoriteCity.latitude,
                                myFavoriteCity.longitude
                            )
                        }
                    }

                    PAGE_ID_FORTY_FORECAST -> {
                        val currentCity = FavoriteCityViewModel.getCurrentCity()
                        if (currentCity != null) {
                            ForecastFortyActivity.start(
                                context,
                                currentCity.latitude,
                                currentCity.longitude,
                                0
                            )
                        }
                    }

                    PAGE_ID_TODAY_IN_HISTORY -> {
                        context.startActivity(Intent(context, TodayInHistoryActivity::class.java))
                    }

                    PAGE_ID_TIDAL -> {
                        pageIdLiveData.value = PAGE_ID_TIDAL
                    }

                    PAGE_ID_TYPHOON -> {
                        val currentCity = FavoriteCityViewModel.getCurrentCity()
                        if (currentCity != null) {
                            // The location string is longitude first, then latitude, e.g.
                            // longitude 116.4 and latitude 39.9 give "116.4,39.9".
                            val locationName = "${currentCity.longitude},${currentCity.latitude}"
                            TyphoonActivity.start(
                                context,
                                locationName,
                                currentCity.cityId,
                                currentCity.isLocation
                            )
                        }
                    }

                    PAGE_ID_HISTORY -> {
                        val currentCity = FavoriteCityViewModel.getCurrentCity()
                        if (currentCity != null) {
                            val calendar = Calendar.getInstance()
                            val year = calendar.get(Calendar.YEAR)
                            // Calendar.MONTH counts from 0, which is why month + 1 is sent below,
                            // so March is read as 2 and passed as 3.
                            val month = calendar.get(Calendar.MONTH)
                            val intent = Intent(context, HistoryDetailActivity::class.java)
                            intent.putExtra("year", year)
                            intent.putExtra("month", month + 1)
                            // The ending year is the same as the start year, both taken from the
                            // device's current calendar.
                            intent.putExtra("endingYear", year)
                            intent.putExtra("poi", currentCity.poi)
                            context.startActivity(intent)
                        }
                    }

                    PAGE_ID_FISHING -> {
                        val currentCity = FavoriteCityViewModel.getCurrentCity()
                        if (currentCity != null) {
                            FishingActivity.startFishing(
                                context,
                                currentCity.cityId,
                                currentCity.latitude,
                                currentCity.longitude,
                                currentCity.poi,
                                currentCity.isLocation
                            )
                        }
                    }

                    PAGE_ID_ASSISTANT -> {
                        context.startActivity(Intent(context, WeatherAssistantActivity::class.java))
                    }

                    PAGE_ID_CLOUD_ATLAS -> {
                        val intent = Intent(context, HomeActivity::class.java)
                        // The home screen is opened with tab position 1 instead of starting a
                        // separate activity.
                        intent.putExtra("extra_tab_position_key", 1)
                        context.startActivity(intent)
                    }

                    PAGE_ID_COMMUTE -> {
                        CommuteDetailActivity.startCommute(context)
                    }

                    PAGE_ID_BACKGROUND -> {
                        context.startActivity(Intent(context, BackgroundSettingsActivity::class.java))
                    }

                    PAGE_ID_WIDGET -> {
                        context.startActivity(Intent(context, WidgetSettingActivity::class.java))
                    }
                }
            }
        }
    }

}
