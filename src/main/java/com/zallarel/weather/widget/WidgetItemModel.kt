/*
 * Describes one widget configuration: its look (a solid colour with alpha, or an image style), its
 * kind (feature, clock, double city, calendar, five-feature, hourly) and whether it is in use. The
 * companion factories each start from an all-default instance and overwrite only the fields that
 * matter for that look. Colour widgets therefore keep both image resources at 0, and image widgets
 * keep colour and alpha at 0. Style, status and type are plain Int codes taken from the companion
 * constants, and nothing checks them against those constants.
 */
package com.zallarel.weather.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/***
 * Project widget
 */
@Parcelize
class WidgetItemModel : Parcelable {
    /**
     * Until a factory or caller sets them, the defaults describe an idle, colour-style,
     * feature-type widget with colour 0 and alpha 0f.
     */
    var widgetStyle: Int = WIDGET_STYLE_COLOR
    var status: Int = WIDGET_STATUS_IDLE
    var widgetType: Int = WIDGET_TYPE_FEATURE
    /**
     * Only the colour factories set this; the image factories leave it at 0.
     */
    var widgetColor: Int = 0
    var widgetAlpha: Float = 0f
    /**
     * Only the image factories set both image resources; every colour factory leaves them at 0.
     */
    var widgetImageRes: Int = 0
    var widgetPreviewImageRes: Int = 0
    /**
     * Every factory sets this Int description id.
     */
    var widgetDesc: Int = 0
    /**
     * No factory sets widgetEnable, widgetOriginColor or isDarkFont, so they keep these defaults
     * unless a caller assigns them.
     */
    var widgetEnable: Boolean = false
    var widgetOriginColor: String = ""
    var isDarkFont: Boolean = false

    /**
     * Lists every field so logs show the whole configuration, for example when the settings screen
     * handles a new intent. This is a plain class, not a data class, so any new field has to be
     * added here by hand.
     */
    override fun toString(): String {
        return "WidgetItemModel(widgetStyle=$widgetStyle, status=$status, widgetType=$widgetType, widgetColor=$widgetColor, widgetAlpha=$widgetAlpha, widgetImageRes=$widgetImageRes, widgetPreviewImageRes=$widgetPreviewImageRes, widgetDesc=$widgetDesc, widgetEnable=$widgetEnable, widgetOriginColor='$widgetOriginColor', isDarkFont=$isDarkFont)"
    }

    companion object {

        /**
         * Only COLOR is used by the colour factories; the other codes are passed to the image
         * factories as their widgetStyle argument.
         */
        const val WIDGET_STYLE_COLOR = 0
        const val WIDGET_STYLE_FROG = 1
        const val WIDGET_STYLE_WEATHER = 2
        const val WIDGET_STYLE_WEATHER_IMMERSE = 3
        const val WIDGET_STYLE_FIVE_RMB = 4
        /// 插件使用状态
        const val WIDGET_STATUS_IDLE = 0
        const val WIDGET_STATUS_USING = 1
        /// 插件类型
        const val WIDGET_TYPE_FEATURE = 0
        const val WIDGET_TYPE_CLOCK = 1
        const val WIDGET_TYPE_DOUBLE_CITY = 2
        const val WIDGET_TYPE_CALENDAR = 3
        const val WIDGET_TYPE_FEATURE_FIVE = 4

        //插件半透明
        const val DEFAULT_ALPHA: Float = 0.2f

        /**
         * Continues the type codes after FEATURE_FIVE (4), even though it is declared apart from
         * them.
         */
        const val WIDGET_TYPE_HOURLY = 5



        /**
         * The colour factories differ only in type and starting status. Clock and double city
         * start as USING; feature, calendar, five-feature and hourly start as IDLE.
         */
        fun createFeatureColorWidget(widgetColor: Int, widgetAlpha: Float, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = WIDGET_STYLE_COLOR
                this.status = WIDGET_STATUS_IDLE
                this.widgetType = WIDGET_TYPE_FEATURE
                this.widgetColor = widgetColor
                this.widgetDesc = widgetDesc
                this.widgetAlpha = widgetAlpha
            }
        }

        /**
         * Unlike the feature colour factory, this one marks the widget as in use from the start.
         */
        fun createClockColorWidget(widgetColor: Int, widgetAlpha: Float, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = WIDGET_STYLE_COLOR
                this.status = WIDGET_STATUS_USING
                this.widgetType = WIDGET_TYPE_CLOCK
                this.widgetColor = widgetColor
                this.widgetDesc = widgetDesc
                this.widgetAlpha = widgetAlpha
            }
        }

        fun createDoubleCityColorWidget(widgetColor: Int, widgetAlpha: Float, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = WIDGET_STYLE_COLOR
                this.status = WIDGET_STATUS_USING
                this.widgetType = WIDGET_TYPE_DOUBLE_CITY
                this.widgetColor = widgetColor
                this.widgetDesc = widgetDesc
                this.widgetAlpha = widgetAlpha
            }
        }

        fun createCalendarColorWidget(widgetColor: Int, widgetAlpha: Float, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = WIDGET_STYLE_COLOR
                this.status = WIDGET_STATUS_IDLE
                this.widgetType = WIDGET_TYPE_CALENDAR
                this.widgetColor = widgetColor
                this.widgetDesc = widgetDesc
                this.widgetAlpha = widgetAlpha
            }
        }

        fun createFeatureFiveColorWidget(widgetColor: Int, widgetAlpha: Float, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = WIDGET_STYLE_COLOR
                this.status = WIDGET_STATUS_IDLE
                this.widgetType = WIDGET_TYPE_FEATURE_FIVE
                this.widgetColor = widgetColor
                this.widgetDesc = widgetDesc
                this.widgetAlpha = widgetAlpha
            }
        }

        /**
         * The style is passed through unchecked, for example WIDGET_STYLE_FROG (1). Alpha stays 0f
         * and colour stays 0, and status is IDLE for every image factory, including clock and
         * double city, which start as USING in colour form.
         */
        fun createFeatureImageWidget(widgetStyle: Int, widgetImageRes: Int, widgetPreviewImageRes: Int, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = widgetStyle
                this.status = WIDGET_STATUS_IDLE
                this.widgetType = WIDGET_TYPE_FEATURE
                this.widgetImageRes = widgetImageRes
                this.widgetPreviewImageRes = widgetPreviewImageRes
                this.widgetDesc = widgetDesc
            }
        }

        fun createClockImageWidget(widgetStyle: Int, widgetImageRes: Int, widgetPreviewImageRes: Int, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = widgetStyle
                this.status = WIDGET_STATUS_IDLE
                this.widgetType = WIDGET_TYPE_CLOCK
                this.widgetImageRes = widgetImageRes
                this.widgetPreviewImageRes = widgetPreviewImageRes
                this.widgetDesc = widgetDesc
            }
        }

        fun createDoubleCityImageWidget(widgetStyle: Int, widgetImageRes: Int, widgetPreviewImageRes: Int, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = widgetStyle
                this.status = WIDGET_STATUS_IDLE
                this.widgetType = WIDGET_TYPE_DOUBLE_CITY
                this.widgetImageRes = widgetImageRes
                this.widgetPreviewImageRes = widgetPreviewImageRes
                this.widgetDesc = widgetDesc
            }
        }

        /**
         * Matches the feature colour factory except for type HOURLY; no image factory exists for
         * this type.
         */
        fun createHourlyColorWidget(widgetColor: Int, widgetAlpha: Float, widgetDesc: Int): WidgetItemModel {
            return WidgetItemModel().apply {
                this.widgetStyle = WIDGET_STYLE_COLOR
                this.status = WIDGET_STATUS_IDLE
                this.widgetType = WIDGET_TYPE_HOURLY
                this.widgetColor = widgetColor
                this.widgetDesc = widgetDesc
                this.widgetAlpha = widgetAlpha
            }
        }


    }
}
