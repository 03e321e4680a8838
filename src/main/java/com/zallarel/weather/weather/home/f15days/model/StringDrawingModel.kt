package com.zallarel.weather.weather.home.f15days.model

/**
 * A text drawn with its left edge at x and its baseline at y.
 */
class StringDrawingModel(val text: String, val size: Float, val x: Float, val y: Float, val alpha: Int)
