/*
 * Collects gender, weight and height in a full-width dialog and keeps the chosen values in the
 * public constructor properties, so the caller can read them back after a button click. onCreate
 * inflates the binding and sizes the window, then initView fills each control from those
 * properties and wires the listeners. Weight and height each open an IntPicker whose onPicked
 * callback writes the value back and refreshes the label.
 */
package com.zallarel.weather.assistant

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.weather.R
import com.zallarel.weather.databinding.DialogWeatherAssistantBaseInfoBinding

/**
 * Gender is stored as 1 for male and 0 for female; any other starting value shows the female
 * button as checked.
 */
class BaseInfoDialog(context: Context, var genderData: Int = 0,
                     var weightData: Int = 50,
                     var heightData: Int = 160)  : Dialog(context) {
    private lateinit var binding: DialogWeatherAssistantBaseInfoBinding

    var title: String = ""
    var content: String = ""
    /**
     * Null keeps the layout's own button text; these are read in initView during the first show(),
     * so set them before that.
     */
    var confirm: String? = null
    var cancel: String? = null
    var clickListener: DialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWeatherAssistantBaseInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT}
        window?.setBackgroundDrawableResource(R.color.white_transparent)
        // The 48dp padding on each side leaves a margin around the MATCH_PARENT width.
        window?.decorView?.setPadding(getDp(48), 0, getDp(48), 0)

        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // The initial check is made before the listener is attached, so it does not rewrite
        // genderData.
        binding.rgSex.check(if (genderData == 1) R.id.rb_male else R.id.rb_female)
        binding.rgSex.setOnCheckedChangeListener {_, checkedId ->
            genderData = if(checkedId == R.id.rb_male) 1 else 0
        }

        binding.tvWeightContent.text = "${weightData}kg"
        binding.tvWeightContent.setOnClickListener {
            // A weightData outside 35..150 is still shown in the label, but the picker then starts
            // at its wheel's default position.
            IntPicker(context, min = 35, max = 150, current = weightData, unitString = "kg").apply {
                title = ResourceProvider.getString(context, R.string.select_weight)
                onPicked = {
                    weightData = it
                    binding.tvWeightContent.text = "${weightData}kg"
                }
            }.show()
        }

        binding.tvHeightContent.text = "${heightData}cm"
        binding.tvHeightContent.setOnClickListener {
            IntPicker(context, min = 100, max = 250, current = heightData, unitString = "cm").apply {
                onPicked = {
                    heightData = it
                    binding.tvHeightContent.text = "${heightData}cm"
                }
            }.show()
        }

        confirm?.let { binding.confirm.text = it }
        cancel?.let { binding.cancel.text = it }

        binding.confirm.setOnClickListener {
            // The listener runs before dismiss, while genderData, weightData and heightData hold
            // the latest picks.
            clickListener?.onConfirm()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            clickListener?.onCancel()
            dismiss()
        }
    }
}
