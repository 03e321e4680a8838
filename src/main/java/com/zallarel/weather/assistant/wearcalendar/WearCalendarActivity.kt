/*
 * Shows a month calendar of outfit pictures above a list of that month's entries, loading each
 * month through WearCalendarViewModel. The shared state is the currYear/currMonth pair: month
 * changes in the embedded CalendarFragment and global calendar update events reload it, and the
 * wearCalendar observer only applies results whose year and month still match it. Tapping a day
 * opens the detail screen when that day has a submitId. Tapping today without one either resumes a
 * saved draft in ImgEditActivity or offers camera/album capture, whose results are forwarded to
 * ImgEditActivity.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.dialog.TakePictureDialog
import com.zallarel.weather.R
import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.assistant.WeatherAssistantGlobalViewModel
import com.zallarel.weather.assistant.img.ImgEditActivity
import com.zallarel.weather.assistant.img.selector.PictureSelectorUtils
import com.zallarel.weather.databinding.ActivityWeatherAssistantWearCalendarBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import java.util.Calendar

class WearCalendarActivity : WeatherBaseActivity() {
    private lateinit var binding: ActivityWeatherAssistantWearCalendarBinding
    private lateinit var viewModel: WearCalendarViewModel
    private var loadingProgressBar: ProgressDialogCycle? = null

    var currYear = 0
    var currMonth = 0
    private lateinit var adapter: WearAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before initView, which reads CalendarUtil.today to choose the starting month.
        CalendarUtil.updateToday()

        binding = ActivityWeatherAssistantWearCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            init()
        }

        initView()
    }

    fun initView() {
        currYear = CalendarUtil.today[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding 1 stores a 1–12 month (index 0 becomes 1); every
        // load and comparison below uses this form.
        currMonth = CalendarUtil.today[Calendar.MONTH] + 1

        viewModel = ViewModelProvider(this).get(WearCalendarViewModel::class.java)
        binding.titleBar.title.text = "穿搭日历"
        binding.titleBar.title.setTextColor(Color.parseColor("#212223"))
        binding.titleBar.goBack.setImageResource(R.mipmap.icon_back_black)
        binding.titleBar.goBack.setOnClickListener {
            finish()
        }

        initCalendar()
        initWearList()

        // An event with no submitId always reloads. One with a submitId reloads only when the
        // first two elements of its submitTime equal currYear and currMonth, or when submitTime is
        // not a date time (both values fall back to -1).
        WeatherAssistantGlobalViewModel.calendarUpdateFlag.observe(this) {
            // isDateTime is checked before indexing submitTime; when it fails, year and month both
            // become -1.
            val year = if (CalendarUtil.isDateTime(it?.submitTime)) it?.submitTime?.get(0) else -1
            val month = if (CalendarUtil.isDateTime(it?.submitTime)) it?.submitTime?.get(1) else -1

            if (it?.submitId == null) {
                Log.d("test", "------")
                loadData()
            } else {
                if ((year == currYear && month == currMonth) || (year == -1 && month == -1)) {
                    Log.d("test", "------")
                    loadData()
                }
            }
        }
    }

    fun loadData() {
        if (isFinishing) return
        // Closes any earlier progress dialog before creating a new one, so repeated reloads leave
        // a single dialog on screen; the wearCalendar observer closes it when a result arrives.
        loadingProgressBar?.quit()
        loadingProgressBar = ProgressDialogCycle(this)
        loadingProgressBar?.show()
        viewModel.load(currYear, currMonth)
    }

    /**
     * Connects month navigation in the CalendarFragment hosted at R.id.fcv to loading, and renders
     * each accepted month into both the fragment and the list.
     */
    fun initCalendar() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fcv) as CalendarFragment
        fragment.monthChangeListener = (object : CalendarFragment.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                currYear = year
                currMonth = month
                // Month changes load without the progress dialog, unlike loadData.
                viewModel.load(currYear, currMonth)
            }
        })

        viewModel.wearCalendar.observe(this) { wearCalendarModel ->
            loadingProgressBar?.quit()

            // Results for any month other than currYear/currMonth are dropped, so a late response
            // after fast month switching cannot overwrite the visible month; the dialog is closed
            // either way.
            if (wearCalendarModel != null && (wearCalendarModel.year == currYear && wearCalendarModel.month == currMonth)) {
                // The listener is replaced on each accepted result, and it resolves days through
                // viewModel.getSubmitId at click time. Days with no submitId that are not today do
                // nothing.
                fragment.dayClickListener = (object : CalendarMonthFragment.OnDayClickListener {
                    override fun onDayClick(year: Int, month: Int, dayData: DayData) {
                        val detailModel = viewModel.getSubmitId(year, month, dayData.day)
                        val submitId = detailModel?.submitId
                        if (!submitId.isNullOrBlank()) {
                            val intent = Intent(this@WearCalendarActivity, WearDetailActivity::class.java)
                            intent.putExtra("submitId", submitId)
                            startActivity(intent)
                        } else if (dayData.isToday) {
                            if (WearDetailModel.loadTodayDraft() != null) {
                                startActivity(
                                    Intent(
                                        this@WearCalendarActivity,
                                        ImgEditActivity::class.java
                                    )
                                )
                            } else {
                                showImgOptionDialog()
                            }
                        }
                    }
                })
                // Passes the earliest available year/month, the shown month and its day-to-picture
                // data for the fragment to draw.
                fragment.updateMonthInfo(
                    wearCalendarModel.earLeastYear,
                    wearCalendarModel.earLeastMonth,
                    wearCalendarModel.year,
                    wearCalendarModel.month,
                    wearCalendarModel.dayAndPicUrls
                )
                // A null or empty calenderList shows tvEmpty and hides the list; otherwise the
                // list is shown with the new items.
                if (wearCalendarModel.calenderList.isNullOrEmpty()) {
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.rvWear.visibility = View.GONE
                } else {
                    binding.tvEmpty.visibility = View.GONE
                    binding.rvWear.visibility = View.VISIBLE
                    adapter.submitList(wearCalendarModel.calenderList)
                }
            }
        }
    }

    fun initWearList() {
        adapter = WearAdapter().apply {
            onItemClickListener = (object : WearAdapter.OnItemClickListener {
                override fun onClick(item: WearListItemModel) {
                    val intent = Intent(this@WearCalendarActivity, WearDetailActivity::class.java)
                    intent.putExtra("submitId", item.submitId)
                    startActivity(intent)
                }
            })
        }
        // Guards against stacking a second decoration if initWearList runs again.
        if (binding.rvWear.itemDecorationCount == 0) {
            binding.rvWear.addItemDecoration(WearItemDecoration())
        }
        binding.rvWear.adapter = adapter
    }
    fun openAssistCamera() {
        PictureSelectorUtils.openCamera(this, listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                analyticalSelectResults(result)
            }

            override fun onCancel() {
                Log.d("ImgOptionDialog", "cancel")
            }
        })
    }

    /**
     * Camera and album choices both end in analyticalSelectResults; showing the dialog also
     * records a show event.
     */
    fun showImgOptionDialog() {
        val dialog = TakePictureDialog(this)
        dialog.setOnCameraClick {
            openAssistCamera()
        }
        dialog.setOnAlbumClick {
            openAssistAlbum()
        }
        dialog.show()
        FWStatisticsManager.getInstance()
            .onShowEvent(this, "wear_calender_pick_image_show")
    }
    fun openAssistAlbum() {
        PictureSelectorUtils.openAlbum(
            this,
            listener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    analyticalSelectResults(result)
                }
                override fun onCancel() {
                    Log.d("ImgOptionDialog", "cancel")
                }
            }
        )
    }
    /**
     * 选择照片结果回调
     */
    fun analyticalSelectResults(result: ArrayList<LocalMedia>?) {
        // A null or empty selection returns without opening the editor.
        if (result.isNullOrEmpty()) return
        // Processes the selection before the same list is passed to ImgEditActivity as
        // "selectorList".
        PictureSelectorUtils.analyticalSelectResults(this, result)
        val intent = Intent(this,ImgEditActivity::class.java)
        intent.putParcelableArrayListExtra("selectorList", result)
        startActivity(intent)
    }
}
