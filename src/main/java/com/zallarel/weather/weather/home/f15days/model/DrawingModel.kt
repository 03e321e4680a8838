/*
 * Each row starts as null and stays null until it is filled. Code reading a row has to handle that
 * case.
 */
package com.zallarel.weather.weather.home.f15days.model

import android.graphics.Path
import android.graphics.PointF

/**
 * Positions that Home15DaysView computes once per setData and paints in onDraw, one list per row.
 */
class DrawingModel {
    var weekDay: ArrayList<StringDrawingModel>? = null
    var date: ArrayList<StringDrawingModel>? = null
    var dayWeather: ArrayList<StringDrawingModel>? = null
    var dayIcon: ArrayList<BitmapDrawingModel>? = null
    var highT: ArrayList<StringDrawingModel>? = null
    /**
     * The high-temperature row has three parts: the labels, a Path and a point list. The low row
     * has the same shape.
     */
    var highPath: Path? = null
    var highTPoints: ArrayList<PointF>? = null
    var lowT: ArrayList<StringDrawingModel>? = null
    var lowPath: Path? = null
    var lowTPoints: ArrayList<PointF>? = null
    var nightWeather: ArrayList<StringDrawingModel>? = null
    var nightIcon: ArrayList<BitmapDrawingModel>? = null
    var windDir: ArrayList<StringDrawingModel>? = null
    var windForce: ArrayList<StringDrawingModel>? = null
    /**
     * AQI badges carry their own rectangle and colour, unlike the plain text rows.
     */
    var aqi: ArrayList<AqiDrawingModel>? = null
}
