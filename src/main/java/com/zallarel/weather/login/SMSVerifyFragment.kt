/*
 * Shows the SMS code entry screen inside SMSSendActivity, with a 60-second resend countdown driven
 * by a Handler that re-posts message 1 each second until countSec reaches zero. Typing exactly six
 * characters enables the send button. The button registers with the phone number and code on an IO
 * coroutine, then clears the weather cache. If the server returns no cities it runs
 * FavoriteCitySync; otherwise it installs the fetched cities on the main thread. The outcome is
 * reported on the main thread, and initView and its click handlers cast the host activity to
 * SMSSendActivity.
 */
package com.zallarel.weather.login

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentSmsVerifyBinding
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.CollectedCitiesRequest
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SMSVerifyFragment : Fragment() {

    val TAG = SMSVerifyFragment::class.java.simpleName

    lateinit var binding: FragmentSmsVerifyBinding
    /**
     * Seconds left before resend is allowed; countDown decrements before displaying, so starting
     * from 60 the first label shown is 59s.
     */
    var countSec = 60
    var sendAgain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSmsVerifyBinding.inflate(LayoutInflater.from(activity))
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        // Drops pending tick messages so countDown does not run and touch binding after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun initView() {
        val phoneNumber = (requireActivity() as SMSSendActivity).phoneNumber
        binding.phoneNumber.text =
            String.format(ResourceProvider.getString(requireActivity(), R.string.sms_send_to), phoneNumber)
        binding.goBack.setOnClickListener {
            (requireActivity() as SMSSendActivity).navigateToSmsSendFragment()
        }
        // Resend asks the activity to retry, locks the button and restarts the countdown from 60.
        binding.tvResend.setOnClickListener {
            (activity as SMSSendActivity).retry()
            binding.tvResend.isClickable = false
            countSec = 60
            countDown()
        }
        // The button starts locked; only countDown reaching zero unlocks it.
        binding.tvResend.isClickable = false
        binding.code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enable sending; shorter or longer input, or null,
                // disables it.
                binding.sendBtn.isEnabled = s?.length == 6
            }

        })
        binding.sendBtn.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // toInt throws on non-numeric input or values outside Int range; that
                    // exception lands in the catch below and its message is toasted.
                    UserManager.getInstance().registerBySMS(phoneNumber!!, binding.code.text.toString().toInt())
                    CityWeatherCacher.getInstance().clearCache()
                    val collectedCities = loadCollectedCities()
                    // A null or empty list, which loadCollectedCities also yields on any request
                    // error, falls back to FavoriteCitySync; otherwise the server list replaces
                    // the local favorites.
                    if (collectedCities.isNullOrEmpty()) {
                        FavoriteCitySync(null).sync()
                    } else {
                        withContext(Dispatchers.Main) {
                            // These writes run on Main; setCities comes before saveToDB and
                            // setCurrent(0), which selects the first fetched city.
                            FFCache.cacheIn(
                                "LOCATION_TYPE",
                                0,
                                true
                            )
                            FFCache.cacheIn("adjustment_location_lat", "0", true)
                            FFCache.cacheIn("adjustment_location_lon", "0", true)
                            FavoriteCityViewModel.setCities(collectedCities.toMutableList())
                            FavoriteCityViewModel.saveToDB()
                            FavoriteCityViewModel.setCurrent(0)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // Guards the toast because the fragment may have been detached while the
                        // coroutine ran.
                        if (isAdded) {
                            ToastUtils.getInstance().showToast(requireActivity(), "登录成功！")
                        }
                        (activity as SMSSendActivity).onLoginSuccess()
                    }
                } catch (e: Exception) {
                    // Any exception from registration, cache clearing or city loading ends here;
                    // the user sees its message, or an empty toast if it has none.
                    Logger.w(TAG, "--->login fail: ${e.message}")
                    withContext(Dispatchers.Main) {
                        if (isAdded) {
                            ToastUtils.getInstance().showToast(requireActivity(), e.message?: "")
                        }
                    }
                }
            }
        }
        countDown()
    }

    // Message 1 triggers the next countdown tick
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                countDown()
            }
        }
    }

    /**
     * When time is left, one tick decrements, shows the remaining seconds with an "s" suffix and
     * schedules the next tick one second later. At zero it shows the send-again text and unlocks
     * resend instead of rescheduling.
     */
    fun countDown() {
        if (countSec <= 0) {
            binding.tvResend.setText(R.string.send_again)
            sendAgain = true
            binding.tvResend.isClickable = true
            return
        }
        countSec--
        binding.tvResend.text = countSec.toString() + "s"
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * Wraps the callback request in a suspend call: a response is cast to an array of
     * FavoriteCity, and any error resumes with an empty array rather than throwing.
     */
    suspend fun loadCollectedCities(): Array<FavoriteCity>? = suspendCoroutine {
        CollectedCitiesRequest().send(object : HttpCallback<Any> {
            override fun onResponse(respData: Any) {
                it.resume(respData as Array<FavoriteCity>)
            }

            override fun onError(errCode: Int, errMsg: String) {
                it.resume(arrayOf())
            }
        })
    }

}
