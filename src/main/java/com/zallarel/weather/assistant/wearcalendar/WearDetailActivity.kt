/*
 * Shows one saved wear-calendar entry. It reads a submitId from the launching intent, asks
 * WearDetailViewModel to load that entry, and fills an image pager with a page counter plus
 * weather, mood and date/city text. The more button opens a popup: its edit row is shown only for
 * entries submitted today and starts ImgEditActivity, and its delete row goes through the view
 * model. The screen closes itself when the view model reports a successful delete, or when the
 * shared global update flag names the same submitId.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.weather.R
import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.assistant.WeatherAssistantGlobalViewModel
import com.zallarel.weather.assistant.getDp
import com.zallarel.weather.assistant.img.ImgEditActivity
import com.zallarel.weather.assistant.img.selector.ImgType
import com.zallarel.weather.assistant.img.selector.QwWearImg
import com.zallarel.weather.databinding.ActivityWeatherAssistantWearDetailBinding
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class WearDetailActivity : WeatherBaseActivity() {

    lateinit var binding: ActivityWeatherAssistantWearDetailBinding
    lateinit var loadingProgressBar: ProgressDialogCycle
    lateinit var viewModel: WearDetailViewModel
    /**
     * Null when the intent extra is missing or blank; it is matched against global update events
     * and passed on by the edit and delete actions.
     */
    var submitId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherAssistantWearDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //沉浸式状态栏
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            init()
        }
        initView()
    }

    fun initView() {
        viewModel = ViewModelProvider(this)[WearDetailViewModel::class.java]
        // Any global detail update whose submitId equals this one finishes the screen, so an
        // edited entry is not left on display.
        WeatherAssistantGlobalViewModel.detailUpdateFlag.observe(this) {
            if (it.submitId == submitId) {
                finish()
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        viewModel.wearDetail.observe(this) {
            // Every emission dismisses the spinner first; a null detail then leaves the current
            // content untouched.
            loadingProgressBar.quit()
            if (it == null) {
                return@observe
            }
            showContent(it)
        }
        viewModel.wearDetailDeleteStatus.observe(this) {
            if (it) {
                finish()
            }
        }
        loadData()
    }


    fun loadData() {
        if (isFinishing) return
        val favoriteCity = FavoriteCityViewModel.currentCity
        submitId = intent.getStringExtra("submitId")
        // A blank extra is normalised to null, so no spinner or load starts and the popup actions
        // skip their calls.
        if (submitId.isNullOrBlank()) {
            submitId = null
        }
        submitId?.let { id ->
            ProgressDialogCycle(this).apply {
                showDelayed()
            }.also {
                loadingProgressBar = it
            }
            // Loading needs a current favourite city; without one the spinner is dismissed and no
            // request is made.
            if (favoriteCity != null) viewModel.load(id) else loadingProgressBar.quit()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showContent(wearDetailModel: WearDetailModel) {
        binding.vpImg.offscreenPageLimit = 1
        val picUrls = wearDetailModel.picUrls
        if (picUrls != null) {
            binding.tvPageNum.visibility = View.VISIBLE
            binding.vpImg.visibility = View.VISIBLE
            // Each server URL becomes one pager page, in list order.
            val listImg =
                ArrayList<QwWearImg>().apply { picUrls.forEach { add(QwWearImg(ImgType.SERVER_IMG, server = it)) } }
            binding.vpImg.adapter = ImgAdapter(listImg)
            binding.vpImg.adapter = binding.vpImg.adapter
            // The counter is 1-based, so the first of three images reads "1/3".
            binding.tvPageNum.text = "${binding.vpImg.currentItem + 1}/${listImg.size}"
            binding.vpImg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tvPageNum.text = "${position + 1}/${listImg.size}"
                }
            })
        } else {
            binding.tvPageNum.visibility = View.GONE
            binding.vpImg.visibility = View.GONE
        }
        (wearDetailModel.weatherDesc.orEmpty() + wearDetailModel.dressDesc.orEmpty()).let {
            // Weather and dressing text are joined with no separator, and the view is hidden when
            // both are null or blank.
            if (it.isBlank()) {
                binding.tvWeatherDesc.visibility = View.GONE
            } else {
                binding.tvWeatherDesc.visibility = View.VISIBLE
                binding.tvWeatherDesc.text = it
            }
        }
        if (wearDetailModel.userMood.isNullOrBlank()) {
            binding.tvMoodDesc.visibility = View.GONE
        } else {
            binding.tvMoodDesc.visibility = View.VISIBLE
            binding.tvMoodDesc.text = wearDetailModel.userMood
        }
        // The date and city are joined by a space; with a null submitTime the text is just a space
        // followed by the city.
        binding.tvDateCity.text =
            wearDetailModel.submitTime?.let { CalendarUtil.getDateStr(it) }.orEmpty() + " " + wearDetailModel.cityName.orEmpty()
        binding.ivMore.setOnClickListener {
            // Whether the entry is from today is worked out at click time, so a screen left open
            // past midnight drops the edit option.
            popMenu(
                CalendarUtil.isSameDay(
                    wearDetailModel.submitTime?.let { CalendarUtil.toCalendar(it) },
                    CalendarUtil.today
                )
            )
        }
    }

    fun popMenu(isTodayDetail: Boolean) {
        val view = layoutInflater.inflate(R.layout.pop_wear_detail_menu, null)
        val llEdit = view.findViewById<LinearLayoutCompat>(R.id.ll_edit)
        val vDivider = view.findViewById<View>(R.id.v_divider)
        val llDel = view.findViewById<LinearLayoutCompat>(R.id.ll_delete)
        if (!isTodayDetail) {
            llEdit.visibility = View.GONE
            vDivider.visibility = View.GONE
        } else {
            llEdit.visibility = View.VISIBLE
            vDivider.visibility = View.VISIBLE
        }
        // The popup is 126dp wide, sized to its content in height, and focusable.
        val popupWindow = PopupWindow(view, 126.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        if (llEdit.visibility == View.VISIBLE) {
            // The edit listener is attached only when the row is visible, which is only for
            // today's entries.
            llEdit.setOnClickListener {
                submitId?.also {
                    val intent = Intent(this, ImgEditActivity::class.java)
                    intent.putExtra("submitId", it)
                    startActivity(intent)
                }
                popupWindow.dismiss()
            }
        }
        llDel.setOnClickListener {
            submitId?.also {
                viewModel.delete(it)
            }
            popupWindow.dismiss()
        }
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this@WearDetailActivity, R.mipmap.bg_pop))
        // Anchored below the more icon at its end edge, shifted 8dp horizontally and 14dp upward
        // so it overlaps the icon.
        PopupWindowCompat.showAsDropDown(
            popupWindow,
            binding.ivMore,
            8.getDp(),
            (-14).getDp(),
            Gravity.END
        )
    }
}
