/*
 * Flattens a widget's type, style and alpha, plus a color string supplied separately, into a map
 * of strings.
 */
package com.zallarel.weather.widget.configure

import com.zallarel.weather.widget.WidgetItemModel

class WidgetExtraInfo {

    companion object {
        fun convertWidgetModel2Extra(widgetItemModel: WidgetItemModel): WidgetExtraInfo {
            val widgetExtraInfo = WidgetExtraInfo()
            widgetExtraInfo.widgetType = widgetItemModel.widgetType
            widgetExtraInfo.widgetStyle = widgetItemModel.widgetStyle
            widgetExtraInfo.widgetAlpha = widgetItemModel.widgetAlpha
            return widgetExtraInfo
        }
    }

    private var widgetType = 0
    private var widgetStyle = 0
    private var widgetColor = ""
    private var widgetAlpha = 0f


    /**
     * This is the only setter of widgetColor, and it stores the string unchanged. Call it before
     * toMap, or the color entry keeps its initial value.
     */
    fun convertResId2Rgb(rgbColor: String) {
        this.widgetColor = rgbColor
    }


    /**
     * Numbers become their toString forms; for example, type 1 gives "1" and alpha 0.5f gives
     * "0.5".
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "widgetType" to widgetType.toString(),
            "widgetStyle" to widgetStyle.toString(),
            "widgetColor" to widgetColor,
            "widgetAlpha" to widgetAlpha.toString()
        )
    }
}
