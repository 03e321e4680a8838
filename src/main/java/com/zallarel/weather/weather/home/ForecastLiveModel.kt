/*
 * Mutable row model for live forecast values keyed by day: equals, hashCode and toString use only
 * day, so rows with the same day but different readings compare equal.
 */
package com.zallarel.weather.weather.home

/**
 * 实时预报Item
 */

data class ForecastLiveModel(val day: String) {
    var weather: Int = 0
    var temperature: Int = 0
    var aqi: Int = 0
    var description: String = ""

    // 风向
    var wind: String = "--"

    // 湿度
    var humidity: String = "--"

    var filling: String = "--"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForecastLiveModel) return false

        if (day != other.day) return false

        return true
    }

    override fun hashCode(): Int {
        return day.hashCode()
    }

    override fun toString(): String {
        return "ForecastLiveModel(day=$day)"
    }


}
