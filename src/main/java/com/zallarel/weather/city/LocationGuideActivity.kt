/*
 * Guides a first-time user to a starting city by asking for location permission, running a
 * location fix through LocationHelper, and falling back to an IP-derived city or the manual city
 * picker when that fails. initData waits for UserManager to report a user and then asks the view
 * model for the IP city, which initObserver stores in ipAddress for the failure paths to use. A
 * successful fix goes to the view model for a city lookup, and locateObserve then either opens
 * HomeActivity or shows the re-locate state. A main-looper handler drives both the repeating shake
 * of the locate button and a 5 s timeout on the login loading state, and onDestroy clears its
 * queue.
 */
package com.zallarel.weather.city

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.amap.api.location.AMapLocation
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.R
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityLocationGuideBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.PhoneUtil
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetUtil

class LocationGuideActivity : BaseVMActivity<ActivityLocationGuideBinding, LocationGuideViewModel>() {

    /**
     * Fine and coarse location are requested together. onGranted starts locating without checking
     * allGranted, so a partial grant still locates. onDenied takes the fallback path only when
     * both permissions are in the denied list.
     */
    val permissionList =
        mutableListOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
    /**
     * Assigned in initView, before the activity is started, because registerForActivityResult
     * requires that. Whatever the user does in the system location settings, returning from them
     * calls requestLocation again.
     */
    lateinit var locationServiceLauncher: ActivityResultLauncher<Intent>

    /**
     * Shared by every path that starts LocationHelper, so results are handled the same whether
     * permission was already held or was just granted.
     */
    val locationResultCallback = object : LocationHelper.LocationResultCallback {
        override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
            // When the fix lacks a city code or an area code, the city is looked up by longitude
            // and latitude instead. Otherwise the raw fix and the prebuilt FavoriteCity both go to
            // searchCity. Either way the outcome comes back through locateObserve.
            if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
                mViewModel.searchPosition(aMapLocation.longitude, aMapLocation.latitude)
            } else {
                mViewModel.searchCity(aMapLocation, favoriteCity)
            }
        }

        override fun failure(errorCode: Int) {
            mViewModel.hideLoading()
            // Error code 12 shows the location-service dialog the first time, or whenever no IP
            // city is known, and retryCount is raised only on that path. Example: a first 12 with
            // ipAddress set shows the dialog and sets retryCount to 1, and a second 12 then adds
            // the IP city.
            if (errorCode == 12) {
                if (retryCount == 0 || ipAddress == null) {
                    showLocationServiceDeniedDialog()
                    retryCount += 1
                } else {
                    addCity(PreviewCityModel.convertPreview2City(ipAddress!!))
                }
            } else {
                // Any other error code goes straight to the IP city when one is known. Otherwise
                // it shows the failure state, opens CityChooseActivity and closes this screen.
                if (ipAddress != null) {
                    addCity(PreviewCityModel.convertPreview2City(ipAddress!!))
                } else {
                    switchLocationStatus(false)
                    showToast(R.string.locate_fail)
                    CityChooseActivity.startByLaunch(this@LocationGuideActivity)
                    finish()
                }
            }
        }
    }

    override fun initImmersionBar() {
        // Uses topView as the status bar spacer, with dark status icons on a white bar.
        ImmersionBar.with(this, false).apply {
            statusBarView(mBinding.topView)
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            init()
        }
    }

    override fun initView() {
        // The application is marked as serving a new user before listeners or animations are set
        // up.
        FrogApplication.getInstance().isNewUser = true
        locationServiceLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                requestLocation()
            }
        // Starts in the normal state, with the locating animation and the locate-now label.
        switchLocationStatus(true)

        mBinding.tvAddCity.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "choose_city_click")
            CityChooseActivity.startByLaunch(this)
            finish()
        }

        mBinding.ivLocation.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "location_click")
            requestLocation()
        }
        mBinding.btnLocate.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "location_click")
            requestLocation()
        }
        // Unless the PhoneUtil device check reports true, a tap anywhere on the root view also
        // starts locating, in addition to the two explicit controls.
        if (!PhoneUtil.isVivoDevice()) {
            mBinding.root.setOnClickListener {
                FWStatisticsManager.getInstance().onClickEvent(this, "location_click")
                requestLocation()
            }
        }
        // Starts the first shake. Its end listener keeps posting animWhat, so this one call begins
        // the whole repeating cycle.
        startShakeByPropertyAnim(mBinding.btnLocate, 1f, 1f, 5f, false, 1000)
    }

    /**
     * Counts the times the error-12 branch has shown the location-service dialog. It is never
     * reset, so only the first error 12 always gets the dialog.
     */
    var retryCount = 0

    /**
     * With permission already held, locating starts at once. Otherwise XXPermissions asks for it,
     * and the tips overlay stays visible during the prompt unless a location refusal has been
     * recorded before.
     */
    fun requestLocation() {
        if (XXPermissions.isGranted(this, permissionList)) {
            mViewModel.showLoadingWithMsg(R.string.location_loading)
            LocationHelper.startLocation(this, "source_guide", locationResultCallback)
        } else {
            if (needShowIntroduce()) {
                mBinding.locationTipsView.visibility = View.VISIBLE
            }
            XXPermissions.with(this)
                .permission(permissionList)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        mBinding.locationTipsView.visibility = View.GONE
                        mViewModel.showLoadingWithMsg(R.string.location_loading)
                        LocationHelper.startLocation(
                            this@LocationGuideActivity,
                            "source_guide",
                            locationResultCallback
                        )
                    }
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        mBinding.locationTipsView.visibility = View.GONE
                        if (permissions.contains(Permission.ACCESS_COARSE_LOCATION) && permissions.contains(
                                Permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            // A permanent refusal is recorded under the LOCATION type, the same
                            // type whose refuse count needShowIntroduce reads.
                            if (doNotAskAgain) {
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.LOCATION)
                            }
                            // This is the same fallback as a locate failure: the IP city if it is
                            // known, otherwise the failure state and the manual picker.
                            mViewModel.hideLoading()
                            if (ipAddress != null) {
                                addCity(PreviewCityModel.convertPreview2City(ipAddress!!))
                            } else {
                                switchLocationStatus(false)
                                showToast(R.string.locate_fail)
                                CityChooseActivity.startByLaunch(this@LocationGuideActivity)
                                finish()
                            }
                        }
                    }
                })
        }
    }

    override fun initObserver() {
        mViewModel.locateObserve().observe(this) {
            // True hides loading and opens HomeActivity on its home tab. False keeps the user here
            // in the re-locate state, so the button can be tapped again.
            if (it) {
                mViewModel.hideLoading()
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("extra_tab_position_key", HomeActivity.EXTRA_TAB_HOME_VALUE)
                startActivity(intent)
                finish()
            } else {
                mViewModel.hideLoading()
                switchLocationStatus(false)
                showToast(R.string.locate_fail)
            }
        }
        mViewModel.ipAddressObserve().observe(this) {
            Logger.e(LocationGuideActivity::class.java.simpleName, "ipAddressObserve:$it")
            // Until this value arrives, every failure path has no IP city to fall back on and ends
            // in the manual picker.
            ipAddress = it
        }
        mViewModel.getToastResObserve().observe(this) {
            ToastUtils.getInstance().showToast(this, it)
        }
    }

    /**
     * Stays null until ipAddressObserve delivers. Each !! read of it follows a null check made on
     * the main thread.
     */
    var ipAddress: PreviewCityModel? = null
    override fun initData() {
        // The privacy policy is marked as agreed once this screen loads its data, if it was not
        // already.
        if (!PrivacyManager.isAgreedPrivacyPolicy()) {
            PrivacyManager.agreePrivacyPolicy()
        }
        // Each emission first clears any loading. With no user, loading is shown again, a
        // loginWhat message is queued for 5000 ms to hide it if registration stalls, and register
        // is called. Once a user arrives, that timeout is removed and the IP city is requested.
        UserManager.getInstance().observable().observe(this) {
            mViewModel.hideLoading()
            if (it == null) {
                mViewModel.showLoading()
                handler.sendEmptyMessageDelayed(loginWhat, 5000L)
                UserManager.getInstance().register(this)
            } else {
                handler.removeMessages(loginWhat)
                mViewModel.ipAddress()
            }
        }
    }

    /**
     * Cancels a running animation before swapping assets, then plays the locating set with the
     * locate-now label for true, or the failure set with the re-locate label for false.
     */
    fun switchLocationStatus(isLocated: Boolean) {
        if (mBinding.ivLocation.isAnimating) {
            mBinding.ivLocation.cancelAnimation()
        }
        if (isLocated) {
            mBinding.ivLocation.setAnimation("location/data.json")
            mBinding.ivLocation.imageAssetsFolder = "location/images"
            mBinding.btnLocate.setText(ResourceProvider
                .getString(this, R.string.locate_now))
        } else {
            mBinding.ivLocation.setAnimation("location_fail/data.json")
            mBinding.ivLocation.imageAssetsFolder = "location_fail/images"
            mBinding.btnLocate.setText(ResourceProvider
                .getString(this, R.string.re_locate))
        }
        mBinding.ivLocation.playAnimation()
    }

    fun showLocationDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(this, "customize_location_show")
        val dialog = NormalDialog(this, false)
        dialog.setTitle(ResourceProvider.getString(this, R.string.location_enable))
        dialog.setContent(ResourceProvider.getString(this, R.string.location_brief))
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(this, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                XXPermissions.startPermissionActivity(this@LocationGuideActivity, permissionList, object : OnPermissionPageCallback{
                    override fun onGranted() {
                        Logger.d("OnPermissionPageCallback", "onGranted")
                        requestLocation()
                    }

                    override fun onDenied() {
                        super<OnPermissionPageCallback>.onDenied()
                        Logger.d("OnPermissionPageCallback", "onDenied")
                        requestLocation()
                    }
                })
                FWStatisticsManager.getInstance()
                    .onClickEvent(this@LocationGuideActivity, "customize_location_clicked", "1")
            }

            override fun onCancel() {
                mViewModel.hideLoading()
                switchLocationStatus(false)
                showToast(R.string.locate_fail)
                CityChooseActivity.startByLaunch(this@LocationGuideActivity)
                finish()
            }
        })
        dialog.show()
        FWStatisticsManager.getInstance()
            .onShowEvent(this, "request_location_permission_show")
    }

    /**
     * Offered on error code 12. Confirm opens the system location-source settings through
     * locationServiceLauncher, so returning retries locating. Cancel shows the service-failure
     * toast and, unlike the other failure paths, neither opens the picker nor finishes.
     */
    fun showLocationServiceDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(this, "location_service_show")
        val dialog = NormalDialog(this, false)
        dialog.setTitle(ResourceProvider.getString(this, R.string.open_location_service))
        dialog.setContent(ResourceProvider.getString(this, R.string.location_service_brief_02))
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(this, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                FWStatisticsManager.getInstance()
                    .onShowEvent(this@LocationGuideActivity, "location_service_clicked")
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                locationServiceLauncher.launch(intent)
            }

            override fun onCancel() {
                switchLocationStatus(false)
                showToast(R.string.locate_fail_service)
            }
        })
        dialog.show()
    }

    /**
     * Message codes for the handler: animWhat restarts the button shake and loginWhat ends the
     * login wait.
     */
    val animWhat = 1000
    val loginWhat = 1001

    /**
     * Runs on the main looper, so its messages may touch views. onDestroy removes all pending
     * messages, so no shake or hideLoading runs after the activity is gone.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                animWhat -> {
                    startShakeByPropertyAnim(mBinding.btnLocate, 1f, 1f, 5f, false, 1000)
                }
                // Reached only when no user arrived within 5000 ms of the request in initData. It
                // hides loading but does not retry registration.
                loginWhat -> {
                    mViewModel.hideLoading()
                }
            }
        }
    }

    /**
     * Runs scale and rotation together in one animator over duration ms. Scale goes 1, scaleSmall,
     * scaleLarge, scaleLarge, 1 at fractions 0, .25, .5, .75 and 1, so with the 1f, 1f used here
     * only rotation moves. Rotation flips between -shakeDegrees and +shakeDegrees every tenth of
     * the run and ends at 0. With 5f and 1000 ms, the button swings 5 degrees each way about every
     * 100 ms.
     */
    fun startShakeByPropertyAnim(
        view: View?, scaleSmall: Float, scaleLarge: Float, shakeDegrees: Float,
        isRepeatable: Boolean, duration: Long
    ) {
        // A null view returns before any end listener is attached, so no further shake gets
        // scheduled.
        if (view == null) {
            return
        }
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        val pvhScaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        val pvhRotation: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -shakeDegrees),
            Keyframe.ofFloat(.2f, shakeDegrees),
            Keyframe.ofFloat(.3f, -shakeDegrees),
            Keyframe.ofFloat(.4f, shakeDegrees),
            Keyframe.ofFloat(.5f, -shakeDegrees),
            Keyframe.ofFloat(.6f, shakeDegrees),
            Keyframe.ofFloat(.7f, -shakeDegrees),
            Keyframe.ofFloat(.8f, shakeDegrees),
            Keyframe.ofFloat(.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )
        val objAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation)
        objAnim.duration = duration
        // Repeatable mode loops forever and attaches no listener. Single mode plays once and
        // depends on the end listener to schedule the next run.
        if (isRepeatable) {
            objAnim.repeatCount = ObjectAnimator.INFINITE
        } else {
            objAnim.repeatCount =0
            objAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    // This re-posts the shake 3000 ms after each run ends. With the 1000 ms
                    // duration used here, the button shakes about every 4 s until the activity is
                    // destroyed.
                    if (!isDestroyed) {
                        handler.sendEmptyMessageDelayed(animWhat,3000)
                    }
                }
                override fun onAnimationCancel(animation: Animator?) {
                }
                override fun onAnimationRepeat(animation: Animator?) {
                }
                override fun onAnimationStart(animation: Animator?) {
                }
            })
        }
        objAnim.start()
    }

    /**
     * The checks run in order: null, the 20-city limit, a duplicate, then zero coordinates. Each
     * one stops without adding, and the first three also keep the user on this screen.
     */
    fun addCity(favoriteCity: FavoriteCity?) {
        if (favoriteCity == null) {
            return
        }
        // Example: with 20 saved cities, 20 >= 20 holds, so only the limit toast is shown.
        if (FavoriteCityViewModel.getCities() != null && FavoriteCityViewModel.getCities()!!.size >= 20) {
            showToast(R.string.add_up_to_20_cities_tips)
            return
        }
        // An already saved city is not added again; only a toast is shown.
        if (FavoriteCityViewModel.isCollected(favoriteCity)) {
            showToast(R.string.hot_city_already_exist)
            return
        }
        // A city whose latitude and longitude are both 0.0 is not saved. The user is sent to the
        // manual picker instead.
        if (favoriteCity.latitude == 0.0 && favoriteCity.longitude == 0.0) {
            CityChooseActivity.startByLaunch(this)
            finish()
            return
        }

        // isRemind is set only when the saved list is null or empty, so the first city saved
        // through here becomes the reminded one.
        if (FavoriteCityViewModel.getCities() != null && FavoriteCityViewModel.getCities()!!.isNotEmpty()) {
        } else {
            favoriteCity.isRemind = true
        }
        // After the add, the list is synced, home opens on its home tab, and all widgets are
        // updated before this screen finishes.
        FavoriteCityViewModel.addCity(favoriteCity)
        FavoriteCitySync(null).sync()
        FWStatisticsManager.getInstance().onClickEvent(this, "ip_city_add")
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("extra_tab_position_key", HomeActivity.EXTRA_TAB_HOME_VALUE)
        startActivity(intent)
        WidgetUtil.updateAllWidget(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the queue after super.onDestroy stops a pending animWhat from animating a
        // destroyed view, and the end listener's isDestroyed check stops new posts.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns true while the LOCATION refuse count is zero or below, which decides whether the
     * tips overlay appears during a permission request.
     */
    fun needShowIntroduce(): Boolean {
        return PermissionHelper.getRefuseCount(PermissionHelper.PermissionType.LOCATION) <= 0
    }
}
