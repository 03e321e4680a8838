/*
 * Shows tropical cyclone tracks on an AMap map screen and plays each track back as a short
 * animation. Once the map has loaded, initData draws two fixed warning lines, subscribes to
 * TyphoonViewModel's LiveData and requests the active typhoons; history picks from the popup
 * arrive through the same observers. initTyphoonData joins a model's history and forecast points
 * into typhoonItemList, fits the camera and places the name and logo markers. It then posts a
 * MyHandler message that calls startRecording, which draws one segment per tick and schedules the
 * next. rest() must run before each new draw: it cancels pending ticks and removes every tracked
 * marker, line and polygon.
 */
package com.zallarel.weather.typhoon

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.RotateAnimation
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.ffad.utils.getDp
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityTyphoonBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import java.lang.ref.WeakReference
import kotlin.math.cos
import kotlin.math.sin

/**
 * Implements HistoryTyphoonPopup.OnItemSelectedListener so the history popup can report the
 * typhoon the user picked back to this screen.
 */
class TyphoonActivity : BaseStatisticsActivity(),HistoryTyphoonPopup.OnItemSelectedListener {

    private lateinit var binding: ActivityTyphoonBinding
    private val TAG = TyphoonActivity::class.java.simpleName
    private var loadingDialog:ProgressDialogCycle?=null
    private var historyTyphoonPopup: HistoryTyphoonPopup? = null
    private lateinit var map: AMap
    private val viewModel: TyphoonViewModel by viewModels()
    /**
     * Shared by track lines, point markers and the name marker; the logo marker uses one more so
     * it draws above them.
     */
    private val typhoonZIndex = 9f
    /**
     * Flattened track: all history points first, then all forecast points. startRecording and the
     * play view both index into this list.
     */
    private val typhoonItemList = arrayListOf<TyphoonItemModel>()
    /**
     * Index of the last history point in typhoonItemList, or -1 when there is none. For example, 5
     * history plus 3 forecast points gives 4.
     */
    private var windCircleIndex = -1
    /**
     * Created on the first draw and then reused; every message it carries (what = 0) advances the
     * animation by one segment.
     */
    private var mHandler: MyHandler? = null

    /**
     * Rotating marker for the typhoon's current position. Its attached object decides what the
     * info window shows.
     */
    private var logoMarker: Marker? = null
    /**
     * Marker whose info window is hidden when the map itself is tapped.
     */
    private var lastClickMarker: Marker? = null
    /**
     * Every map object drawn for the current typhoon is tracked in these lists so rest() can
     * remove it.
     */
    private var markerList = arrayListOf<Marker>()
    private var polygonList = arrayListOf<Polygon>()
    private var polyLineList = arrayListOf<Polyline>()
    /**
     * Active typhoons from the view model; only the first two can be chosen through the two tabs.
     */
    private var typhoonList = listOf<TyphoonModel>()
    /**
     * Cached history list. While it is empty, tapping the history button fetches it instead of
     * opening the popup.
     */
    private var historyList = listOf<TyphoonHistoryModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTyphoonBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // MapView needs the activity lifecycle forwarded to it, starting with onCreate before
        // initMap reads its map.
        binding.mapView.onCreate(savedInstanceState)
        initView()
        initMap()
        //透明状态栏
        ImmersionBar.with(this,false).statusBarDarkFont(true).init()
    }

    private fun initView(){
        loadingDialog = ProgressDialogCycle(this)
        binding.goBack.setOnClickListener {
            finish()
        }
        binding.errorLayout.retryBtn.setOnClickListener {
            // Sends the same request as initData, with the same extras and the same fallback
            // location string.
            val location = intent.getStringExtra(EXTRA_LOCATION) ?:"120.20283,36.06267"
            val cityId = intent.getIntExtra(EXTRA_CITY_ID,0)
            val isLoc = intent.getBooleanExtra(EXTRA_IS_LOC,false)
            viewModel.fetchTyphoonData(location,isLoc, cityId)
        }
        //重播
        binding.replayBtn.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "typhoon_replay_click")
            binding.levelView.visibility = View.GONE
            // Replay clears the drawn track and any pending tick, then starts again from the first
            // point. It needs a typhoon to have been loaded first.
            rest()
            initTyphoonData(currentTyphoonModel!!)
        }
        //历史台风
        binding.typhoonHistoryView.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "typhoon_history_click")
            binding.levelView.visibility = View.GONE
            // The first tap only fetches the list; typhoonHistoryObserve opens the popup once the
            // data arrives.
            if (historyList.isEmpty()){
                viewModel.fetchHistoryTyphoon()
            }else{
                showHistoryDialog()
            }
        }

        // Picking a point on the timeline moves the logo there, makes it the info window's subject
        // and redraws the wind circles for that point.
        binding.playView.setListener(object : TyphoonPlayView.TyphoonPlayListener {
            override fun onSelected(dataIndex: Int, data: TyphoonItemModel) {
                binding.levelView.visibility = View.GONE
                logoMarker?.let {
                    it.`object` = data
                    it.setToTop()
                    it.position = LatLng(data.lat!!, data.lng!!)
                    it.showInfoWindow()
                }
                // Existing wind polygons are removed from the map before the three new ones are
                // added.
                restWindCircle()
                addWindCircle12(data)
                addWindCircle10(data)
                addWindCircle7(data)
            }

            override fun onPlayStateChange(isPlaying: Boolean) {
                // Replay is disabled while the play view is playing and enabled again when it
                // stops.
                if (isPlaying){
                    binding.replayBtn.isEnabled = false
                    binding.replayBtn.setImageResource(R.mipmap.ic_typhoon_replay_disable)
                }else{
                    binding.replayBtn.isEnabled = true
                    binding.replayBtn.setImageResource(R.mipmap.ic_typhoon_play)
                }
            }
        })
        //图例
        binding.descView.setOnClickListener {
            binding.levelView.visibility = View.VISIBLE
            FWStatisticsManager.getInstance().onClickEvent(this, "typhoon_legend_click")
        }
        binding.closeLevelImg.setOnClickListener {
            binding.levelView.visibility = View.GONE
        }

        //切换当前台风
        binding.currentTyphoon1.setOnClickListener {
            // With no active typhoons the tab does nothing; otherwise it clears the map and draws
            // the first typhoon.
            if (typhoonList.isEmpty()) return@setOnClickListener
            rest()
            currentTyphoonModel = typhoonList[0]
            initTyphoonData(currentTyphoonModel!!)
            binding.currentTyphoon1.setTextColor(ResourceProvider.getColor(this, R.color.color_51CFA5))
            binding.currentTyphoon2.setTextColor(ResourceProvider.getColor(this, R.color.color_999999))
        }

        binding.currentTyphoon2.setOnClickListener {
            // The second typhoon is drawn only if one exists.
            if (typhoonList.size>1){
                rest()
                currentTyphoonModel = typhoonList[1]
                initTyphoonData(currentTyphoonModel!!)
            }
            binding.currentTyphoon1.setTextColor(ResourceProvider.getColor(this, R.color.color_999999))
            binding.currentTyphoon2.setTextColor(ResourceProvider.getColor(this, R.color.color_51CFA5))
        }

    }

    /**
     * Turns off rotate, tilt, compass, zoom and indoor controls and installs the custom info
     * window adapter. Loading data is deferred until the map reports it has loaded.
     */
    private fun initMap(){
        map = binding.mapView.map
        val settings = map.uiSettings
        settings.isZoomControlsEnabled=false
        settings.isRotateGesturesEnabled=false
        settings.isIndoorSwitchEnabled=false
        settings.isCompassEnabled = false
        settings.isTiltGesturesEnabled = false
        map.setInfoWindowAdapter(TyphoonWindowInfoAdapter())
        map.setOnMapClickListener {
            lastClickMarker?.hideInfoWindow()
            binding.levelView.visibility = View.GONE
        }
        // Returning true marks the click as handled; the tapped marker shows its window and is
        // remembered so a map tap can hide it.
        map.setOnMarkerClickListener {
            lastClickMarker = it
            it.showInfoWindow()
            true
        }
        map.setOnMapLoadedListener {
            // Drawing and the camera fit in initTyphoonData therefore run only on a map that has
            // finished loading.
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Drops queued animation ticks so startRecording is not called after the activity is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Builds the whole info window view from the marker's attached TyphoonItemModel. A marker with
     * no attached object gets no custom view.
     */
    inner class TyphoonWindowInfoAdapter: AMap.InfoWindowAdapter {
        override fun getInfoWindow(maker: Marker?): View? {
            if (maker==null || maker.`object`==null) return null
            val rootView = LayoutInflater.from(this@TyphoonActivity).inflate(R.layout.item_typhoon_window_info,null)
            render(rootView,maker)
            return rootView
        }

        override fun getInfoContents(maker: Marker?): View? {
            return null
        }

        private fun render(rootView: View,marker: Marker){
            // Every marker given an object in this file holds a TyphoonItemModel. Name and code
            // come from the current typhoon, not from the point.
            val model = marker.`object` as TyphoonItemModel
            rootView.findViewById<TextView>(R.id.nameTx).text = "${currentTyphoonModel?.info?.name}（编号${currentTyphoonModel?.info?.code}）"
            rootView.findViewById<TextView>(R.id.timeTx).apply {
                if (!TextUtils.isEmpty(model.eventTime)){
                    // eventTime is a numeric string parsed to Long and formatted as month, day and
                    // hour.
                    text = DateUtil.stampToDate("M月dd日 HH时",(model.eventTime!!.toLong()))
                }else{
                    text = "N/A"
                }
            }
            rootView.findViewById<TextView>(R.id.centerLocationTx).apply {
                // Coordinates are rounded to one decimal, so a longitude of 120.2528 is shown as
                // 120.3.
                if (model.location!=null){
                    val lng = String.format("%.1f",model.lng)
                    val lat = String.format("%.1f",model.lat)
                    text = "东经${lng}°，北纬${lat}°"
                }
            }
            rootView.findViewById<TextView>(R.id.windTx).apply {
                // The wind row appears only when both speed and force are present. Forces 1 to 6
                // add a category label; any other value adds nothing.
                if (model.windSpeed!=null && model.typhoonForce!=null){
                    rootView.findViewById<View>(R.id.windView).visibility = View.VISIBLE
                    var des = "${model.windSpeed}米/s，${model.windForce}级"
                    when (model.typhoonForce){
                        1 -> des += "(热带低压)"
                        2 -> des += "(热带风暴)"
                        3 -> des += "(强热带风暴)"
                        4 -> des += "(台风)"
                        5 -> des += "(强台风)"
                        6 -> des += "(超强台风)"
                    }
                    text = des
                }else{
                    rootView.findViewById<View>(R.id.windView).visibility = View.GONE
                }
            }

            rootView.findViewById<TextView>(R.id.pressureTx).apply {
                if (model.pressure!=null){
                    text = "${model.pressure}百帕"
                    rootView.findViewById<View>(R.id.pressureView).visibility = View.VISIBLE
                }else{
                    rootView.findViewById<View>(R.id.pressureView).visibility = View.GONE
                }
            }
            // All four landfall rows start hidden and are shown only when their data is present.
            rootView.findViewById<View>(R.id.landAddressView).visibility = View.GONE
            rootView.findViewById<View>(R.id.landTimeView).visibility = View.GONE
            rootView.findViewById<View>(R.id.forecastAddressView).visibility = View.GONE
            rootView.findViewById<View>(R.id.forecastTimeView).visibility = View.GONE
            // If the typhoon has landfall entries, the first one supplies address and time;
            // otherwise the expected landfall from info is shown.
            if (!currentTyphoonModel?.land.isNullOrEmpty()){
                rootView.findViewById<TextView>(R.id.landAddressTx).apply {
                    if (!TextUtils.isEmpty(currentTyphoonModel!!.land!![0].address)){
                        rootView.findViewById<View>(R.id.landAddressView).visibility = View.VISIBLE
                        text = currentTyphoonModel!!.land!![0].address
                    }
                }

                rootView.findViewById<TextView>(R.id.landTimeTx).apply {
                    if (!TextUtils.isEmpty(currentTyphoonModel!!.land!![0].eventTime)){
                        rootView.findViewById<View>(R.id.landTimeView).visibility = View.VISIBLE
                        text = DateUtil.stampToDate("M月dd日 HH时",(currentTyphoonModel!!.land!![0].eventTime!!.toLong()))
                    }
                }
            }else{
                rootView.findViewById<TextView>(R.id.forecastAddressTx).apply {
                    if (!TextUtils.isEmpty(currentTyphoonModel?.info?.expectedLandAddress)){
                        text = currentTyphoonModel?.info?.expectedLandAddress
                        rootView.findViewById<View>(R.id.forecastAddressView).visibility = View.VISIBLE
                    }
                }
                rootView.findViewById<TextView>(R.id.forecastTimeTx).apply {
                    if (!TextUtils.isEmpty(currentTyphoonModel?.info?.expectedLandTime)){
                        text = DateUtil.stampToDate("M月dd日 HH时",(currentTyphoonModel?.info?.expectedLandTime!!.toLong()))
                        rootView.findViewById<View>(R.id.forecastTimeView).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The picked typhoon's detail arrives later through typhoonHistoryDetailObserve, which redraws
     * the map.
     */
    override fun onSelected(item: TyphoonHistoryModel) {
        item.typhoonId?.let {
            viewModel.fetchHistoryDetail(it.toInt())
        }
    }

    /**
     * Runs on the main looper. It does not reschedule itself: startRecording posts the next
     * message until the last point is reached.
     */
    @SuppressLint("HandlerLeak")
    inner class MyHandler(val activity: TyphoonActivity): Handler(Looper.getMainLooper()){
        private val mRef = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mRef.get()?.startRecording()
        }
    }

    /**
     * Draws the warning lines, registers every observer and fires the first active-typhoon
     * request. It is called from the map-loaded callback.
     */
    private fun initData(){
        drawCordon()
        viewModel.typhoonObserve.observe(this){
            if (!it.isNullOrEmpty()){
                typhoonList = it
                // currentTyphoonIndex is only ever set to 0, so this selects the first typhoon.
                currentTyphoonModel = typhoonList[currentTyphoonIndex]
                if (typhoonList.size>1){
                    binding.currentTyphoon2.visibility = View.VISIBLE
                    binding.currentTyphoonLine.visibility = View.VISIBLE
                    binding.currentTyphoon1.text = typhoonList[0].info?.name
                    binding.currentTyphoon2.text = typhoonList[1].info?.name
                }else{
                    binding.currentTyphoon2.visibility = View.GONE
                    binding.currentTyphoonLine.visibility = View.GONE
                    binding.currentTyphoon1.text = typhoonList[0].info?.name
                }
                binding.currentTyphoon1.setTextColor(ResourceProvider.getColor(this,R.color.color_51CFA5))
                rest()
                // rest() runs first so a new result never draws over the previous track.
                initTyphoonData(currentTyphoonModel!!)
            }else{
                binding.currentTyphoon2.visibility = View.GONE
                binding.currentTyphoonLine.visibility = View.GONE
                // With no active typhoons only the tab text changes; the second tab and divider
                // are hidden.
                binding.currentTyphoon1.text = "目前无台风活动"
            }
        }

        val location = intent.getStringExtra(EXTRA_LOCATION) ?:"120.20283,36.06267"
        val cityId = intent.getIntExtra(EXTRA_CITY_ID,0)
        val isLoc = intent.getBooleanExtra(EXTRA_IS_LOC,false)
        viewModel.fetchTyphoonData(location,isLoc, cityId)

        viewModel.typhoonHistoryObserve.observe(this){
            // A null or empty result shows a toast; otherwise the list is cached and the popup
            // opened.
            if (it.isNullOrEmpty()){
                ToastUtils.getInstance().showToast(this,"数据异常，请稍候重试")
            }else{
                historyList = it
                showHistoryDialog()
            }
        }

        viewModel.typhoonHistoryDetailObserve.observe(this){
            // A history detail replaces the current typhoon and restarts playback from its first
            // point.
            rest()
            currentTyphoonModel = it
            initTyphoonData(currentTyphoonModel!!)
        }
        viewModel.loadingObserve.observe(this){
            // Shows or closes the loading dialog following the view model's loading state.
            if (it){
                loadingDialog?.show()
            }else{
                loadingDialog?.quit()
            }
        }

        viewModel.toastResObserve.observe(this){
            ToastUtils.getInstance().showToast(this, it)
        }

        viewModel.errorPageObserve.observe(this){
            // Toggles the error layout, whose retry button repeats the active-typhoon request.
            if (it){
                binding.errorView.visibility = View.VISIBLE
            }else{
                binding.errorView.visibility = View.GONE
            }
        }
    }

    private fun showHistoryDialog(){
        // The popup is built once from the list held at that moment and reused for every later
        // opening.
        if (historyTyphoonPopup==null){
            val popup = HistoryTyphoonPopup(this,historyList)
            popup.listener = this
            historyTyphoonPopup = XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(popup) as HistoryTyphoonPopup
        }
        historyTyphoonPopup?.show()
    }

    //绘制警戒线
    private fun drawCordon(){
        val list1 = arrayListOf<LatLng>()
        list1.add(LatLng(0.0,105.0))
        list1.add(LatLng(4.5,113.0))
        list1.add(LatLng(11.0,119.0))
        list1.add(LatLng(18.0,119.0))
        list1.add(LatLng(22.0,127.0))
        list1.add(LatLng(34.0,127.0))
        val option1 = PolylineOptions().apply {
            color(Color.parseColor("#FF4949"))
            width(4f)
            addAll(list1)
            zIndex(9f)
        }
        map.addPolyline(option1)
        val bounds = LatLngBounds.builder()
            .include(LatLng(32.0, 125.0))
            .include(LatLng(32.0, 126.5))
            .include(LatLng(22.730, 126.5))
            .include(LatLng(22.730, 125.0))
            .build()
        val view = layoutInflater.inflate(R.layout.custom_cordon24,null,false)
        view.findViewById<TextView>(R.id.textView).setText(R.string.cordon_24)
        val options = GroundOverlayOptions().apply {
            image(BitmapDescriptorFactory.fromView(view))
            positionFromBounds(bounds)
            zIndex(9f)
        }
        map.addGroundOverlay(options)

        val list2 = arrayListOf<LatLng>()
        list2.add(LatLng(0.0,105.0))
        list2.add(LatLng(0.0,120.0))
        list2.add(LatLng(15.0,132.0))
        list2.add(LatLng(34.0,132.0))
        val option2 = PolylineOptions().apply {
            color(Color.parseColor("#FF772F"))
            width(4f)
            addAll(list2)
            isDottedLine = true
            // The dotted style takes an int, here the ordinal of the LineCapArrow enum.
            setDottedLineType(PolylineOptions.LineCapType.LineCapArrow.ordinal)
            zIndex(9f)
        }
        map.addPolyline(option2)
        val bounds2 = LatLngBounds.builder()
            .include(LatLng(32.0, 130.0))
            .include(LatLng(32.0, 131.5))
            .include(LatLng(22.730, 131.5))
            .include(LatLng(22.730, 130.0))
            .build()
        val view2 = layoutInflater.inflate(R.layout.custom_cordon48,null,false)
        view2.findViewById<TextView>(R.id.textView).setText(R.string.cordon_48)
        val options2 = GroundOverlayOptions().apply {
            image(BitmapDescriptorFactory.fromView(view2))
            positionFromBounds(bounds2)
            zIndex(9f)
        }
        map.addGroundOverlay(options2)
    }

    /**
     * Sets isForecast on each point as it is copied, so addLine can dash forecast segments.
     * windCircleIndex is set only when history exists; otherwise it keeps the -1 from rest().
     */
    private fun initTyphoonData(data: TyphoonModel){
        typhoonItemList.clear()
        val histories = data.history
        if (!histories.isNullOrEmpty()){
            for (item in histories){
                item.isForecast = false
                typhoonItemList.add(item)
            }
            windCircleIndex = histories.size-1
        }
        val forecastList = data.forecast
        if (!forecastList.isNullOrEmpty()){
            for (item in forecastList){
                item.isForecast = true
                typhoonItemList.add(item)
            }
        }
        // With no points the camera is not moved.
        if (typhoonItemList.isEmpty()) return
        val bounds = LatLngBounds.builder()
        for (item in typhoonItemList){
            bounds.include(LatLng(item.lat!!, item.lng!!))
        }
        bounds.build()
        // The camera is fitted to every point with 62 dp padding.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), getDp(62)))
        if (typhoonItemList.isEmpty()) return

        // The name label and the logo both start at the first point; the logo then moves along the
        // track as segments are drawn.
        addTyphoonName()
        addLogoMarker(typhoonItemList.first())

        if (mHandler==null){
            mHandler = MyHandler(this)
        }
        // The first tick fires after animRate; each later tick is posted by startRecording itself.
        mHandler?.sendEmptyMessageDelayed(0,animRate)
        Logger.e(TAG,"animStartAt:${System.currentTimeMillis()}")
        binding.playParentView.visibility = View.VISIBLE
        // The play view gets the same list, so its indexes match typhoonItemList.
        binding.playView.setData(typhoonItemList)
    }

    /**
     * Start index of the next segment to draw; rest() resets it to 0.
     */
    private var currentRecordingIndex = 0
    /**
     * Draws segment i to i+1 on each tick. With 3 history and 2 forecast points (windCircleIndex
     * 2), ticks 0 and 1 move the logo to points 1 and 2, and tick 1 adds the wind circles at point
     * 2. Ticks 2 and 3 draw dashed segments while the logo stays put. Tick 3 adds markers 3 and 4,
     * opens the logo's window and posts nothing more. A single-point track draws no segment.
     */
    private fun startRecording(){
        if (typhoonItemList.isEmpty()) return
        Logger.e(TAG,"startRecording:$currentRecordingIndex")
        if (currentRecordingIndex<typhoonItemList.size-1){
            val start = currentRecordingIndex
            val next = start + 1
            val startItem = typhoonItemList[start]
            val nextItem = typhoonItemList[next]
            addLine(startItem,nextItem)
            // The logo follows history points only; forecast points never move it.
            if (next<=windCircleIndex){
                logoMarker?.position = LatLng(nextItem.lat!!,nextItem.lng!!)
            }
            if (next==windCircleIndex){
                logoMarker?.`object` = nextItem
                addWindCircle12(nextItem)
                addWindCircle10(nextItem)
                addWindCircle7(nextItem)
            }
            // Each tick adds a marker for the segment's start point; the final point's marker is
            // added on the last tick.
            addMarker(startItem)
            if (next==typhoonItemList.size-1){
                addMarker(nextItem)
                logoMarker?.showInfoWindow()
                lastClickMarker = logoMarker
                Logger.e(TAG,"animEndAt:${System.currentTimeMillis()}")
            }else{
                currentRecordingIndex++
                mHandler?.sendEmptyMessageDelayed(0,animRate)
            }
        }
    }

    /**
     * Maps force levels 1 to 6 to colours; any other value, including the 0 used for a missing
     * force, gets the level-1 colour.
     */
    private fun getLineColor(level: Int): Int{
        return when(level){
            1 -> Color.parseColor("#4FD1B6")
            2 -> Color.parseColor("#FFF992")
            3 -> Color.parseColor("#FFC048")
            4 -> Color.parseColor("#FF9E6A")
            5 -> Color.parseColor("#FF7878")
            6 -> Color.parseColor("#BD3FFF")
            else -> Color.parseColor("#4FD1B6")
        }
    }

    private fun addLine(item: TyphoonItemModel,nextItem: TyphoonItemModel){
        val option = PolylineOptions().apply {
            zIndex(typhoonZIndex)
            add(LatLng(item.lat!!, item.lng!!))
            add(LatLng(nextItem.lat!!, nextItem.lng!!))
            // A segment takes the colour of its destination point.
            color(getLineColor(nextItem.typhoonForce?:0))
            if (nextItem.isForecast){
                isDottedLine = true
            }
            width(3f)
        }
        val line = map.addPolyline(option)
        polyLineList.add(line)
    }

    /**
     * Same level-to-icon fallback as the line colours. The attached item lets a tap on this marker
     * open its info window.
     */
    private fun addMarker(item: TyphoonItemModel){
        val iconId = when(item.typhoonForce){
            1 -> R.mipmap.ic_typhoon_level_1
            2 -> R.mipmap.ic_typhoon_level_2
            3 -> R.mipmap.ic_typhoon_level_3
            4 -> R.mipmap.ic_typhoon_level_4
            5 -> R.mipmap.ic_typhoon_level_5
            6 -> R.mipmap.ic_typhoon_level_6
            else -> R.mipmap.ic_typhoon_level_1
        }
        val options = MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(iconId))
            position(LatLng(item.lat!!, item.lng!!))
            anchor(0.5f, 0.5f)
            title(item.eventTime.toString())
            zIndex(typhoonZIndex)
        }
        val mark =  map.addMarker(options)
        mark.`object` = item
        markerList.add(mark)
    }

    /**
     * A repeat count of -1 spins the icon continuously, one turn per 1000 ms. The logo is tracked
     * in markerList so rest() removes it.
     */
    private fun addLogoMarker(data: TyphoonItemModel){
        val options = MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_typhoon_logo))
            position(LatLng(data.lat!!, data.lng!!))
            anchor(0.5f, 0.5f)
            zIndex(typhoonZIndex+1)
        }
        val rotateAnimation = RotateAnimation(0f, 360f).apply {
            setRepeatCount(-1)
            setDuration(1000)
            setInterpolator(LinearInterpolator())
        }
        val marker =  map.addMarker(options)
        marker.setAnimation(rotateAnimation)
        marker.`object` = data
        marker.setToTop()
        markerList.add(marker)
        logoMarker = marker
    }

    /**
     * A negative anchor y places the label image below the coordinate, clear of the logo at the
     * same point.
     */
    private fun addTyphoonName(){
        val item = typhoonItemList.first()
        val view = layoutInflater.inflate(R.layout.custom_typhoon_name,null,false)
        view.findViewById<TextView>(R.id.typhoonNameTx).text = currentTyphoonModel?.info?.name
        val options = MarkerOptions().apply {
            position(LatLng(item.lat!!, item.lng!!))
            icon(BitmapDescriptorFactory.fromView(view))
            anchor(0.5f, -0.3f)
            zIndex(typhoonZIndex)
        }
        val marker =  map.addMarker(options)
        markerList.add(marker)
    }

    /**
     * Draws the radius7 wind circle; it does nothing when there is no radius list. Each grade has
     * its own colour, with a fill alpha of 0x4D.
     */
    private fun addWindCircle7(item: TyphoonItemModel) {
        if (item.radius7.isNullOrEmpty()) return
        val options = getWindowCircle(LatLng(item.lat!!, item.lng!!), item.radius7!!)
        val polygon = map.addPolygon(options)
        polygon.setStrokeWidth(3f)
        polygon.fillColor = Color.parseColor("#4D6CAFFF")
        polygon.setStrokeColor(Color.parseColor("#237EFF"))
        polygonList.add(polygon)
    }

    private fun addWindCircle10(item: TyphoonItemModel) {
        if (item.radius10.isNullOrEmpty()) return
        val options = getWindowCircle(LatLng(item.lat!!, item.lng!!), item.radius10!!)
        val polygon = map.addPolygon(options)
        polygon.setStrokeWidth(3f)
        polygon.fillColor = Color.parseColor("#4DBCF6FF")
        polygon.setStrokeColor(Color.parseColor("#56C8FF"))
        polygonList.add(polygon)
    }

    private fun addWindCircle12(item: TyphoonItemModel) {
        if (item.radius12.isNullOrEmpty()) return
        val options = getWindowCircle(LatLng(item.lat!!, item.lng!!), item.radius12!!)
        val polygon = map.addPolygon(options)
        polygon.setStrokeWidth(3f)
        polygon.fillColor = Color.parseColor("#4DFFFCC0")
        polygon.setStrokeColor(Color.parseColor("#FFF21D"))
        polygonList.add(polygon)
    }

    /**
     * Approximates the wind area with 360 vertices, one per degree, each at its quadrant's radius
     * from the centre.
     */
    private fun getWindowCircle(latLng: LatLng, radius: List<Int>): PolygonOptions{
        val options = PolygonOptions()
        for (i in 0 until 360){
            options.add(getLatLngByAngle(latLng, getRadius(i,radius).toFloat(),i))
        }
        return options
    }

    /**
     * Angle 0 points north and runs clockwise, as getLatLngByAngle uses cos for latitude and sin
     * for longitude. 0–89 takes list[0], 90–179 list[1], 180–269 list[3] and 270–359 list[2], so
     * the list needs at least four entries.
     */
    private fun getRadius(degree: Int,list: List<Int>): Int{
        var radius = 0
        if (0<=degree && degree<90){
            radius = list[0]
        }else if (90<=degree && degree<180){
            radius = list[1]
        }else if (180<=degree && degree<270){
            radius = list[3]
        }else if (270<=degree && degree<360){
            radius = list[2]
        }
        return radius
    }

    /**
     * Flat-earth offset with 111.199 distance units per degree of latitude, and fewer per degree
     * of longitude by cos(latitude). Distance 100 at angle 0 adds 0.899° latitude; at angle 90 and
     * latitude 60 it adds 100 / 55.6 ≈ 1.8° longitude.
     */
    private fun getLatLngByAngle(latLng: LatLng, distance: Float, angle: Int): LatLng {
        // 圆的中心点坐标
        val centerLat = latLng.latitude
        val centerLng = latLng.longitude

        // 将角度转换为弧度
        val rad = 2 * Math.PI * angle / 360.0

        // 计算新的经纬度
        val latOffset = distance * cos(rad) / 111.199
        val lngOffset = distance * sin(rad) / (111.199 * cos(2 * Math.PI * latLng.latitude / 360));

        // 返回新的经纬度
        return LatLng(centerLat + latOffset, centerLng + lngOffset)
    }

    /**
     * Cancels the pending tick, resets the indices and forgets the logo and clicked markers. It
     * removes all tracked markers, lines and polygons, but not the warning lines, which were never
     * tracked.
     */
    private fun rest(){
        mHandler?.removeMessages(0)
        windCircleIndex = -1
        logoMarker = null
        currentTyphoonIndex = 0
        currentRecordingIndex = 0
        lastClickMarker = null

        markerList.forEach { it.remove() }
        markerList.clear()
        polyLineList.forEach { it.remove() }
        polyLineList.clear()
        polygonList.forEach { it.remove() }
        polygonList.clear()
    }

    /**
     * 重置风圈
     */
    private fun restWindCircle(){
        // Removes the polygons from the map only; the list keeps them until the next rest().
        polygonList.forEach { it.remove() }
    }

    /**
     * The extra keys written by start are the ones read back in initData and by the retry button.
     */
    companion object{
        private const val EXTRA_LOCATION = "extra_location"
        private const val EXTRA_CITY_ID = "extra_city_id"
        private const val EXTRA_IS_LOC = "extra_is_loc"
        fun start(context: Context,location: String,cityId: Int,isLoc: Boolean){
            val intent = Intent(context,TyphoonActivity::class.java)
            intent.putExtra(EXTRA_LOCATION,location)
            intent.putExtra(EXTRA_CITY_ID,cityId)
            intent.putExtra(EXTRA_IS_LOC,isLoc)
            context.startActivity(intent)
        }
    }

    /**
     * Delay in milliseconds between animation ticks, so a 5-point track finishes 800 ms after the
     * first tick.
     */
    private val animRate = 200L
    private var currentTyphoonIndex = 0
    /**
     * Typhoon being shown; the replay button and the info window adapter read it.
     */
    private var currentTyphoonModel: TyphoonModel? = null



}
