/*
 * Lets the user edit one commute setting: origin and destination places, expected departure and
 * arrival times, a route strategy and whether they own a car, with its tail number. All edits go
 * into the single settingResult, which initCommuteSetting fills from an intent extra or from
 * defaults and then snapshots as JSON in originJson. The view model supplies both option lists and
 * saves the result; a successful save requests commute info, and that reply closes the screen.
 * Search results come back through resultLauncher, and isSwitch decides whether a picked place
 * becomes the origin or the destination. Leaving compares the current JSON with the snapshot and
 * asks for confirmation when they differ.
 */
package com.zallarel.weather.commute.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.commute.CommuteTimePicker
import com.zallarel.weather.commute.model.CommuteSettingOptionModel
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.commute.viewmodel.CommuteSettingViewModel
import com.zallarel.weather.databinding.ActivityCommuteSettingBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

class CommuteSettingActivity : BaseVMActivity<ActivityCommuteSettingBinding, CommuteSettingViewModel>() {

    /**
     * False while tvStartPoi acts as the origin field. Each finished swap animation flips it, so
     * when it is true tvStartPoi sits in the lower slot and feeds the destination.
     */
    var isSwitch = false
    /**
     * The observers clear and refill this same list instance rather than assigning a new one, and
     * the click listener indexes into it by adapter position.
     */
    var preferenceList: MutableList<CommuteSettingOptionModel> = mutableListOf()
    var preferenceAdapter: CommuteSettingOptionAdapter? = null
    var licenseList: MutableList<CommuteSettingOptionModel> = mutableListOf()
    var licenseAdapter: CommuteSettingOptionAdapter? = null
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    var settingResult: CommuteSettingResult = CommuteSettingResult()
    /**
     * JSON of settingResult taken once, at the end of initCommuteSetting, so goBack can tell
     * whether anything changed.
     */
    var originJson: String? = null
    override fun initImmersionBar() {
        // Makes the status bar white with dark icons and uses topView as its spacer.
        ImmersionBar.with(this, false).run {
            statusBarColor(R.color.white)
            statusBarView(mBinding.topView)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView() {
        initCommuteSetting()
        // AndroidX requires registering before the activity reaches STARTED, so this call stays in
        // setup code and not inside a click handler.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                data?.getParcelableExtra<FavoriteCity>(EXTRA_RESULT_CITY)?.let { city ->
                    val isSearchOrigin = data.getBooleanExtra(EXTRA_IS_SEARCH_ORIGIN, true)
                    if (isSearchOrigin) {
                        mBinding.tvStartPoi.text = city.poi
                        // Field and role differ once swapped: with isSwitch true, a place picked
                        // for tvStartPoi is stored as the destination.
                        if (isSwitch) {
                            CommuteSettingResult.handleDestination(settingResult, city)
                        } else {
                            CommuteSettingResult.handleOrigin(settingResult, city)
                        }
                    } else {
                        mBinding.tvEndPoi.text = city.poi
                        if (isSwitch) {
                            CommuteSettingResult.handleOrigin(settingResult, city)
                        } else {
                            CommuteSettingResult.handleDestination(settingResult, city)
                        }
                    }
                }
            }
        }
        mBinding.titleBar.run {
            // The on-screen back arrow goes through the same unsaved-changes check as the system
            // back key.
            goBack.setOnClickListener {
                goBack()
            }
            with(ViewExtensionUtil) { title.setTextStringByProvider(this@CommuteSettingActivity, R.string.commute_preferences_setting) }
        }
        mBinding.tvComplete.setOnClickListener {
            saveCommuteSetting()
        }

        mBinding.ivCommuteNavigation.setOnClickListener {
            // Swapping is pointless when both fields are blank, so the tap is ignored and no
            // statistics event is sent.
            if (mBinding.tvStartPoi.text.toString().trim().isEmpty() && mBinding.tvEndPoi.text.toString().trim()
                    .isEmpty()
            ) {
                return@setOnClickListener
            }
            FWStatisticsManager.getInstance().onClickEvent(this, "commute_setting_poi_switch_click")
            startSwitchAnimator(mBinding.tvStartPoi, mBinding.tvEndPoi, 300L)
        }
        // Reads settingResult, so initCommuteSetting has to run before these lines, as it does at
        // the top of this method.
        mBinding.tvStartPoi.setText(settingResult.originPoi ?: "")
        // Always runs the origin search for this field. The result handler then maps it to origin
        // or destination through isSwitch.
        mBinding.tvStartPoi.setOnClickListener {
            CommuteSearchActivity.originSearch(this@CommuteSettingActivity, resultLauncher)
            overridePendingTransition(R.anim.anim_search_in, R.anim.anim_search_out)
        }
        mBinding.tvEndPoi.setText(settingResult.destinationPoi ?: "")
        mBinding.tvEndPoi.setOnClickListener {
            CommuteSearchActivity.destinationSearch(this@CommuteSettingActivity, resultLauncher)
            overridePendingTransition(R.anim.anim_search_in, R.anim.anim_search_out)
        }

        // Shows the stored time, which is either the passed-in setting or the defaults from
        // initCommuteSetting.
        mBinding.tvExpectStartTime.setText(DateUtil.commuteDate(settingResult.expectDepartureTime))
        mBinding.tvExpectStartTime.setOnClickListener { showTimePicker(true) }
        mBinding.tvExpectEndTime.setText(DateUtil.commuteDate(settingResult.expectArrivalTime))
        mBinding.tvExpectEndTime.setOnClickListener { showTimePicker(false) }
        preferenceAdapter = CommuteSettingOptionAdapter(preferenceList)
        preferenceAdapter?.run {
            commonItemClickListener = object : CommonItemClickListener {
                override fun onItemClick(position: Int) {
                    if (preferenceList.isEmpty()) {
                        return
                    }
                    // The old selection is looked up before the flags are cleared so that both the
                    // old and the new row get redrawn. For example, moving from index 0 to 2
                    // notifies 0 and 2.
                    val selectedItem = preferenceList.firstOrNull { it.isSelected }?:return
                    val formalSelectIndex = preferenceList.indexOf(selectedItem)
                    preferenceList.forEach {
                        it.isSelected = false
                    }
                    preferenceList[position].isSelected = true
                    notifyItemChanged(formalSelectIndex)
                    notifyItemChanged(position)
                    // The chosen option's id becomes the route strategy that is saved.
                    settingResult.strategy = preferenceList[position].optionId
                }
            }
        }
        mBinding.rvPreference.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = preferenceAdapter
        }
        mBinding.tvCarLicense.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps carTailNumber in step with every edit. setText on this field also fires
                // here.
                settingResult.carTailNumber = s?.toString()
            }

        })
        licenseAdapter = CommuteSettingOptionAdapter(licenseList)
        licenseAdapter?.run {
            commonItemClickListener = object : CommonItemClickListener {
                override fun onItemClick(position: Int) {
                    if (licenseList.isEmpty()) {
                        return
                    }
                    val selectedItem = licenseList.firstOrNull { it.isSelected }?:return
                    val formalSelectIndex = licenseList.indexOf(selectedItem)
                    licenseList.forEach {
                        it.isSelected = false
                    }
                    licenseList[position].isSelected = true
                    notifyItemChanged(formalSelectIndex)
                    notifyItemChanged(position)
                    // Choosing the car option shows the plate input and restores any tail number
                    // already held.
                    if (licenseList[position].optionId == CommuteSettingOptionModel.OPTION_HAVE_CAR) {
                        //我有车
                        mBinding.llLicenseContainer.visibility = View.VISIBLE
                        mBinding.tvCarLicense.setText(settingResult.carTailNumber ?: "")
                        settingResult.hasCar = true
                    } else {
                        //没车
                        mBinding.llLicenseContainer.visibility = View.GONE
                        settingResult.hasCar = false
                        // Dropping the car option clears the tail number, so a saved setting
                        // without a car carries none.
                        settingResult.carTailNumber = null
                    }
                }
            }
        }
        mBinding.rvCarLicense.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = licenseAdapter
        }
    }

    override fun initObserver() {
        // The new list replaces the old one in place. The first item marked selected is then
        // replayed through the click listener, so strategy is set exactly as if the user had
        // tapped it.
        mViewModel.preferenceObserve().observe(this) {
            preferenceList.clear()
            preferenceList.addAll(it)
            preferenceAdapter?.notifyDataSetChanged()
            run selectedFinish@ {
                preferenceList.forEach {
                    if (it.isSelected) {
                        preferenceAdapter?.apply {
                            commonItemClickListener?.onItemClick(preferenceList.indexOf(it))
                        }
                        // Stops after the first selected item. If items 1 and 2 were both marked,
                        // replaying 1 clears 2.
                        return@selectedFinish
                    }
                }
            }

        }
        // Same replay as above. It also shows or hides the plate input and sets hasCar from the
        // list's initial selection.
        mViewModel.carLicenseObserve().observe(this) {
            licenseList.clear()
            licenseList.addAll(it)
            licenseAdapter?.notifyDataSetChanged()
            run selectedFinish@ {
                licenseList.forEach {
                    if (it.isSelected) {
                        licenseAdapter?.apply {
                            commonItemClickListener?.onItemClick(licenseList.indexOf(it))
                        }
                        return@selectedFinish
                    }
                }
            }

        }
        mViewModel.saveSettingObserve().observe(this) {
            // A successful save does not close the screen yet. It first requests commute info, and
            // the observer below finishes.
            if (it) {
                showToast(R.string.commute_setting_success)
                mViewModel.commuteInfo()
            } else {
                showToast(R.string.commute_setting_fail)
            }
        }
        mViewModel.commuteInfoObserve().observe(this) {
            // Closes on any emitted value once the commute info request answers.
            finish()
        }
    }

    override fun initData() {
        // Passes the strategy and hasCar values held in settingResult to the option loaders.
        mViewModel.loadPreference(settingResult.strategy)
        mViewModel.loadLicense(settingResult.hasCar)
    }

    fun showTimePicker(isDeparture: Boolean) {
        // Hands the currently stored time to the picker so that it opens on that value.
        val targetTime = if (isDeparture) {
            settingResult.expectDepartureTime
        } else {
            settingResult.expectArrivalTime
        }
        XPopup.Builder(this)
            .autoDismiss(true)
            .enableDrag(false)
            .asCustom(CommuteTimePicker(this, isDeparture, targetTime, object : CommuteTimePicker.OnTimePickedListener {
                override fun onTimeSelected(hour: Int, minute: Int) {
                    if (isDeparture) {
                        mBinding.tvExpectStartTime.text = DateUtil.commuteDate(hour, minute)
                        // Both the label and settingResult are updated, keeping the screen and the
                        // saved data in step.
                        CommuteSettingResult.handleExpectDepartureTime(settingResult, hour, minute)
                    } else {
                        mBinding.tvExpectEndTime.text = DateUtil.commuteDate(hour, minute)
                        CommuteSettingResult.handleExpectArrivalTime(settingResult, hour, minute)
                    }
                }
            })).show()
    }

    @SuppressLint("Recycle")
    fun startSwitchAnimator(startView: View, endView: View, duration: Long) {
        // Traced case: start field at y=400, end field at y=520, so the difference is 120. The
        // first swap moves start 0→120 and end 0→-120. Screen positions include translation, so on
        // the next swap the difference is -120, and both views go back to 0.
        val startPos = IntArray(2)
        val endPos = IntArray(2)
        startView.getLocationOnScreen(startPos)
        endView.getLocationOnScreen(endPos)
        val moveStart = if (isSwitch) {
            ObjectAnimator.ofFloat(
                startView,
                "translationY",
                -(endPos[1] - startPos[1]).toFloat(),
                0f
            )
        } else {
            ObjectAnimator.ofFloat(
                startView,
                "translationY",
                0f,
                (endPos[1] - startPos[1]).toFloat()
            )
        }
        val moveEnd = if (isSwitch) {
            ObjectAnimator.ofFloat(endView, "translationY", (endPos[1] - startPos[1]).toFloat(), 0f)
        } else {
            ObjectAnimator.ofFloat(endView, "translationY", 0f, -(endPos[1] - startPos[1]).toFloat())
        }
        moveStart.duration = duration
        moveEnd.duration = duration
        // Only moveStart has a listener. Both animators share one duration, so its end also marks
        // the end of moveEnd.
        moveStart.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The swap button is disabled during the animation so that a second tap cannot
                // start overlapping animators from mid-flight positions.
                mBinding.ivCommuteNavigation.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                mBinding.ivCommuteNavigation.isEnabled = true
                // Hints follow the slot each view now occupies: the view that moved down asks for
                // the destination.
                if (isSwitch) {
                    (startView as TextView).setHint(R.string.input_start)
                    (endView as TextView).setHint(R.string.input_end)
                } else {
                    (startView as TextView).setHint(R.string.input_end)
                    (endView as TextView).setHint(R.string.input_start)
                }
                isSwitch = !isSwitch
                // Toggling isSwitch and reversing the result happen only after the animation ends,
                // so the stored roles match what is shown.
                CommuteSettingResult.reverseCity(settingResult)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        moveStart.start()
        moveEnd.start()

    }

    fun initCommuteSetting() {
        // An incoming setting is being edited. Its revers flag makes reverseCity run once before
        // display.
        if (intent.hasExtra(EXTRA_COMMUTE_RESULT)) {
            val extra = intent.getSerializableExtra(EXTRA_COMMUTE_RESULT)
            settingResult = extra as CommuteSettingResult
            if (settingResult.revers) {
                CommuteSettingResult.reverseCity(settingResult)
            }
        } else {
            // For a new setting, the located city, when available, becomes the default origin.
            FavoriteCityViewModel.locationCity()?.let {
                CommuteSettingResult.handleOrigin(settingResult, it)
            }
            //默认时间
            CommuteSettingResult.handleExpectDepartureTime(settingResult, CommuteSettingResult.DEFAULT_DEPARTURE_HOUR, CommuteSettingResult.DEFAULT_DEPARTURE_MIN)
            CommuteSettingResult.handleExpectArrivalTime(settingResult, CommuteSettingResult.DEFAULT_ARRIVAL_HOUR, CommuteSettingResult.DEFAULT_ARRIVAL_MIN)
        }
        // The snapshot is taken after the defaults are applied, so leaving an untouched new
        // setting needs no confirmation.
        originJson = Gson().toJson(settingResult)
    }

    fun saveCommuteSetting() {
        val json = Gson().toJson(settingResult)
        Logger.d("saveCommuteSetting", json)
        // Checks run in order — origin, destination, then plate — and the first failure shows its
        // toast and stops the save.
        if (CommuteSettingResult.originEmpty(settingResult)) {
            showToast(R.string.please_input_origin)
            return
        }
        if (CommuteSettingResult.destinationEmpty(settingResult)) {
            showToast(R.string.please_input_destination)
            return
        }
        // Without a selected license option, the save is dropped silently.
        val selectedItem = licenseList.firstOrNull { it.isSelected }?:return
        if (selectedItem.optionId == CommuteSettingOptionModel.OPTION_HAVE_CAR) {
            //我有车
            if (CommuteSettingResult.licenseEmpty(settingResult)) {
                showToast(R.string.please_input_license)
                return
            }
            // The trimmed field text replaces the stored tail number before saving.
            settingResult.carTailNumber = mBinding.tvCarLicense.text.toString().trim()
        }
        mViewModel.saveCommuteSetting(settingResult)
    }

    fun goBack() {
        if (originJson.isNullOrEmpty()) {
            finish()
        }
        // Any difference from the snapshot, such as a changed departure time, opens the confirm
        // dialog. Confirming finishes the screen, and cancelling keeps it open.
        val json = Gson().toJson(settingResult)
        if (this.originJson == json) {
            finish()
        } else {
            FWStatisticsManager.getInstance().onClickEvent(this, "commute_save_setting_show")
            XPopup.Builder(this)
                .maxWidth(DensityUtil.screenWidth(this))
                .hasShadowBg(true)
                .autoDismiss(true)
                .asConfirm(
                    ResourceProvider.getString(this, R.string.confirm_exit),
                    ResourceProvider.getString(this, R.string.setting_not_save),
                    ResourceProvider.getString(this, R.string.cancel),
                    ResourceProvider.getString(this, R.string.sure),
                    {
                        this@CommuteSettingActivity.finish()
                    }, {
                    }, false, R.layout.dialog_common_confirm
                ).show()
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("goBack()"))
    override fun onBackPressed() {
        goBack()
    }

    companion object {
        const val EXTRA_COMMUTE_RESULT = "extra_commute_result"
        /**
         * Result keys read from the search activity's reply in resultLauncher.
         */
        const val EXTRA_IS_SEARCH_ORIGIN = "is_search_origin"
        const val EXTRA_RESULT_CITY = "extra_result_city"
        /**
         * Opens the screen with no setting, so initCommuteSetting fills in the location city and
         * the default times.
         */
        fun startCommuteSetting(context: Context) {
            context.startActivity(Intent(context, CommuteSettingActivity::class.java))
        }

        fun startCommuteSetting(context: Context, commuteSettingResult: CommuteSettingResult) {
            val intent = Intent(context, CommuteSettingActivity::class.java)
            // Read back with getSerializableExtra and cast to CommuteSettingResult in
            // initCommuteSetting.
            intent.putExtra(EXTRA_COMMUTE_RESULT, commuteSettingResult)
            context.startActivity(intent)
        }
    }

}
