/*
 * Plays an animated sequence of weather map frames over an AMap map and shows weather for a tapped
 * or current-city point. Choosing a type, from the side list or the drawer popup, goes through
 * loadData: it resets playback and asks the view model for frames. The frame observer hands the
 * list to prepareDownloadJob, which downloads every image in parallel, keeps the original order
 * and starts the play view. Each frame the play view selects then goes to renderOverlay, which
 * draws it as a ground overlay. The single marker carries a CloudAtlasWindowInfoModel as its
 * object; a reverse geocode or the current city fills its title, and the weather observer fills
 * its data. mData and mPathList must stay index-aligned, and the first data load waits for the
 * map-loaded callback.
 */
package com.zallarel.weather.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.GlideApp
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseFragment
import com.zallarel.weather.cloudAtlas.CloudAtlasActivity
import com.zallarel.weather.cloudAtlas.CloudAtlasModel
import com.zallarel.weather.cloudAtlas.CloudAtlasPlayView
import com.zallarel.weather.cloudAtlas.CloudAtlasPopupView
import com.zallarel.weather.cloudAtlas.CloudAtlasTypeManager
import com.zallarel.weather.cloudAtlas.CloudAtlasTypeVerticalAdapter
import com.zallarel.weather.cloudAtlas.CloudAtlasWindowInfoAdapter
import com.zallarel.weather.cloudAtlas.CloudAtlasWindowInfoAdapter.CloudAtlasWindowInfoModel
import com.zallarel.weather.databinding.FragmentCloudAtlasBinding
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the map either inside CloudAtlasActivity, where a back button is shown, or in another
 * activity.
 */
class CloudAtlasFragment : BaseFragment<CloudAtlasViewModel, FragmentCloudAtlasBinding>() {

    lateinit var mapView: MapView
    lateinit var map: AMap
    /**
     * Only one marker exists at a time; its `object` holds the CloudAtlasWindowInfoModel that the
     * info window adapter renders.
     */
    var mCurrentMarker: Marker? = null
    /**
     * Frame models; position i matches position i of mPathList once downloads finish.
     */
    var mData: MutableList<CloudAtlasModel> = mutableListOf()
    /**
     * Local file paths of the downloaded frame images, in the same order as mData; an entry is ""
     * when its download failed.
     */
    var mPathList: ArrayList<String> = arrayListOf()
    var mCurrentOverlay: GroundOverlay? = null
    /**
     * Index of the frame the play view last selected; renderOverlay reads it.
     */
    var mCurrentIndex = 0
    /**
     * Every ground overlay is drawn at this fixed z-index.
     */
    var zIndex = 10f
    lateinit var typeAdapter: CloudAtlasTypeVerticalAdapter
    var mCurrentType = 0
    var popupView: CloudAtlasPopupView? = null
    var drawDialog: BasePopupView? = null
    /**
     * Stays true until the map-loaded callback has done the first load, so onResume does not load
     * twice.
     */
    var isFirstLoad = true
    /**
     * Starts true and becomes false only at the end of onViewCreate.
     */
    var mIsHidden = true
    var loadingDialog: ProgressDialogCycle? = null
    /**
     * Set when the user closes the info window, so refreshWindowInfo does not reopen it on the
     * next frame; addMarker and marker clicks clear it.
     */
    var forceCloseWindow = false
    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy stops pending downloads
     * and geocodes, and as a SupervisorJob one failed child does not cancel its siblings.
     */
    private val mJob = SupervisorJob()

    override fun getViewBinding(container: ViewGroup?): FragmentCloudAtlasBinding =
        FragmentCloudAtlasBinding.inflate(layoutInflater, container, false)

    /**
     * The order matters: initView reads mCurrentType, so initCloudType runs first, and initMap
     * comes last because its listeners call loadData.
     */
    override fun onViewCreate(savedInstanceState: Bundle?) {
        initCloudType()
        initView()
        initPlayListener()
        initObserve()
        initMap(savedInstanceState)
        mIsHidden = false
    }

    /**
     * The first resume is skipped because the map-loaded listener performs the initial load and
     * sets isFirstLoad to false.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        if (!isFirstLoad && !mIsHidden) {
            loadData(mCurrentType)
            moveCamera()
            addMarker(getCurrentCityLocation())
        }
    }

    /**
     * Playback is reset and the drawer is dropped; initPopupWindow rebuilds it later because
     * drawDialog is then null.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
        restCloudAtlas()
        drawDialog?.dismiss()
        drawDialog = null
    }

    /**
     * Mirrors pause and resume for show/hide switches, and also resyncs both type selectors to
     * mCurrentType when shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.mIsHidden = hidden
        if (hidden) {
            mapView.onPause()
            restCloudAtlas()
        } else {
            Logger.e(TAG, "onHiddenChanged")
            mapView.onResume()
            loadData(mCurrentType)
            moveCamera()
            addMarker(getCurrentCityLocation())
            typeAdapter.refresh(mCurrentType)
            popupView?.refreshType(mCurrentType)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    /**
     * Cancelling mJob aborts in-flight image downloads and reverse geocodes tied to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        restCloudAtlas()
        mJob.cancel()
        Logger.e(TAG, "onDestroy")
    }

    /**
     * 初始化云图类型
     */
    fun initCloudType() {
        // The default is the manager's first type; inside CloudAtlasActivity the RAIN type wins
        // when the manager has data for it.
        mCurrentType = CloudAtlasTypeManager.getInstance().getFirstTypeData().type
        if (requireActivity() is CloudAtlasActivity) {
            val rainData =
                CloudAtlasTypeManager.getInstance()
                    .getDataByType(CloudAtlasTypeManager.CloudAtlasType.RAIN)
            rainData?.let {
                mCurrentType = rainData.type
            }
        }
    }

    /**
     * 初始化视图
     */
    fun initView() {
        if (requireActivity() is CloudAtlasActivity) {
            mBinding.mBackView.visibility = View.VISIBLE
        } else {
            mBinding.mBackView.visibility = View.GONE
        }
        loadingDialog = ProgressDialogCycle(requireActivity())
        typeAdapter = CloudAtlasTypeVerticalAdapter(requireActivity())
        //初始化云图类型
        mBinding.typeRv.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.typeRv.adapter = typeAdapter
        typeAdapter.refresh(mCurrentType)

        //初始化弹窗
        initPopupWindow()

        // The popup is rebuilt on demand here, since onPause nulls drawDialog.
        typeAdapter.setOnMoreClickListener {
            initPopupWindow()
            drawDialog?.show()
        }
        // A choice in the side list is pushed to the popup; the popup's own callbacks push choices
        // back to typeAdapter, keeping both in sync.
        typeAdapter.setOnItemClick {
            loadData(it)
            popupView?.refreshType(it)
        }
        //播放或停止
        mBinding.playStateView.setOnClickListener {
            mBinding.playView.togglePlay()
        }
        //回到当前位置
        mBinding.locationBtn.setOnClickListener {
            moveCamera()
            addMarker(getCurrentCityLocation())
        }
        //刷新数据
        mBinding.refreshView.setOnClickListener {
            loadData(mCurrentType)
            moveCamera()
            addMarker(getCurrentCityLocation())
        }
        //返回按钮
        mBinding.mBackContent.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * 初始化弹窗
     */
    fun initPopupWindow() {
        // Builds the popup only when no dialog exists; each rebuild creates a fresh
        // CloudAtlasPopupView preset to mCurrentType.
        if (drawDialog == null) {
            popupView = CloudAtlasPopupView(requireActivity())
            popupView?.refreshType(mCurrentType)
            popupView?.setOnSortListener {
                typeAdapter.refresh(it)
            }
            popupView?.setOnItemClickListener {
                loadData(it)
                typeAdapter.refresh(it)
            }
            drawDialog = XPopup.Builder(requireActivity())
                .popupPosition(PopupPosition.Right)
                .asCustom(popupView)
        }
    }

    fun initPlayListener() {
        mBinding.playView.setListener(object : CloudAtlasPlayView.CloudAtlasPlayListener {
            // Called by the play view for each frame; it draws the overlay and stamps the info
            // window with the frame's ts.
            override fun onSelected(index: Int, item: CloudAtlasModel) {
                mCurrentIndex = index
                renderOverlay()
                refreshWindowInfo(item.ts)
            }

            override fun onPlayState(isPlaying: Boolean) {
                if (isPlaying) {
                    mBinding.playStateView.setImageResource(R.mipmap.ic_cloud_atlas_play)
                } else {
                    mBinding.playStateView.setImageResource(R.mipmap.ic_cloud_atlas_pause)
                }
            }

            // Maps the slider value to overlay transparency, e.g. 0.25 gives 0.75; it affects only
            // the overlay currently drawn.
            override fun onAlphaValue(value: Float) {
                mCurrentOverlay?.transparency = 1 - (value)
            }
        })
    }

    /**
     * 初始化观察者
     */
    fun initObserve() {
        // A new frame list replaces mData and immediately starts the downloads.
        mViewModel.cloudODataObserve().observe(this) {
            this.mData = it as MutableList<CloudAtlasModel>
            prepareDownloadJob()
        }
        // Weather is stored on the marker's model. For types with auto refresh, the stamp is taken
        // from the play view's current frame, and the window opens only when a title is known.
        mViewModel.cloudWeatherObserve().observe(this) {
            if (it.isEmpty) {
                return@observe
            }
            val windowInfoData = getWindowInfoData() ?: return@observe
            windowInfoData.weatherModel = it
            if (mViewModel.checkAutoRefreshWindowInfo(mCurrentType)) {
                windowInfoData.currentStamp = mBinding.playView.getCurrentData()?.ts ?: ""
            }
            if (TextUtils.isEmpty(windowInfoData.title)) return@observe
            mCurrentMarker?.showInfoWindow()
        }

        //错误页显示
        mViewModel.getErrorPageObserve().observe(this) {
            // The error state hides the play controls, shows retry, and closes the loading dialog.
            if (it) {
                loadingDialog?.quit()
                mBinding.errorTx.visibility = View.VISIBLE
                mBinding.refreshView.visibility = View.VISIBLE
                mBinding.playStateView.visibility = View.GONE
                mBinding.playView.visibility = View.GONE
            } else {
                mBinding.errorTx.visibility = View.GONE
                mBinding.refreshView.visibility = View.GONE
                mBinding.playStateView.visibility = View.VISIBLE
                mBinding.playView.visibility = View.VISIBLE
            }
        }

        //显示信息
        mViewModel.getToastResObserve().observe(this) {
            // Toasts arriving while the fragment is not resumed are dropped.
            if (!isResumed) return@observe
            ToastUtils.getInstance().showToast(requireActivity(), it)
        }
    }

    fun initMap(savedInstanceState: Bundle?) {
        val amapOptions = AMapOptions()
        val currentCityLocation = getCurrentCityLocation()
        // Opens at zoom 4 over the current city, with no tilt or bearing.
        amapOptions.camera(CameraPosition(currentCityLocation, 4f, 0f, 0f))
        mapView = MapView(this.requireActivity(), amapOptions)
        mBinding.mapViewContainer.addView(mapView)
        mapView.onCreate(savedInstanceState)
        initMapSettings()
        initMapListener()
    }

    /**
     * 初始化地图设置
     */
    fun initMapSettings() {
        map = mapView.map
        //缩放按钮
        map.uiSettings.isZoomControlsEnabled = false
        //手势旋转
        map.uiSettings.isRotateGesturesEnabled = false
        //室内地图开关
        map.uiSettings.isIndoorSwitchEnabled = false
        //是否显示指南针
        map.uiSettings.isCompassEnabled = false
        //倾斜手势
        map.uiSettings.isTiltGesturesEnabled = false
        //InfoWindow
        val awiAdapter = CloudAtlasWindowInfoAdapter(requireActivity())
        // The adapter's close button sets forceCloseWindow, so per-frame refreshes leave the
        // window hidden.
        map.setInfoWindowAdapter(awiAdapter)
        awiAdapter.setCloseListener {
            forceCloseWindow = true
            mCurrentMarker?.hideInfoWindow()
        }
    }

    /**
     * 初始化地图事件监听
     */
    fun initMapListener() {
        //地图加载完成
        map.setOnMapLoadedListener {
            // The first data load and marker placement wait for the map to finish loading.
            loadData(mCurrentType)
            addMarker(getCurrentCityLocation())
            isFirstLoad = false
        }
        //设置地图单击事件监听器
        map.setOnMapClickListener {
            // A tap moves the marker to that point, which triggers a geocode or weather fetch, and
            // pans there.
            addMarker(it)
            map.animateCamera(CameraUpdateFactory.changeLatLng(it))
        }
        //Marker 点击事件监听
        map.setOnMarkerClickListener { marker ->
            if (marker.isInfoWindowShown) {
                forceCloseWindow = true
                marker.hideInfoWindow()
            } else {
                val windowInfoData = getWindowInfoData()
                if (windowInfoData == null) {
                    return@setOnMarkerClickListener true
                }
                if (TextUtils.isEmpty(windowInfoData.title)) {
                    return@setOnMarkerClickListener true
                }
                forceCloseWindow = false
                marker.showInfoWindow()
            }
            return@setOnMarkerClickListener true
        }
    }

    fun loadData(type: Int) {
        // Zero and negative types are ignored, leaving the current state untouched.
        if (type <= 0) return
        // Old frames and paths are cleared before the fetch, so renderOverlay finds an empty list
        // and stops until new downloads finish.
        mData.clear()
        mPathList.clear()
        loadingDialog?.show()
        mCurrentType = type
        restCloudAtlas()
        mViewModel.fetchCloudData(type)
        // The play controls stay hidden until playCloudAtlas shows them.
        mBinding.playStateView.visibility = View.GONE
        mBinding.playParentView.visibility = View.INVISIBLE
        // When the type cannot be resolved, the color bar and its title keep their previous
        // values.
        val cloudAtlasType = CloudAtlasTypeManager.CloudAtlasType.fromValue(mCurrentType)
        //解析不到就不更新
        if (cloudAtlasType != null) {
            val colorBar = CloudAtlasTypeManager.getInstance().getColorBarByType(cloudAtlasType)
            mBinding.colorBar.setImageDrawable(colorBar)
            mBinding.colorBarTitle.text = cloudAtlasType.tag
        }

        // The marker's window model follows the new type; types without auto refresh lose their
        // frame stamp.
        val windowInfoData = getWindowInfoData() ?: return
        windowInfoData.cloudType = mCurrentType
        if (!mViewModel.checkAutoRefreshWindowInfo(mCurrentType)) {
            windowInfoData.currentStamp = ""
        }
        //已经匹配到有效的poi
        if (TextUtils.isEmpty(windowInfoData.title)) return
        mCurrentMarker?.showInfoWindow()
    }

    fun prepareDownloadJob() {
        // The play view gets the frames at once, while the image paths arrive later through
        // mPathList.
        mBinding.playView.setData(mData)
        val handler = CoroutineExceptionHandler { _, exception ->
            Logger.e(TAG, "it:" + exception.message)
        }
        // Snapshot used both for downloading and to detect whether a newer load replaced mData
        // meanwhile.
        val data = mData.toList()
        CoroutineScope(Dispatchers.Main + mJob).launch(handler) {
            try {
                Logger.e(TAG, "下载图片开始")
                //并发下载
                val deferredList = CopyOnWriteArrayList<Deferred<String>>()
                // The async children run on IO and are awaited in launch order, so result[i]
                // always belongs to data[i] whichever download finishes first.
                val paths = withContext(Dispatchers.IO) {
                    val result = arrayListOf<String>()
                    data.forEach {
                        val deferred = async {
                            return@async downLoadFile(it.url)
                        }
                        deferredList.add(deferred)
                    }
                    //按顺序等待获取文件路径
                    deferredList.forEach {
                        val path = it.await()
                        result.add(path)
                    }
                    Logger.e(TAG, "下载图片结束：${result.size}张")
                    result
                }
                // Structural list comparison: if loadData cleared mData or a new list arrived
                // during the download, these paths are discarded.
                if (data != mData) return@launch
                mPathList.clear()
                mPathList.addAll(paths)
                playCloudAtlas()
            } catch (e: Throwable) {
                Logger.e(TAG, "it:" + e.message)
                loadingDialog?.quit()
            }
        }
    }

    /**
     * Blocks on Glide's future, so it must run off the main thread, as prepareDownloadJob does.
     * Any failure returns "", which keeps the path list the same length as the frames.
     */
    fun downLoadFile(url: String): String {
        try {
            val future = GlideApp.with(this)
                .asFile()
                .load(url)
                .submit()
            val result = future.get() as File
            return result.path
        } catch (e: Throwable) {
            return ""
        }
    }

    fun playCloudAtlas() {
        loadingDialog?.quit()
        mBinding.playStateView.visibility = View.VISIBLE
        mBinding.playParentView.visibility = View.VISIBLE
        // Playback starts with the first frame once all paths are in place.
        mBinding.playView.togglePlay(true)
    }

    fun renderOverlay() {
        try {
            // Both guards stop drawing before paths exist; e.g. index 5 with 5 paths returns
            // without drawing.
            if (mPathList.isEmpty()) return
            if (mCurrentIndex >= mPathList.size) return
            val bitmapPath = mPathList[mCurrentIndex]
            val cloudAtlasModel = mData[mCurrentIndex]
            val options = GroundOverlayOptions()
            options.positionFromBounds(cloudAtlasModel.getBounds())
            options.image(BitmapDescriptorFactory.fromPath(bitmapPath))
            options.zIndex(zIndex)
            //首次自动播放，定值加载第一张
            if (mCurrentIndex == 0) {
                if (!mBinding.playView.isFromUserAction()) {
                    options.transparency(1f)
                } else {
                    options.transparency(0f)
                }
            } else {
                options.transparency(0f)
            }
            // The previous overlay is removed before the new one is added, so one frame shows at a
            // time.
            mCurrentOverlay?.remove()
            mCurrentOverlay = map.addGroundOverlay(options)
        } catch (tr: Throwable) {
        }
    }

    /**
     * @Description：恢复解绑数据
     */
    fun restCloudAtlas() {
        // Clears the drawn frame, rewinds to index 0 and resets the play view's animation;
        // loadData, pause, hide and destroy all call it.
        mCurrentOverlay?.remove()
        mCurrentIndex = 0
        mBinding.playView.restAnim()
    }

    fun getCurrentCityLocation(): LatLng {
        val favorite = FavoriteCityViewModel.getCurrentCity()
        //无当前城市时使用默认坐标
        val lat = favorite?.latitude ?: 39.984059
        val lon = favorite?.longitude ?: 116.307771
        return LatLng(lat, lon)
    }

    /**
     * 恢复中心点
     */
    fun moveCamera() {
        val currentCityLocation = getCurrentCityLocation()
        map.animateCamera(CameraUpdateFactory.changeLatLng(currentCityLocation))
    }

    fun addMarker(latLng: LatLng) {
        // A newly placed marker may show its window again even if the user closed the previous
        // one.
        forceCloseWindow = false
        //步骤一：移除marker
        mCurrentMarker?.remove()
        //步骤二：添加marker
        val markerOptions = MarkerOptions()
        //设置Marker位置
        markerOptions.position(latLng)
        //设置信息窗口偏移
        markerOptions.setInfoWindowOffset(
            0,
            DensityUtil.dip2px(requireActivity(), 12f)
        )
        //Marker 图标的样式
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cloud_atlas_marker))
        mCurrentMarker = map.addMarker(markerOptions)

        //步骤四：自定义动画
        val animation = ScaleAnimation(0f, 1f, 0f, 1f)
        animation.duration = 500
        //设置Marker
        mCurrentMarker?.setAnimation(animation)
        //开始动画
        mCurrentMarker?.startAnimation()

        //步骤五：刷新数据
        val currentCityLocation = getCurrentCityLocation()
        // Each marker gets a fresh window model with the current type, so title, weather and stamp
        // from the old marker do not carry over.
        val windowInfoData = CloudAtlasWindowInfoModel()
        windowInfoData.cloudType = mCurrentType
        mCurrentMarker?.`object` = windowInfoData
        // Exact coordinate equality marks the current-city point, which takes its title from the
        // city's poi and skips geocoding. If no current city exists, it returns with an empty
        // title and fetches nothing.
        if (currentCityLocation.latitude == latLng.latitude && currentCityLocation.longitude == latLng.longitude) {
            val currentCity = FavoriteCityViewModel.getCurrentCity() ?: return
            windowInfoData.title = currentCity.poi
            if (currentCity.isLocation) {
                windowInfoData.isLocation = true
            }
            mViewModel.fetchWeather(latLng)
        } else {
            searchGeoCode(latLng)
        }
    }

    /**
     * @Description:逆地理编码查询
     */
    fun searchGeoCode(latLng: LatLng) {
        // The marker is captured here so a late result for a marker that was since replaced can be
        // recognized and ignored.
        val marker = mCurrentMarker
        CoroutineScope(Dispatchers.IO + mJob).launch {
            try {
                val geocodeSearch = GeocodeSearch(requireActivity())
                val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
                val regeocodeResult =
                    geocodeSearch.getFromLocation(
                        RegeocodeQuery(latLonPoint, 200.0F, "autonavi")
                    )
                withContext(Dispatchers.Main) {
                    // Results without an adCode leave the title empty and fetch no weather.
                    if (TextUtils.isEmpty(regeocodeResult.adCode)) return@withContext
                    if (marker !== mCurrentMarker) return@withContext
                    // The title joins city, district and township with no separators.
                    val poi =
                        regeocodeResult.city + regeocodeResult.district + regeocodeResult.township
                    val windowInfo = mCurrentMarker?.`object`
                    if (windowInfo is CloudAtlasWindowInfoModel) {
                        windowInfo.title = poi
                    }
                    mViewModel.fetchWeather(latLng)
                }
            } catch (e: Throwable) {
                // Errors are logged and shown as a network toast only while an activity is still
                // attached.
                withContext(Dispatchers.Main) {
                    Logger.e(TAG, "it:" + e.message)
                    activity?.let { ToastUtils.getInstance().showToast(it, R.string.net_work_error) }
                }
            }
        }
    }

    fun refreshWindowInfo(stampKey: String?) {
        // Runs for each played frame; it does nothing when the user closed the window or the type
        // does not auto-refresh.
        if (forceCloseWindow) {
            return
        }
        if (!mViewModel.checkAutoRefreshWindowInfo(mCurrentType)) {
            return
        }
        val windowInfoData = getWindowInfoData() ?: return
        // Without a title the window is hidden; otherwise it is restamped with the frame key (""
        // when null) and redrawn.
        if (TextUtils.isEmpty(windowInfoData.title)) {
            mCurrentMarker?.hideInfoWindow()
        } else {
            windowInfoData.currentStamp = stampKey ?: ""
            mCurrentMarker?.showInfoWindow()
        }
    }

    fun getWindowInfoData(): CloudAtlasWindowInfoModel? {
        // Returns null when no marker exists; otherwise it casts the marker's attached object.
        return mCurrentMarker?.`object` as CloudAtlasWindowInfoModel?
    }
}
