/*
 * Sends the weather type picked in the feedback popup for the current city to the fragment's
 * ViewModel, then closes the popup.
 */
package com.zallarel.weather.home

import com.zallarel.weather.live.WeatherLiveFeedBackPopup
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel

private class FeedBackCallback(private val popup: WeatherLiveFeedBackPopup,
                               private val fragment: MainFragment
) : WeatherLiveFeedBackPopup.OnSelectFeedBackCallback {

    override fun onOptionSelected(weatherType: WeatherType) {
        FavoriteCityViewModel.getCurrentCity()?.let { currentCity ->
            fragment.mViewModel.feedback(
                currentCity.cityId, "${currentCity.longitude},${currentCity.latitude}", weatherType.ordinal
            )
        }
        // Runs even when there is no current city, so the popup always closes.
        popup.dismiss()
    }
}
