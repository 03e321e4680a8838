/*
 * A bottom-anchored, full-width dialog where the user picks male or female and passes the choice
 * to onResult. onCreate sets up the window and content, then initView wires the buttons. check
 * marks one option and stores it in checkedSex, which the save button reads before dismissing.
 * Cancel dismisses without calling onResult.
 */
package com.zallarel.weather.settings.account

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
import com.zallarel.weather.databinding.SexSelectingDialogBinding

class SelectSexDialog(context: Context, val onResult: ((UserSex)->Unit)) : Dialog(context) {

    private val binding = SexSelectingDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts as SEX_UNKNOWN, so tapping save before either option sends SEX_UNKNOWN to onResult.
     */
    private var checkedSex: UserSex = UserSex.SEX_UNKNOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires requestFeature before setContentView, so this line must stay above it.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        setContentView(this.binding.root)

        window?.setBackgroundDrawableResource(R.drawable.transparent_bg)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        fitNavigationBar()

        initView()
    }

    fun initView() {
        binding.male.setOnClickListener { check(UserSex.MALE) }
        binding.female.setOnClickListener { check(UserSex.FEMALE) }
        binding.save.setOnClickListener {
            onResult(checkedSex)
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }

    /**
     * For any value other than MALE or FEMALE, both selector marks keep their current visibility,
     * but the value is still recorded.
     */
    fun check(sex: UserSex) {
        if (UserSex.MALE == sex) {
            binding.maleSelector.visibility = View.VISIBLE
            binding.femaleSelector.visibility = View.GONE
        } else if (UserSex.FEMALE == sex) {
            binding.femaleSelector.visibility = View.VISIBLE
            binding.maleSelector.visibility = View.GONE
        }
        checkedSex = sex
    }

    fun fitNavigationBar() {
        // The spacer is only ever made visible here and never hidden again, so the layout's
        // default applies when no navigation bar shows.
        if (DeviceUtils.isNavigationBarShowing(context)) {
            binding.navigateBarHolder.visibility = View.VISIBLE
        }
    }
}
