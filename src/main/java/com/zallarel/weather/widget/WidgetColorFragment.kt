/*
 * Shows a list of color widgets and sends each row's settings tap either to that widget's
 * configuration screen or to a help dialog on how to add it. The fragment owns widgetList, which
 * it hands to the adapter once; the ViewModel's widgetObserve LiveData then refills that list and
 * redraws the rows. onViewCreated runs initView first, so the adapter is attached to the
 * RecyclerView before initObserver and initData start loading. updateWidget reloads the list by
 * calling initData again.
 */
package com.zallarel.weather.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentWidgetColorBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.webview.WebActivity
import com.zallarel.weather.widget.configure.WidgetConfigureActivity

class WidgetColorFragment : Fragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var mBinding: FragmentWidgetColorBinding
    val mViewModel: WidgetViewModel by viewModels()
    var widgetListAdapter: WidgetListAdapter? = null
    /**
     * Passed to the adapter once in initView; the observer clears and refills this same instance
     * instead of assigning a new list.
     */
    var widgetList: MutableList<WidgetItemModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWidgetColorBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    fun initObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // replaces the whole list and redraws every row.
        mViewModel.widgetObserve.observe(viewLifecycleOwner) {
            widgetList.clear()
            widgetList.addAll(it)
            widgetListAdapter?.notifyDataSetChanged()
        }
    }

    fun initData() {
        // The loaded widgets arrive through widgetObserve, which initObserver handles.
        mViewModel.loadColorWidget()
    }

    fun initView() {
        widgetListAdapter = WidgetListAdapter(widgetList)
        widgetListAdapter?.setOnSettingClickListener(object : WidgetListAdapter.OnSettingClickListener {
            override fun onSettingClick(position: Int) {
                // If the fragment is no longer attached to an activity, the tap does nothing.
                val activity = activity ?: return
                // widgetEnable picks the branch: true opens configuration for this row's type and
                // style, false shows the add-widget help dialog.
                if (widgetList[position].widgetEnable) {
                    FWStatisticsManager.getInstance().onClickEvent(activity, "app_widget_click", "set_widget")
                    WidgetConfigureActivity.startColorWidgetConfigure(
                        activity, WidgetConfigureActivity.SOURCE_APP_SETTING, widgetList[position].widgetType, widgetList[position].widgetStyle
                    )
                    // Moves the whole task to the back after configuration starts, so the app
                    // leaves the foreground.
                    activity.moveTaskToBack(true)
                } else {
                    FWStatisticsManager.getInstance().onClickEvent(activity, "app_widget_click", "add_widget")
                    // Widget not added yet: offer a tutorial on how to add it
                    XPopup.Builder(activity)
                        .maxWidth(DensityUtil.screenWidth(requireContext()))
                        .autoDismiss(true)
                        .asConfirm(
                            ResourceProvider.getString(activity, R.string.add_widget_failure),
                            ResourceProvider.getString(activity, R.string.add_widget_failure_notice),
                            "",
                            ResourceProvider.getString(activity, R.string.add_widget_ok),
                            {
                                // The confirm action opens WebActivity with a fixed title and
                                // tutorial page, then logs the help click; the empty lambda after
                                // it makes cancel do nothing.
                                val intent = Intent(requireActivity(), WebActivity::class.java)
                                intent.putExtra("title", "桌面插件添加教程")
                                intent.putExtra("url", "https://intra.weather-app.example/v1/resource/material/preview/254")
                                startActivity(intent)
                                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "widget_help_click")
                            },
                            {},
                            false,
                            R.layout.dialog_common_singel_confirm
                        )
                        .show()
                }
            }
        })
        mBinding.rvWidget.layoutManager = LinearLayoutManager(activity)
        mBinding.rvWidget.adapter = widgetListAdapter
    }

    /**
     * Public way to reload the list; it does the same work as initData.
     */
    fun updateWidget() {
        initData()
    }
}
