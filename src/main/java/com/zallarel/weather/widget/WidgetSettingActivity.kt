/*
 * Screen for choosing a widget look, with a colour page and an image page shown in a ViewPager2
 * under tabs. initView wires the title bar, the tutorial link and a tab mediator over an adapter
 * that shares fragmentList. initData then fills that list with the colour fragment first and the
 * image fragment second, and later code casts fragments by those positions. A new intent carrying
 * widget extras, or a call to resetWidgetList, switches to the page matching the style and
 * refreshes both fragments. restoreSetting builds that intent.
 */
package com.zallarel.weather.widget

import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityWidgetSettingBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.webview.WebActivity

class WidgetSettingActivity : BaseVMActivity<ActivityWidgetSettingBinding, BaseViewModel>() {

    /**
     * Created in initView around the same fragmentList instance, so fragments added later appear
     * once the adapter is notified.
     */
    private var widgetPagerAdapter: WidgetPagerAdapter? = null
    private var fragmentList = mutableListOf<Fragment>()
    /**
     * Tab titles by page position; the mediator indexes this list, so it must keep the same length
     * and order as fragmentList.
     */
    private var tabList: MutableList<Int> = mutableListOf(
        R.string.widget_setting_tab_color,
        R.string.widget_setting_tab_img
    )

    /**
     * Gives the status bar a white background with dark icons, using the top_view from the layout.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(R.id.top_view)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initObserver() {
    }

    override fun initView() {
        mBinding.titleBar.title.setTextStringByProvider(this, R.string.widget_title)
        mBinding.titleBar.tvRight.setText("添加教程")
        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }
        // Opens the tutorial in WebActivity, passing it title and url extras, then records a
        // help-click event.
        mBinding.titleBar.flRightAction.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "桌面插件添加教程")
            intent.putExtra("url", "https://docs.widgetapp.example/v1/resource/material/preview/254")
            startActivity(intent)
            FWStatisticsManager.getInstance().onClickEvent(this, "widget_help_click")
        }
        // fragmentList may still be empty at this point; initData fills it and notifies the
        // adapter.
        widgetPagerAdapter = WidgetPagerAdapter(this, fragmentList)
        mBinding.vpWidget.adapter = widgetPagerAdapter
        // With two pages, a limit of 1 keeps the page next to the visible one alive instead of
        // destroying it.
        mBinding.vpWidget.offscreenPageLimit = 1
        TabLayoutMediator(
            mBinding.tabWidget, mBinding.vpWidget
        ) { tab, position -> tab.text = ResourceProvider.getString(this, tabList[position]) }.attach()

    }

    override fun initData() {
        // Clearing first keeps exactly two entries if this runs again, in the order that
        // POSITION_COLOR and POSITION_IMG rely on.
        fragmentList.clear()
        fragmentList.add(WidgetColorFragment())
        fragmentList.add(WidgetImageFragment())
        widgetPagerAdapter?.notifyDataSetChanged()
        // 禁用所有Tab的长按tips
        enableTabItemLongClick()
    }

    /**
     * Disables long-press on each tab view present when this is called, so it must run after the
     * tabs exist. tooltipText only exists from API 26, hence the version check.
     */
    fun enableTabItemLongClick() {
        for (i in 0 until mBinding.tabWidget.tabCount) {
            mBinding.tabWidget.getTabAt(i)?.apply {
                view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    view.tooltipText = ""
                }
            }
        }
    }

    /**
     * Handles only intents that carry EXTRA_WIDGET_TYPE. Any other missing extra falls back to a
     * default: feature type, colour style, the color_000000 resource, DEFAULT_ALPHA or image 0.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            if (!hasExtra(EXTRA_WIDGET_TYPE)) {
                return
            }
            val model = WidgetItemModel().apply {
                widgetType = getIntExtra(EXTRA_WIDGET_TYPE, WidgetItemModel.WIDGET_TYPE_FEATURE)
                widgetStyle = getIntExtra(EXTRA_WIDGET_STYLE, WidgetItemModel.WIDGET_STYLE_COLOR)
                widgetColor = getIntExtra(
                    EXTRA_WIDGET_COLOR,
                    ResourceProvider.getColor(this@WidgetSettingActivity, R.color.color_000000)
                )
                widgetAlpha = getFloatExtra(EXTRA_WIDGET_ALPHA, WidgetItemModel.DEFAULT_ALPHA)
                widgetPreviewImageRes = getIntExtra(EXTRA_WIDGET_IMG, 0)
            }

            // These casts assume initData has already run; with an empty list the lookups throw.
            val colorFragment = fragmentList[POSITION_COLOR] as WidgetColorFragment
            val imgFragment = fragmentList[POSITION_IMG] as WidgetImageFragment
            // Only widgetStyle picks the page. For example, style 1 (WIDGET_STYLE_FROG) is not
            // COLOR, so the image page is shown. Both fragments are refreshed either way.
            if (model.widgetStyle == WidgetItemModel.WIDGET_STYLE_COLOR) {
                mBinding.vpWidget.setCurrentItem(POSITION_COLOR)
                colorFragment.updateWidget()
                imgFragment.updateWidget(model.widgetStyle)
            } else {
                mBinding.vpWidget.setCurrentItem(POSITION_IMG)
                colorFragment.updateWidget()
                imgFragment.updateWidget(model.widgetStyle)
            }
            // Logs the rebuilt model through its toString at error level.
            Logger.e("WidgetSettingActivity", "onNewIntent:$model")

        }
    }

    /**
     * Makes the same page choice and refresh as onNewIntent, but from a model passed in by the
     * caller; it has the same precondition that initData has filled fragmentList.
     */
    fun resetWidgetList(saveModel: WidgetItemModel) {
        val colorFragment = fragmentList[POSITION_COLOR] as WidgetColorFragment
        val imgFragment = fragmentList[POSITION_IMG] as WidgetImageFragment
        if (saveModel.widgetStyle == WidgetItemModel.WIDGET_STYLE_COLOR) {
            mBinding.vpWidget.setCurrentItem(POSITION_COLOR)
            colorFragment.updateWidget()
            imgFragment.updateWidget(saveModel.widgetStyle)
        } else {
            mBinding.vpWidget.setCurrentItem(POSITION_IMG)
            colorFragment.updateWidget()
            imgFragment.updateWidget(saveModel.widgetStyle)
        }
    }


    /**
     * The positions match the order used in initData, and the extra keys are shared by
     * restoreSetting and onNewIntent.
     */
    companion object {
        const val POSITION_COLOR = 0
        const val POSITION_IMG = 1
        const val EXTRA_WIDGET_STYLE = "extra_widget_style"
        const val EXTRA_WIDGET_TYPE = "extra_widget_type"
        const val EXTRA_WIDGET_COLOR = "extra_widget_color"
        const val EXTRA_WIDGET_ALPHA = "extra_widget_alpha"
        const val EXTRA_WIDGET_IMG = "extra_widget_img"

        /**
         * Puts the settings into extras under the keys onNewIntent reads. Because
         * EXTRA_WIDGET_TYPE is always included, a delivered intent passes the hasExtra check.
         * Assigning flags replaces any other flags with FLAG_ACTIVITY_NEW_TASK.
         */
        fun restoreSetting(
            context: FragmentActivity,
            type: Int,
            widgetStyle: Int,
            color: Int,
            alpha: Float,
            img: Int
        ) {
            val intent = Intent(context, WidgetSettingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_WIDGET_TYPE, type)
            intent.putExtra(EXTRA_WIDGET_COLOR, color)
            intent.putExtra(EXTRA_WIDGET_ALPHA, alpha)
            intent.putExtra(EXTRA_WIDGET_STYLE, widgetStyle)
            intent.putExtra(EXTRA_WIDGET_IMG, img)
            context.startActivity(intent)
        }
    }

}
