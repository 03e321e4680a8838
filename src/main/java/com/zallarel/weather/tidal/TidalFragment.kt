/*
 * Shows one tide model as a condition row in a RecyclerView and forwards its scrolling to a
 * BridgeListener. onViewCreated creates the adapter over dataList and then fills that list. After
 * a post, it reports targetView's screen Y and attaches a scroll listener that passes each dy with
 * this page's position and signals when scrolling goes idle. setCurrentIndex highlights the hourly
 * entry whose time matches a timestamp.
 */
package com.zallarel.weather.tidal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentTidalDetailBinding
import com.zallarel.weather.weather.utils.Logger

class TidalFragment : Fragment() {

    private val TAG = TidalFragment::class.java.simpleName

    /**
     * Null until onCreateView; every use goes through a safe call, so calls made before the view
     * exists do nothing.
     */
    private var binding: FragmentTidalDetailBinding? = null

    /**
     * 当前fragment的位置
     */
    private var fragmentPosition = 0

    private var detailAdapter: TidalDetailAdapter? = null

    /**
     * The same list instance is handed to TidalDetailAdapter, so changes here show up once the
     * adapter is notified.
     */
    private var dataList = mutableListOf<TidalListWrapper>()

    /**
     * Only stored and returned through its getter and setter; nothing in this class updates it
     * from scrolling.
     */
    private var scrollDistance = 0

    private var tideModel: TideModel? = null

    private var location: String = ""

    companion object {
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_TIDE_MODEL = "extra_tide_model"
        const val EXTRA_LOCATION = "extra_location"

        @JvmStatic
        fun newInstance(position: Int, tideModel: TideModel, location: String): TidalFragment {
            val fragment = TidalFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION, position)
            bundle.putParcelable(EXTRA_TIDE_MODEL, tideModel)
            bundle.putString(EXTRA_LOCATION, location)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var bridgeListener: BridgeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to position 0, no tide model and an empty location.
        fragmentPosition = arguments?.getInt(EXTRA_POSITION, 0) ?: 0
        tideModel = arguments?.getParcelable(EXTRA_TIDE_MODEL)
        location = arguments?.getString(EXTRA_LOCATION, "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTidalDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun initData() {
        // Holds at most one row; with no tide model the list stays empty and setCurrentIndex
        // returns early.
        dataList.clear()
        tideModel?.let {
            dataList.add(TidalListWrapper.createConditionModel(it))
        }
        detailAdapter?.notifyDataSetChanged()
        binding?.rvTidal?.let { recyclerView ->
            recyclerView.post {
                val targetView = recyclerView.findViewById<View>(R.id.targetView)
                // Index 1 is the screen Y in pixels; a view 300 px below the top of the screen
                // reports 300f.
                val location = IntArray(2)
                targetView.getLocationOnScreen(location)
                bridgeListener?.updateTrendAndCalendarLocation(location[1].toFloat())
                recyclerView.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // dy is this step's pixel change, positive when the content moves up.
                            bridgeListener?.onDetailScroll(dy, fragmentPosition)
                            Logger.e(TAG, "position:$fragmentPosition" + "  dy:" + dy)
                        }

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                bridgeListener?.onDetailScrollFinish()
                            }
                        }
                    },
                )
            }
        }
    }

    fun initView() {
        detailAdapter = TidalDetailAdapter(dataList)
        binding?.rvTidal?.let {
            // A zero change duration makes notifyItemChanged in setCurrentIndex redraw the row
            // without a cross-fade.
            it.itemAnimator?.changeDuration = 0
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = detailAdapter
        }
    }

    fun setBridgeListener(listener: BridgeListener) {
        bridgeListener = listener
    }

    fun getRecyclerView(): RecyclerView? {
        return binding?.rvTidal
    }

    fun getFragmentPosition(): Int {
        return fragmentPosition
    }

    fun setCurrentIndex(stamp: Long) {
        if (dataList.isEmpty()) return
        tideModel?.let { tidal ->
            val tidalResultModels = tidal.hourly
            // 确定位于 stamp 位置的 HourlyModel
            val targetModel = tidalResultModels.find { r -> (r.time.toLong() == stamp) }
            // Only an hourly entry whose time equals stamp exactly changes anything; with no match
            // the highlight stays as it was.
            targetModel?.let {
                // indexOf gives the position of the first equal entry, so a match that is the
                // third hourly item gives 2.
                val tidalIndex = (if (tidalResultModels.indexOf(it) >= 0) tidalResultModels.indexOf(it) else 0)
                // With the list initData builds, the condition row is at 0.
                val conditionIndex = dataList.indexOfFirst { model -> model.type == TYPE_CONDITION }
                detailAdapter?.setCurrentWeatherIndex(tidalIndex)
                detailAdapter?.notifyItemChanged(conditionIndex)
            }
        }
    }

    fun getFragmentScrollDistance(): Int {
        return scrollDistance
    }

    fun setFragmentScrollDistance(scrollDistance: Int) {
        this.scrollDistance = scrollDistance
    }
}
