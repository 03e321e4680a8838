/*
 * Lets the user correct their location by panning a map under a centre pin, listing nearby places
 * and saving the chosen one. The map opens at a cached coordinate. Each time the camera stops
 * moving, its centre becomes searchLatLonPoint and a place search within 1000 m is sent. The reply
 * fills poiList, which the adapter shares, and sets the text of the pin's bubble. The device fix
 * from the location layer is kept in currentLatLonPoint and is the origin for every distance. On
 * submit, a place within 500 m of that fix replaces the location city, while a farther one goes
 * through a city lookup and is added as a favourite; both paths end by opening HomeActivity.
 */
package com.zallarel.weather.settings.location

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityLocationAdjustmentBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.location.CityCodeModel
import com.zallarel.weather.location.LocationCitySearchRequest
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationAdjustmentActivity : BaseStatisticsActivity(), AMap.OnMyLocationChangeListener {

    private val TAG: String = LocationAdjustmentActivity::class.java.simpleName

    private lateinit var binding: ActivityLocationAdjustmentBinding

    private lateinit var aMap: AMap

    private lateinit var mapView: MapView

    /**
     * Only created once the map has loaded (addMarker), so every use goes through ?. and does
     * nothing before then.
     */
    private var maker: Marker? = null
    /**
     * The same list instance is handed to PoiItemAdapter, so it is only changed in place
     * (clear/addAll) and never reassigned; the adapter's currentIndex indexes into it.
     */
    private val poiList: MutableList<PoiItemV2> = ArrayList()
    private lateinit var poiAdapter: PoiItemAdapter
    private lateinit var geoCodeSearch: GeocodeSearch

    /**
     * Centre of the last finished camera move; it stays null until the first one, and doPoiSearch
     * sends nothing while it is null.
     */
    private var searchLatLonPoint: LatLonPoint? = null
    private lateinit var poiSearch: PoiSearchV2
    private lateinit var poiQuery: PoiSearchV2.Query
    /**
     * Starts at (0, 0) and is only replaced by onMyLocationChange, so distances computed before
     * the first fix are measured from that point.
     */
    private var currentLatLonPoint: LatLonPoint = LatLonPoint(0.0, 0.0)

    /**
     * Cleared by refreshBubble before it moves the camera, so the camera stop caused by that move
     * skips one search and the list the user picked from is kept; that skipped stop sets it back
     * to true.
     */
    private var needSearchPoi = true

    private var loadingDialog: ProgressDialogCycle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationAdjustmentBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        Logger.e(TAG, "mapView Created")
        // Missing cache values fall back to 0.0, so without a cached position the map first opens
        // at latitude 0, longitude 0, zoom 16.
        val latitude = FFCache.cacheOut("latitude", Double::class.java) ?: 0.0
        val longitude = FFCache.cacheOut("longitude", Double::class.java) ?: 0.0
        val options = AMapOptions()
        val cameraPosition = CameraPosition(LatLng(latitude, longitude), 16F, 0F, 0F)
        options.camera(cameraPosition)
        // Built in code with the cached camera and added to the container; mapView.onCreate has to
        // run before initMap reads mapView.map.
        mapView = MapView(this, options)
        binding.mapViewContainer.addView(mapView)
        mapView.onCreate(savedInstanceState)
        // initView runs first because it creates poiAdapter and the dialog, which the map and
        // search callbacks registered next rely on.
        initView()
        initMap()
        initSearch()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
    }

    /**
     * This and the next three overrides forward each activity lifecycle step to the MapView, which
     * requires them.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    private fun initView() {
        binding.goBack.setOnClickListener {
            finish()
        }
        // Each branch of saveData ends by closing this screen, either directly or through goHome.
        binding.submit.setOnClickListener {
            saveData()
        }
        loadingDialog = ProgressDialogCycle(this)
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        poiAdapter = PoiItemAdapter(this, poiList)
        binding.recyclerView.adapter = poiAdapter
        poiAdapter.notifyDataSetChanged()
    }

    private fun initMap() {
        //初始化地图控制器对象
        aMap = mapView.map
        // 设置显示定位按钮 并且可以点击
        val settings: UiSettings = aMap.uiSettings
        // 是否显示缩放按钮
        settings.isZoomControlsEnabled = true
        //是否显示默认的定位按钮
        settings.isMyLocationButtonEnabled = true
        // 开启定位图层
        aMap.isMyLocationEnabled = true
        // 是否显示比例尺控件
        aMap.uiSettings.isScaleControlsEnabled = true
        // 设置是否允许缩放手势
        aMap.uiSettings.isZoomGesturesEnabled = true
        // The bubble drawn above the pin shows the title and snippet set by updateData and
        // refreshBubble.
        aMap.setInfoWindowAdapter(MyBubbleAdapter(this))
        //定位蓝点样式
        val style = MyLocationStyle()
        // Asks for a single fix; the accuracy circle is made fully transparent so only the
        // location dot is drawn.
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        style.showMyLocation(true)
        style.strokeColor(Color.argb(0, 0, 0, 0))// 设置圆形的边框颜色,透明
        style.radiusFillColor(Color.argb(0, 0, 0, 0))// 设置圆形的填充颜色,透明
        aMap.setMyLocationStyle(style)
        // Fixes arrive in onMyLocationChange, which keeps currentLatLonPoint.
        aMap.setOnMyLocationChangeListener(this)
        setMapListener()
    }


    private fun setMapListener() {
        // The pin needs the map's projection to find the centre pixel, so it is added on load
        // rather than in initMap.
        aMap.setOnMapLoadedListener {
            Logger.e(TAG, "mapView Loaded")
            addMarker()
        }
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {

            }

            // Only a non-null position is handled; the search gets an empty city code, so the area
            // comes from the 1000 m bound set in doPoiSearch.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                Logger.e(TAG, "onCameraChangeFinish")
                if (cameraPosition != null) {
                    if (needSearchPoi) {
                        searchLatLonPoint = LatLonPoint(
                            cameraPosition.target.latitude, cameraPosition.target.longitude
                        )
                        doPoiSearch("")
                    } else {
                        needSearchPoi = true
                    }
                }
            }
        })
    }

    private fun initSearch() {
        geoCodeSearch = GeocodeSearch(this)
        geoCodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            // Only a successful reply with a formatted address is used; its city code then drives
            // a place search around searchLatLonPoint.
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result?.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                        handleGeoSearchResult(result)
                    }
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {

            }
        })
    }

    /**
     * Each fix reapplies zoom 16 and, when non-null, becomes the origin used by
     * calculateLineDistance.
     */
    override fun onMyLocationChange(location: Location?) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f))
        location?.apply {
            currentLatLonPoint = LatLonPoint(location.latitude, location.longitude)
        }
    }

    private fun addMarker() {
        //获取地图中心移动最终位置的经纬度
        val centerLatLng = aMap.cameraPosition.target
        //把中心点的经纬度转化为屏幕坐标
        val centerPoint = aMap.projection.toScreenLocation(centerLatLng)
        //设置标记物
        val markerOption = MarkerOptions().icon(
            BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_pin)
        ).position(centerLatLng)
        //添加到地图中
        maker = aMap.addMarker(markerOption)
        //修正坐标
        maker?.apply {
            // Fixing the marker to the centre pixel keeps it at the view centre while the map pans
            // beneath it, so the camera target under it is the point onCameraChangeFinish searches
            // around.
            setPositionByPixels(centerPoint.x, centerPoint.y)
        }
        // Title and snippet stay blank until the first search result fills them.
        maker?.setTitle("")
        maker?.setSnippet("")
        maker?.zIndex = 1f
    }

    private fun geoAddress() {
        // The !! needs a camera move to have set searchLatLonPoint first; the query covers 200 m
        // around it, and the reply goes to the listener set in initSearch.
        val query = RegeocodeQuery(searchLatLonPoint!!, 200F, GeocodeSearch.AMAP)
        geoCodeSearch.getFromLocationAsyn(query)
    }

    private fun handleGeoSearchResult(result: RegeocodeResult) {
        // 逆地理编码查询：将经纬度转换为地址
        val cityCode = result.regeocodeAddress.cityCode
        doPoiSearch(cityCode)
    }


    private fun doPoiSearch(cityCode: String) {
        // poiQuery is replaced before searchLatLonPoint is checked, so even a query that is never
        // sent makes any pending reply to the previous query count as stale.
        poiQuery = PoiSearchV2.Query("", "120000", cityCode)
        //keyWord表示搜索字符串，
        //第2个参数表示POI搜索类型，二者选填其一，
        //第3个参数表示POI搜索区域，可为空串
        poiQuery.cityLimit = true//是否限制只返回cityCode条件限定城市内的POI信息
        poiQuery.pageSize = 20// 设置每页最多返回多少条poiitem
        poiQuery.pageNum = 0//设置查第一页

        // Results come back nearest first, which is why updateData takes the first item as the
        // default choice.
        poiQuery.setDistanceSort(true)

        if (searchLatLonPoint != null) {
            poiSearch = PoiSearchV2(this, poiQuery)
            poiSearch.setOnPoiSearchListener(poiSearchListener)

            // 1000 m radius around the map centre; the true flag asks for the results to be sorted
            // by distance.
            poiSearch.bound = PoiSearchV2.SearchBound(searchLatLonPoint, 1000, true)
            poiSearch.searchPOIAsyn()
        }
    }

    private val poiSearchListener = object : PoiSearchV2.OnPoiSearchListener {
        override fun onPoiSearched(poiResult: PoiResultV2?, code: Int) {
            // Any failure code empties the list and shows a toast; a success whose result carries
            // no query just empties the list.
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                if (poiResult?.query != null) {// 搜索poi的结果
                    // Every doPoiSearch replaces poiQuery, so only results for the most recent
                    // query update the list; a reply to any earlier query is ignored.
                    if (poiResult.query != poiQuery) return
                    if (poiResult.query == poiQuery) {// 是否是同一条
                        updateData(poiResult)
                        return
                    }
                }
                clearData()
            } else {
                clearData()
                ToastUtils.getInstance().showToast(this@LocationAdjustmentActivity, "发生错误，请重试")
            }
        }

        override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {

        }
    }


    /**
     * Distance runs from currentLatLonPoint, the device fix, not from the map centre, so the 500 m
     * rule in updateData, refreshBubble and saveData compares the place with where the device is.
     */
    private fun calculateLineDistance(item: PoiItemV2): Float {
        val startPoint = LatLng(
            currentLatLonPoint.latitude, currentLatLonPoint.longitude
        )
        val endPoint = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
        // 返回此方法的单位是m
        val distance = -1.0f
        Logger.e(TAG, "distance:${distance}m")
        return AMapUtils.calculateLineDistance(startPoint, endPoint)
    }

    private fun updateData(poiResult: PoiResultV2) {
        val poiItems = poiResult.pois
        if (poiItems.isNotEmpty()) {
            // The first, nearest item is always selected. For example, 1260 m is shown as 1.3 km,
            // while 500 m or less, 500 included, shows the calibration text.
            val index = 0
            val poiItem = poiItems[index]
            maker?.title = poiItem.title
            val distance = calculateLineDistance(poiItem)
            if (distance > 500) {
                maker?.snippet = String.format("距离您%.1f千米，添加地址", distance / 1000)
            } else {
                maker?.snippet = "500米以内，定位校准"
            }
            maker?.showInfoWindow()
            // The list is refilled in place and the selection reset to 0, so the adapter and the
            // bubble describe the same item.
            poiList.clear()
            poiList.addAll(poiItems)
            poiAdapter.currentIndex = index
            poiAdapter.notifyDataSetChanged()
        } else {
            clearData()
        }
    }

    /**
     * currentIndex is left unchanged here; saveData and refreshBubble check that it still points
     * inside the list.
     */
    private fun clearData() {
        maker?.hideInfoWindow()
        poiList.clear()
        poiAdapter.notifyDataSetChanged()
    }

    private fun saveData() {
        // An empty list or a selection past its end closes the screen without saving anything.
        if (poiList.size == 0) {
            ToastUtils.getInstance().showToast(this, "校验失败！")
            finish()
            return
        }
        if (poiAdapter.currentIndex > poiList.size - 1) {
            ToastUtils.getInstance().showToast(this, "校验失败！")
            finish()
            return
        }
        val poiItem = poiList[poiAdapter.currentIndex]
        // The entry keeps the current location city's id, or 0 when there is none, but takes the
        // city name, title, id, district and coordinates from the chosen place.
        val city = FavoriteCityViewModel.locationCity()
        val favoriteCity = FavoriteCity(
            city?.cityId ?: 0,
            poiItem.cityName,
            poiItem.title,
            poiItem.poiId,
            true,
            poiItem.adName,
            longitude = poiItem.latLonPoint.longitude,
            latitude = poiItem.latLonPoint.latitude
        )

        val distance = calculateLineDistance(poiItem)
        // Within 500 m the choice counts as a calibration: the device fix, not the place's
        // coordinates, is cached as strings, the location type is set to 0, and the location city
        // is replaced and made current.
        if (distance <= 500) {//<=500m
            FFCache.cacheIn(
                "adjustment_location_lat",
                currentLatLonPoint.latitude.toString(),
                true
            )
            FFCache.cacheIn(
                "adjustment_location_lon",
                currentLatLonPoint.longitude.toString(),
                true
            )
            FFCache.cacheIn("LOCATION_TYPE", 0, true)
            FavoriteCityViewModel.updateLocationCity(favoriteCity)
            FavoriteCityViewModel.setCurrent(0)
        } else {//>500m
            // Beyond 500 m the place becomes a new favourite rather than the location city;
            // searchCity fills in its city id and name and handles the navigation, hence the early
            // return.
            favoriteCity.isLocation = false
            searchCity(favoriteCity, poiItem)
            return
        }

        // Runs on the calibration branch after 500 ms; the other branch goes home once searchCity
        // responds.
        MainScope().launch {
            delay(500)
            goHome()
        }
    }

    /**
     * The dialog covers the network round trip. Whether the lookup succeeds, returns another type
     * or fails, the dialog is closed and the user is sent home, but a city is added only when a
     * CityCodeModel comes back.
     */
    private fun searchCity(city: FavoriteCity, item: PoiItemV2) {
        loadingDialog?.show()
        val cityCode = item.cityCode
        val adCode = item.adCode
        val request = LocationCitySearchRequest(cityCode, adCode)
        request.send(object : HttpCallback<Any> {
            override fun onResponse(data: Any) {
                if (data is CityCodeModel) {
                    city.cityId = data.cityId
                    city.cityName = data.cityName
                    addCity(city)
                }
                loadingDialog?.quit()
                goHome()
            }

            override fun onError(code: Int, msg: String) {
                loadingDialog?.quit()
                ToastUtils.getInstance().showToast(this@LocationAdjustmentActivity, "操作失败！$msg")
                goHome()
            }
        })

    }

    private fun addCity(city: FavoriteCity) {
        val count = FavoriteCityViewModel.getCities()?.size ?: 0
        // The limit counts the stored favourites: with 19 stored the new one is accepted, with 20
        // it is refused.
        if (count >= 20) {
            ToastUtils.getInstance().showToast(this, "最多添加20个城市哦")
            return
        }

        if (FavoriteCityViewModel.isCollected(city)) {
            ToastUtils.getInstance().showToast(this, R.string.hot_city_already_exist)
            return
        }

        // A city added to an empty or missing list gets isRemind set; the sync runs only after the
        // local add.
        if (FavoriteCityViewModel.getCities().isNullOrEmpty()) {
            city.isRemind = true
        }

        FavoriteCityViewModel.addCity(city)
        FavoriteCitySync(null).sync()

    }

    /**
     * Centres the map on the selected place and rewrites the bubble for it, using the same 500 m
     * wording as updateData.
     */
    fun refreshBubble() {
        mapView.onResume()
        if (poiList.size == 0) {
            return
        }
        if (poiAdapter.currentIndex > poiList.size - 1) {
            return
        }
        val poiItem = poiList[poiAdapter.currentIndex]
        val latLng = LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)

        needSearchPoi = false
        // Because the pin is fixed at the view centre, moving the camera to the place puts the pin
        // on it.
        aMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng, 16f
            )
        )

        val distance = calculateLineDistance(poiItem)
        maker?.title = poiItem.title
        if (distance > 500) {
            maker?.snippet = String.format("距离您%.1f千米，添加地址", distance / 1000)
        } else {
            maker?.snippet = "500米以内，定位校准"
        }
        maker?.showInfoWindow()

    }

    /**
     * Opens HomeActivity on tab 0 and closes this screen; every save path ends here.
     */
    private fun goHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("extra_tab_position_key", 0)
        startActivity(intent)
        finish()
    }
}
