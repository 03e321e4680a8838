/*
 * Lets the user pick a city to save, by current location, by a city looked up from the IP address,
 * by text search, or through a province picker dialog. User actions call LocationHelper or
 * LocationGuideViewModel. Results come back through the view model observables registered in
 * initObserver, which refill the shared lists addressList and searchCityList that the two adapters
 * display. A successful location fix is passed on to a city lookup or a coordinate lookup, and the
 * outcome arrives on locateObserve. Whichever path adds a city ends the same way: it returns
 * RESULT_OK when isSelectCity is set, or opens HomeActivity on its home tab otherwise, then
 * refreshes all widgets and finishes. An EventBus subscription, registered in onCreate and removed
 * in onDestroy, ends the screen the same way when event code 7 arrives.
 */
package com.zallarel.weather.city

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.city.picker.AddressPickerDialog
import com.zallarel.weather.city.picker.ProvinceEntity
import com.zallarel.weather.databinding.ActivityCityChooseBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.settings.location.LocationAdjustmentActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.widget.WidgetUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择城市 activity
 */
class CityChooseActivity :
    BaseVMActivity<ActivityCityChooseBinding, LocationGuideViewModel>() {

    /**
     * 定位结果回调
     */
    val locationResultCallback = object : LocationHelper.LocationResultCallback {
        // Both branches leave the loading indicator that requestLocation showed still visible. It
        // is hidden only when locateObserve reports the result of either lookup.
        override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
            /*
             * 如果响应 citycode 或 adcode 为空，则只能按经纬度查询该城市
             */
            if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
                mViewModel.searchPosition(aMapLocation.longitude, aMapLocation.latitude)
            } else {
                mViewModel.searchCity(aMapLocation, favoriteCity)
            }
        }

        // The loading started in requestLocation is hidden first. Error code 12 opens the dialog
        // that leads to the system location settings, and any other code only shows the failure
        // toast.
        override fun failure(errorCode: Int) {
            mViewModel.hideLoading()
            if (errorCode == 12) {
                showLocationServiceDeniedDialog()
            } else {
                showToast(R.string.locate_fail)
            }
        }
    }

    /**
     * android 权限集合
     */
    val permissionList = mutableListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * 城市列表适配器
     */
    var citySelectAdapter: CitySelectAdapter? = null

    /**
     * 搜索城市列表适配器
     */
    var searchCityListAdapter: SearchCityListAdapter? = null

    /**
     * 搜索的城市
     */
    var searchCityList = mutableListOf<FavoriteCity>()

    /**
     * 地址列表
     */
    var addressList = mutableListOf<AddressModel>()

    /**
     * ip 城市
     */
    var ipCity: PreviewCityModel? = null

    /**
     * enter type of this activity
     */
    var source: String = SOURCE_LAUNCH

    /**
     * 是否为选择城市模式：true 时完成后返回结果，不跳转首页
     */
    var isSelectCity: Boolean = false

    /**
     * 从系统设置中请求定位服务的 launcher
     */
    lateinit var locationServiceLauncher: ActivityResultLauncher<Intent>

    /**
     * Registering here and unregistering in onDestroy means onAddCitySuccess receives events only
     * while this activity exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 状态栏设置
     */
    override fun initImmersionBar() {
        // The second argument passed to with is false, status bar text stays light, and topView is
        // the view handed to the transparent status bar.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .statusBarView(mBinding.topView)
            .transparentStatusBar()
            .init()
    }

    override fun initView() {
        // When the user comes back from the system location settings, requestLocation runs again
        // whatever they did there, and it checks the permission again before locating.
        locationServiceLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                requestLocation()
            }
        // source stays SOURCE_LAUNCH when the extra is absent. Its only use here is to choose the
        // context type that requestLocation passes to LocationHelper.
        intent.getStringExtra(EXTRA_SOURCE)?.let {
            source = it
        }
        // The default is false, so result mode is on only when a caller such as startByManager
        // passes true.
        isSelectCity = intent.getBooleanExtra(EXTRA_SELECT_CITY,false)

        mBinding.etSearch.addTextChangedListener(SearchTextWatcher())
        mBinding.ivClear.setOnClickListener {
            // Clearing the text fires SearchTextWatcher, which shows the hot-city container again
            // and hides the search results.
            mBinding.etSearch.setText("")

        }

        mBinding.tvCancel.setOnClickListener {
            // Cancel closes the screen when the trimmed text is blank. Otherwise it only clears
            // the text, so a second tap closes the screen.
            if (mBinding.etSearch.text.toString().trim().isEmpty()) {
                finish()
            } else {
                mBinding.etSearch.setText("")
            }
        }

        // The adapter keeps this exact addressList instance, and cityCascadeObserve refills it in
        // place. Replacing the list object would leave the adapter showing stale data.
        citySelectAdapter = CitySelectAdapter(this, addressList)
        mBinding.rvProvince.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvProvince.adapter = citySelectAdapter

        searchCityListAdapter = SearchCityListAdapter(searchCityList)

        searchCityListAdapter?.commonItemClickListener = object : CommonItemClickListener {
            override fun onItemClick(position: Int) {
                // This guards against a tap arriving while the list has just been cleared.
                if (searchCityList.isEmpty()) {
                    return
                }
                addCity(searchCityList[position])
            }
        }
        mBinding.rvSearchCity.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearchCity.adapter = searchCityListAdapter

        // There are three cases. If a saved location city exists, index 0 becomes current and the
        // user goes home. If there is neither a location city nor an IP city, location is
        // requested. Otherwise the IP city is opened or added.
        mBinding.clLocationCityContainer.setOnClickListener {
            if (FavoriteCityViewModel.locationCity() != null) {
                FavoriteCityViewModel.setCurrent(0)
                goHome()
            } else if (FavoriteCityViewModel.locationCity() == null && ipCity == null) {
                FWStatisticsManager.instance.onClickEvent(
                    this@CityChooseActivity,
                    "choose_city_location_click"
                )
                requestLocation()
            } else {
                // 定位 ip 城市，并添加到我的城市
                ipCity?.let {
                    // If the converted IP city is already saved, its stored index becomes current.
                    // If not, addCity applies the 20-city limit and the other checks.
                    val cityModel = PreviewCityModel.convertPreview2City(it)
                    if (FavoriteCityViewModel.isCollected(cityModel)) {
                        FavoriteCityViewModel.setCurrent(
                            FavoriteCityViewModel.getCityIndex(cityModel)
                        )
                        goHome()
                    } else {
                        FWStatisticsManager.instance.onClickEvent(
                            this@CityChooseActivity,
                            "ip_city_add"
                        )
                        addCity(cityModel)
                    }
                }
            }
        }

        mBinding.btnReLocate.setOnClickListener {
            // Before a fresh location request, "0" is written under both adjustment keys, with the
            // third argument set to true. The request then runs the same way as the first-time
            // location tap.
            FFCache.cacheIn("adjustment_location_lat",
                "0",
                true)

            FFCache.cacheIn("adjustment_location_lon",
                "0",
                true)
            FWStatisticsManager.instance.onClickEvent(
                this@CityChooseActivity,
                "choose_city_location_click"
            )
            requestLocation()
        }

        mBinding.btnAdjustLocate.setOnClickListener {
            FWStatisticsManager.instance.onClickEvent(
                this,
                "add_city_adjustment_locate"
            )
            // This opens the adjustment screen with no result expected. Anything it changes is not
            // read back here.
            startActivity(Intent(this, LocationAdjustmentActivity::class.java))
        }
    }

    override fun initObserver() {
        // Results replace the list contents in place. The keyword is read from the box when the
        // results arrive, not when the search was sent, so it may differ from the query if the
        // user kept typing.
        mViewModel.searchCityObserve().observe(this, {
            searchCityList.clear()
            searchCityList.addAll(it)
            val keyWords = mBinding.etSearch.text.toString().trim()
            searchCityListAdapter?.updateKeyWords(keyWords)
            searchCityListAdapter?.notifyDataSetChanged()
        })
        // A true value finishes the same way as addCity: it sets the result or opens home,
        // refreshes widgets and finishes. A false value shows the failure toast. The loading
        // indicator is hidden in both branches.
        mViewModel.locateObserve().observe(this, {
            if (it) {
                mViewModel.hideLoading()
                if(isSelectCity){
                    setResult(Activity.RESULT_OK)
                }else {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("extra_tab_position_key", HomeActivity.EXTRA_TAB_HOME_VALUE)
                    startActivity(intent)
                }
                WidgetUtil.updateAllWidget(this)
                finish()
            } else {
                mViewModel.hideLoading()
                showToast(R.string.locate_fail)
            }
        })

        // An IP result is kept only when its poi is non-empty. setLocationText then shows it only
        // when there is no saved location city.
        mViewModel.ipAddressObserve().observe(this, {
            if (!it.poi.isNullOrEmpty()) {
                ipCity = it
                setLocationText()
            }
        })
        // The province data replaces addressList in place, and the grid is fully refreshed.
        mViewModel.cityCascadeObserve().observe(this, {
            addressList.clear()
            addressList.addAll(it)
            citySelectAdapter?.notifyDataSetChanged()
        })
    }

    /**
     * Both view model calls are asynchronous. setLocationText runs at once, with ipCity still
     * null, and is called again by the IP observer when a usable IP city arrives.
     */
    override fun initData() {
        mViewModel.ipAddress()
        mViewModel.cityCascade()
        setLocationText()
    }

    /**
     * update location position text of UI
     */
    fun setLocationText() {
        // Three outcomes follow. If the location city has a poi, it is shown, the actions are
        // visible and the container is selected. If it has no poi and there is no IP city, a
        // placeholder is shown, the actions are hidden and the container is not selected. If there
        // is an IP city, its poi is shown and the location icon becomes INVISIBLE, which keeps its
        // space.
        val currentLocationCity = FavoriteCityViewModel.locationCity()
        var poi: String? = currentLocationCity?.poi
        var actionVisible = View.VISIBLE
        var select = true
        if (TextUtils.isEmpty(currentLocationCity?.poi)) {
            if (ipCity == null) {
                poi = "添加定位城市"
                actionVisible = View.GONE
                select = false
            } else {
                poi = ipCity?.poi
                mBinding.ivLocation.visibility = View.INVISIBLE
            }
        }
        mBinding.tvLocationCity.text = poi
        mBinding.llActionContainer.visibility = actionVisible
        mBinding.clLocationCityContainer.isSelected = select
    }

    /**
     * 跳转到首页
     */
    fun goHome() {
        // The home tab value is put into the extra so HomeActivity opens on that tab. This
        // activity then finishes.
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("extra_tab_position_key", HomeActivity.EXTRA_TAB_HOME_VALUE)
        startActivity(intent)
        finish()
    }

    fun addCity(favoriteCity: FavoriteCity) {
        // The checks run in order: city count, then duplicate, then coordinates. For example, 19
        // saved cities pass the first check and 20 are rejected. A null list skips the count
        // check.
        val cities = FavoriteCityViewModel.getCities()
        cities?.let {
            if (it.size >= 20) {
                showToast(R.string.add_up_to_20_cities_tips)
                return
            }
        }
        if (FavoriteCityViewModel.isCollected(favoriteCity)) {
            showToast(R.string.hot_city_already_exist)
        } else if(favoriteCity.latitude == 0.0 && favoriteCity.longitude == 0.0) {
            showToast("抱歉，城市缺少经纬度")
        }else {
            // The first city saved, when the list is null or empty, is marked with isRemind.
            if (cities.isNullOrEmpty()) {
                favoriteCity.isRemind = true
            }
            // Any cached weather for this city is removed before it is added, so an earlier cache
            // entry is not reused for the new entry. A sync then runs with a null argument.
            CityWeatherCacher.instance.removeCacheByCity(favoriteCity)
            FavoriteCityViewModel.addCity(favoriteCity)
            FavoriteCitySync(null).sync()
            if(isSelectCity){
                setResult(Activity.RESULT_OK)
            }else {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("extra_tab_position_key", HomeActivity.EXTRA_TAB_HOME_VALUE)
                startActivity(intent)
                finish()
            }
            WidgetUtil.updateAllWidget(this)
            finish()
        }
    }

    fun showCityPicker(treeList: MutableList<ProvinceEntity>) {
        // autoDismiss closes the popup after use, and drag is disabled. ipCity is handed to the
        // picker as it is and may be null. A confirmed choice goes through addCity, so the same
        // limits apply.
        XPopup.Builder(this)
            .autoDismiss(true)
            .enableDrag(false)
            .asCustom(AddressPickerDialog(this, treeList, ipCity)
                .apply {
                    setAddressPickedCallback(object : AddressPickerDialog.AddressPickedCallback {
                        override fun onAddressSelected(favoriteCity: FavoriteCity) {
                            //省市区选择器选择完城市后点击确定，添加该城市
                            FWStatisticsManager.instance.onClickEvent(
                                this@CityChooseActivity,
                                "city_picker_confirm"
                            )
                            addCity(favoriteCity)
                        }
                    })
                }).show()
    }

    /**
     * 点击【拒绝】后的打开对话框
     */
    fun showLocationDeniedDialog() {
        // The show event is logged before the dialog is built. This dialog is reached from
        // requestLocation only after both location permissions are denied with doNotAskAgain.
        FWStatisticsManager.instance.onShowEvent(
            this@CityChooseActivity,
            "customize_location_show"
        )
        val dialog = NormalDialog(this)
        dialog.setTitle(
            ResourceProvider.getString(
                this@CityChooseActivity,
                R.string.location_enable
            )
        )
        dialog.setContent(
            ResourceProvider.getString(
                this@CityChooseActivity,
                R.string.location_brief
            )
        )
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(this@CityChooseActivity, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this@CityChooseActivity, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                // This opens the app permission page. When the user returns, requestLocation runs
                // whether or not permission was granted. It locates if permission is now held and
                // asks again if not.
                XXPermissions.startPermissionActivity(
                    this@CityChooseActivity,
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
                FWStatisticsManager.instance.onClickEvent(
                    this@CityChooseActivity,
                    "customize_location_clicked",
                    "1"
                )
            }

            override fun onCancel() {
                // Cancelling hides any loading and reports the location failure with a toast.
                mViewModel.hideLoading()
                showToast(R.string.locate_fail)
            }
        })
        dialog.show()
        FWStatisticsManager.instance.onShowEvent(
            this@CityChooseActivity,
            "request_location_permission_show"
        )
    }

    fun requestLocation() {
        // For example, source SOURCE_LAUNCH gives "source_hot_from_first", while SOURCE_MANAGER or
        // any other value gives "source_hot_from_app".
        val contextType = if (source == SOURCE_LAUNCH) {
            "source_hot_from_first"
        } else {
            "source_hot_from_app"
        }

        // If both permissions are already granted, loading is shown and location starts at once.
        // Otherwise a runtime request is made first.
        if (XXPermissions.isGranted(this, permissionList)) {
            mViewModel.showLoadingWithMsg(R.string.location_loading)
            LocationHelper.startLocation(this, contextType, locationResultCallback)
        } else {
            // needShowIntroduce returns false, so the tips view is not made visible here. Both
            // request callbacks still set it to GONE.
            if (needShowIntroduce()) {
                mBinding.locationTipsView.visibility = View.VISIBLE
            }
            XXPermissions.with(this)
                .permission(permissionList)
                .request(object : OnPermissionCallback {
                    // allGranted is not checked, so a partial grant, for example coarse location
                    // only, still starts location.
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        mViewModel.showLoadingWithMsg(R.string.location_loading)
                        LocationHelper.startLocation(
                            this@CityChooseActivity,
                            contextType,
                            locationResultCallback
                        )
                        mBinding.locationTipsView.visibility = View.GONE
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // Denials that do not meet the condition below end quietly. No toast is
                        // shown and no loading was started.
                        mBinding.locationTipsView.visibility = View.GONE
                        /*
                         * 只有 ACCESS_COARSE_LOCATION 和 ACCESS_FINE_LOCATION 同时被拒绝
                         * 且不再询问时才弹框
                         */
                        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                            && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                            && doNotAskAgain
                        ) {
                            PermissionHelper.refusePermission(PermissionHelper.PermissionType.LOCATION)
                            showLocationDeniedDialog()
                        }
                    }
                })
        }
    }

    /**
     * 检测到定位未开启，提示开启定位服务的对话框
     */
    fun showLocationServiceDeniedDialog() {
        // This is reached from the failure callback, which has already hidden the loading.
        FWStatisticsManager.instance.onShowEvent(
            this@CityChooseActivity,
            "location_service_show"
        )
        val dialog = NormalDialog(this)
        dialog.setTitle(ResourceProvider.getString(this, R.string.open_location_service))
        dialog.setContent(
            ResourceProvider.getString(
                this,
                R.string.location_service_brief
            )
        )
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(this, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                FWStatisticsManager.instance.onClickEvent(
                    this@CityChooseActivity,
                    "location_service_clicked"
                )
                // Going through locationServiceLauncher makes the return from settings trigger
                // requestLocation. Cancel shows only the service failure toast.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                locationServiceLauncher.launch(intent)
            }

            override fun onCancel() {
                showToast(R.string.locate_fail_service)
            }
        })
        dialog.show()
    }

    /**
     * 定位权限说明提示框目前不显示
     */
    fun needShowIntroduce(): Boolean {
        // The method returns false whatever the refuse count is.
        PermissionHelper.getRefuseCount(PermissionHelper.PermissionType.LOCATION)
        return false
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text switches back to the hot-city view without searching. Any non-empty text,
            // including whitespace only, switches to the results list and searches with the
            // trimmed text on every edit.
            if (s.isNullOrEmpty()) {
                mBinding.llHotCityContainer.visibility = View.VISIBLE
                mBinding.rvSearchCity.visibility = View.GONE
            } else {
                mBinding.llHotCityContainer.visibility = View.GONE
                mBinding.rvSearchCity.visibility = View.VISIBLE
                val keyWords = s.toString().trim()
                mViewModel.poiSearch(keyWords)
            }
        }
    }

    /**
     * Events are delivered on the main thread, so this handler can update views and start
     * activities. Only code 7 is handled, and other codes are ignored. The String payload is not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCitySuccess(event: EventMessage<String>) {
        when (event.code) {
            7 -> {
                if(isSelectCity){
                    setResult(Activity.RESULT_OK)
                }else {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("extra_tab_position_key", HomeActivity.EXTRA_TAB_HOME_VALUE)
                    startActivity(intent)
                    finish()
                }
                WidgetUtil.updateAllWidget(this)
                finish()
            }
        }
    }

    companion object {
        /**
         * This extra holds SOURCE_MANAGER or SOURCE_LAUNCH and is read in initView.
         */
        const val EXTRA_SOURCE = "extra_source"

        /**
         * When this extra is true, finishing sets RESULT_OK instead of opening HomeActivity.
         */
        const val EXTRA_SELECT_CITY = "extra_select_city"

        const val SOURCE_MANAGER = "source_manager"

        const val SOURCE_LAUNCH = "source_launch"

        /**
         * 我的城市进入城市选择的启动方法
         */
        fun startByManager(context: FragmentActivity,isSelectCity:Boolean) {
            // Both modes mark the source as the manager. Result mode starts the screen with
            // request code 1000 so the calling activity receives the RESULT_OK.
            val intent = Intent(context, CityChooseActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, SOURCE_MANAGER)
            intent.putExtra(EXTRA_SELECT_CITY,isSelectCity)
            if(isSelectCity){
                context.startActivityForResult(intent,1000)
            }else{
                context.startActivity(intent)
            }
        }
        /**
         * 首次启动时的城市选择启动方法
         */
        fun startByLaunch(context: Context) {
            // No select-city extra is added, so completion always goes to HomeActivity.
            val intent = Intent(context, CityChooseActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, SOURCE_LAUNCH)
            if (context !is Activity) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
