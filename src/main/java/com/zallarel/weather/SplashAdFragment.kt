/*
 * The AdModel travels in the fragment's arguments as a Parcelable, so it survives recreation.
 * onCreateView hands the model and the container view to FFAdHelper, and the error, click, timeout
 * and close callbacks all lead to one dismiss. dismiss acts at most once per fragment instance and
 * chooses the next step by the type of the host activity. A host of any other type gets no action.
 */
package com.zallarel.weather

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.splash.SplashAdListener
import com.zallarel.weather.databinding.CustomSplashAdBinding
import com.zallarel.weather.home.HomeActivity

/**
 * Shows the splash ad of its AdModel full screen in its host; when the ad ends (closed, clicked, timed out or
 * failed to load) the host goes on: home.HomeActivity and MainActivity close the splash, SplashAdActivity opens home.
 */
class SplashAdFragment : Fragment() {

    companion object {
        private const val AD_MODEL = "ad_model"

        fun newInstance(model: AdModel) = SplashAdFragment().apply {
            arguments = Bundle().apply { putParcelable(AD_MODEL, model) }
        }
    }

    /**
     * Stops a second callback, such as a close that follows a click, from closing the splash or
     * opening home again.
     */
    private var dismissed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CustomSplashAdBinding.inflate(inflater, container, false)
        val model = arguments?.getParcelable<AdModel>(AD_MODEL)
        if (model == null) {
            // Without a model there is no ad to wait for; posting delays the dismiss until the
            // view is attached, after onCreateView has returned.
            binding.root.post { dismiss() }
        } else {
            FFAdHelper.getInstance(requireContext()).loadSplashAd(
                requireActivity(), binding.splashAdContainer, model, object : SplashAdListener {
                    override fun onAdLoaded() {}
                    override fun onAdShow() {}
                    override fun onADError() = dismiss()
                    override fun onAdClick() = dismiss()
                    override fun onAdTimeOut() = dismiss()
                    override fun onAdClose() = dismiss()
                })
        }
        return binding.root
    }

    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        when (val host = activity) {
            is HomeActivity -> host.closeSplash()
            is MainActivity -> host.onSplashAdDismiss()
            is SplashAdActivity -> {
                // SplashAdActivity only hosts the ad, so HomeActivity replaces it and it finishes.
                startActivity(Intent(host, HomeActivity::class.java))
                host.finish()
            }
        }
    }
}
