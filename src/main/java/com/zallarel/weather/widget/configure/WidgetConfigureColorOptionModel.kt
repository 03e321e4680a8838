/*
 * A plain mutable holder for one color choice, filled by the createOption factory and read by the
 * color option adapter when it binds a swatch.
 */
package com.zallarel.weather.widget.configure

import androidx.annotation.ColorInt

class WidgetConfigureColorOptionModel {

    companion object {
        fun createOption(color: Int, shadowColor: Int, useDefaultMark: Boolean, selected: Boolean): WidgetConfigureColorOptionModel {
            val colorOptionModel = WidgetConfigureColorOptionModel()
            colorOptionModel.color = color
            colorOptionModel.shadowColor = shadowColor
            colorOptionModel.useDefaultMark = useDefaultMark
            colorOptionModel.selected = selected
            return colorOptionModel
        }
    }

    /**
     * Both colors are packed ARGB ints, as marked by ColorInt, and stay 0 until set.
     */
    @ColorInt
    var color = 0

    @ColorInt
    var shadowColor = 0

    /**
     * 是否使用白色的Mark
     */
    var useDefaultMark = false

    /**
     * 是否为当前选中项
     */
    var selected = false
}
