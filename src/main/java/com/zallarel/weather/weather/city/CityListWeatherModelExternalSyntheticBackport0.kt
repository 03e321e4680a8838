/*
 * Declares an empty class; it holds no state and no behavior.
 */
package com.zallarel.weather.weather.city

class CityListWeatherModelExternalSyntheticBackport0
