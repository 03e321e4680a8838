/*
 * Bottom-anchored dialog that lets the user choose between showing a city as the location or
 * hiding the location. The binding is inflated at construction, and onCreate attaches it to a
 * full-width window at the bottom edge. initView wires the rows so that a choice is sent to
 * callback as OPTION_LOCATION_CITY or OPTION_LOCATION_HIDE, and then the dialog closes.
 * updateLocationSelectStatus only toggles the check marks and never notifies the callback.
 */
package com.zallarel.weather.assistant.img

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.norlevio.ffutils.DeviceUtils
import com.zallarel.weather.R
import com.zallarel.weather.databinding.DialogLocationOptionBinding

/**
 * Demo
 * LocationOptionDialog(context = contextNotNull, cityName = "北京").apply {
 *                    callback = object : LocationOptionDialog.LocationOptionCallback {
 *                        override fun onOptionSelect(option: Int) {
 *                            updateLocationSelectStatus(option)
 *                        }
 *                    }
 *                    show()
 *                    window?.setWindowAnimations(R.style.PopBottomAnimation)
 *                }
 */
class LocationOptionDialog(
    context: Context,
    val cityName: String?
) : Dialog(context) {
    /**
     * The binding is inflated in the constructor, so its views exist and can be updated before
     * show() runs onCreate.
     */
    private var binding: DialogLocationOptionBinding = DialogLocationOptionBinding.inflate(LayoutInflater.from(context))
    var callback: LocationOptionCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this order is required.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        fitNavigationBar()
        initView()
    }

    fun updateLocationSelectStatus(option: Int?) {
        // Any value other than the two constants, including null, hides both markers.
        when (option) {
            OPTION_LOCATION_CITY -> {
                binding.ivLocationCityStatus.visibility = View.VISIBLE
                binding.ivLocationHideStatus.visibility = View.GONE
            }

            OPTION_LOCATION_HIDE -> {
                binding.ivLocationCityStatus.visibility = View.GONE
                binding.ivLocationHideStatus.visibility = View.VISIBLE
            }

            else -> {
                binding.ivLocationCityStatus.visibility = View.GONE
                binding.ivLocationHideStatus.visibility = View.GONE
            }
        }
    }

    fun initView() {
        // Only null hides the city row and its divider; an empty string still shows the row, with
        // blank text.
        if (cityName != null) {
            binding.clLocationCity.visibility = View.VISIBLE
            binding.vDivider1.visibility = View.VISIBLE
            binding.tvLocationCity.text = cityName
        } else {
            binding.clLocationCity.visibility = View.GONE
            binding.vDivider1.visibility = View.GONE
        }
        binding.clLocationCity.setOnClickListener {
            // Selecting a row reports the option before dismissing, while the cancel button
            // dismisses without calling the callback.
            callback?.onOptionSelect(OPTION_LOCATION_CITY)
            dismiss()
        }
        binding.clLocationHide.setOnClickListener {
            callback?.onOptionSelect(OPTION_LOCATION_HIDE)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun fitNavigationBar() {
        // The holder is only ever made visible here and never hidden; when no bar is showing, it
        // keeps whatever visibility the layout gives it.
        if (DeviceUtils.isNavigationBarShowing(context)) {
            binding.navigateBarHolder.visibility = View.VISIBLE
        }
    }

    interface LocationOptionCallback {
        fun onOptionSelect(option: Int)
    }

    companion object {
        const val OPTION_LOCATION_CITY = 1
        const val OPTION_LOCATION_HIDE = 2
    }
}
