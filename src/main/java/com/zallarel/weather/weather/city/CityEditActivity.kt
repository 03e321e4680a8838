/*
 * Runs the favorite-city management screen: it lists saved cities with their weather, lets the
 * user reorder them by dragging in edit mode, and adds a city either through the city picker or by
 * locating the device. When opened with EXTRA_SELECT_CITY, it hands the chosen city back to the
 * caller as a result Intent instead of opening HomeActivity. City data flows from
 * FavoriteCityViewModel into copies held in cityList, then to the adapter and to CityEditDelegate,
 * whose output is pushed back into the adapter. Locating runs through addLocation, the permission
 * checks, LocationHelper, locationResultCallback and LocationGuideViewModel, and ends in the
 * locateObserve observer. Pressing Done writes the edited order back to FavoriteCityViewModel,
 * syncs it remotely and refreshes widgets.
 */
package com.zallarel.weather.weather.city

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.ProcessUtils
import com.norlevio.ffutils.cache.FFCache
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.IMmutableBgActivity
import com.zallarel.weather.R
import com.zallarel.weather.city.CityChooseActivity
import com.zallarel.weather.city.LocationGuideViewModel
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.databinding.CityEditActivityBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.mine.FrogMineSubscribeUtil
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetUtil
import java.util.Collections
import kotlin.math.min

class CityEditActivity : IMmutableBgActivity() {

    /**
     * The lambda is what the adapter invokes to ask for a location-based city, so it starts the
     * same permission and locating flow as addLocation below.
     */
    private val adapter = CityEditAdapter(this) {
        addLocation()
    }
    /**
     * Holds copies of the favorite cities. initObserve clears and refills it on every emission and
     * hands it to the adapter, and drag moves swap entries of the adapter's list.
     */
    private val cityList = arrayListOf<FavoriteCity>()
    /**
     * Running sum of the vertical scroll deltas, used only to fade the title background. Only
     * onScrolled changes it; nothing resets it.
     */
    private var scrolledY = 0
    private lateinit var delegate: CityEditDelegate
    private lateinit var binding: CityEditActivityBinding
    /**
     * Created in initView. Every use goes through ?., so show and quit calls are skipped if it was
     * never created.
     */
    private var loadingDialog: ProgressDialogCycle? = null
    private val mViewModel: LocationGuideViewModel by viewModels()
    /**
     * Both location permissions are checked and requested as one list, and the same list is used
     * by onResume, addLocation and the system permission page.
     */
    private val permissionList: List<String> = mutableListOf(
        Permission.ACCESS_COARSE_LOCATION,
        Permission.ACCESS_FINE_LOCATION
    )
    /**
     * Registered in onCreate because Activity Result launchers must be registered before the
     * Activity is started. Its callback retries addLocation when the user comes back from location
     * settings, whatever the result code.
     */
    private lateinit var locationServiceLauncher: ActivityResultLauncher<Intent>

    private var isSelectCity: Boolean = false// 是否外部选择城市 启动当前页面 如果是选择 则在首页接受返回值

    /**
     * Set only after a permanent denial sends the user to the system permission page. onResume
     * then retries locating once and clears the flag.
     */
    private var autoAddCity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CityEditActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Read before initView and the observers are set up, because the click listener, the add
        // button and the locate observer all branch on it.
        isSelectCity = intent.getBooleanExtra(EXTRA_SELECT_CITY, false)
        // Obtained through ViewModelProvider, so the same CityEditDelegate is kept across
        // configuration changes. initObserve uses it right away, so it must be assigned first.
        delegate = ViewModelProvider(this).get(CityEditDelegate::class.java)
        locationServiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            addLocation()
        }
        initObserve()
        initView()
        fitNavigationBar()

        // Receives the outcome of the search started by locationResultCallback. On true it closes
        // the loading dialog. In select mode it returns the located city as the result; otherwise
        // it opens HomeActivity on tab 0. Widgets are refreshed and the screen finishes in both
        // cases. On false it only closes the dialog and shows locate_fail.
        mViewModel.locateObserve().observe(this) {
            if (it) {
                loadingDialog?.quit()
                if (isSelectCity) {
                    // If locationCity() is null, no result is set, so the caller receives the
                    // default RESULT_CANCELED with no extras.
                    val city = FavoriteCityViewModel.locationCity()
                    if (city != null) {
                        setResult(RESULT_OK,
                            getResultIntent(
                                city.cityId,
                                city.latitude,
                                city.longitude,
                                city.poi,
                                city.isLocation
                            )
                        )
                    }
                    this.finish()
                } else {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("extra_tab_position_key", 0)
                    this.startActivity(intent)
                }
                WidgetUtil.updateAllWidget(this)
                this.finish()
            } else {
                loadingDialog?.quit()
                ToastUtils.getInstance().showToast(this, R.string.locate_fail)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries after a return from the system permission page, but only if autoAddCity was set
        // and both permissions are now granted. The flag is cleared before locating, so a later
        // resume does not locate again.
        if (autoAddCity) {
            if (XXPermissions.isGranted(this, permissionList)) {
                autoAddCity = false
                addLocation()
            }
        }
    }

    private fun initView() {
        Logger.i("XXX", "--->initview")
        loadingDialog = ProgressDialogCycle(this)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! makes a missing list_divider drawable throw here instead of drawing no divider.
        val drawable = ContextCompat.getDrawable(this, R.drawable.list_divider)!!
        itemDecoration.setDrawable(drawable)
        binding.cityList.addItemDecoration(itemDecoration)
        binding.cityList.adapter = adapter
        adapter.cityList = cityList
        // touchHelper is a property initialized during construction, before onCreate runs, so it
        // already exists here even though it is declared further down.
        touchHelper.attachToRecyclerView(binding.cityList)
        adapter.setCityClickListener(object : CityEditAdapter.OnCityClickListener {
            override fun onCityClick() {
                if (isSelectCity) {//选中城市 返回给首页 即当前城市
                    // Returns getCurrentCity() rather than anything taken from the clicked row. If
                    // that is null, the screen still finishes without a result.
                    val city = FavoriteCityViewModel.getCurrentCity()
                    if (city != null) {
                        this@CityEditActivity.setResult(
                            RESULT_OK,
                            getResultIntent(
                                city.cityId,
                                city.latitude,
                                city.longitude,
                                city.poi,
                                city.isLocation
                            )
                        )
                    }
                    finish()
                } else {//进入首页
                    val intent = Intent(this@CityEditActivity, HomeActivity::class.java)
                    intent.putExtra("extra_tab_position_key", 0)
                    startActivity(intent)
                }
            }

            override fun onLongClick() {
                // Long press enters edit mode the same way as the Edit button, except that goBack
                // stays visible. The check skips the work when already editing.
                if (!adapter.editable) {
                    adapter.editable = true
                    binding.edit.visibility = View.GONE
                    binding.add.visibility = View.GONE
                    binding.done.visibility = View.VISIBLE
                }
            }
        })
        // Entering edit mode hides Edit, Add and goBack and shows Done. isLongPressDragEnabled
        // reads adapter.editable, so dragging becomes possible from here on.
        binding.edit.setOnClickListener {
            Logger.i("XXX","--->on Edit")
            adapter.editable = true
            binding.edit.visibility = View.GONE
            binding.add.visibility = View.GONE
            binding.done.visibility = View.VISIBLE
            binding.goBack.visibility = View.GONE
            FWStatisticsManager.getInstance().onClickEvent(this@CityEditActivity,"city_edit_clicked")
        }
        binding.add.setOnClickListener {
            // Passes isSelectCity on to the picker. A returning pick is handled in
            // onActivityResult under REQUEST_CODE_SELECT_CITY.
            CityChooseActivity.startByManager(this, isSelectCity)
            FWStatisticsManager.getInstance().onClickEvent(this@CityEditActivity,"city_add_clicked")
        }
        binding.done.setOnClickListener {
            adapter.editable = false
            binding.edit.visibility = View.VISIBLE
            binding.add.visibility = View.VISIBLE
            binding.done.visibility = View.GONE
            binding.goBack.visibility = View.VISIBLE

            // cityAfterEdit is a pair: its second element becomes the new list and its first is
            // passed as the second argument of set. In this screen the edited order is written
            // back only here, so drags stay on the local copies until Done is pressed.
            val result = adapter.cityAfterEdit
            FavoriteCityViewModel.set(result.second.toMutableList(),result.first)
            // After the local save, the new order is pushed remotely, the mine menu is notified
            // through action_sync_menu, and widgets are refreshed.
            delegate.syncToRemote()
            FrogMineSubscribeUtil.notifyByAction(this, "action_sync_menu")
            WidgetUtil.updateAllWidget(this)//城市的顺序可能存在变化
        }

        binding.cityList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledY += dy
                // Alpha follows the first 1000 px of scrolling. For example, scrolledY 500 gives
                // 500/1000×255 = 127.5, which becomes 127; anything at or above 1000 gives 255.
                val alpha = min(scrolledY, 1000) / 1000f * 255
                // A negative scrolledY makes alpha negative, so it is clamped to 0 before the Int
                // conversion.
                binding.title.background.alpha = (if (alpha < 0) 0f else alpha).toInt()
            }
        })
        binding.goBack.setOnClickListener {
            this@CityEditActivity.finish()
        }
    }

    private fun initObserve() {
        // Each city is copied so that position swaps during dragging change the copies and not the
        // objects the view model emitted. A null model or null city list leaves the screen
        // unchanged.
        FavoriteCityViewModel.observeCities().observe(this) { model ->
            model?.cities?.let { cities ->
                cityList.apply {
                    clear()
                    addAll(cities.map {
                        it.copy()
                    })
                }
                adapter.cityList = cityList
                // The refreshed list goes to the delegate, and whatever it publishes comes back
                // through delegate.observable below.
                delegate.load(cityList)
            }

        }
        delegate.observable().observe(this) {
            // Calls updateWeatherAll directly on the main thread and posts it with runOnUiThread
            // otherwise, so the adapter is always updated on the UI thread.
            if (ProcessUtils.isMainThread()) {
                adapter.updateWeatherAll(it)
            } else {
                runOnUiThread {
                    adapter.updateWeatherAll(it)
                }
            }
        }
    }

    private fun fitNavigationBar() {
        // Only when a navigation bar is showing are the buttons lifted, by setting a 48 dp bottom
        // margin converted to pixels.
        if (!DeviceUtils.isNavigationBarShowing(this)) return
        val layoutParams = binding.buttons.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DensityUtil.dip2px(this, 48f)
        binding.buttons.layoutParams = layoutParams
    }

    /**
     * Drag-only helper: getMovementFlags passes 0 as swipe flags, so onSwiped is never triggered.
     * isLongPressDragEnabled ties dragging to the adapter's edit mode.
     */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            // The target is looked up directly in adapter.cityList at the target's adapter
            // position. Refusing a drop onto the location city keeps that entry from being
            // displaced.
            val city = adapter.cityList?.get(toPosition)

            if (city?.isLocation == true) {
                return false
            }

            // Moves the item one step at a time. For example, dragging from 1 to 3 swaps (1,2) and
            // then (2,3), and dragging from 3 to 1 swaps (3,2) and then (2,1). Each step also
            // swaps the position fields.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.cityList, i, i + 1)
                    swipePosition(i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapter.cityList, i, i - 1)
                    swipePosition(i, i - 1)
                }
            }
            // A single notifyItemMoved covers the whole multi-step move, because only from and to
            // change on screen.
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Called after the elements are swapped, so the position values stay with their slots. For
        // example, if A at slot 1 has position 5 and B at slot 2 has position 6, then after the
        // swap B at slot 1 has 5 and A at slot 2 has 6.
        private fun swipePosition(pos1: Int, pos2: Int) {
            val city1 = adapter.cityList?.get(pos1)
            val city2 = adapter.cityList?.get(pos2)
            if (city1 != null && city2 != null) {
                val position = city1.position
                city1.position = city2.position
                city2.position = position
            }
        }

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun isLongPressDragEnabled(): Boolean {
            return adapter.editable
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            holder: RecyclerView.ViewHolder
        ): Int {
            // the two header item types (0 and 1) cannot be dragged
            if (holder.itemViewType == 0
                || holder.itemViewType == 1
                || adapter.tobeDelete >= 0
            ) {
                // A pending deletion, meaning tobeDelete is 0 or above, also blocks dragging of
                // every row.
                return 0
            }
            val layoutManager = recyclerView.layoutManager
            // Grid layouts may drag in all four directions, linear layouts only up and down, and
            // any other layout manager not at all.
            val dragFlags =
                if (layoutManager is GridLayoutManager) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else if (layoutManager is LinearLayoutManager) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
            return makeMovementFlags(dragFlags, 0)
        }
    })

    private fun addLocation() {//添加定位
        // Both adjustment coordinates are reset to "0" in the cache before each locating attempt,
        // whether or not permission is granted.
        FFCache.cacheIn("adjustment_location_lat", "0", true)
        FFCache.cacheIn("adjustment_location_lon", "0", true)
        // With both permissions granted, the loading dialog is shown and locating starts at once,
        // tagged with source_city_manage. The result arrives in locationResultCallback.
        if (XXPermissions.isGranted(this, permissionList)) {
            loadingDialog?.show(ResourceProvider.getString(this, R.string.location_loading))
            LocationHelper.startLocation(
                this,
                "source_city_manage",
                locationResultCallback
            )
        } else {
            // Without permission, the permission introduction is shown first, and the system
            // request only happens from its callback.
            PermissionHelper.showPermissionIntroduce(
                this,
                PermissionHelper.PermissionType.LOCATION
            ) {
                XXPermissions.with(this)
                    .permission(permissionList)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            loadingDialog?.show(
                                ResourceProvider.getString(
                                    this@CityEditActivity,
                                    R.string.location_loading
                                )
                            )
                            LocationHelper.startLocation(
                                this@CityEditActivity,
                                "source_city_manage",
                                locationResultCallback
                            )
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            val perDenied =
                                XXPermissions.getDenied(this@CityEditActivity, permissions)
                            Logger.d(
                                "onDenied",
                                "permissions:$permissions---doNotAskAgain:$never---permanentDenied:$perDenied"
                            )
                            // Acts only when both location permissions are in the denied list and
                            // the user chose not to be asked again. The refusal is recorded, and
                            // if the introduction callback's value is above 0 the system
                            // permission page opens with autoAddCity set. On any other denial
                            // nothing more happens, and the loading dialog was never shown on this
                            // path.
                            if (permissions.contains(Permission.ACCESS_COARSE_LOCATION)
                                && permissions.contains(Permission.ACCESS_FINE_LOCATION)
                                && never
                            ) {
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.LOCATION)
                                if (it > 0) {
                                    gotoSystemPermission()
                                    autoAddCity = true
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Explains why location is needed. Confirm opens the system permission page, and both its
     * granted and denied callbacks rerun addLocation, which checks the permissions again. Cancel
     * closes the loading dialog and shows locate_fail. Show and click analytics events are
     * recorded around the dialog.
     */
    private fun showLocationDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(this, "customize_location_show")
        val normalDialog = NormalDialog(this).apply {
            setTitle(ResourceProvider.getString(this@CityEditActivity, R.string.location_enable))
            setContent(
                ResourceProvider.getString(
                    this@CityEditActivity,
                    R.string.location_brief
                )
            )
            setTitleImg(R.mipmap.img_location)
            setCancel(ResourceProvider.getString(this@CityEditActivity, R.string.reject))
            setConfirm(ResourceProvider.getString(this@CityEditActivity, R.string.agree))
            setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    XXPermissions.startPermissionActivity(
                        this@CityEditActivity,
                        permissionList,
                        object : OnPermissionPageCallback {
                            override fun onGranted() {
                                addLocation()
                            }

                            override fun onDenied() {
                                super.onDenied()
                                addLocation()
                            }
                        })
                    FWStatisticsManager.getInstance()
                        .onClickEvent(
                            this@CityEditActivity,
                            "customize_location_clicked",
                            "1"
                        )
                }

                override fun onCancel() {
                    loadingDialog?.quit()
                    ToastUtils.getInstance()
                        .showToast(this@CityEditActivity, R.string.locate_fail)
                }
            })
        }
        normalDialog.show()
        FWStatisticsManager.getInstance().onShowEvent(this, "request_location_permission_show")
    }

    /**
     * Asks the user to turn on location services. Confirm opens the system location settings
     * through locationServiceLauncher, whose callback retries addLocation. Cancel shows
     * locate_fail_service.
     */
    private fun showLocationServiceDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(this,"location_service_show")
        val normalDialog = NormalDialog(this).apply {
            setTitle(ResourceProvider.getString(this@CityEditActivity, R.string.open_location_service))
            setContent(
                ResourceProvider.getString(
                    this@CityEditActivity,
                    R.string.location_service_brief
                )
            )
            setTitleImg(R.mipmap.img_location)
            setCancel(ResourceProvider.getString(this@CityEditActivity, R.string.reject))
            setConfirm(ResourceProvider.getString(this@CityEditActivity, R.string.agree))
            setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    FWStatisticsManager.getInstance().onClickEvent(this@CityEditActivity,"location_service_clicked")
                    locationServiceLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                override fun onCancel() {
                    ToastUtils.getInstance()
                        .showToast(this@CityEditActivity,R.string.locate_fail_service)
                }
            })
        }
        normalDialog.show()
    }

    private val locationResultCallback = object :
        LocationHelper.LocationResultCallback {
        override fun success(amapLocation: AMapLocation, location: FavoriteCity) {
            // If either cityCode or adCode is missing, the lookup falls back to a coordinate
            // search, passing longitude before latitude. Otherwise both locations go to
            // searchCity. Either way the loading dialog stays open until locateObserve reports.
            if (amapLocation.cityCode.isNullOrEmpty() || amapLocation.adCode.isNullOrEmpty()) {
                mViewModel.searchPosition(amapLocation.longitude, amapLocation.latitude)
            } else {
                mViewModel.searchCity(amapLocation, location)
            }
        }

        override fun failure(code: Int) {
            loadingDialog?.quit()
            // Code 12 is the only failure code that opens the location-service dialog. Every other
            // code ends with the locate_fail toast. The loading dialog is closed in both cases.
            if (code == 12) {//弹窗引导开启定位服务
                showLocationServiceDeniedDialog()
            } else {
                ToastUtils.getInstance().showToast(this@CityEditActivity, R.string.locate_fail)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only in select mode, for REQUEST_CODE_SELECT_CITY with RESULT_OK. It returns
        // FavoriteCityViewModel's current city and then finishes even when that city is null.
        if (REQUEST_CODE_SELECT_CITY == requestCode && resultCode == RESULT_OK && isSelectCity) {//选中城市 返回给首页
            val city = FavoriteCityViewModel.getCurrentCity()
            if (city != null) {
                this@CityEditActivity.setResult(
                    RESULT_OK,
                    getResultIntent(
                        city.cityId,
                        city.latitude,
                        city.longitude,
                        city.poi,
                        city.isLocation
                    )
                )
            }
            finish()
        }
    }

    private fun getResultIntent(
        cityId: Int,
        latitude: Double,
        longitude: Double,
        poi: String,
        isLoc: Boolean
    ): Intent {
        // Packs the city under the companion's extra keys. It is used by the locate observer, the
        // city click and onActivityResult, so all three return results in the same shape.
        val intent = Intent()
        intent.putExtra(EXTRA_CITY_ID, cityId)
        intent.putExtra(EXTRA_LATITUDE, latitude)
        intent.putExtra(EXTRA_LONGITUDE, longitude)
        intent.putExtra(EXTRA_POI, poi)
        intent.putExtra(EXTRA_IS_LOC, isLoc)
        return intent
    }

    /**
     * REQUEST_CODE_SELECT_CITY is the request code that onActivityResult checks. EXTRA_SELECT_CITY
     * is read from the launching Intent, and the other keys name the extras written by
     * getResultIntent.
     */
    companion object {
        const val REQUEST_CODE_SELECT_CITY = 1000
        const val EXTRA_SELECT_CITY = "extra_select_city"
        const val EXTRA_CITY_ID = "extra_city_id"
        const val EXTRA_LATITUDE = "extra_latitude"
        const val EXTRA_LONGITUDE = "extra_longitude"
        const val EXTRA_POI = "extra_poi"
        const val EXTRA_IS_LOC = "extra_is_loc"
    }
}
