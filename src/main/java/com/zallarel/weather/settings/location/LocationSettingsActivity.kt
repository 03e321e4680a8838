/*
 * Runs the location settings screen: it links to location adjustment, location type and a help
 * page, shows a cached place label, and can run a fresh location fix. A fix starts in
 * requestLocation, which asks for coarse and fine location permission through XXPermissions when
 * needed, then calls LocationHelper.startLocation with locationResultCallback. That callback
 * passes the fix to LocationGuideViewModel, whose locate result is observed in onCreate to open
 * HomeActivity or show a failure toast. Permission denials lead to showLocationDeniedDialog, and
 * one failure code leads to showLocationServiceDeniedDialog; both dialogs lead back to
 * requestLocation.
 */
package com.zallarel.weather.settings.location

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.city.LocationGuideViewModel
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.databinding.ActivityLocationSettingsBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.webview.WebActivity

/**
 * The activity holds only the binding, the settings launcher and the permission list; locating
 * state and the loading indicator live in the view model, and the place label comes from FFCache.
 */
class LocationSettingsActivity : BaseStatisticsActivity() {

    lateinit var binding: ActivityLocationSettingsBinding
    /**
     * Registered in onCreate; whatever the user does in the system settings screen, its result
     * always retries requestLocation.
     */
    lateinit var locationServiceLauncher: ActivityResultLauncher<Intent>
    val TAG = LocationSettingsActivity::class.java
    /**
     * Runs the city lookup after a fix, publishes whether locating succeeded and owns the loading
     * indicator shown during a fix.
     */
    val mViewModel by viewModels<LocationGuideViewModel>()
    /**
     * Both permissions are checked and requested together, and the denial handling below only acts
     * when both appear in the denied list.
     */
    val permissionList = mutableListOf(
        Permission.ACCESS_COARSE_LOCATION,
        Permission.ACCESS_FINE_LOCATION
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
        initView()
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here in onCreate rather than when the service dialog is shown.
        locationServiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestLocation()
        }
        // Both outcomes hide loading first. On true it opens HomeActivity at tab position 0 and
        // finishes, so this screen leaves the back stack; on false the user stays here with a
        // failure toast.
        mViewModel.locateObserve().observe(this) {
            if (it) {
                mViewModel.hideLoading()
                Intent(this, HomeActivity::class.java).run {
                    putExtra("extra_tab_position_key", 0)
                    startActivity(this)
                }
                finish()
            } else {
                mViewModel.hideLoading()
                ToastUtils.getInstance().showToast(this, R.string.locate_fail)
            }
        }
    }

    fun initView() {
        binding.locationAdjustment.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(
                this@LocationSettingsActivity,
                "location_adjustment_click"
            )
            // When no location city is returned, the adjustment screen is not opened; the consent
            // dialog is shown instead, and agreeing starts a fix.
            if (FavoriteCityViewModel.locationCity() == null) {
                showDialog()
            } else {
                Intent(this@LocationSettingsActivity, LocationAdjustmentActivity::class.java).run {
                    startActivity(this)
                }
            }
        }
        binding.locationSet.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(
                this@LocationSettingsActivity,
                "location_type_click"
            )
            Intent(this@LocationSettingsActivity, LocationTypeActivity::class.java).run {
                startActivity(this)
            }
        }
        binding.goBack.setOnClickListener {
            finish()
        }
        // Opens the help document in WebActivity, with a fixed title and URL passed as extras.
        binding.locationHelp.setOnClickListener {
            Intent(this@LocationSettingsActivity, WebActivity::class.java).run {
                putExtra("title", "定位设置帮助文档")
                putExtra(
                    "url",
                    "https://intra.appmaker.example/v1/resource/material/preview/255"
                )
                startActivity(this)
            }
        }
    }

    /**
     * Re-read on every resume, so the label reflects cache values written while another screen,
     * such as the location type screen, was in front.
     */
    override fun onResume() {
        super.onResume()
        // Each read falls back when the key is absent: a placeholder text for the names and 0 for
        // the type, so a first visit shows the POI placeholder.
        val poiName = FFCache.cacheOut("poi", String::class.java)?: "xx大厦"
        val street = FFCache.cacheOut("street", String::class.java)?: "xx路"
        val type = FFCache.cacheOut("LOCATION_TYPE", Int::class.java)?: 0
        // type 0 shows the POI name, any other type the street
        if (type == 0){
            binding.poiTx.text = poiName
        }else{
            binding.poiTx.text = street
        }
    }


    /**
     * Confirm popup as wide as the screen. The first lambda is the confirm listener and starts
     * requestLocation; the second, for cancel, does nothing, and the false keeps the cancel button
     * visible.
     */
    fun showDialog() {
        XPopup.Builder(this)
            .maxWidth(DensityUtil.screenWidth(this))
            .autoDismiss(true)
            .asConfirm(
                ResourceProvider.getString(this, R.string.tips),
                ResourceProvider.getString(this, R.string.location_tips),
                ResourceProvider.getString(this, R.string.disagree),
                ResourceProvider.getString(this, R.string.agree),
                { requestLocation() },
                { },
                false,
                R.layout.dialog_common_confirm
            ).show()
    }

    /**
     * One instance serves every startLocation call made from this screen.
     */
    private val locationResultCallback = object : LocationHelper.LocationResultCallback {
        override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
            // When the fix lacks either a city code or an area code, the city is looked up from
            // longitude and latitude instead; otherwise the fix and the FavoriteCity supplied by
            // LocationHelper go to searchCity.
            if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
                mViewModel.searchPosition(aMapLocation.longitude, aMapLocation.latitude)
            } else {
                mViewModel.searchCity(aMapLocation, favoriteCity)
            }
        }

        override fun failure(errorCode: Int) {
            // Loading is hidden before either outcome, so the indicator does not stay up after a
            // failed fix.
            mViewModel.hideLoading()
            // error code 12 leads to the location service dialog
            if (errorCode == 12){
                showLocationServiceDeniedDialog()
            }else{
                ToastUtils.getInstance().showToast(this@LocationSettingsActivity, R.string.locate_fail)
            }
        }
    }
    fun requestLocation() {
        when {
            // Already granted: show loading and start the fix at once. The granted callback of the
            // request below repeats the same two steps.
            XXPermissions.isGranted(this, permissionList) -> {
                mViewModel.showLoadingWithMsg(R.string.location_loading)
                LocationHelper.startLocation(
                    this@LocationSettingsActivity,
                    "source_location_manage",
                    locationResultCallback
                )
            }
            else -> {
                // Otherwise ask for both permissions; each outcome either starts a fix, re-enters
                // requestLocation or opens the permission dialog.
                XXPermissions.with(this)
                    .permission(permissionList)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            mViewModel.showLoadingWithMsg(R.string.location_loading)
                            LocationHelper.startLocation(
                                this@LocationSettingsActivity,
                                "source_location_manage",
                                locationResultCallback
                            )
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            // Acts only when both permissions were denied. With never set, meaning
                            // do not ask again, the system prompt cannot appear, so the
                            // permission-page dialog is shown; otherwise the request is repeated,
                            // showing the prompt again.
                            if (permissions.contains(Permission.ACCESS_COARSE_LOCATION) && permissions.contains(
                                    Permission.ACCESS_FINE_LOCATION
                                )
                            ) {
                                if (never) {
                                    showLocationDeniedDialog()
                                } else {
                                    requestLocation()
                                }
                            } else {
                                // When not both permissions were denied, the denied list, the
                                // do-not-ask flag and the result of getDenied are logged.
                                val permanentDenied = XXPermissions.getDenied(
                                    this@LocationSettingsActivity,
                                    permissions
                                )
                                Logger.d(
                                    "onDenied",
                                    "permissions:$permissions---doNotAskAgain:$never---permanentDenied:$permanentDenied"
                                )
                                if (permissions.contains(Permission.ACCESS_COARSE_LOCATION) && permissions.contains(
                                        Permission.ACCESS_FINE_LOCATION
                                    )
                                ) {
                                    if (never) {
                                        showLocationDeniedDialog()
                                    } else {
                                        requestLocation()
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }


    /**
     * Asks the user to grant location on the system permission page. Both callbacks of that page
     * call requestLocation, which starts a fix when the permissions are now granted or asks again
     * when not. Cancelling hides loading and shows the failure toast.
     */
    fun showLocationDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(
            this,
            "customize_location_show"
        )
        NormalDialog(this).apply {
            setTitle(ResourceProvider.getString(this@LocationSettingsActivity, R.string.location_enable))
            setContent(ResourceProvider.getString(this@LocationSettingsActivity, R.string.location_brief))
            setTitleImg(R.mipmap.img_location)
            setCancel(ResourceProvider.getString(this@LocationSettingsActivity, R.string.reject))
            setConfirm(ResourceProvider.getString(this@LocationSettingsActivity, R.string.agree))
            setClickListener(object : DialogClickListener{
                override fun onConfirm() {
                    // Opens the app's permission settings for both permissions; the click event is
                    // logged right after the page is launched, not after it returns.
                    XXPermissions.startPermissionActivity(
                        this@LocationSettingsActivity,
                        permissionList,
                        object : OnPermissionPageCallback {
                            override fun onGranted() {

                                requestLocation()
                            }

                            override fun onDenied() {
                                super.onDenied()
                                requestLocation()
                            }
                        })
                    FWStatisticsManager.getInstance().onClickEvent(
                        this@LocationSettingsActivity,
                        "customize_location_clicked",
                        "1"
                    )
                }

                override fun onCancel() {
                    mViewModel.hideLoading()
                    ToastUtils.getInstance().showToast(this@LocationSettingsActivity, R.string.locate_fail)
                }
            })
            show()
            // Logged after show(), in addition to the show event logged on entry to this method.
            FWStatisticsManager.getInstance().onShowEvent(
                this@LocationSettingsActivity,
                "request_location_permission_show"
            )
        }
    }


    /**
     * Confirming opens the system location source settings through locationServiceLauncher, whose
     * result retries requestLocation; cancelling shows a service-specific failure toast and does
     * not retry.
     */
    fun showLocationServiceDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(
            this,
            "location_service_show"
        )
        NormalDialog(this).apply {
            setTitle(ResourceProvider.getString(this@LocationSettingsActivity, R.string.open_location_service))
            setContent(ResourceProvider.getString(this@LocationSettingsActivity, R.string.location_service_brief))
            setTitleImg(R.mipmap.img_location)
            setCancel(ResourceProvider.getString(this@LocationSettingsActivity, R.string.reject))
            setConfirm(ResourceProvider.getString(this@LocationSettingsActivity, R.string.agree))
            setClickListener(object : DialogClickListener{
                override fun onConfirm() {
                    FWStatisticsManager.getInstance().onClickEvent(
                        this@LocationSettingsActivity,
                        "location_service_clicked"
                    )
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    locationServiceLauncher.launch(intent)
                }

                override fun onCancel() {
                    ToastUtils.getInstance().showToast(this@LocationSettingsActivity, R.string.locate_fail_service)

                }
            })
            show()
        }
    }
}
