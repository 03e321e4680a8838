/*
 * Lets the user pick the standard or bigger font mode and applies it only after confirmation.
 * fontMode starts from the stored mode, and tapping a row changes only this field and the preview,
 * through checkFontMode. The confirm button opens a dialog whose positive action logs the choice,
 * saves it with FontHelper.updateFontMode, returns RESULT_OK and closes the screen. Cancelling
 * leaves the stored mode untouched.
 */
package com.zallarel.weather.font

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityFontModeBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil

class FontModeActivity : BaseVMActivity<ActivityFontModeBinding, BaseViewModel>() {
    /**
     * 本界面选中的模式
     */
    var fontMode = FontHelper.fontMode()

    /**
     * Gives a white status bar with dark icons, drawn through the topView placeholder.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            // 状态栏view
            .statusBarView(mBinding.topView)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun initObserver() {
    }

    override fun initView() {
        mBinding.titleBar.apply {
            goBack.setOnClickListener { finish() }
            with(ViewExtensionUtil) {
                title.setTextStringByProvider(this@FontModeActivity, R.string.font_model)
            }
        }
        // Runs once before any click, so the screen opens showing the stored mode.
        checkFontMode()
        mBinding.llStandardMode.setOnClickListener {
            fontMode = FontHelper.FONT_MODE_STANDARD
            checkFontMode()
        }
        mBinding.llBiggerMode.setOnClickListener {
            fontMode = FontHelper.FONT_MODE_BIGGER
            checkFontMode()
        }
        mBinding.btnSure.setOnClickListener {
            showCheckPopup()
        }
    }

    override fun initData() {
    }

    /**
     * Marks exactly one row as selected and swaps the preview image; a mode other than the two
     * constants changes nothing.
     */
    fun checkFontMode() {
        when (fontMode) {
            FontHelper.FONT_MODE_STANDARD -> {
                mBinding.llStandardMode.isSelected = true
                mBinding.llBiggerMode.isSelected = false
                mBinding.ivFontMode.setImageResource(R.mipmap.background_font_mode_standard)
            }
            FontHelper.FONT_MODE_BIGGER -> {
                mBinding.llStandardMode.isSelected = false
                mBinding.llBiggerMode.isSelected = true
                mBinding.ivFontMode.setImageResource(R.mipmap.background_font_mode_bigger)
            }
        }
    }

    fun showCheckPopup() {
        // Any mode other than FONT_MODE_STANDARD gets the bigger-mode message.
        val content = if (fontMode == FontHelper.FONT_MODE_STANDARD) {
            ResourceProvider.getString(this, R.string.check_font_mode_standard_content)
        } else {
            ResourceProvider.getString(this, R.string.check_font_mode_bigger_content)
        }
        XPopup.Builder(this)
            .maxWidth(DensityUtil.screenWidth(this))
            .hasShadowBg(true)
            .autoDismiss(true)
            .asConfirm(
                ResourceProvider.getString(this, R.string.check_font_mode_title),
                content,
                ResourceProvider.getString(this, R.string.cancel),
                ResourceProvider.getString(this, R.string.sure),
                {
                    // Logs the mode number as the event value, for example "1" for
                    // FONT_MODE_BIGGER, before the mode is saved.
                    FWStatisticsManager.getInstance().onClickEvent(this, "font_mode_apply_click", fontMode.toString())
                    FontHelper.updateFontMode(fontMode)
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                {}, false, R.layout.dialog_common_confirm
            )
            .show()
    }
}
