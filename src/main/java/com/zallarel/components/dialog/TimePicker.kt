/*
 * Bottom dialog with two wheels, hours 0 to 23 and minutes 0 to 59, starting at the positions
 * given to the constructor. Confirm dismisses the dialog and passes the selected positions to
 * onPicked, which may be null. Cancel only dismisses.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.zallarel.components.R
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.databinding.TimePickerLayoutBinding

class TimePicker(context: Context, val hour: Int = 0, val minute: Int = 0) : Dialog(context) {

    private var binding = TimePickerLayoutBinding.inflate(LayoutInflater.from(context))

    @JvmField var onPicked: ((Int, Int) -> Unit)? = null


    fun setOnPicked(onPicked: ((Int, Int) -> Unit)?) { this.onPicked = onPicked }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to run before setContentView, or the window throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.bottom_tips_background)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        initView()
    }

    fun initView() {
        binding.hour.apply {
            itemsVisibleCount = 7
            val hours = ArrayList<String>()
            // Item i has the text of i, so the position is the hour itself. For example, index 9
            // shows "9".
            for (i in 0 until 24) {
                hours.add(i, i.toString())
            }
            setItems(hours)
            textSize = 22f
            dividerColor = ResourceProvider.getColor(this@TimePicker.context, R.color.divider)
            currentItem = hour
        }

        binding.minute.apply {
            itemsVisibleCount = 7
            val minutes = ArrayList<String>()
            // Same scheme as the hours: position 45 shows "45".
            for (i in 0 until 60) {
                minutes.add(i, i.toString())
            }
            setItems(minutes)
            textSize = 22f
            dividerColor = ResourceProvider.getColor(this@TimePicker.context, R.color.divider)
            currentItem = minute
        }

        binding.apply {
            cancel.setOnClickListener {
                dismiss()
            }

            confirm.setOnClickListener {
                dismiss()
                // Inside binding.apply, hour and minute name the wheel views, not the constructor
                // values. The wheels' current positions are therefore what gets passed.
                onPicked?.invoke(hour.currentItem, minute.currentItem)
            }
        }
    }
}
