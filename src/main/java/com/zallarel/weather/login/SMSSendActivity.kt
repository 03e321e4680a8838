/*
 * Hosts a two-step SMS login: a phone-entry fragment, then a code-verification fragment, swapped
 * in R.id.container. requestSMSCode stores the number and asks SmsDelegate for a code. On success
 * it moves to the verify fragment on the UI thread; otherwise it shows a toast. curFragment
 * records which step is showing, so Back returns from verify to send, or closes the activity.
 * loading is only created in onCreate.
 */
package com.zallarel.weather.login

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivitySmssendBinding
import com.zallarel.weather.sms.SmsDelegate
import com.zallarel.weather.weather.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SMSSendActivity : BaseStatisticsActivity() {

    private val TAG = SMSSendActivity::class.java.simpleName

    private lateinit var binding: ActivitySmssendBinding

    // 当前显示的Fragment
    private lateinit var curFragment: Fragment

    // 表格输入和显示电话号码
    private val smsSendFragment: SMSSendFragment = SMSSendFragment()

    // 表格验证码
    private val smsVerifyFragment: SMSVerifyFragment = SMSVerifyFragment()

    /**
     * This is assigned in onCreate, so calling requestSMSCode earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loading: ProgressDialogCycle

    // 电话号码
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmssendBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true)
        bar.init()
        curFragment = smsSendFragment
        // On a restore, the fragment manager re-adds the previous fragment itself. Only
        // curFragment is synced from the container here, so that Back still returns from the
        // verify step instead of finishing.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, smsSendFragment)
                .commit()
        } else if (supportFragmentManager.findFragmentById(R.id.container) is SMSVerifyFragment) {
            curFragment = smsVerifyFragment
        }
        loading = ProgressDialogCycle(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun requestSMSCode(phone: String) {
        loading.showDelayed()

        // 请求验证码
        Logger.i(TAG, "--->send SMS: $phone")
        // The number is stored before the request, because both the callback and retry read it
        // from this field.
        phoneNumber = phone

        // The result is moved onto the UI thread before the dialog or fragments are touched.
        SmsDelegate.getInstance().requestSms(phoneNumber!!) { success ->
            runOnUiThread {
                loading.quit()
                if (success) {
                    // This reads the field when the callback runs, so a newer requestSMSCode call
                    // changes which number is passed on.
                    navigateToSmsVerifyFragment(phoneNumber!!)
                    return@runOnUiThread
                }
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.getInstance().showToast(this@SMSSendActivity, "发送短信失败")
                }
            }
        }
    }

    fun retry() {
        // This sends the request again for the number saved by requestSMSCode, through the same
        // listener, which SmsDelegate drops after one result.
        requestSMSCode(phoneNumber ?: return)
    }

    fun navigateToSmsVerifyFragment(number: String) {
        curFragment = smsVerifyFragment
        phoneNumber = number
        // commitAllowingStateLoss keeps a late callback that arrives after state is saved from
        // throwing IllegalStateException, though the switch may then be lost.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, smsVerifyFragment)
            .commitAllowingStateLoss()
    }

    fun navigateToSmsSendFragment() {
        curFragment = smsSendFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, smsSendFragment)
            .commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // This compares with the held instance to decide whether Back steps back or closes the
        // activity.
        if (curFragment == smsVerifyFragment) {
            navigateToSmsSendFragment()
        } else {
            finish()
        }
    }

    fun onLoginSuccess() {
        finish()
    }

}
