package com.zallarel.weather.home

import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel

/**
 * Copies the list into a mutable list before storing it as the shared favorite cities.
 */
private suspend fun setFavoriteCities(cities: List<FavoriteCity>) {
    FavoriteCityViewModel.setCities(cities.toMutableList())
}
