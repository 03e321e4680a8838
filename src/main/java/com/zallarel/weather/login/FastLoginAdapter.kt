/*
 * Builds a custom one-tap login screen on top of the SecVerify LoginAdapter page. onCreate
 * captures the SDK page's own views, hides its body and title, forces portrait and a transparent
 * status bar, then inflates sec_verify_login_dialog into the SDK container at 300×300 dp. The
 * local controls forward to the SDK's hidden ones: login clicks loginBtn, close clicks
 * leftCloseImage, the other-method text clicks switchAccText, and the local checkbox mirrors into
 * agreementCheckbox. The agreement line is a SpannableString whose clickable ranges open
 * WebActivity. init must run first, because every later step dereferences the fields it fills.
 */
package com.zallarel.weather.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mob.secverify.ui.component.LoginAdapter
import com.mob.tools.utils.ResHelper
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.webview.WebActivity

/**
 * 用户自定义免密登录UI
 */
class FastLoginAdapter : LoginAdapter() {

    /**
     * These fields hold views from the SDK's built-in page, filled by init. The custom layout
     * never replaces them, so clicks and phone text can still be routed through them.
     */
    private var vgBody: ViewGroup? = null
    private var vgContainer: LinearLayout? = null
    private var rlTitle: RelativeLayout? = null // 自带的标题栏
    private var btnLogin: Button? = null
    private var tvSecurityPhone: TextView? = null
    private var tvOwnPhone: TextView? = null
    private var tvServiceApplier: TextView? = null
    private var tvAgreement: TextView? = null
    private var cbAgreement: CheckBox? = null
    private var hint: ImageView? = null
    private var contentView: View? = null
    private var mOperator: String? = ""
    /**
     * This is shared state. buildSpanString sets it from the operator type, and the operator
     * span's click handler reads it later, at click time. If the type matches none of 1, 2 or 3,
     * it stays empty and the click does nothing.
     */
    private var url: String? = ""

    /**
     * The order matters: init must fill the fields before setImmTheme touches vgContainer and
     * before the views are hidden below.
     */
    override fun onCreate() {
        super.onCreate()
        init()
        setImmTheme()
        requestOrientation()
        // The built-in body and title are only hidden, not removed, because their buttons are
        // clicked programmatically from the custom layout.
        vgBody!!.visibility = View.GONE
        rlTitle!!.visibility = View.GONE
        // 初始化自己的内容，布局文件在res/layout/sec_verify_login_dialog.xml
        contentView = activity?.let {
            View.inflate(
                it,
                R.layout.sec_verify_login_dialog,
                null
            )
        }
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        // 设置宽高
        params.width = activity?.let { ResHelper.dipToPx(it, 300) }!!
        // Both sides are converted from 300 dp to pixels, so the dialog stays square on every
        // density. The `!!` throws if activity is null.
        params.height = activity?.let { ResHelper.dipToPx(it, 300) }!!
        vgContainer!!.gravity = Gravity.CENTER
        vgContainer!!.addView(contentView, params)

        // hint may be null if the layout lacks privacy_hint, so every later use checks it.
        hint = contentView?.findViewById<ImageView>(R.id.privacy_hint)
        // 初始化布局控件 设置监听器处理逻辑
        initOwnView()
    }

    /**
     * The SDK's phone text may change while the page is in the background, so it is copied to the
     * custom view again on each resume.
     */
    override fun onResume() {
        super.onResume()
        // 重新同步手机号显示
        tvOwnPhone!!.text = tvSecurityPhone!!.text
    }

    /**
     * Requires contentView (from onCreate) and the SDK fields (from init). The `!!` calls throw
     * otherwise.
     */
    fun initOwnView() {
        // 自己的手机号显示控件
        tvOwnPhone =
            contentView!!.findViewById<View>(R.id.sec_verify_page_one_key_login_phone) as TextView?
        run { tvOwnPhone?.text = tvSecurityPhone!!.text }

        // 获取协议内容并设置msspan
        tvAgreement =
            contentView!!.findViewById<View>(R.id.sec_verify_page_login_use_this_number) as TextView?
        run {
            tvAgreement?.text = buildSpanString()
        }
        run {
            // 设置tvAgreement点击事件监听器高亮时的颜色
            tvAgreement?.highlightColor =
                activity!!.resources.getColor(R.color.white_transparent)
        }
        run {
            // 设置tvAgreement点击事件监听器
            tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
        }

        // checkbox
        cbAgreement =
            contentView!!.findViewById<View>(R.id.sec_verify_page_one_key_login_checkbox) as CheckBox?
        agreementCheckbox.isChecked = true // 默认勾选

        // 服务商显示控件
        tvServiceApplier =
            contentView!!.findViewById<View>(R.id.sec_verify_page_login_slogan) as TextView?
        setApplier()

        // 设置一键登录的监听器跳转到自带授权页的“一键登录”
        val loginView = contentView!!.findViewById<View>(R.id.sec_verify_page_login_login_btn)
        // A click is ignored until the agreement is checked; in that case the hint is shown
        // instead of logging in.
        loginView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The button is disabled on every click and re-enabled 500 ms later by the
                    // posted runnable, so double taps inside that window are dropped.
                    loginView.isClickable = false // 防重复
                    if (cbAgreement!!.isChecked()) {
                        // Login is delegated to the SDK's own hidden login button, which carries
                        // out the actual verification.
                        btnLogin!!.performClick()
                    } else {
                        if (hint != null) {
                            hint!!.visibility = View.VISIBLE
                        }
                    }

                    loginView.postDelayed(object : Runnable {
                        override fun run() {
                            loginView.isClickable = true
                        }
                    }, 500)
                }
            })
        // 关闭按钮触发自带授权页的关闭操作
        contentView!!.findViewById<View>(R.id.sec_verify_demo_close)
            .setOnClickListener { leftCloseImage.performClick() }
        // 设置其他方式的监听器跳转到自带授权页
        contentView!!.findViewById<View>(R.id.sec_verify_page_one_key_login_other_tv)
            .setOnClickListener { switchAccText.performClick() }
        // 勾选状态同步到自带授权页的协议勾选框
        if (cbAgreement != null) cbAgreement!!.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            // Each toggle is mirrored into the SDK's agreementCheckbox, which the hidden login
            // button relies on. The hint is shown exactly while the box is unchecked.
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                Logger.i("XXX","--->onChecked: $isChecked")
                agreementCheckbox.isChecked = isChecked
                hint?.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Caches the SDK page's views. The cast throws if containerView is not a LinearLayout.
     */
    fun init() {
        vgBody = bodyView
        vgContainer = containerView as LinearLayout
        rlTitle = titlelayout
        btnLogin = loginBtn
        tvSecurityPhone = securityPhoneText
    }

    fun requestOrientation() {
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Makes content draw under a transparent status bar. Translucent mode is cleared so that
     * statusBarColor takes effect.
     */
    fun setImmTheme() {
        val version = Build.VERSION.SDK_INT
        val decor = activity!!.window.decorView
        // 确保statusbar可见
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 设置状态栏颜色给透明
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity!!.window.statusBarColor = Color.TRANSPARENT
        // 浅色状态栏
        if (Build.VERSION_CODES.M <= version
        ) {
            // On M and later, this assignment replaces the flags set above with the
            // light-status-bar flag plus layout-fullscreen.
            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        vgContainer!!.fitsSystemWindows = false
        // 刘海屏布局
        if (Build.VERSION_CODES.P <= version
        ) {
            // On P and later, the window may lay out into the short-edge display cutout.
            val attr = activity!!.window.attributes
            attr.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity!!.window.attributes = attr
        }
    }

    /**
     * 设置显示的服务商
     */
    fun setApplier() {
        // The type is read again for each comparison. Any value other than 1 or 2, including 3 or
        // an unknown type, falls through to the ctc string.
        val applier: Int = if (OperatorUtils.getCellularOperatorType() == 1) {
            R.string.sec_verify_service_applier_cmcc
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            R.string.sec_verify_service_applier_cucc
        } else {
            R.string.sec_verify_service_applier_ctc
        }
        tvServiceApplier?.setText(applier)
    }

    /**
     * 获取协议内容并设置msspan
     */
    fun buildSpanString(): SpannableString {
        // Builds the sentence login_agree + service + policy + the joining character + operator
        // title, then colours it black and overlays green clickable ranges for the operator title,
        // service and policy.
        var operator = ""
        if (OperatorUtils.getCellularOperatorType() == 1) {
            operator = "中国移动统一认证服务条款"
            url = "https://wap.cmpassport.com/resources/html/contract.html"
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            operator = "中国联通统一认证服务条款"
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html"
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            operator = "中国电信统一认证服务条款"
            url =
                "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
        }
        val service =
            ResourceProvider.getString(activity, R.string.sec_verify_service)
        val policy =
            ResourceProvider.getString(activity, R.string.sec_verify_policy)
        val tmp =
            ResourceProvider.getString(activity, R.string.login_agree) + service + policy + "和" + operator
        val color =
            ResourceProvider.getColor(activity, R.color.sec_verify_text_color_black)
        val clickColor =
            ResourceProvider.getColor(activity, R.color.primaryGreen)
        val tmpMsSpan = SpannableString(tmp)
        // If no operator matched, operator is empty, start1 is 0, and both operator spans cover
        // the range 0..0, so they have no visible effect.
        val start1 = tmp.indexOf(operator)
        // The black base colour covers the whole string. The green spans added afterwards overlay
        // it on the clickable ranges.
        tmpMsSpan.setSpan(ForegroundColorSpan(color), 0, tmp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tmpMsSpan.setSpan(// 运营商条款
            object : ClickableSpan() {
                // Each ClickableSpan turns off underlining. The link colour comes from the
                // separate ForegroundColorSpan, not from this paint.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                // This passes an empty title, so only the url field chosen in buildSpanString
                // determines the page.
                override fun onClick(widget: View) {
                    gotoAgreementPage(activity, url, "")
                }
            },
            start1,
            start1 + operator.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tmpMsSpan.setSpan(
            ForegroundColorSpan(clickColor),
            start1,
            start1 + operator.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 服务协议
        if (!TextUtils.isEmpty(service)) {
            // indexOf finds the first occurrence. service appears right after the login_agree
            // prefix, so this is its position unless the prefix also contains it.
            val start = tmp.indexOf(service)
            tmpMsSpan.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        gotoAgreementPage(
                            activity,
                            "https://m.zallarel.com/#/docs/service-aggrement", "服务协议"
                        )
                    }
                },
                start,
                start + service.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tmpMsSpan.setSpan(
                ForegroundColorSpan(clickColor),
                start,
                start + service.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 隐私政策
        if (!TextUtils.isEmpty(policy)) {
            // lastIndexOf is used so that a policy string that also occurs earlier in the prefix
            // still maps to its own range, which sits just before the joining character.
            val start = tmp.lastIndexOf(policy)
            tmpMsSpan.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        gotoAgreementPage(
                            activity,
                            "https://m.zallarel.com/#/docs/privacy-policy", "隐私政策"
                        )
                    }
                },
                start,
                start + policy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tmpMsSpan.setSpan(
                ForegroundColorSpan(clickColor),
                start,
                start + policy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return tmpMsSpan
    }
    companion object {
        /**
         * 在WebActivity中打开协议页面，url为空时不跳转
         * @param activity
         * @param agreementUrl
         * @param title
         */
        fun gotoAgreementPage(activity: Activity, agreementUrl: String?, title: String) {
            // An empty or null URL, as when no operator matched, makes the click a no-op.
            if (TextUtils.isEmpty(agreementUrl)) {
                return
            }

            // WebActivity receives the page through the "title" and "url" extras.
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", agreementUrl)
            activity.startActivity(intent)
        }
    }
}
