/*
 * Builds a screen where the user types a phone number and asks for an SMS code. onCreateView
 * inflates the binding and runs initView, which turns two ranges of the agreement text into links
 * that open WebActivity, enables the send button only for 11-character input, and wires the back
 * and send buttons. Sending goes through checkAndRequestSMS: while the agreement box is unchecked
 * it shows a dialog with the same two links, whose confirm ticks the box and retries; otherwise
 * the number goes to the hosting SMSSendActivity. The binding field is the shared state and is
 * usable only after onCreateView.
 */
package com.zallarel.weather.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentSmsSendBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.webview.WebActivity

class SMSSendFragment : Fragment() {

    val TAG = SMSSendFragment::class.java.simpleName

    /**
     * Assigned in onCreateView; reading it earlier, from a listener or checkAndRequestSMS, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSmsSendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent; the returned root is attached by the fragment manager.
        binding = FragmentSmsSendBinding.inflate(LayoutInflater.from(requireActivity()))
        // Must follow the binding assignment, since initView reads the binding's views.
        initView()
        return binding.root
    }

    fun initView() {
        // 隐私政策
        val colorForeground = ResourceProvider.getColor(requireActivity(), R.color.button_bg_color)
        val foregroundColorSpan = ForegroundColorSpan(colorForeground)
        val text = ResourceProvider.getString(requireActivity(), R.string.login_read_agree_policy)
        val secVerifySpan = SpannableString(text)
        // Offsets 10 to 16 are character positions in the login_read_agree_policy text, so
        // rewording or translating that string means updating them, and an end past the text's
        // length makes setSpan throw.
        secVerifySpan.setSpan(foregroundColorSpan, 10, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        secVerifySpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Logger.i(TAG, "--->click")

                val intent = Intent(activity, WebActivity::class.java)
                // When the fragment is detached, activity is null and the click does nothing;
                // inside apply, this is the activity, so this@SMSSendFragment is needed to call
                // the fragment's startActivity.
                activity?.apply {
                    intent.putExtra("title", ResourceProvider.getString(this, R.string.service))
                    intent.putExtra("url", "https://m.weather-app.example/#/docs/service-aggrement")
                    this@SMSSendFragment.startActivity(intent)
                }
            }

            // Replaces the default link look with no underline, the button colour and a white
            // background; requireActivity means this only works while attached.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ResourceProvider.getColor(requireActivity(), R.color.button_bg_color)
                ds.bgColor = ResourceProvider.getColor(requireActivity(), R.color.white)
            }
        }, 10, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // Second link over characters 17 to 23, opening the privacy policy page; the same offset
        // rule as the first range applies.
        secVerifySpan.setSpan(foregroundColorSpan, 17, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        secVerifySpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Logger.i(TAG, "--->click")

                val intent = Intent(activity, WebActivity::class.java)
                activity?.apply {
                    intent.putExtra("title", ResourceProvider.getString(this, R.string.private_policy))
                    intent.putExtra("url", "https://m.weather-app.example/#/docs/privacy-policy")
                    this@SMSSendFragment.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ResourceProvider.getColor(requireActivity(), R.color.button_bg_color)
                ds.bgColor = ResourceProvider.getColor(requireActivity(), R.color.white)
            }
        }, 17, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.secVerifyAgreement.text = secVerifySpan
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan
        // objects, so onClick would never fire.
        binding.secVerifyAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(phoneNumber: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.i(TAG, "--->onTextChanged: $count   $phoneNumber")
                // Enables only at exactly 11 characters: 10 or 12 disables, and a null sequence
                // compares null to 11 and also disables.
                binding.sendBtn.isEnabled = phoneNumber?.length == 11
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.goBack.setOnClickListener {
            // Finishes the whole host activity rather than just this fragment.
            requireActivity().finish()
        }

        binding.sendBtn.setOnClickListener {
            checkAndRequestSMS()
        }
    }

    /**
     * Gate before requesting a code: the agreement checkbox must be ticked, otherwise the policy
     * dialog is shown and nothing is sent.
     */
    fun checkAndRequestSMS() {
        if (!binding.agreePolicyAgreement.isChecked) {
            // 当前未同意协议,弹出隐私协议
            showPolicyDialog()
            return
        }
        // Assumes the host is SMSSendActivity; any other host throws ClassCastException here.
        val activity = activity as SMSSendActivity
        // Passes the raw text; the only length check is the button enabling in onTextChanged.
        activity.requestSMSCode(binding.phoneNumber.text.toString())
    }

    fun showPolicyDialog() {

        // Same behaviour as the service link in initView, but attached to the dialog's own text.
        val agreeSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Logger.i(TAG, "--->click")

                val intent = Intent(activity, WebActivity::class.java)
                activity?.apply {
                    intent.putExtra("title", ResourceProvider.getString(this, R.string.service))
                    intent.putExtra("url", "https://m.weather-app.example/#/docs/service-aggrement")
                    this@SMSSendFragment.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ResourceProvider.getColor(requireActivity(), R.color.button_bg_color)
                ds.bgColor = ResourceProvider.getColor(requireActivity(), R.color.white)
            }
        }

        val policySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Logger.i(TAG, "--->click")

                val intent = Intent(activity, WebActivity::class.java)
                activity?.apply {
                    intent.putExtra("title", ResourceProvider.getString(this, R.string.private_policy))
                    intent.putExtra("url", "https://m.weather-app.example/#/docs/privacy-policy")
                    this@SMSSendFragment.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ResourceProvider.getColor(requireActivity(), R.color.button_bg_color)
                ds.bgColor = ResourceProvider.getColor(requireActivity(), R.color.white)
            }
        }

        // Links cover characters 10 to 16 and 16 to 22 of the read_agree text, so these offsets
        // must track that string.
        val contentSpan = ResourceProvider.getString(requireActivity(), R.string.read_agree).run {
            val spanContent = SpannableString(this)
            spanContent.setSpan(agreeSpan, 10 , 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spanContent.setSpan(policySpan, 16, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spanContent
        }

        val dialog = NormalDialog(requireActivity())
        dialog.let {
            it.setTitle(ResourceProvider.getString(requireActivity(), R.string.policy_and_agreement))
            it.setSpanableCnt(contentSpan)
            it.setHideTitleImage(true)
            it.setClickListener(object : DialogClickListener {
                // Only default handling runs, so the box stays unchecked and the next send shows
                // this dialog again.
                override fun onCancel() {
                    super.onCancel()
                }

                override fun onConfirm() {
                    // Ticking the box before the retry makes checkAndRequestSMS take the request
                    // path instead of reopening the dialog.
                    binding.agreePolicyAgreement.isChecked = true
                    checkAndRequestSMS()
                }
            })
            it.show()

            // The show event is recorded after the dialog is displayed, and only while a context
            // is available.
            context?.let {
                FWStatisticsManager.getInstance()
                        .onShowEvent(it, "login_sms_policy_show")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
