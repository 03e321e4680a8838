/*
 * Builds the screen settings for a one-tap phone-number login dialog. It returns a fresh builder
 * result or view list on each call, and the three functions share no state. customizeUi4
 * configures the full dialog: number, slogan, login button, switch-account link, agreement
 * checkbox and agreement texts. customizeUi sets only the dialog's size and placement.
 * buildCustomView4 supplies one extra label view to be placed inside that dialog.
 */
package com.zallarel.weather.login

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.mob.secverify.datatype.UiSettings
import com.mob.tools.utils.ResHelper
import com.zallarel.weather.R

import java.util.ArrayList

/**
 * UI element style configuration class
 */
object FastLoginViewBuilder {

    /**
     * Chains every setting onto one builder and returns its build() result. The dialog is 280 by
     * 286, shifted 48 on X, and not aligned to the bottom. The logo and close image are hidden,
     * and the agreement checkbox is shown and starts checked.
     */
    fun customizeUi4(): UiSettings? {
        // The vertical offsets rise in step (number 48, slogan 90, login button 120, switch link
        // 172), so each element sits below the one before it.
        val numTopMargin = 48
        val sloganTopMargin = 90
        val logBtnTopMargin = 120
        val ySwitchAccTopMargin = 172
        // This is added to the switch-link offset, so the agreement text starts at 172 + 36 = 208,
        // below the link.
        val yPrivacyTopMargin = 36
        // This is used as both the left and right offset, so the login button spans the dialog
        // width less 24 on each side.
        val xLogin = 24
        val builder = UiSettings.Builder()
        return builder.setNavCloseImgOffsetRightX(R.dimen.sec_verify_nav_color).setNavColorId(R.color.sec_verify_demo_main_color).setNavCloseImgHidden(
            true
        )
            .setLogoImgId(R.mipmap.ic_launcher)
            .setLogoHeight(30).setLogoWidth(30)
            .setLogoOffsetX(110)
            .setLogoOffsetY(1)
            .setNumberOffsetY(numTopMargin).setNumberBold(true).setNumberSizeId(R.dimen.sec_verify_number_size)
            .setNumberColorId(R.color.sec_verify_text_color_black)
            .setSloganOffsetY(sloganTopMargin)
            .setSloganTextSize(12)
            .setLoginBtnOffsetY(logBtnTopMargin).setLoginBtnOffsetX(xLogin)
            .setLoginBtnOffsetRightX(xLogin)
            .setLoginBtnImgId(R.drawable.sec_verify_login_bg)
            .setLoginBtnTextId(R.string.fast_login)
            .setSwitchAccColorId(R.color.sec_verify_acc_color).setSwitchAccTextSize(14)
            .setSwitchAccHidden(false).setSwitchAccOffsetX(80).setSwitchAccOffsetY(ySwitchAccTopMargin)
            .setSwitchAccText("其他方式登录")
            .setSwitchAccOffsetRightX(100)
            .setSwitchAccAlignParentRight(true)
            .setLogoHidden(true).setSwitchAccHidden(false)
            .setCheckboxHidden(false).setCheckboxDefaultState(true)
            .setCheckboxImgId(R.drawable.sec_verify_policy_agreement_selector)
            .setAgreementOffsetY(ySwitchAccTopMargin + yPrivacyTopMargin)
            .setAgreementOffsetX(24).setAgreementOffsetRightX(24)
            .setAgreementColorId(R.color.sec_verify_demo_main_color)
            .setAgreementTextStart(R.string.login_agree).setAgreementTextEnd("")
            // 自定义协议，协议跳转由SDK处理
            .setCusAgreementNameId1(R.string.sec_verify_service)
            .setCusAgreementUrl1("https://m.app-vendor.example/#/docs/privacy-policy")
            .setCusAgreementNameId2(R.string.sec_verify_policy)
            .setCusAgreementUrl2("https://m.app-vendor.example/#/docs/privacy-policy").setAgreementTextAnd1("和")
            .setAgreementCmccText(R.string.sec_verify_agreement_cmcc)
            .setAgreementCuccText(R.string.sec_verify_agreement_cucc)
            .setAgreementCtccText(R.string.sec_verify_agreement_ctcc)
            .setAgreementUncheckHintText("请阅读并勾选隐私协议").setAgreementUncheckHintType(0)
            .setBottomTranslateAnim(false).setDialogMaskBackgroundClickClose(true)
            .setDialogTheme(true)
            .setDialogAlignBottom(false).setDialogWidth(280)
            .setDialogHeight(286).setDialogOffsetX(48)
            .build()
    }

    /**
     * Sets only the dialog's size and position and leaves every other element at the builder's
     * defaults.
     */
    fun customizeUi(): UiSettings? {
        val builder = UiSettings.Builder()
        return builder
            .setDialogTheme(true)
            .setDialogAlignBottom(false).setDialogWidth(280)
            .setDialogHeight(286).setDialogOffsetX(48)
            .build()
    }


    /**
     * 返回自定义控件集合
     *
     * @param context 参数上下文
     * @return 自定义控件集合
     */
    fun buildCustomView4(context: Context): List<View>? {
        // 账号标题
        val tvUserLabel = TextView(context)
        // 设置id
        tvUserLabel.id = R.id.customized_view_id
        tvUserLabel.setText(R.string.login_account)
        tvUserLabel.textSize = 16f
        // The label uses the same black color resource as the phone number in customizeUi4.
        tvUserLabel.setTextColor(context.resources.getColor(R.color.sec_verify_text_color_black))
        tvUserLabel.typeface = Typeface.DEFAULT_BOLD
        tvUserLabel.gravity = Gravity.CENTER
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Centering horizontally in the RelativeLayout parent keeps the label aligned with the
        // centered dialog content.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The 5 dip margin is converted to pixels here, so the gap scales with screen density.
        params.topMargin = ResHelper.dipToPx(context, 5)
        tvUserLabel.layoutParams = params
        // The return type is a list so that several views can be added, but this function adds
        // only the one label.
        val customViewList: MutableList<View> = ArrayList()
        customViewList.add(tvUserLabel)
        return customViewList
    }
}
