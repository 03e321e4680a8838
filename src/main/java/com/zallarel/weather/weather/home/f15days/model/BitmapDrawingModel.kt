/*
 * A bitmap drawn with its top-left corner at (left, top), with an alpha value.
 */
package com.zallarel.weather.weather.home.f15days.model

import android.graphics.Bitmap

class BitmapDrawingModel(val bitmap: Bitmap, val left: Float, val top: Float, val alpha: Int)
