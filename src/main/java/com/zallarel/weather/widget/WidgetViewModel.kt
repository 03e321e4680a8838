/*
 * Builds the card lists and image-option tabs that the widget page observes, taking each card's
 * enabled flag and selection status from the per-widget settings held in WidgetHelper. Each load
 * method reads WidgetHelper's info objects when it is called and creates WidgetItemModel entries
 * through its factory functions. It then publishes the finished list by assigning a LiveData
 * value, so it has to run on the main thread. loadColorWidget and loadImageWidgetByOptionId both
 * write widgetLiveData, so whichever runs last decides what its observers see; loadAllImageWidget
 * and loadImageWidgetOption each own a separate LiveData. A card is enabled only when its widget's
 * info object exists, and its status is 1 only when that info's widgetStyle equals the style the
 * card stands for.
 */
package com.zallarel.weather.widget

import androidx.lifecycle.MutableLiveData
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel

/**
 * 控件页VM
 */
class WidgetViewModel : BaseViewModel() {

    /**
     * List shared by the colour cards and by the image cards of one option. It is exposed as a
     * plain JVM field and through the two accessors below, and all three return this same object.
     */
    @JvmField
    val widgetLiveData = MutableLiveData<List<WidgetItemModel>>()
    /**
     * Explicit getter for Java-style callers. Because this function already takes the JVM name
     * getWidgetObserve, the property below has to rename its getter.
     */
    fun getWidgetObserve(): MutableLiveData<List<WidgetItemModel>> {
        return widgetLiveData
    }
    @get:JvmName("widgetObserveLive") val widgetObserve get() = widgetLiveData

    /**
     * Receives the ten-item list built by loadAllImageWidget; no other method here writes it.
     */
    @JvmField
    val widgetAllLiveData = MutableLiveData<List<WidgetItemModel>>()
    /**
     * Returns the same object as the field; the property below is renamed for the same reason as
     * widgetObserve.
     */
    fun getAllWidgetObserve(): MutableLiveData<List<WidgetItemModel>> {
        return widgetAllLiveData
    }
    /**
     * Renamed getter, so it does not collide with getAllWidgetObserve() on the JVM.
     */
    @get:JvmName("allWidgetObserveLive") val allWidgetObserve get() = widgetAllLiveData

    /**
     * Holds the two option tabs from loadImageWidgetOption, with at most one of them selected.
     */
    @JvmField
    val widgetImageOptionLiveData = MutableLiveData<List<WidgetImageOptionModel>>()
    fun getWidgetImageOptionObserve(): MutableLiveData<List<WidgetImageOptionModel>> {
        return widgetImageOptionLiveData
    }
    /**
     * Renamed getter, so it does not collide with getWidgetImageOptionObserve() on the JVM.
     */
    @get:JvmName("widgetImageOptionObserveLive") val widgetImageOptionObserve get() = widgetImageOptionLiveData

    /**
     * 创建卡片
     */
    fun createColorWidget(widgetType: Int): WidgetItemModel {
        // All six info objects are read on every call, although each branch uses only one. A null
        // info means that widget has no stored settings, and its card is built disabled.
        val featureWidgetInfo = WidgetHelper.featureWidgetInfo
        val clockWidgetInfo = WidgetHelper.clockWidgetInfo
        val doubleCityWidgetInfo = WidgetHelper.doubleCityWidgetInfo
        val calendarWidgetInfo = WidgetHelper.calendarWidgetInfo
        val featureFiveWidgetInfo = WidgetHelper.featureFiveWidgetInfo
        val hourlyWidgetInfo = WidgetHelper.hourlyWidgetInfo
        // widgetType 0 to 5 picks the widget kind, and loadColorWidget passes them in this order.
        // Any other value falls to the else branch.
        return when (widgetType) {
            0 -> {
                // A missing info falls back to colour 0 and alpha 0.2F, so the card still gets
                // values even when it is disabled.
                val result = WidgetItemModel.createFeatureColorWidget(
                    featureWidgetInfo?.widgetColor ?: 0,
                    featureWidgetInfo?.widgetAlpha ?: 0.2F,
                    R.string.widget_feature_color_desc
                )
                if (featureWidgetInfo != null) {
                    result.widgetEnable = true
                    // Status is 1 only for widgetStyle 0, the style a colour card stands for. For
                    // example, a stored widgetStyle of 3 gives status 0, and a stored 0 gives 1.
                    result.status = if (featureWidgetInfo.widgetStyle != 0) 0 else 1
                } else {
                    // Without settings the card is disabled and unmarked, whatever colour default
                    // it received.
                    result.widgetEnable = false
                    result.status = 0
                }
                result
            }
            1 -> {
                val result = WidgetItemModel.createClockColorWidget(
                    clockWidgetInfo?.widgetColor ?: 0,
                    clockWidgetInfo?.widgetAlpha ?: 0.2F,
                    R.string.widget_clock_color_desc
                )
                if (clockWidgetInfo != null) {
                    result.widgetEnable = true
                    // Same rule as type 0: among colour cards, only a stored widgetStyle of 0
                    // yields status 1.
                    result.status = if (clockWidgetInfo.widgetStyle != 0) 0 else 1
                } else {
                    result.widgetEnable = false
                    result.status = 0
                }
                result
            }
            2 -> {
                val result = WidgetItemModel.createDoubleCityColorWidget(
                    doubleCityWidgetInfo?.widgetColor ?: 0,
                    doubleCityWidgetInfo?.widgetAlpha ?: 0.2F,
                    R.string.widget_double_city_color_desc
                )
                if (doubleCityWidgetInfo != null) {
                    result.widgetEnable = true
                    // Double-city colour card follows the same widgetStyle 0 rule, using
                    // doubleCityWidgetInfo.
                    result.status = if (doubleCityWidgetInfo.widgetStyle != 0) 0 else 1
                } else {
                    result.widgetEnable = false
                    result.status = 0
                }
                result
            }
            3 -> {
                val result = WidgetItemModel.createCalendarColorWidget(
                    calendarWidgetInfo?.widgetColor ?: 0,
                    calendarWidgetInfo?.widgetAlpha ?: 0.2F,
                    R.string.widget_calendar_color_desc
                )
                if (calendarWidgetInfo != null) {
                    result.widgetEnable = true
                    // Calendar colour card follows the same widgetStyle 0 rule, using
                    // calendarWidgetInfo.
                    result.status = if (calendarWidgetInfo.widgetStyle != 0) 0 else 1
                } else {
                    result.widgetEnable = false
                    result.status = 0
                }
                result
            }
            4 -> {
                // Type 4 reads featureFiveWidgetInfo, not the featureWidgetInfo used by type 0, so
                // these two cards are enabled and marked independently.
                val result = WidgetItemModel.createFeatureFiveColorWidget(
                    featureFiveWidgetInfo?.widgetColor ?: 0,
                    featureFiveWidgetInfo?.widgetAlpha ?: 0.2F,
                    R.string.widget_feature_five_color_desc
                )
                if (featureFiveWidgetInfo != null) {
                    result.widgetEnable = true
                    result.status = if (featureFiveWidgetInfo.widgetStyle != 0) 0 else 1
                } else {
                    result.widgetEnable = false
                    result.status = 0
                }
                result
            }
            5 -> {
                val result = WidgetItemModel.createHourlyColorWidget(
                    hourlyWidgetInfo?.widgetColor ?: 0,
                    hourlyWidgetInfo?.widgetAlpha ?: 0.2F,
                    R.string.widget_hourly_color_desc
                )
                if (hourlyWidgetInfo != null) {
                    result.widgetEnable = true
                    // Hourly colour card follows the same widgetStyle 0 rule, using
                    // hourlyWidgetInfo.
                    result.status = if (hourlyWidgetInfo.widgetStyle != 0) 0 else 1
                } else {
                    result.widgetEnable = false
                    result.status = 0
                }
                result
            }
            else -> {
                // Unknown types get a default-constructed model. Its widgetEnable and status are
                // left at the model's own defaults rather than being set here.
                WidgetItemModel()
            }
        }
    }


    /**
     * 加载普通卡片
     */
    fun loadColorWidget() {
        // Six cards in type order 0 to 5, so each card's list position equals its widgetType.
        val dataList = mutableListOf<WidgetItemModel>()
        dataList.add(createColorWidget(0))
        dataList.add(createColorWidget(1))
        dataList.add(createColorWidget(2))
        dataList.add(createColorWidget(3))
        dataList.add(createColorWidget(4))
        dataList.add(createColorWidget(5))
        // Assigning value replaces any image list that loadImageWidgetByOptionId put here, and
        // LiveData requires this assignment on the main thread.
        widgetLiveData.value = dataList
    }


    /**
     * Fills widgetLiveData with the image cards of one option. OPTION_ID_FROG gives three style-1
     * cards, and any other id, not only OPTION_ID_THEME, gives the seven cards of styles 2 to 4.
     */
    fun loadImageWidgetByOptionId(optionId: Int) {
        // Only these three infos are read, because no image card is built for the calendar,
        // featureFive or hourly widgets that createColorWidget covers.
        val featureWidgetInfo = WidgetHelper.featureWidgetInfo
        val clockWidgetInfo = WidgetHelper.clockWidgetInfo
        val doubleCityWidgetInfo = WidgetHelper.doubleCityWidgetInfo

        val dataList = mutableListOf<WidgetItemModel>()
        // Frog branch: one card per widget, all style 1, in the order feature, clock, double city.
        if (optionId == OPTION_ID_FROG) {//加载frog
            // Each card starts disabled with status 0 and is updated only if its widget has stored
            // settings.
            var featureWidgetModel1Status = 0
            var featureWidgetModel1Enable = false
            if (featureWidgetInfo != null) {
                featureWidgetModel1Status =
                    if (featureWidgetInfo.widgetStyle == 1) 1 else 0
                featureWidgetModel1Enable = true
            }
            // The first argument is the style number checked above; the second is 0 for every
            // image card in this class.
            val featureWidgetModel1 = WidgetItemModel.createFeatureImageWidget(
                1,
                0,
                R.mipmap.ic_feature_widget_frog_preview,
                R.string.widget_feature_frog_desc
            )
            featureWidgetModel1.status = featureWidgetModel1Status
            featureWidgetModel1.widgetEnable = featureWidgetModel1Enable
            dataList.add(featureWidgetModel1)

            var clockWidgetModel2Status = 0
            var clockWidgetModel2Enable = false
            if (clockWidgetInfo != null) {
                clockWidgetModel2Status =
                    if (clockWidgetInfo.widgetStyle == 1) 1 else 0
                clockWidgetModel2Enable = true
            }
            val clockWidgetModel2 = WidgetItemModel.createClockImageWidget(
                1,
                0,
                R.mipmap.ic_clock_widget_frog_preview,
                R.string.widget_clock_frog_desc
            )
            clockWidgetModel2.status = clockWidgetModel2Status
            clockWidgetModel2.widgetEnable = clockWidgetModel2Enable
            dataList.add(clockWidgetModel2)

            var doubleCityWidgetModel3Status = 0
            var doubleCityWidgetModel3Enable = false
            if (doubleCityWidgetInfo != null) {
                doubleCityWidgetModel3Status =
                    if (doubleCityWidgetInfo.widgetStyle == 1) 1 else 0
                doubleCityWidgetModel3Enable = true
            }
            val doubleCityWidgetModel3 = WidgetItemModel.createDoubleCityImageWidget(
                1,
                0,
                R.mipmap.ic_double_city_widget_frog_preview,
                R.string.widget_double_city_frog_desc
            )
            doubleCityWidgetModel3.status = doubleCityWidgetModel3Status
            doubleCityWidgetModel3.widgetEnable = doubleCityWidgetModel3Enable
            dataList.add(doubleCityWidgetModel3)
        } else {//加载Theme
            // Theme branch: each widget's stored widgetStyle marks at most one of its cards,
            // because a widget's cards carry different style numbers.
            var featureWidgetModelStatus = 0
            var featureWidgetModelEnable = false
            if (featureWidgetInfo != null) {
                featureWidgetModelStatus =
                    if (featureWidgetInfo.widgetStyle == 2) 1 else 0
                featureWidgetModelEnable = true
            }
            // Theme cards are ordered by style, 2 then 3 then 4, with feature before clock within
            // each style.
            val featureWidgetModel = WidgetItemModel.createFeatureImageWidget(
                2,
                0,
                R.mipmap.ic_feature_widget_weather_preview,
                R.string.widget_feature_weather_desc
            )
            featureWidgetModel.status = featureWidgetModelStatus
            featureWidgetModel.widgetEnable = featureWidgetModelEnable
            dataList.add(featureWidgetModel)

            var clockWidgetModelStatus = 0
            var clockWidgetModelEnable = false
            if (clockWidgetInfo != null) {
                clockWidgetModelStatus =
                    if (clockWidgetInfo.widgetStyle == 2) 1 else 0
                clockWidgetModelEnable = true
            }
            val clockWidgetModel = WidgetItemModel.createClockImageWidget(
                2,
                0,
                R.mipmap.ic_clock_widget_weather_preview,
                R.string.widget_clock_weather_desc
            )
            clockWidgetModel.status = clockWidgetModelStatus
            clockWidgetModel.widgetEnable = clockWidgetModelEnable
            dataList.add(clockWidgetModel)

            // The feature info is checked again for each of its cards. All three feature cards
            // therefore share one enabled flag, but each compares against its own style number.
            var featureWidgetModel2Status = 0
            var featureWidgetModel2Enable = false
            if (featureWidgetInfo != null) {
                featureWidgetModel2Status =
                    if (featureWidgetInfo.widgetStyle == 3) 1 else 0
                featureWidgetModel2Enable = true
            }
            val featureWidgetModel2 = WidgetItemModel.createFeatureImageWidget(
                3,
                0,
                R.mipmap.ic_feature_widget_weather_immerve_preview,
                R.string.widget_feature_weather_immerse_desc
            )
            featureWidgetModel2.status = featureWidgetModel2Status
            featureWidgetModel2.widgetEnable = featureWidgetModel2Enable
            dataList.add(featureWidgetModel2)

            var clockWidgetModel2Status = 0
            var clockWidgetModel2Enable = false
            if (clockWidgetInfo != null) {
                clockWidgetModel2Status =
                    if (clockWidgetInfo.widgetStyle == 3) 1 else 0
                clockWidgetModel2Enable = true
            }
            val clockWidgetModel2 = WidgetItemModel.createClockImageWidget(
                3,
                0,
                R.mipmap.ic_clock_widget_weather_immerve_preview,
                R.string.widget_clock_weather_immerse_desc
            )
            clockWidgetModel2.status = clockWidgetModel2Status
            clockWidgetModel2.widgetEnable = clockWidgetModel2Enable
            dataList.add(clockWidgetModel2)

            var featureWidgetModel3Status = 0
            var featureWidgetModel3Enable = false
            if (featureWidgetInfo != null) {
                featureWidgetModel3Status =
                    if (featureWidgetInfo.widgetStyle == 4) 1 else 0
                featureWidgetModel3Enable = true
            }
            val featureWidgetModel3 = WidgetItemModel.createFeatureImageWidget(
                4,
                0,
                R.mipmap.ic_feature_widget_five_rmb_preview,
                R.string.widget_feature_five_rmb_desc
            )
            featureWidgetModel3.status = featureWidgetModel3Status
            featureWidgetModel3.widgetEnable = featureWidgetModel3Enable
            dataList.add(featureWidgetModel3)

            var clockWidgetModel3Status = 0
            var clockWidgetModel3Enable = false
            if (clockWidgetInfo != null) {
                clockWidgetModel3Status =
                    if (clockWidgetInfo.widgetStyle == 4) 1 else 0
                clockWidgetModel3Enable = true
            }
            val clockWidgetModel3 = WidgetItemModel.createClockImageWidget(
                4,
                0,
                R.mipmap.ic_clock_widget_five_rmb_preview,
                R.string.widget_clock_five_rmb_desc
            )
            clockWidgetModel3.status = clockWidgetModel3Status
            clockWidgetModel3.widgetEnable = clockWidgetModel3Enable
            dataList.add(clockWidgetModel3)

            // Only style 4 has a double-city card in this branch, so a stored double-city
            // widgetStyle of 2 or 3 leaves no double-city card marked.
            var doubleCityWidgetModel5Status = 0
            var doubleCityWidgetModel5Enable = false
            if (doubleCityWidgetInfo != null) {
                doubleCityWidgetModel5Status =
                    if (doubleCityWidgetInfo.widgetStyle == 4) 1 else 0
                doubleCityWidgetModel5Enable = true
            }
            val doubleCityWidgetModel5 = WidgetItemModel.createDoubleCityImageWidget(
                4,
                0,
                R.mipmap.ic_double_city_widget_five_rmb_preview,
                R.string.widget_double_city_five_rmb_desc
            )
            doubleCityWidgetModel5.status = doubleCityWidgetModel5Status
            doubleCityWidgetModel5.widgetEnable = doubleCityWidgetModel5Enable
            dataList.add(doubleCityWidgetModel5)
        }
        // Same LiveData that loadColorWidget writes; the list from whichever method ran last is
        // what observers see.
        widgetLiveData.value = dataList
    }


    /**
     * 加载图片卡片
     */
    fun loadAllImageWidget() {
        // Builds every image card in one list: first the seven theme cards, in the same order as
        // the theme branch of loadImageWidgetByOptionId, then the three frog cards, ten in all.
        val featureWidgetInfo = WidgetHelper.featureWidgetInfo
        val clockWidgetInfo = WidgetHelper.clockWidgetInfo
        val doubleCityWidgetInfo = WidgetHelper.doubleCityWidgetInfo

        val dataList = mutableListOf<WidgetItemModel>()

        // Status and enable rules match loadImageWidgetByOptionId exactly, so the same stored
        // style marks the same cards in both lists.
        var featureWidgetModelStatus = 0
        var featureWidgetModelEnable = false
        if (featureWidgetInfo != null) {
            featureWidgetModelStatus =
                if (featureWidgetInfo.widgetStyle == 2) 1 else 0
            featureWidgetModelEnable = true
        }
        val featureWidgetModel = WidgetItemModel.createFeatureImageWidget(
            2,
            0,
            R.mipmap.ic_feature_widget_weather_preview,
            R.string.widget_feature_weather_desc
        )
        featureWidgetModel.status = featureWidgetModelStatus
        featureWidgetModel.widgetEnable = featureWidgetModelEnable
        dataList.add(featureWidgetModel)

        var clockWidgetModelStatus = 0
        var clockWidgetModelEnable = false
        if (clockWidgetInfo != null) {
            clockWidgetModelStatus =
                if (clockWidgetInfo.widgetStyle == 2) 1 else 0
            clockWidgetModelEnable = true
        }
        val clockWidgetModel = WidgetItemModel.createClockImageWidget(
            2,
            0,
            R.mipmap.ic_clock_widget_weather_preview,
            R.string.widget_clock_weather_desc
        )
        clockWidgetModel.status = clockWidgetModelStatus
        clockWidgetModel.widgetEnable = clockWidgetModelEnable
        dataList.add(clockWidgetModel)

        var featureWidgetModel2Status = 0
        var featureWidgetModel2Enable = false
        if (featureWidgetInfo != null) {
            featureWidgetModel2Status =
                if (featureWidgetInfo.widgetStyle == 3) 1 else 0
            featureWidgetModel2Enable = true
        }
        val featureWidgetModel2 = WidgetItemModel.createFeatureImageWidget(
            3,
            0,
            R.mipmap.ic_feature_widget_weather_immerve_preview,
            R.string.widget_feature_weather_immerse_desc
        )
        featureWidgetModel2.status = featureWidgetModel2Status
        featureWidgetModel2.widgetEnable = featureWidgetModel2Enable
        dataList.add(featureWidgetModel2)

        var clockWidgetModel2Status = 0
        var clockWidgetModel2Enable = false
        if (clockWidgetInfo != null) {
            clockWidgetModel2Status =
                if (clockWidgetInfo.widgetStyle == 3) 1 else 0
            clockWidgetModel2Enable = true
        }
        val clockWidgetModel2 = WidgetItemModel.createClockImageWidget(
            3,
            0,
            R.mipmap.ic_clock_widget_weather_immerve_preview,
            R.string.widget_clock_weather_immerse_desc
        )
        clockWidgetModel2.status = clockWidgetModel2Status
        clockWidgetModel2.widgetEnable = clockWidgetModel2Enable
        dataList.add(clockWidgetModel2)

        var featureWidgetModel3Status = 0
        var featureWidgetModel3Enable = false
        if (featureWidgetInfo != null) {
            featureWidgetModel3Status =
                if (featureWidgetInfo.widgetStyle == 4) 1 else 0
            featureWidgetModel3Enable = true
        }
        val featureWidgetModel3 = WidgetItemModel.createFeatureImageWidget(
            4,
            0,
            R.mipmap.ic_feature_widget_five_rmb_preview,
            R.string.widget_feature_five_rmb_desc
        )
        featureWidgetModel3.status = featureWidgetModel3Status
        featureWidgetModel3.widgetEnable = featureWidgetModel3Enable
        dataList.add(featureWidgetModel3)

        var clockWidgetModel3Status = 0
        var clockWidgetModel3Enable = false
        if (clockWidgetInfo != null) {
            clockWidgetModel3Status =
                if (clockWidgetInfo.widgetStyle == 4) 1 else 0
            clockWidgetModel3Enable = true
        }
        val clockWidgetModel3 = WidgetItemModel.createClockImageWidget(
            4,
            0,
            R.mipmap.ic_clock_widget_five_rmb_preview,
            R.string.widget_clock_five_rmb_desc
        )
        clockWidgetModel3.status = clockWidgetModel3Status
        clockWidgetModel3.widgetEnable = clockWidgetModel3Enable
        dataList.add(clockWidgetModel3)

        var doubleCityWidgetModel5Status = 0
        var doubleCityWidgetModel5Enable = false
        if (doubleCityWidgetInfo != null) {
            doubleCityWidgetModel5Status =
                if (doubleCityWidgetInfo.widgetStyle == 4) 1 else 0
            doubleCityWidgetModel5Enable = true
        }
        val doubleCityWidgetModel5 = WidgetItemModel.createDoubleCityImageWidget(
            4,
            0,
            R.mipmap.ic_double_city_widget_five_rmb_preview,
            R.string.widget_double_city_five_rmb_desc
        )
        doubleCityWidgetModel5.status = doubleCityWidgetModel5Status
        doubleCityWidgetModel5.widgetEnable = doubleCityWidgetModel5Enable
        dataList.add(doubleCityWidgetModel5)

        // Frog cards come last here, after all theme cards, whereas in the frog branch above they
        // form the whole list.
        var featureWidgetModel4Status = 0
        var featureWidgetModel4Enable = false
        if (featureWidgetInfo != null) {
            featureWidgetModel4Status =
                if (featureWidgetInfo.widgetStyle == 1) 1 else 0
            featureWidgetModel4Enable = true
        }
        val featureWidgetModel4 = WidgetItemModel.createFeatureImageWidget(
            1,
            0,
            R.mipmap.ic_feature_widget_frog_preview,
            R.string.widget_feature_frog_desc
        )
        featureWidgetModel4.status = featureWidgetModel4Status
        featureWidgetModel4.widgetEnable = featureWidgetModel4Enable
        dataList.add(featureWidgetModel4)

        var clockWidgetModel4Status = 0
        var clockWidgetModel4Enable = false
        if (clockWidgetInfo != null) {
            clockWidgetModel4Status =
                if (clockWidgetInfo.widgetStyle == 1) 1 else 0
            clockWidgetModel4Enable = true
        }
        val clockWidgetModel4 = WidgetItemModel.createClockImageWidget(
            1,
            0,
            R.mipmap.ic_clock_widget_frog_preview,
            R.string.widget_clock_frog_desc
        )
        clockWidgetModel4.status = clockWidgetModel4Status
        clockWidgetModel4.widgetEnable = clockWidgetModel4Enable
        dataList.add(clockWidgetModel4)

        var doubleCityWidgetModel6Status = 0
        var doubleCityWidgetModel6Enable = false
        if (doubleCityWidgetInfo != null) {
            doubleCityWidgetModel6Status =
                if (doubleCityWidgetInfo.widgetStyle == 1) 1 else 0
            doubleCityWidgetModel6Enable = true
        }
        val doubleCityWidgetModel6 = WidgetItemModel.createDoubleCityImageWidget(
            1,
            0,
            R.mipmap.ic_double_city_widget_frog_preview,
            R.string.widget_double_city_frog_desc
        )
        doubleCityWidgetModel6.status = doubleCityWidgetModel6Status
        doubleCityWidgetModel6.widgetEnable = doubleCityWidgetModel6Enable
        dataList.add(doubleCityWidgetModel6)

        // Published to a separate LiveData, so this full list and widgetLiveData can be observed
        // independently of each other.
        widgetAllLiveData.value = dataList
    }

    /**
     * Builds the two option tabs, theme first and then frog, and selects the one whose id equals
     * optionId.
     */
    fun loadImageWidgetOption(optionId: Int) {
        val dataList = mutableListOf<WidgetImageOptionModel>()
        val model1 =
            WidgetImageOptionModel(
                OPTION_ID_THEME,
                R.string.widget_img_option_theme,
                false
            )
        dataList.add(model1)

        val model2 =
            WidgetImageOptionModel(
                OPTION_ID_FROG,
                R.string.widget_img_option_frog,
                false
            )
        dataList.add(model2)

        // The break selects only the first match. An optionId equal to neither constant leaves
        // both tabs unselected.
        for (model in dataList) {
            if (model.optionId == optionId) {
                model.isSelected = true
                break
            }
        }
        // New model objects are created on every call, so a selection from an earlier call never
        // carries over.
        widgetImageOptionLiveData.value = dataList
    }
}
