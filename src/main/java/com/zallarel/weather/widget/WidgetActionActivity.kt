/*
 * Shows timestamped entries from one of three groups, chosen by buttons. On API 24 and above,
 * initData starts parsing, and the observer copies the three emitted maps into clockMap,
 * featureMap and doubleMap. Each button rebuilds currentList from one map, sorted newest first,
 * and notifies the adapter, which holds that same list instance.
 */
package com.zallarel.weather.widget

import android.os.Build
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityWidgetActionBinding
import androidx.recyclerview.widget.LinearLayoutManager

class WidgetActionActivity :
    BaseVMActivity<ActivityWidgetActionBinding, WidgetActionViewModel>() {

    private var widgetActionAdapter: WidgetActionAdapter? = null
    private val clockMap = HashMap<String, String>()
    private val featureMap = HashMap<String, String>()
    private val doubleMap = HashMap<String, String>()
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val currentList = mutableListOf<Pair<String, String>>()

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .statusBarView(mBinding.topView)
            .init()
    }

    override fun initView() {
        mBinding.title.title.text = "Widget行为"
        mBinding.title.goBack.setOnClickListener {
            finish()
        }
        mBinding.btnClock.setOnClickListener {
            fillList(clockMap)
            widgetActionAdapter?.notifyDataSetChanged()
        }
        mBinding.btnFeature.setOnClickListener {
            fillList(featureMap)
            widgetActionAdapter?.notifyDataSetChanged()
        }
        mBinding.btnDouble.setOnClickListener {
            fillList(doubleMap)
            widgetActionAdapter?.notifyDataSetChanged()
        }

        mBinding.rvWidgetAction.layoutManager = LinearLayoutManager(this)
        widgetActionAdapter = WidgetActionAdapter(currentList)
        mBinding.rvWidgetAction.adapter = widgetActionAdapter
    }

    override fun initObserver() {
        mViewModel.xmlObserve().observe(this) {
            // A null emission is skipped, leaving the previous maps and list unchanged.
            it ?: return@observe
            clockMap.clear()
            featureMap.clear()
            doubleMap.clear()
            // The emitted list needs at least three maps: index 0 feeds clock, 1 feature, 2
            // double.
            clockMap.putAll(it[0])
            featureMap.putAll(it[1])
            doubleMap.putAll(it[2])
        }
    }

    /**
     * Keys must parse as Long or the sort throws; keys "100" and "200" end up ordered "200",
     * "100".
     */
    private fun fillList(map: Map<String, String>) {
        currentList.clear()
        for (item in map) {
            currentList.add(Pair(item.key, item.value))
        }
        // Newest timestamp first
        currentList.sortWith { o1, o2 ->
            if (o1.first.toLong() < o2.first.toLong()) 1 else -1
        }
    }

    override fun initData() {
        // Below API 24 parsing never starts, so all three maps stay empty and every button shows
        // an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mViewModel.parseXml()
        }
    }
}
