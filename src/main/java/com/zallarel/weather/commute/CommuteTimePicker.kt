/*
 * Shows a bottom popup with an hour and minute wheel for one commute end, departure or arrival as
 * chosen by isDeparture. onCreate seeds the wheel from the saved time parsed as HH:mm, or from
 * that mode's default calendar, and stores a parsed hour and minute in selectedHour and
 * selectedMinute. The wheel listener overwrites those two fields as the user scrolls. Confirm
 * reads them, falls back to the default when either is still -1, passes them to
 * OnTimePickedListener and dismisses. Cancel only dismisses.
 */
package com.zallarel.weather.commute

import android.annotation.SuppressLint
import android.content.Context
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.weather.R
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.databinding.PopupCommuteTimeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @Description      : 小时分钟通用选择器
 */
@SuppressLint("ViewConstructor")
class CommuteTimePicker(
    context: Context,
    private val isDeparture: Boolean,
    private val time: String?,
    private val onTimePickedListener: OnTimePickedListener
) : BottomPopupView(context) {

    /**
     * Departure default is 9:00 today with seconds cleared. It is used when time is null, empty or
     * yields no date, also when confirming without a wheel change in those cases.
     */
    private val defaultStartCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, CommuteSettingResult.DEFAULT_DEPARTURE_HOUR)
        set(Calendar.MINUTE, CommuteSettingResult.DEFAULT_DEPARTURE_MIN)
        set(Calendar.SECOND, 0)
    }

    /**
     * This is the arrival counterpart of defaultStartCalendar, built from the DEFAULT_ARRIVAL
     * constants. Both calendars are built once, when the popup is constructed.
     */
    private val defaultEndCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, CommuteSettingResult.DEFAULT_ARRIVAL_HOUR)
        set(Calendar.MINUTE, CommuteSettingResult.DEFAULT_ARRIVAL_MIN)
        set(Calendar.SECOND, 0)
    }

    /**
     * -1 means no time is known yet. A real HOUR_OF_DAY is 0 to 23 and a real MINUTE is 0 to 59,
     * so -1 cannot be confused with a chosen value.
     */
    private var selectedHour: Int = -1
    private var selectedMinute: Int = -1
    /**
     * onCreate binds PopupCommuteTimeBinding to popupImplView, which is inflated from this layout,
     * so the binding class and the layout must match.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_commute_time
    }


    override fun onCreate() {
        super.onCreate()
        val binding = PopupCommuteTimeBinding.bind(popupImplView).apply {
            if (isDeparture) {
                if (time.isNullOrEmpty()) {
                    wheelLayout.setDefaultValue(TimeEntity.target(defaultStartCalendar))
                } else {
                    // Only hour and minute matter here. The Date comes from the HH:mm text alone,
                    // and the calendar built from it is read just for HOUR_OF_DAY and MINUTE. For
                    // example, "08:30" becomes 8 and 30.
                    val parsedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)
                    if (parsedTime == null) {
                        wheelLayout.setDefaultValue(TimeEntity.target(defaultStartCalendar))
                    } else {
                        val calendar = Calendar.getInstance()
                        calendar.time = parsedTime
                        wheelLayout.setDefaultValue(TimeEntity.target(calendar))
                        // Seeding these fields means that confirming without scrolling returns the
                        // saved time, for example 8 and 30, rather than this mode's default.
                        selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
                        selectedMinute = calendar.get(Calendar.MINUTE)
                    }
                }
            } else {
                // The arrival branch mirrors the departure branch step for step, using
                // defaultEndCalendar as its fallback.
                if (time.isNullOrEmpty()) {
                    wheelLayout.setDefaultValue(TimeEntity.target(defaultEndCalendar))
                } else {
                    val parsedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)
                    if (parsedTime == null) {
                        wheelLayout.setDefaultValue(TimeEntity.target(defaultEndCalendar))
                    } else {
                        val calendar = Calendar.getInstance()
                        calendar.time = parsedTime
                        wheelLayout.setDefaultValue(TimeEntity.target(calendar))
                        selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
                        selectedMinute = calendar.get(Calendar.MINUTE)
                    }
                }
            }
            // Fires only when the user moves a wheel. Only a parsed saved time above fills
            // selectedHour and selectedMinute.
            wheelLayout.setOnTimeSelectedListener { hour, minute, _ ->
                selectedHour = hour
                selectedMinute = minute
            }

            // Cancel dismisses without calling onTimePickedListener, so no time is reported.
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvSure.setOnClickListener {
                // Without any wheel movement or saved time, confirm falls back to this mode's
                // fixed default, e.g. 9 and 0 for departure.
                if (selectedHour == -1 || selectedMinute == -1) {
                    if (isDeparture) {
                        selectedHour = defaultStartCalendar.get(Calendar.HOUR_OF_DAY)
                        selectedMinute = defaultStartCalendar.get(Calendar.MINUTE)
                    } else {
                        selectedHour = defaultEndCalendar.get(Calendar.HOUR_OF_DAY)
                        selectedMinute = defaultEndCalendar.get(Calendar.MINUTE)
                    }
                }
                // The listener runs before dismiss, and it receives either the wheel values, the
                // parsed saved time or this mode's default.
                onTimePickedListener.onTimeSelected(selectedHour, selectedMinute)
                dismiss()
            }
        }
    }

    /**
     * The caller supplies this callback through the constructor. It is called once per confirm
     * with the final hour and minute.
     */
    interface OnTimePickedListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }

}
