// Stand-in for the MyWheelView library (com.matt.mywheelview.MyWheelView): a string wheel, built on the wheel picker stand-in's WheelView (items, visible count, text size in sp, divider colour, current item).
package com.matt.mywheelview

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelview.widget.WheelView

class MyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelView(context, attrs)
