/*
 * Bottom popup with a wheel date picker, bounded by the years set in init and opening at the
 * Calendar passed in. The bounds and default are built once in init. onCreate binds the layout and
 * wires the wheel to a private copy. On confirm it writes the chosen time into the passed-in
 * Calendar before notifying the listener.
 */
package com.zallarel.weather.calendar

import android.annotation.SuppressLint
import android.content.Context

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupDatePickerBinding

import java.util.Calendar

@SuppressLint("ViewConstructor")
class DatePickerPopup(context: Context, @JvmField val currentCalendar: Calendar) : BottomPopupView(context) {

    @JvmField
    val startValue : DateEntity
    @JvmField
    val endValue : DateEntity
    @JvmField
    val defaultValue : DateEntity
    @JvmField
    var onDateSelectedListener: OnDateSelectedListener? = null

    init {
        // Only year, month and day are set, so both bounds keep the current time of day from
        // getInstance.
        val startCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR,1900)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        startValue = DateEntity.target(startCalendar)
        val endCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR,2099)
            set(Calendar.MONTH, 11)
            set(Calendar.DAY_OF_MONTH, 31)
        }
        endValue = DateEntity.target(endCalendar)
        // default to the given date
        defaultValue = DateEntity.target(currentCalendar)
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupDatePickerBinding.bind(popupImplView)
        // The default passed to setRange is set again by setDefaultValue from the same Calendar.
        binding.wheelLayout.setRange(startValue, endValue, defaultValue)
        binding.wheelLayout.setDefaultValue(DateEntity.target(currentCalendar))
        // The wheel reports months 1 to 12, hence month - 1. Each change writes into a copy, and only
        // tvSure carries it into the Calendar passed to the constructor, so tvCancel leaves that as
        // it was.
        val selectedCalendar = currentCalendar.clone() as Calendar
        binding.wheelLayout.setOnDateSelectedListener { year, month, day ->
            selectedCalendar.set(Calendar.YEAR, year)
            selectedCalendar.set(Calendar.MONTH, month - 1)
            selectedCalendar.set(Calendar.DAY_OF_MONTH, day)
        }
        binding.tvSure.setOnClickListener {
            // Copies the chosen instant into the caller's own Calendar object, so the listener and
            // anyone else holding that object see the new date.
            currentCalendar.timeInMillis = selectedCalendar.timeInMillis
            onDateSelectedListener?.onDateSelected(currentCalendar)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_date_picker

    /**
     * Same effect as assigning onDateSelectedListener directly; a later call replaces the earlier
     * listener.
     */
    fun setDateSelectedListener(onDateSelectedListener: OnDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener
    }


    interface OnDateSelectedListener {

        fun onDateSelected(calendar: Calendar)

    }

}
