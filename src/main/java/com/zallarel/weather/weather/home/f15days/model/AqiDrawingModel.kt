package com.zallarel.weather.weather.home.f15days.model

/**
 * An AQI badge: its text at (x, y) over a round rect from left/top to right/bottom.
 */
class AqiDrawingModel(
    val text: String,
    val x: Float,
    val y: Float,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val color: Int,
    val alpha: Int
)
