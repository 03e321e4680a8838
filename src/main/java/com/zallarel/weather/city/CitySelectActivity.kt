/*
 * Shows a three-column grid of the child regions of the address passed in the intent, and lets the
 * user open a row of streets inline under a tapped cell. getIntentData works out the next level
 * from the incoming model, puts that model at the head of the shared list mData and asks
 * CitySelectViewModel for its children. One LiveData answers both region and street requests, and
 * the showStreet flag tells the observer whether to rebuild the grid or insert a full-width street
 * row. expandData, expandIndex, selectPosition and isExpanding track the single open street row
 * from a tap until its reply.
 */
package com.zallarel.weather.city

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivitySelectCityBinding
import com.zallarel.weather.event.EventMessage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CitySelectActivity : BaseStatisticsActivity() {

    private lateinit var mBinding: ActivitySelectCityBinding
    private val mViewModel: CitySelectViewModel by viewModels()
    private var mAdapter: CitySelectAdapter? = null
    private var extraData: AddressModel? = null
    /**
     * The adapter and the span lookup both read this same list, so every change to it is followed
     * by an adapter notify call.
     */
    private val mData = mutableListOf<AddressModel>()
    private var expandData: AddressModel? = null
    /**
     * Index in mData of the full-width street row, or -1 when no row is open.
     */
    private var expandIndex: Int = -1
    /**
     * True from a street request until its reply or a toast, and further expand taps are ignored
     * while it is set.
     */
    private var isExpanding: Boolean = false
    private var showStreet: Boolean = false
    private var selectPosition: Int = -1

    private var level: String = ""
    private var cityId: Int = 0

    companion object {
        const val EXTRA_DATA = "extra_data"
        const val TAG = "CitySelectActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySelectCityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initObserve()
        getIntentData()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getIntentData() {
        val addressModel = intent.getSerializableExtra(EXTRA_DATA) as AddressModel
        mBinding.nameTx.text = addressModel.cityName
        // An incoming "city" gets "district", a "district" gets "street", and any other level,
        // "province" included, gets "city".
        val nextLevel = when (addressModel.level) {
            "city" -> "district"
            "district" -> "street"
            else -> "city"
        }
        // Except for a province, the incoming model is relabelled with the next level and shown as
        // the first cell.
        if (addressModel.level != "province") {
            addressModel.level = nextLevel
            mData.add(0, addressModel)
        }
        this.extraData = addressModel
        this.level = nextLevel
        this.cityId = addressModel.cityId
        mViewModel.getCityList(level, cityId)
    }

    private fun initView() {
        mBinding.rv.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Street rows span all three columns, and every other cell takes one.
                    return if (mData[position].level == "street") 3 else 1
                }
            }
        }
        mAdapter = CitySelectAdapter(this, mData)
        mBinding.rv.itemAnimator = NoAlphaItemAnimator()
        mBinding.rv.adapter = mAdapter
        mAdapter?.setExpandListener(::calculateExpandPosition)
        mBinding.goBack.setOnClickListener {
            finish()
        }
        mBinding.retryLayout.retryBtn.setOnClickListener {
            mViewModel.getCityList(level, cityId)
        }
    }

    private fun initObserve() {
        mViewModel.getAddressObserve().observe(this) { list ->
            if (!showStreet) {
                handleAddress(list)
            } else {
                handleStreet(list)
            }
        }
        mViewModel.getErrorPageObserve().observe(this) {
            if (it) {
                mBinding.errorLayout.visibility = View.VISIBLE
            } else {
                mBinding.errorLayout.visibility = View.GONE
            }
        }
        mViewModel.getToastResObserve().observe(this) {
            ToastUtils.getInstance().showToast(this, it)
            // Clearing isExpanding here lets a later tap start a new street request once a toast
            // has been shown.
            if (isExpanding) {
                isExpanding = false
            }
        }

    }

    private fun calculateExpandPosition(model: AddressModel) {
        selectPosition = mData.indexOf(model)
        // Tapping the cell whose street row is already open removes that row instead of fetching
        // again.
        if (expandData == model && expandIndex >= 0) {
            mData.removeAt(this.expandIndex)
            mAdapter?.notifyItemRemoved(this.expandIndex)
            mAdapter?.notifyItemRangeChanged(0, mData.size)
            expandIndex = -1
            expandData = null
            mAdapter?.setExpandModel(null)
            isExpanding = false
        } else {
            if (isExpanding) {
                return
            }
            isExpanding = true
            expandData = model
            showStreet = true
            // Because showStreet is now true, the reply is routed to handleStreet by the address
            // observer.
            mViewModel.getCityList("street", expandData!!.cityId)
        }
    }

    private fun handleAddress(data: List<AddressModel>) {
        mData.clear()
        // clear() also removed the head cell, so the incoming model is put back ahead of the
        // fetched children.
        extraData?.let {
            if (it.level != "province") {
                mData.add(it)
            }
            if (level == "city" && data.isEmpty()) {
                mBinding.emptyView.visibility = View.VISIBLE
            }
        }
        mData.addAll(data)
        // Blank models pad the last row to three cells: 7 entries give res 1 and two fillers,
        // making 9, while 6 entries give supplementSites 3 and no padding.
        val res = mData.size % 3
        val supplementSites = 3 - res
        if (supplementSites != 3) {
            for (i in 0 until supplementSites) {
                val supplement = AddressModel().apply {
                    cityId = System.currentTimeMillis().toInt()
                }
                mData.add(supplement)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun handleStreet(data: List<AddressModel>) {
        try {
            if (expandData == null) return

            // Any open street row is removed first, so at most one exists at a time.
            if (expandIndex >= 0) {
                mData.removeAt(expandIndex)
                mAdapter?.notifyItemRemoved(expandIndex)
            }

            var position = selectPosition
            // streetPosition is the index just after the grid row that holds the selection:
            // position 4 gives 3 - 1 + 4 = 6. When the removed row lay before the selection, the
            // selection moved up by one, so expandIndex 3 with position 7 becomes 6, and then 6 +
            // 3 = 9.
            var streetPosition = 3 - position % 3 + position
            if (expandIndex < position) {
                if (expandIndex != -1) {
                    position--
                    streetPosition = position + (3 - position % 3)
                }
            }
            // A placeholder street-level model fills the full-width row, and the street entries
            // themselves reach the adapter through setExpandList.
            val addressStreet = AddressModel().apply {
                cityId = System.currentTimeMillis().toInt()
                level = "street"
            }
            mData.add(streetPosition, addressStreet)

            // When no streets are returned, the tapped model itself is passed as the only expand
            // entry.
            if (data.isEmpty()) {
                val list = mutableListOf<AddressModel>()
                expandData?.let {
                    list.add(it)
                }
                mAdapter?.setExpandList(list)
            } else {
                mAdapter?.setExpandList(data)
            }
            mAdapter?.setExpandModel(expandData!!)
            mAdapter?.notifyItemInserted(streetPosition)
            mAdapter?.notifyItemRangeChanged(0, mData.size)
            expandIndex = streetPosition
            showStreet = false
            isExpanding = false
        } catch (t: Throwable) {

        }
    }

    /**
     * Any EventMessage with code 7 posted while the activity is registered closes it on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCitySuccess(event: EventMessage<String>) {
        if (event.code == 7) {
            finish()
        }
    }
}
