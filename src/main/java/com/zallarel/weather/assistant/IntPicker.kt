/*
 * A bottom-sheet dialog that lets the user pick one integer from min to max on a wheel and reports
 * it through onPicked. The wheel has one label per value with unitString appended, so item index i
 * stands for min + i; initView sets the start position from current, and confirm converts back by
 * adding min. title is read during the first show(), while onPicked is read at click time. Cancel
 * dismisses without calling onPicked.
 */
package com.zallarel.weather.assistant

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.DialogIntPickerBinding

class IntPicker(context: Context,
                private val min: Int = 0,
                private val max: Int = 250,
                private val unitString: String = "",
                private val current: Int = min) : Dialog(context) {

    /**
     * Inflated at construction, so the views exist before onCreate runs.
     */
    private val binding = DialogIntPickerBinding.inflate(LayoutInflater.from(context))
    var title: String? = null

    var onPicked: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestFeature has to come before setContentView, or the platform throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.bg_white_top_corner_24dp)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getDp(288))
        window?.setGravity(Gravity.BOTTOM)

        initView()
    }

    fun initView() {
        binding.mwv.itemsVisibleCount = 7
        title?.let { binding.tvTitle.text = it }

        val wheelLabel = arrayListOf<String>()
        // For min 35 and max 150 this builds 116 labels, "35kg" through "150kg".
        for (i in min..max) {
            wheelLabel.add("$i$unitString")
        }
        binding.mwv.setItems(wheelLabel)
        binding.mwv.textSize = 22f
        binding.mwv.dividerColor = ResourceProvider.getColor(context, R.color.ocean_blue_6)
        // For example, current 50 with min 35 selects index 15; an out-of-range current leaves the
        // wheel at its default item.
        if (current in min..max) {
            binding.mwv.currentItem = current - min
        }

        binding.atvCancel.setOnClickListener {
            dismiss()
        }

        binding.atvConfirm.setOnClickListener {
            // Index 15 plus min 35 reports 50.
            onPicked?.invoke(binding.mwv.currentItem + min)
            dismiss()
        }
    }
}
