/*
 * Shows a horizontal row of option tabs above a vertical list of widget cards, both backed by
 * lists held in this fragment. The two adapters keep references to `optionList` and `widgetList`.
 * The ViewModel's LiveData observers refill those lists in place and then notify the adapters.
 * Tapping a tab moves the selection to that tab and asks the ViewModel for that option's cards.
 * Tapping a card's setting opens the configuration screen if the widget is enabled; otherwise it
 * shows a confirm dialog that leads to a help web page.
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
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentWidgetImageBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.webview.WebActivity
import com.zallarel.weather.widget.configure.WidgetConfigureActivity

/**
 * @description 图片插件fragment
 */
class WidgetImageFragment : Fragment() {
    /**
     * Assigned in `onCreateView`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mBinding: FragmentWidgetImageBinding
    private var widgetImageOptionAdapter: WidgetImageOptionAdapter? = null
    private var widgetListAdapter: WidgetListAdapter? = null
    /**
     * Id of the tab currently marked selected. The tab click handler looks up the row to deselect
     * by this id, so it must match the selected model's `optionId`.
     */
    private var optionId = OPTION_ID_THEME
    /**
     * Handed to `WidgetImageOptionAdapter` by reference, so it must be changed in place with
     * clear/addAll rather than replaced, or the adapter keeps rendering the old list.
     */
    private val optionList: MutableList<WidgetImageOptionModel> = mutableListOf()
    private val mViewModel: WidgetViewModel by viewModels();
    /**
     * Passed to `WidgetListAdapter` in `initView`; the observers refill this same instance so the
     * adapter sees every update.
     */
    private var widgetList: MutableList<WidgetItemModel> = mutableListOf()


    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?):
        View {
        mBinding =
            FragmentWidgetImageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * `initView` runs first so both adapters exist and hold the lists before the observers refill
     * them and call notify.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    private fun initObserver() {
        // Observers are tied to `viewLifecycleOwner`, so they stop with the view and are
        // registered afresh if the view is recreated.
        mViewModel.widgetImageOptionObserve.observe(viewLifecycleOwner) {
            optionList.clear()
            optionList.addAll(it)
            widgetImageOptionAdapter?.notifyDataSetChanged()
        }
        // This observer and the one on `widgetObserve` both overwrite `widgetList`, so whichever
        // emits last decides the cards shown.
        mViewModel.allWidgetObserve.observe(viewLifecycleOwner) {
            widgetList.clear()
            widgetList.addAll(it)
            widgetListAdapter?.notifyDataSetChanged()
        }
        // An option tab's cards (loadImageWidgetByOptionId) replace the list the same way.
        mViewModel.widgetObserve.observe(viewLifecycleOwner) {
            widgetList.clear()
            widgetList.addAll(it)
            widgetListAdapter?.notifyDataSetChanged()
        }
    }

    private fun initData() {
        //加载title列表，默认图片插件
        mViewModel.loadImageWidgetOption(optionId)
        //加载widget列表，默认本地图片插件列表
        mViewModel.loadAllImageWidget()
    }


    private fun initView() {
        widgetImageOptionAdapter =
            WidgetImageOptionAdapter(optionList).apply {
                setOnOptionClickListener(object :
                    WidgetImageOptionAdapter.OnOptionClickListener {
                    override fun onOptionClick(position: Int) {
                        // Example: the tab at index 0 holds the current `optionId` and the user
                        // taps index 2. Index 0 is cleared, index 2 is set, `optionId` takes index
                        // 2's id, both rows are rebound, and cards for that id are requested. If
                        // no row matches `optionId`, the click is ignored.
                        if (optionList.isEmpty()) return
                        val checkModel =
                            optionList.firstOrNull { target ->
                                target.optionId == optionId
                            } ?: return
                        val checkIndex = optionList.indexOf(checkModel)
                        //取消之前选中的item
                        optionList[checkIndex].isSelected = false
                        //选中点击的item
                        optionList[position].isSelected = true
                        optionId = optionList[position].optionId
                        // Only the two affected rows are rebound. Tapping the already selected tab
                        // clears and resets the same row, which leaves it selected and reloads its
                        // cards.
                        widgetImageOptionAdapter?.notifyItemChanged(checkIndex)
                        widgetImageOptionAdapter?.notifyItemChanged(position)
                        //重新请求repository
                        mViewModel.loadImageWidgetByOptionId(optionId)
                    }
                })
            }
        mBinding.rvWidgetOption.layoutManager = LinearLayoutManager(activity,
            RecyclerView.HORIZONTAL, false)
        mBinding.rvWidgetOption.adapter = widgetImageOptionAdapter
        // With no item animator, `notifyItemChanged` rebinds the rows without a change animation.
        mBinding.rvWidgetOption.itemAnimator = null
        //init widgetList
        widgetListAdapter = WidgetListAdapter(widgetList)
        widgetListAdapter?.setOnSettingClickListener(object :
            WidgetListAdapter.OnSettingClickListener {
            override fun onSettingClick(position: Int) {
                // When the fragment is not attached to an activity, the click does nothing.
                activity?.let {
                    // `widgetEnable` picks the branch: enabled cards open the configuration screen
                    // with the card's type, preview image and style.
                    if (widgetList[position].widgetEnable) {
                        WidgetConfigureActivity.startImageWidgetConfigure(it,
                            WidgetConfigureActivity.SOURCE_APP_SETTING,
                            widgetList[position].widgetType,
                            widgetList[position].widgetPreviewImageRes,
                            widgetList[position].widgetStyle
                        )
                        // After starting the configuration screen, this sends the activity's task
                        // to the back of the activity stack.
                        it.moveTaskToBack(true)
                    } else {
                        // The dialog is limited to the screen width and dismisses itself. Its
                        // confirm action opens `WebActivity` with title and url extras and records
                        // a `widget_help_click` event; its cancel action does nothing.
                        XPopup.Builder(it)
                            .maxWidth(DensityUtil.screenWidth(requireContext()))
                            .autoDismiss(true)
                            .asConfirm(ResourceProvider.getString(it, R.string.add_widget_failure),
                                ResourceProvider.getString(it, R.string.add_widget_failure_notice),
                                "",
                                ResourceProvider.getString(it, R.string.add_widget_ok),
                                {
                                    val intent =
                                        Intent(requireActivity(), WebActivity::class.java)
                                    intent.putExtra("title", "桌面插件使用说明")
                                    intent.putExtra("url", "https://help.weather-app.example/v1/resource/material/preview/254")
                                    startActivity(intent)
                                    FWStatisticsManager.getInstance()
                                        .onClickEvent(requireActivity(), "widget_help_click")
                                },
                                { },
                                false,
                                R.layout.dialog_common_singel_confirm)
                            .show()
                    }
                }

            }
        })
        mBinding.rvWidget.layoutManager = LinearLayoutManager(activity)
        mBinding.rvWidget.adapter = widgetListAdapter
    }

    //更新图片插件列表
    fun updateWidget(widgetStyle: Int) {
        // The option list is reloaded for the new option id, and so is the full widget list.
        optionId = if (widgetStyle == 1) OPTION_ID_FROG else OPTION_ID_THEME
        // A `widgetStyle` of 1 selects `OPTION_ID_FROG`; 0 or any other value selects
        // `OPTION_ID_THEME`. No `isSelected` flag is set here, so the highlighted tab is whatever
        // the option observer delivers.
        mViewModel.loadImageWidgetOption(optionId)
        mViewModel.loadAllImageWidget()
    }
}
