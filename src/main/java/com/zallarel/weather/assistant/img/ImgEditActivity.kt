/*
 * Screen for composing or editing a daily outfit post: photos in a four-column grid, a weather
 * line, a single choice of dress preset, a mood text of up to 150 characters, and a location
 * choice. On start it reads an optional submitId and preselected media from the intent, then asks
 * ImgEditViewModel to load. The imgEditPre result fills the form through showContent. Publishing
 * requires a logged-in user and reads the form back into a WearDetailModel through makeWearDetail.
 * submitResult then closes the screen, and for a new post it also opens the calendar. For a new,
 * unpublished post, leaving the screen offers to save or clear a draft.
 */
package com.zallarel.weather.assistant.img

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.norlevio.ffutils.cache.FFCache
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.ToastUtils
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.dialog.TakePictureDialog
import com.zallarel.weather.R
import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.assistant.getDp
import com.zallarel.weather.assistant.WeatherAssistantGlobalViewModel
import com.zallarel.weather.assistant.img.selector.FullyGridLayoutManager
import com.zallarel.weather.assistant.img.selector.GlideEngine
import com.zallarel.weather.assistant.img.selector.GridImgAdapter
import com.zallarel.weather.assistant.img.selector.ImgType
import com.zallarel.weather.assistant.img.selector.PictureSelectorUtils
import com.zallarel.weather.assistant.img.selector.QwWearImg
import com.zallarel.weather.assistant.wearcalendar.CalendarUtil
import com.zallarel.weather.assistant.wearcalendar.WearCalendarActivity
import com.zallarel.weather.assistant.wearcalendar.WearDetailModel
import com.zallarel.weather.databinding.ActivityWeatherAssistantImgsEditBinding
import com.zallarel.weather.login.LoginHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel

import java.util.Calendar

class ImgEditActivity : WeatherBaseActivity() {

    /**
     * Inflated in onCreate before initView; every view access below goes through it.
     */
    lateinit var binding: ActivityWeatherAssistantImgsEditBinding

    lateinit var viewModel: ImgEditViewModel
    /**
     * Id of an existing entry being edited. Null marks a new post, and a blank extra is normalised
     * to null in initView. This value decides whether location is editable, whether back offers a
     * draft, and whether success opens the calendar.
     */
    var submitId: String? = null
    /**
     * Copied from the loaded model and passed unchanged into the WearDetailModel built for publish
     * and draft.
     */
    var submitTime: ArrayList<Int>? = null
    /**
     * Filled from the view-model's submitIdAfterLogin LiveData. When non-null it makes publish ask
     * before replacing today's entry, and it also serves as the id when submitId is null.
     */
    var submitIdAfterLogin: String? = null

    /**
     * Assigned in showContent; it keeps the character counter under the mood field in step with
     * the text.
     */
    lateinit var textWatcher: TextWatcher

    /**
     * Backing list handed to GridImgAdapter, seeded with any media passed in the intent as
     * LOCAL_IMG entries.
     */
    val imgs = ArrayList<QwWearImg>()

    /**
     * 位置选择
     * 1 选择预设位置 2 不展示位置 其他 添加地点
     */
    var locationOption: Int = LocationOptionDialog.OPTION_LOCATION_CITY

    /**
     * Created in initImgRv. Every later use is null-safe, so the picker and grid helpers quietly
     * do nothing if it is missing.
     */
    var adapter: GridImgAdapter? = null

    /**
     * Set in publish just before the request, and read back by the submitResult observer to update
     * the global state on success.
     */
    lateinit var detail: WearDetailModel

    /**
     * Assigned at the end of initView, after the observers that call quit() on it. That order
     * works because LiveData only dispatches once the activity is at least started, which is after
     * onCreate returns.
     */
    lateinit var loadingProgressBar: ProgressDialogCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshes the calendar helper's notion of today before anything compares dates with it,
        // which showContent does through isSameDay.
        CalendarUtil.updateToday()
        binding = ActivityWeatherAssistantImgsEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
        initView()
    }

    /**
     * Registers all view-model observers before starting the load, so the first results reach the
     * form.
     */
    fun initView() {
        submitId = intent.getStringExtra("submitId")
        // A blank id is treated as no id, so every later check on submitId == null covers both
        // cases.
        if (submitId.isNullOrBlank()) {
            submitId = null
        }
        val selectorList = intent.getParcelableArrayListExtra<LocalMedia>("selectorList")
        if (!selectorList.isNullOrEmpty()) {
            imgs.addAll(selectorList.map { QwWearImg(ImgType.LOCAL_IMG, local = it) })
        }

        val currentCity = FavoriteCityViewModel.getCurrentCity()
        viewModel = ViewModelProvider(this)[ImgEditViewModel::class.java]
        binding.run {
            titleBar.title.text = ""
            titleBar.action.text = "发布"
            titleBar.action.setOnClickListener {
                publish()
            }
            titleBar.goBack.setOnClickListener {
                onBackPressed()
            }
        }
        initImgRv()
        viewModel.submitIdAfterLogin.observe(this) {
            submitIdAfterLogin = it
        }
        viewModel.submitResult.observe(this) { result ->
            loadingProgressBar.quit()
            // Only a true result closes the screen. On false or null the loader is dismissed and
            // the form stays open for another try.
            if (result == true) {
                WeatherAssistantGlobalViewModel.updateWear(detail)
                // Only a freshly created post leads on to the calendar screen; an edited entry
                // just finishes.
                if (submitId == null) {
                    startActivity(Intent(this, WearCalendarActivity::class.java))
                }
                finish()
            }
        }
        viewModel.imgEditPre.observe(this) { imgEditModel ->
            loadingProgressBar.quit()
            submitTime = imgEditModel?.submitTime
            showContent(imgEditModel)
        }
        viewModel.log.observe(this) {
            if (!it.isNullOrBlank()) {
                ToastUtils.showToast(this, it)
            }
        }
        loadingProgressBar = ProgressDialogCycle(this).also {
            it.show()
        }
        // The current city is fetched before the view model and passed into the load alongside the
        // possibly null submitId.
        viewModel.load(submitId, currentCity)
    }

    fun initImgRv() {
        val layoutManager =
            FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.rv.layoutManager = layoutManager
        (binding.rv.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        binding.rv.addItemDecoration(
            GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 1f), false)
        )
        adapter = GridImgAdapter(this, imgs).also {
            it.setItemClickListener(object : GridImgAdapter.OnItemClickListener {
                override fun openPicture() {
                    showImgOption()
                }

                override fun onItemClick(v: View?, position: Int) {
                    // Preview works on the adapter's LocalMedia view of the grid. With nothing to
                    // show, the tap is ignored.
                    val medias = adapter?.data2LocalData
                    if (medias.isNullOrEmpty()) {
                        return
                    }
                    val selectorStyle = PictureSelectorStyle().also { style ->
                        val selectMainStyle = style.selectMainStyle
                        selectMainStyle.statusBarColor = ResourceProvider.getColor(
                            this@ImgEditActivity, R.color.black
                        )
                    }
                    PictureSelector.create(this@ImgEditActivity)
                        .openPreview()
                        .setImageEngine(GlideEngine)
                        .setSelectorUIStyle(selectorStyle)
                        .startActivityPreview(position, false, medias)
                }
            })
            // Caps the grid at nine pictures; openAssistAlbum and analyticalSelectResults both
            // derive their counts from this limit.
            it.selectMax = 9
        }
        binding.rv.adapter = adapter
    }

    /**
     * A logged-in user publishes. Anyone else gets a login flow plus an observer that reacts to
     * the outcome.
     */
    fun publish() {
        val loginUser = UserManager.getInstance().getUser()
        if (loginUser != null && loginUser.isLogin) {
            detail = makeWearDetail()
            // Publishing needs at least one photo, so it stops here with a toast when the built
            // detail has none.
            if (detail.picUrlsLocal.isNullOrEmpty()) {
                ToastUtils.showToast(this, "至少发布一张照片哟")
                return
            }
            // A known id for today means a post already exists, so the request only goes out after
            // the user confirms the replacement.
            if (submitIdAfterLogin != null) {
                //已经发布
                NormalDialog(this).also { dialog ->
                    dialog.setTitle("提示")
                    dialog.setContent("是否更换今日已发布的穿搭信息？")
                    dialog.setCancel("取消")
                    dialog.setConfirm("确认")
                    dialog.setClickListener(object : DialogClickListener {
                        override fun onConfirm() {
                            loadingProgressBar.show()
                            viewModel.publish(detail)
                        }

                        override fun onCancel() {
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
                FWStatisticsManager.instance.onShowEvent(this, "user_base_info_show")
            } else {
                loadingProgressBar.show()
                viewModel.publish(detail)
            }
            // This flag is written once the photo check passes, whether or not the confirmation is
            // accepted or the request succeeds.
            FFCache.cacheIn("key_assistant_need_update", true)
        } else {
            // After a successful login, today's entry is looked up through getByDate. On logout
            // the cached id is cleared, so the next publish is treated as new.
            UserManager.getInstance().observable().observe(this) {
                if (it != null && it.isLogin) {
                    viewModel.getByDate()
                } else {
                    submitIdAfterLogin = null
                }
            }
            LoginHelper(this).login()
        }
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    fun showContent(imgEditModel: ImgEditModel?) {
        if (imgEditModel != null) {
            // Counter example: 12 characters gives "12/150", and the span covers the first length
            // minus 4 characters, here "12". The colour is grey for 0, dark for 1 to 149, and red
            // from 150 up.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    val str = SpannableString("$length/150")
                    str.setSpan(
                        if (length == 0) ForegroundColorSpan(Color.parseColor("#999999")) else if (length in 1..149) ForegroundColorSpan(
                            Color.parseColor(
                                "#333333"
                            )
                        ) else ForegroundColorSpan(Color.parseColor("#F24949")),
                        0,
                        str.length - 4,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvNum.text = str
                }
            }
            // Read-only mode applies to an existing entry whose submitTime is not today. In that
            // mode adding photos, choosing a dress and editing the mood are all switched off.
            val notToday = !imgEditModel.submitId.isNullOrBlank() && !CalendarUtil.isSameDay(
                CalendarUtil.toCalendar(imgEditModel.submitTime),
                Calendar.getInstance()
            )
            //localPics
            imgEditModel.getLocalPics()?.let {
                adapter?.canAdd = !notToday
                adapter?.setList(it)
                adapter?.notifyDataSetChanged()
            }
            //weather
            binding.tvWeather.text = imgEditModel.weather
            //wear btn
            binding.flWear.removeAllViews()
            imgEditModel.dressEnumList?.forEach {
                val wearBtn = makeWearBtn(it)
                wearBtn.isEnabled = !notToday
                binding.flWear.addView(wearBtn)
            }
            //userMood
            binding.et.isEnabled = !notToday
            val tvNum: TextView = binding.tvNum
            if (!notToday) {
                // Removing before adding keeps exactly one registration of this watcher when
                // showContent runs more than once.
                binding.et.removeTextChangedListener(textWatcher)
                binding.et.addTextChangedListener(textWatcher)
            }
            tvNum.visibility = if (notToday) View.GONE else View.VISIBLE
            // The text is set after the watcher is attached, so the counter is updated immediately
            // for an existing mood.
            binding.et.setText(imgEditModel.userMood)
            binding.et.setOnTouchListener { v, event ->
                if (v.id == R.id.et) {
                    // While the text is taller than maxLines, the parent is asked not to intercept
                    // touches, so the field scrolls itself. The request is released on ACTION_UP.
                    if (canVerticalScroll(binding.et)) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Returning false lets the EditText still handle the event normally, including
                // focus and cursor placement.
                false
            }
            //location
            binding.tvLocation.text = imgEditModel.cityName ?: "不显示位置"
            // An empty city name means the loaded entry hides its location; otherwise the preset
            // city is shown.
            locationOption = if (imgEditModel.cityName.isNullOrEmpty()) LocationOptionDialog.OPTION_LOCATION_HIDE else LocationOptionDialog.OPTION_LOCATION_CITY
        }
        // Runs even when the model is null, so the enabled state of the location row is always
        // set.
        initLocationEnable()
    }

    fun canVerticalScroll(editText: EditText): Boolean {
        // Compares against the maxLines setting; an EditText with no line limit never reports
        // scrollable here.
        return editText.lineCount > editText.maxLines
    }

    /**
     * 初始化位置编辑入口，仅新发布（无 submitId）时可修改位置
     */
    fun initLocationEnable() {
        // The model is captured once here, so the CITY option below shows the city name as it was
        // when this method ran.
        val imgEditModel = viewModel.imgEditPre.value
        // Location can only be changed for a new post; for an edited entry the row is disabled and
        // the link arrow hidden.
        binding.llLocation.isEnabled = submitId == null
        binding.ivLocationLink.visibility =
            if (binding.llLocation.isEnabled) View.VISIBLE else View.GONE
        if (binding.llLocation.isEnabled) {
            binding.tvLocation.text = imgEditModel?.cityName ?: "不显示位置"
            binding.llLocation.setOnClickListener {
                val dialog = LocationOptionDialog(this, imgEditModel?.cityName)
                dialog.callback = (object : LocationOptionDialog.LocationOptionCallback {
                    override fun onOptionSelect(option: Int) {
                        locationOption = option
                        // OPTION_LOCATION_CITY shows the preset city and OPTION_LOCATION_HIDE
                        // shows the hidden label. Any other option shows the add-place prompt.
                        when (locationOption) {
                            LocationOptionDialog.OPTION_LOCATION_CITY -> {
                                binding.tvLocation.text = imgEditModel?.cityName
                            }

                            LocationOptionDialog.OPTION_LOCATION_HIDE -> {
                                binding.tvLocation.text = "不显示位置"
                            }

                            else -> {
                                binding.tvLocation.text = "添加地点"
                            }
                        }
                    }
                })
                // The dialog opens with the current choice marked, so reopening it reflects the
                // last selection.
                dialog.updateLocationSelectStatus(locationOption)
                dialog.show()
                FWStatisticsManager.instance.onShowEvent(
                    this,
                    "wear_assist_location_opt_show"
                )
            }
        }
    }

    /**
     * 图片选择
     */
    fun showImgOption() {
        // Camera and album are offered from one dialog; both routes end in
        // analyticalSelectResults.
        val dialog = TakePictureDialog(this).also {
            it.setOnCameraClick {
                openAssistCamera()
            }
            it.setOnAlbumClick {
                openAssistAlbum()
            }
        }
        dialog.show()
        FWStatisticsManager.instance.onShowEvent(this, "wear_assist_edit_image_show")
    }

    fun openAssistCamera() {
        // The current local selection is passed to the camera helper together with the callback
        // that rebuilds the grid.
        PictureSelectorUtils.openCamera(this, adapter?.localData, object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                analyticalSelectResults(result)
            }

            override fun onCancel() {
                Log.d("ImgOptionDialog", "cancel")
            }
        })
    }

    fun openAssistAlbum() {
        // Server images keep their slots, so only the remainder is offered to the album. Example:
        // with selectMax 9, 3 server images and 2 local ones, the limit is 9 - 3 = 6. The current
        // local picks are passed in, so the result can replace them.
        val maxSelectLimit = adapter?.let { it.selectMax - (it.data.size - it.localData.size) }
        // With no adapter or no free slots, the album is not opened at all.
        if (maxSelectLimit != null && maxSelectLimit > 0) {
            PictureSelectorUtils.openAlbum(this, adapter?.localData, object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    analyticalSelectResults(result)
                }

                override fun onCancel() {
                    Log.d("ImgOptionDialog", "cancel")
                }
            }, maxSelectLimit)
        }
    }

    /**
     * local selected images
     */
    fun analyticalSelectResults(result: java.util.ArrayList<LocalMedia>?) {
        // An empty or null result leaves the grid as it was.
        if (result.isNullOrEmpty()) {
            return
        }
        PictureSelectorUtils.analyticalSelectResults(this, result)
        val originSize = adapter?.data?.size ?: 0
        val originLocalSize = adapter?.localData?.size ?: 0
        // Server images are assumed to occupy the first positions, so local items start at index
        // originServerSize.
        val originServerSize = originSize - originLocalSize
        val previousNotify: Boolean =
            adapter != null && result.size + originServerSize == adapter!!.selectMax
        adapter?.notifyItemRangeRemoved(originServerSize, if (previousNotify) originLocalSize + 1 else originLocalSize)
        /** Retain the image downloaded from the server, move out the local selected image */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and newer the local entries are removed in place. Older versions rebuild
            // the list from the SERVER_IMG entries only.
            adapter?.data?.removeIf {
                it.type == ImgType.LOCAL_IMG && it.local != null
            }
        } else {
            val serverData = adapter?.data?.filter {
                it.type == ImgType.SERVER_IMG
            }
            adapter?.data?.clear()
            if (serverData != null) {
                adapter?.data?.addAll(serverData)
            }
        }
        val qwWearImgs = result.map {
            QwWearImg(ImgType.LOCAL_IMG, it)
        }
        // The new picks are appended after the server images and reported as one inserted range at
        // the same start index.
        adapter?.data?.addAll(qwWearImgs)
        adapter?.notifyItemRangeInserted(originServerSize, result.size)
    }

    /**
     * Builds one preset button as a CheckBox styled like a chip, with its DressEnum stored in the
     * tag for getWearChecked.
     */
    fun makeWearBtn(wearBtnInfo: DressEnum): CheckBox {
        val checkBox = CheckBox(this)
        val layoutParams: ViewGroup.MarginLayoutParams =
            FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The right and bottom margins space the chips apart as the FlexboxLayout wraps them.
        layoutParams.setMargins(0, 0, getDp(12), getDp(12))
        checkBox.layoutParams = layoutParams
        checkBox.setPadding(getDp(8), getDp(5), getDp(8), getDp(5))
        checkBox.text = wearBtnInfo.desc
        checkBox.isChecked = wearBtnInfo.isSelected ?: false
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            checkBox.setTypeface(null, Typeface.NORMAL)
        }
        // Dropping the check mark leaves only the selector background and text colour to show the
        // checked state.
        checkBox.buttonDrawable = null
        checkBox.setTextColor(resources.getColorStateList(R.color.wear_btn_text_color))
        checkBox.setBackgroundResource(R.drawable.selector_bg_wear_btn)
        checkBox.tag = wearBtnInfo
        // Checking one button unchecks every other CheckBox in the row, so at most one preset is
        // chosen. Unchecking the current button leaves none chosen.
        checkBox.setOnCheckedChangeListener {
                buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                binding.flWear.children.forEach { btn ->
                    if (btn != buttonView && btn is CheckBox) {
                        btn.isChecked = false
                    }
                }
            }
        }
        return checkBox
    }

    /**
     * Returns the DressEnum of the first checked button, or null when no preset is chosen.
     */
    fun getWearChecked(): DressEnum? {
        return binding.flWear.children.find {
            val tag = it.tag as DressEnum?
            it is CheckBox && it.isChecked && tag != null
        }?.tag as DressEnum?
    }

    fun makeWearDetail(): WearDetailModel {
        // This new list shadows the field and gets a copy of the adapter's current entries, so the
        // detail does not hold the adapter's own list object.
        val imgs = ArrayList<QwWearImg>()
        val weather = binding.tvWeather.text.toString()
        val checkedWearBtnInfo = getWearChecked()
        val feelings = binding.et.text.toString()
        val imgEditModel = viewModel.imgEditPre.value
        FavoriteCityViewModel.locationCity()
        // Both server and local images go into the detail in grid order.
        adapter?.also { imgs.addAll(it.data) }
        val dressPresetType = checkedWearBtnInfo?.code
        val dressTitle = checkedWearBtnInfo?.desc
        return WearDetailModel(
            null,
            weather,
            dressPresetType,
            dressTitle,
            feelings,
            imgEditModel?.cityId,
            imgEditModel?.cityName,
            if (imgEditModel?.location.isNullOrEmpty()) {
                FavoriteCityViewModel.getCurrentCity().let {
                    "${it?.latitude},${it?.longitude}"
                }
            } else {
                imgEditModel?.location
            },
            submitTime,
            if (submitId.isNullOrBlank()) {
                if (submitIdAfterLogin.isNullOrBlank()) null else submitIdAfterLogin
            } else {
                submitId
            },
            imgs
        )
    }

    override fun onBackPressed() {
        // Only a post that is new and not yet known to the server offers a draft; every other case
        // finishes directly.
        if (submitId == null && submitIdAfterLogin == null) {
            saveDraftTip()
        } else {
            finish()
        }
    }

    fun saveDraftTip() {
        NormalDialog(this).also { dialog ->
            dialog.setTitle("提示")
            dialog.setContent("是否保存草稿")
            dialog.setCancel("直接退出")
            dialog.setConfirm("保存草稿")
            dialog.setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    // The draft is built from the form exactly as publish would build it, without
                    // the photo check.
                    viewModel.saveDraft(makeWearDetail())
                    finish()
                }

                override fun onCancel() {
                    // Choosing to quit without saving discards any stored draft before closing.
                    viewModel.clearDraft()
                    finish()
                }
            })
            dialog.show()
        }
        FWStatisticsManager.instance.onShowEvent(this, "wear_assist_draft_show")
    }
}
