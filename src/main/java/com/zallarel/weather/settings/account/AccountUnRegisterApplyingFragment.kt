/*
 * First screen of the account cancellation flow, with a back button that closes the host activity
 * and a send button that asks for confirmation in a dialog before moving on to verification.
 * onCreateView inflates the binding and only then runs initView and initAction, so both rely on
 * the binding already being set. Moving on happens only through the host's goVerify, which is why
 * the fragment casts its activity to AccountUnRegisterActivity.
 */
package com.zallarel.weather.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentAccountUnRegisterApplyingBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger

class AccountUnRegisterApplyingFragment : Fragment() {
    lateinit var binding: FragmentAccountUnRegisterApplyingBinding
    val TAG = AccountUnRegisterApplyingFragment::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountUnRegisterApplyingBinding.inflate(inflater)
        initView()
        initAction()
        return binding.root
    }

    fun initView() {
        binding.title.title.setText(R.string.account_cancel)
    }
    fun initAction() {
        // The cast assumes the host is AccountUnRegisterActivity; any other host would throw
        // ClassCastException.
        binding.title.goBack.setOnClickListener {
            (activity as AccountUnRegisterActivity).finish()
        }

        binding.sendBtn.setOnClickListener {
            Logger.i(TAG, "--->confirm to UnRegister")
            // Each tap builds a fresh dialog. Only onConfirm is handled here, so choosing cancel
            // triggers no navigation from this fragment.
            val dialog = NormalDialog(requireActivity())
            dialog.setHideTitleImage(true)
            dialog.setTitle(ResourceProvider.getString(requireActivity(),R.string.account_unregister_confirm_title))
            dialog.setContent(ResourceProvider.getString(requireActivity(),R.string.account_unregister_confirm_content))
            dialog.setConfirm(ResourceProvider.getString(requireActivity(),R.string.account_unregister_confirm_continue))
            dialog.setCancel(ResourceProvider.getString(requireActivity(),R.string.account_unregister_confirm_cancel))
            dialog.setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    (activity as AccountUnRegisterActivity).goVerify()
                }
            })
            dialog.show()
            // The show event is logged after the dialog is displayed, and is skipped when the
            // fragment has no context.
            context?.let { FWStatisticsManager.getInstance().onShowEvent(it, "unregister_remind_show") }
        }
    }

}
