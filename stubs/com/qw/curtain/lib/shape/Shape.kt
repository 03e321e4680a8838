// Stand-in for the Curtain guide library's hollow shape (com.qw.curtain.lib.shape.Shape): draws the cut-out over a highlighted view.
package com.qw.curtain.lib.shape

import android.graphics.Canvas
import android.graphics.Paint
import com.qw.curtain.lib.HollowInfo

interface Shape {
    /** [paint] clears what it covers, so the view under the guide shows through. */
    fun drawShape(canvas: Canvas, paint: Paint, info: HollowInfo)
}
