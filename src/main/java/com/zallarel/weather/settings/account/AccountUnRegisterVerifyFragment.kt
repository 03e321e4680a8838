/*
 * Runs the SMS-verification step of account unregistration. On creation it fetches the user's
 * encrypted phone number, decrypts it, shows it in a hint and requests an SMS code. A Handler then
 * ticks a countdown on the resend label. Resending works only while sendAgain is true, which is
 * set when the countdown ends or a fetch or send fails. A six-character code enables the confirm
 * button, which sends the unregister request; on success a dialog offers logout. The decrypted
 * phone number is kept after the first fetch, so resends skip the profile request.
 */
package com.zallarel.weather.settings.account

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlevio.ffutils.encrypt.FFAESHelper
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.AlertDialog
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentAccountUnRegisterVerifyBinding
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.sms.SmsDelegate
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.user.UserBaseInfo
import com.zallarel.weather.user.UserBaseInfoRequest
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

class AccountUnRegisterVerifyFragment : Fragment() {

    private val TAG = AccountUnRegisterVerifyFragment::class.java.simpleName

    /**
     * Stays null until the first successful fetch and decrypt; while it is null the confirm click
     * does nothing.
     */
    private var phoneNumber: String? = null
    private var sendAgain = false
    /**
     * Reset to 60 by request() and decremented once per countDown tick.
     */
    private var countSec = 60

    private lateinit var loading: ProgressDialogCycle

    private lateinit var binding: FragmentAccountUnRegisterVerifyBinding

    /**
     * Message 1 is the only one handled, and each tick schedules the next, so the chain ends when
     * countSec reaches 0 or onDestroy clears the queue.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> countDown()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before request() because request() shows it at once.
        loading = ProgressDialogCycle(requireActivity())
        request()
    }

    override fun onDestroy() {
        // Drops pending tick messages so countDown does not run against this fragment after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountUnRegisterVerifyBinding.inflate(inflater)
        binding.title.title.setText(R.string.account_cancel)
        initAction()
        return binding.root
    }

    fun initAction() {
        // The cast assumes the host activity is AccountUnRegisterActivity.
        binding.title.goBack.setOnClickListener {
            (activity as AccountUnRegisterActivity).goApply()
        }

        binding.code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Length is checked exactly: "12345" leaves the button disabled and "123456"
                // enables it.
                binding.sendBtn.setEnabled(s != null && s.length == 6)
            }
        })

        binding.sendBtn.setOnClickListener {
            val phone = phoneNumber ?: return@setOnClickListener
            val smsCode = binding.code.text.toString()
            AccountUnRegisterRequest(
                "86", phone, smsCode
            ).send(object : HttpCallback<Any> {

                override fun onResponse(data: Any) {
                    // If the response is not an UnRegistResponse or has null tips, the dialog
                    // content is empty.
                    unregisterSuccess((data as? UnRegistResponse)?.lastTimeTips ?: "")
                }

                override fun onError(code: Int, msg: String) {
                    ToastUtils.getInstance().showToast(requireActivity(), msg)
                }
            })
        }

        binding.tvResend.setOnClickListener {
            // A resend is allowed only once the countdown has finished or a request has failed.
            if (!sendAgain) return@setOnClickListener
            sendAgain = false
            request()
        }
    }

    fun request() {
        // Resetting here lets the countdown that starts after a successful send run from 60 again.
        countSec = 60
        loading.show()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The phone number is fetched and decrypted only once; later resends go straight
                // to the SMS request.
                if (phoneNumber == null) {
                    // A null phone field hides the loading dialog and re-enables resend without a
                    // toast; return@launch ends the coroutine.
                    val encryptPhoneNumber = requestPhoneNum() ?: run {
                        launch(Dispatchers.Main) {
                            loading.quit()
                            sendAgain = true
                        }
                        return@launch
                    }
                    // A non-String value throws ClassCastException, which the catch below handles.
                    phoneNumber = FFAESHelper.getInstance().decrypt(encryptPhoneNumber as String)
                    // The coroutine runs on the IO dispatcher, so the hint text is posted to the
                    // view's thread.
                    binding.hint.post {
                        val hint = String.format(
                            ResourceProvider.getString(
                                requireActivity(),
                                R.string.account_unregister_apply_hint1
                            ),
                            phoneNumber
                        )
                        binding.hint.setText(hint)
                    }
                }
                requestSMSCode()
            } catch (e: Exception) {
                Logger.i(TAG, "--->request error: $e")
                launch(Dispatchers.Main) {
                    loading.quit()
                    sendAgain = true
                    activity?.let { ToastUtils.getInstance().showToast(it, e.message ?: "") }
                }
            }
        }
    }

    /**
     * Wraps the SmsDelegate callback as a suspend call that resumes with the success flag, which
     * request() ignores. On success the first tick message starts the countdown.
     */
    suspend fun requestSMSCode() = suspendCoroutine<Boolean> {
        // The non-null assertion relies on request() having set phoneNumber before calling this.
        SmsDelegate.getInstance().requestSms(phoneNumber!!) onSendSmsListener@{ success ->
            loading.quit()
            if (success) {
                handler.sendEmptyMessage(1)
            } else {
                // 发送短信失败
                GlobalScope.launch(Dispatchers.Main) {
                    sendAgain = true
                    ToastUtils.getInstance().showToast(requireActivity(), "发送短信失败")
                }
            }
            it.resume(success)
        }
    }

    /**
     * Resumes with the still-encrypted phone field, which may be null. A failed request resumes
     * with an exception, which request() logs and shows to the user.
     */
    suspend fun requestPhoneNum() = suspendCoroutine<Any?> { continuation ->
        UserBaseInfoRequest().send(object : HttpCallback<Any> {
            override fun onError(code: Int, msg: String) {
                continuation.resumeWithException(Exception(msg))
            }

            override fun onResponse(data: Any) {
                data as UserBaseInfo
                continuation.resume(data.phone)
            }

        })
    }

    /**
     * Trace from 60: each tick decrements and shows the value, so the labels run "59s" down to
     * "0s" over 60 ticks. The tick after that sees 0, restores the resend text and sets sendAgain,
     * so resend opens about 61 seconds after the send.
     */
    fun countDown() {
        if (countSec <= 0) {
            binding.tvResend.setText(R.string.send_again)
            sendAgain = true
            binding.tvResend.setClickable(true)
            return
        }
        countSec--
        binding.tvResend.setText("${countSec}s")
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    fun unregisterSuccess(tips: String) {
        // Runs on the main dispatcher so the dialog is built and shown on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            val dialog = AlertDialog(requireActivity())
            dialog.title = ResourceProvider.getString(
                requireActivity(),
                R.string.account_unregister_success
            )
            dialog.content = tips
            dialog.hideTitleImage = true
            dialog.confirm =
                ResourceProvider.getString(
                    requireActivity(),
                    R.string.already_know
                )
            dialog.setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    // Confirming passes the activity to UserManager.logoutAndRegisterDev.
                    UserManager.getInstance().logoutAndRegisterDev(requireActivity())
                }
            })
            dialog.show()

            // The statistics event is recorded only while the fragment still has a context.
            context?.let {
                FWStatisticsManager.getInstance().onShowEvent(it, "logout_remind_show")
            }
        }
    }
}
