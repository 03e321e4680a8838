/*
 * Builds the fixed palette of color options for widget configuration and publishes it through a
 * LiveData that the screen observes. loadWidgetConfigureColorOption resolves each swatch color
 * from resources with the given context and derives its shadow color through
 * WidgetHelper.getColorWithAlpha. It then posts the whole list at once. Every option starts
 * unselected, so the consumer of the list decides which option is selected at first.
 */
package com.zallarel.weather.widget.configure

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.widget.WidgetHelper

class WidgetConfigureColorViewModel : BaseViewModel() {

    private val optionLiveData = MutableLiveData<List<WidgetConfigureColorOptionModel>>()

    /**
     * Both accessors return the same LiveData. The JvmName on the property getter is needed
     * because the getter's default JVM name, getOptionObserve, would clash with the function
     * above.
     */
    fun getOptionObserve() = optionLiveData
    @get:JvmName("optionObserveLive") val optionObserve get() = optionLiveData

    fun loadWidgetConfigureColorOption(context: Context) {
        val optionList = ArrayList<WidgetConfigureColorOptionModel>()
        // The first option differs from the rest: its shadow comes from a fixed parsed color at a
        // 0.5 fraction rather than from the swatch color. Its useDefaultMark is also false, so the
        // adapter draws the black mark on it.
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.white),
                WidgetHelper.getColorWithAlpha(0.5f, Color.parseColor("#D1D4DC")),
                false,
                false
            )
        )
        // The remaining options share one pattern: the shadow comes from the swatch's own color at
        // 0.3, the white mark is used and the option starts unselected. The last option uses 0.2
        // instead of 0.3.
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_FF5656),
                WidgetHelper.getColorWithAlpha(0.3f, ResourceProvider.getColor(context, R.color.color_FF5656)),
                true,
                false
            )
        )
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_FF965B),
                WidgetHelper.getColorWithAlpha(0.3f, ResourceProvider.getColor(context, R.color.color_FF965B)),
                true,
                false
            )
        )
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_FFD35B),
                WidgetHelper.getColorWithAlpha(0.3f, ResourceProvider.getColor(context, R.color.color_FFD35B)),
                true,
                false
            )
        )
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_51CFA5),
                WidgetHelper.getColorWithAlpha(0.3f, ResourceProvider.getColor(context, R.color.color_51CFA5)),
                true,
                false
            )
        )
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_3CBEFF),
                WidgetHelper.getColorWithAlpha(0.3f, ResourceProvider.getColor(context, R.color.color_3CBEFF)),
                true,
                false
            )
        )
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_6280FF),
                WidgetHelper.getColorWithAlpha(0.3f, ResourceProvider.getColor(context, R.color.color_6280FF)),
                true,
                false
            )
        )
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_8670FF),
                WidgetHelper.getColorWithAlpha(0.3f, ResourceProvider.getColor(context, R.color.color_8670FF)),
                true,
                false
            )
        )
        optionList.add(
            WidgetConfigureColorOptionModel.createOption(
                ResourceProvider.getColor(context, R.color.color_000000),
                WidgetHelper.getColorWithAlpha(0.2f, ResourceProvider.getColor(context, R.color.color_000000)),
                true,
                false
            )
        )

        // Assigning value requires the main thread. Each call replaces the previous list with a
        // new list of nine options, so repeated loads do not add to it.
        optionLiveData.value = optionList
    }
}
