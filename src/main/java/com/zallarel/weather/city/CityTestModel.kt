/*
 * Holds a mutable index and type pair with data-class equality.
 */
package com.zallarel.weather.city

data class CityTestModel(var index: Int, var type: Int)
