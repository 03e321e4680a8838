/*
 * Configures a home-screen weather widget's look, either for a widget the launcher has just placed
 * (source SOURCE_LAUNCHER_SETTING) or from the app's own widget settings (SOURCE_APP_SETTING).
 * initView reads the source and widget type from the intent, builds the shared saveModel, then
 * sets up the preview and a two-page pager. initData adds a colour page and an image page, and
 * both edit saveModel through listeners. The Apply button stores saveModel in the slot for its
 * type and refreshes that provider. In the launcher flow it then returns RESULT_OK with the widget
 * id and shows a tip dialog; in the in-app flow it calls WidgetSettingActivity.restoreSetting and
 * finishes.
 */
package com.zallarel.weather.widget.configure

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norlevio.ffutils.DeviceUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityWidgetConfigureBinding
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetHelper
import com.zallarel.weather.widget.WidgetItemModel
import com.zallarel.weather.widget.WidgetPagerAdapter
import com.zallarel.weather.widget.WidgetSettingActivity
import com.zallarel.weather.widget.provider.WidgetCalendarProvider
import com.zallarel.weather.widget.provider.WidgetClockProvider
import com.zallarel.weather.widget.provider.WidgetDoubleCityProvider
import com.zallarel.weather.widget.provider.WidgetFeatureFiveProvider
import com.zallarel.weather.widget.provider.WidgetFeatureProvider
import com.zallarel.weather.widget.provider.WidgetHourlyProvider
import java.util.Locale

class WidgetConfigureActivity : BaseVMActivity<ActivityWidgetConfigureBinding, BaseViewModel>() {

    /**
     * Holds SOURCE_LAUNCHER_SETTING (0) or SOURCE_APP_SETTING (1), read in initWidgetType; it
     * decides how Apply and Back end the screen.
     */
    var source = 0
    /**
     * Created in initViewPager over fragmentList, which initData fills before calling
     * notifyDataSetChanged.
     */
    var widgetPagerAdapter: WidgetPagerAdapter? = null
    /**
     * Type codes as mapped in initWidgetType and saveWidgetModel: 0 feature, 1 clock, 2 double
     * city, 3 calendar, 4 feature-five, 5 hourly.
     */
    var widgetType = 0

    val TAG = "WidgetConfigureActivity"

    /**
     * The order matters: initWidgetModel copies widgetType, initPreviewImg reads
     * saveModel.isDarkFont, and initViewPager's needHideTab reads saveModel.widgetType, so type
     * and model must be set before preview and pager.
     */
    override fun initView() {
        setRootBackground()
        initWidgetType()
        initWidgetModel()
        initPreviewImg()
        initViewPager()
        initAction()

    }

    /**
     * Puts the device wallpaper behind the screen and falls back to the primaryGray colour in
     * three cases: storage permission denied on API 23+, a null wallpaper drawable, or any
     * throwable.
     */
    fun setRootBackground() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+ a denied READ_EXTERNAL_STORAGE skips WallpaperManager completely, so
                // no wallpaper read is tried.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    mBinding.root.background =
                        ColorDrawable(ResourceProvider.getColor(this, R.color.primaryGray))
                } else {
                    val drawable = WallpaperManager.getInstance(this).drawable
                    if (drawable != null) {
                        mBinding.root.background = drawable
                    } else {
                        mBinding.root.background =
                            ColorDrawable(ResourceProvider.getColor(this, R.color.primaryGray))
                    }
                }
            } else {
                val drawable = WallpaperManager.getInstance(this).drawable
                if (drawable != null) {
                    mBinding.root.background = drawable
                } else {
                    mBinding.root.background =
                        ColorDrawable(ResourceProvider.getColor(this, R.color.primaryGray))
                }
            }
        } catch (t: Throwable) {
            // Any failure while reading the wallpaper still leaves a solid gray background, never
            // an empty one.
            mBinding.root.background =
                ColorDrawable(ResourceProvider.getColor(this, R.color.primaryGray))
        }
    }

    fun initWidgetType() {
        // An intent with no EXTRA_SOURCE, such as the system's widget-configure intent, is treated
        // as the launcher flow.
        source = intent.getIntExtra(EXTRA_SOURCE, SOURCE_LAUNCHER_SETTING)
        if (source == SOURCE_LAUNCHER_SETTING) {
            // Missing key gives 0, which equals INVALID_APPWIDGET_ID; missing extras give null,
            // which skips both the finish check and the type lookup.
            appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            if (appWidgetId != null && appWidgetId == 0) {
                finish()
            }
            // Each provider is asked whether it owns this id. If none does, widgetType keeps its
            // initial 0, the feature widget.
            appWidgetId?.let {
                val isClock = isWidgetId(WidgetClockProvider::class.java, it)
                val isFeature = isWidgetId(WidgetFeatureProvider::class.java, it)
                val isCalendar = isWidgetId(WidgetCalendarProvider::class.java, it)
                val isDouble = isWidgetId(WidgetDoubleCityProvider::class.java, it)
                val isFeatureFive = isWidgetId(WidgetFeatureFiveProvider::class.java, it)
                val isHourly = isWidgetId(WidgetHourlyProvider::class.java, it)
                if (isClock) {
                    widgetType = 1
                }
                if (isFeature) {
                    widgetType = 0
                }
                if (isCalendar) {
                    widgetType = 3
                }
                if (isDouble) {
                    widgetType = 2
                }
                if (isFeatureFive) {
                    widgetType = 4
                }
                if (isHourly) {
                    widgetType = 5
                }
            }
        } else {
            // The in-app flow passes the type directly, defaulting to 0 when absent.
            widgetType = intent.getIntExtra(EXTRA_WIDGET_TYPE, 0)
        }
    }

    // 判断 id 是否属于指定的 widget 类, clazz 具体的widget类
    fun <T> isWidgetId(clazz: Class<T>, id: Int): Boolean {
        // getAppWidgetIds lists the ids currently bound to that provider component; for example,
        // with ids [12, 17] and id 17 the result is true.
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(this@WidgetConfigureActivity, clazz))
        return ids.contains(id)
    }

    /**
     * Starts as INVALID_APPWIDGET_ID and is only overwritten in the launcher flow; its value is
     * put into the result intent on Apply.
     */
    var appWidgetId: Int? = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * One shared model: the colour and image listeners change it, and saveWidgetModel stores it.
     */
    var saveModel = WidgetItemModel()

    fun initWidgetModel() {

        // Defaults for a fresh model: 20% alpha over black.
        saveModel.widgetType = widgetType
        saveModel.widgetAlpha = 0.2f
        saveModel.widgetColor = ResourceProvider.getColor(this, R.color.color_000000)

        val widgetStyle =
            intent.getIntExtra(EXTRA_WIDGET_STYLE, 0)

        // Only the in-app flow reuses the stored model for this type, and only if its style equals
        // the requested one. For example, stored style 2 with requested 0 keeps the fresh defaults
        // above. A reused model replaces the object, so the defaults are discarded.
        if (source == SOURCE_APP_SETTING) {

            val widgetInfoByType = WidgetHelper.getWidgetInfoByType(widgetType)
            if (widgetInfoByType != null) {
                if (widgetInfoByType.widgetStyle == widgetStyle) {
                    saveModel = widgetInfoByType
                }
            }

        }

        // Image and style always come from the intent, even on a reused model; without
        // EXTRA_WIDGET_IMG the frog feature preview is used.
        saveModel.widgetPreviewImageRes = intent.getIntExtra(EXTRA_WIDGET_IMG, R.mipmap.ic_feature_widget_frog_preview)
        saveModel.widgetStyle = widgetStyle
        Logger.e(TAG, saveModel.toString())
    }

    fun initViewPager() {
        widgetPagerAdapter = WidgetPagerAdapter(this, fragmentList)
        // Page 0 shows the colour background and colour preview; page 1 shows only the image
        // preview. INVISIBLE keeps the hidden views' layout space so the preview does not jump.
        mBinding.vpWidget.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) { // 颜色
                    mBinding.widgetBackground.visibility = View.VISIBLE
                    mBinding.widgetColorPreview.visibility = View.VISIBLE
                    mBinding.widgetImgPreview.visibility = View.INVISIBLE
                } else { // 图片
                    mBinding.widgetBackground.visibility = View.INVISIBLE
                    mBinding.widgetColorPreview.visibility = View.INVISIBLE
                    mBinding.widgetImgPreview.visibility = View.VISIBLE
                }
            }
        })
        mBinding.vpWidget.adapter = widgetPagerAdapter
        // Tab titles index tabList by page position, so tabList must have one entry per fragment,
        // in the same order.
        TabLayoutMediator(mBinding.tabWidget, mBinding.vpWidget) { tab, position ->
            tab.text = ResourceProvider.getString(this, tabList[position])
        }.attach()

        // Turning off swipe as well as hiding the tabs leaves the user on whichever page initData
        // selects.
        if (needHideTab()) { // 单一样式时隐藏 tab
            mBinding.vpWidget.isUserInputEnabled = false
            mBinding.tabWidget.visibility = View.GONE
        }

    }

    // 是否需要隐藏 tab：日历、五日、逐小时这三个widget 为单一样式
    fun needHideTab(): Boolean {
        when (saveModel.widgetType) {
            3, 4, 5 -> {
                return true
            }
        }
        return false
    }

    /**
     * Picks the colour-preview image from widgetType and the dark-font flag; fontThemChange calls
     * it again after each toggle. A type outside 0–5 leaves the image unchanged.
     */
    fun initPreviewImg() {
        when (widgetType) {
            0 -> {
                if (saveModel.isDarkFont) { // 暗色模式
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_feature_widget_color_dark_preview)
                } else {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_feature_widget_color_preview)
                }
            }
            1 -> {
                if (saveModel.isDarkFont) {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_clock_widget_color_dark_preview)
                } else {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_clock_widget_color_preview)
                }
            }
            2 -> {
                if (saveModel.isDarkFont) { // 暗色模式
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_double_city_widget_color_dark_preview)
                } else {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_double_city_widget_color_preview)
                }
            }
            3 -> {
                if (saveModel.isDarkFont) {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_calendar_widget_color_dark_preview)
                } else {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_calendar_widget_color_preview)
                }
            }
            4 -> {
                // The cast requires previewLayout to sit inside a ConstraintLayout, otherwise
                // ClassCastException.
                val previewLayoutLayoutParams = mBinding.previewLayout.layoutParams
                val constraintLayoutParams = previewLayoutLayoutParams as ConstraintLayout.LayoutParams
                // Width to height 1.91666:1; a 345 px wide preview becomes about 180 px tall.
                constraintLayoutParams.dimensionRatio = "1.91666:1"
                mBinding.previewLayout.layoutParams = constraintLayoutParams

                if (saveModel.isDarkFont) {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_feature_five_widget_color_dark_preview)
                } else {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_feature_five_widget_color_preview)
                }
            }
            5 -> {
                val previewLayoutLayoutParams = mBinding.previewLayout.layoutParams
                val constraintLayoutParams = previewLayoutLayoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.dimensionRatio = "1.91666:1"
                mBinding.previewLayout.layoutParams = constraintLayoutParams

                if (saveModel.isDarkFont) {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_hourly_widget_color_dark_preview)
                } else {
                    mBinding.widgetColorPreview.setImageResource(R.mipmap.ic_hourly_widget_color_preview)
                }
            }
        }
    }

    /**
     * The try covers only setting the listener; the click body runs later, outside it.
     */
    fun initAction() {
        try {
            mBinding.tvWidgetApply.setOnClickListener {
                // Without a network nothing is saved, reported or returned, and the screen stays
                // open.
                if (!DeviceUtils.networkConnected(this)) {
                    ToastUtils.getInstance().showToast(this, R.string.net_work_error)
                    return@setOnClickListener
                }

                val eventMap = WidgetExtraInfo.convertWidgetModel2Extra(saveModel)
                // The mask drops the alpha byte and %06X pads to six hex digits; 0x80FF8800
                // becomes "#FF8800", and an image style's colour 0 becomes "#000000".
                val colorStr =
                    String.format(Locale.getDefault(), "#%06X", 0xFFFFFF and saveModel.widgetColor)
                eventMap.convertResId2Rgb(colorStr)
                FWStatisticsManager.getInstance().onClickEvent(this, "app_widget_click", "apply_widget", eventMap.toMap())

                // Saving comes before the result and the refresh, so the provider reads the new
                // settings.
                saveWidgetModel() // 存储model 数据
                if (source == SOURCE_LAUNCHER_SETTING) { // 申请widget
                    val resultValue = Intent()
                    // A configure activity must return RESULT_OK with the widget id for the
                    // launcher to keep the new widget.
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    setResult(Activity.RESULT_OK, resultValue)

                    // If the settings list screen is still in the activity stack, its list is
                    // updated with the new model.
                    val activity = ActivityStack.getInstance().getActivity(WidgetSettingActivity::class.java)
                    if (activity != null && activity is WidgetSettingActivity) {
                        activity.resetWidgetList(saveModel)
                    }

                    // The screen is not finished here; the dialog's confirm button or its
                    // dismissal finishes it.
                    showTips()
                } else { // app 设置订阅
                    // The in-app flow passes only type, style, colour, alpha and image; isDarkFont
                    // is not among them.
                    WidgetSettingActivity.restoreSetting(this, saveModel.widgetType, saveModel.widgetStyle, saveModel.widgetColor, saveModel.widgetAlpha, saveModel.widgetPreviewImageRes)
                    finish()
                }
            }
        } catch (t: Throwable) {
        }
    }

    // 存储model
    fun saveWidgetModel() {
        // Each type has its own storage slot and provider refresh. An unknown type saves nothing
        // but is still logged.
        when (saveModel.widgetType) {
            0 -> {
                WidgetHelper.saveFeatureWidgetInfo(saveModel)
                WidgetFeatureProvider.refreshFeatureWidget(this)
            }
            1 -> {
                WidgetHelper.saveClockWidgetInfo(saveModel)
                WidgetClockProvider.refreshClockWidget(this)
            }
            2 -> {
                WidgetHelper.saveDoubleCityWidgetInfo(saveModel)
                WidgetDoubleCityProvider.refreshDoubleCityWidget(this)
            }
            3 -> {
                WidgetHelper.saveCalendarWidgetInfo(saveModel)
                WidgetCalendarProvider.refreshCalendarWidget(this)
            }
            4 -> {
                WidgetHelper.saveFeatureFiveWidgetInfo(saveModel)
                WidgetFeatureFiveProvider.refreshFeatureFiveWidget(this)
            }
            5 -> {
                WidgetHelper.saveHourlyWidgetInfo(saveModel)
                WidgetHourlyProvider.refreshHourlyWidget(this)
            }
        }
        Logger.e(TAG, saveModel.toString())
    }

    /**
     * While the dialog is shown the configure content is hidden, so only the dialog and wallpaper
     * are visible. Confirm finishes the screen, cancel does nothing, and dismissal finishes it
     * unless finish has already been called.
     */
    fun showTips() {
        XPopup.Builder(this).maxWidth(DensityUtil.screenWidth(this))
            .hasShadowBg(false).autoDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    mBinding.clConfigureRoot.visibility = View.INVISIBLE
                }
                override fun onDismiss(popupView: BasePopupView?) {
                    if (!isFinishing) {
                        finish() // 消失时结束此界面
                    }
                }
            })
            .asConfirm(ResourceProvider.getString(this, R.string.add_widget_success),
                ResourceProvider.getString(this, R.string.add_widget_success_notice), "",
                ResourceProvider.getString(this, R.string.add_widget_watch_now),
                {
                    finish()
                }, {
                }, true, R.layout.dialog_common_singel_confirm).show()
    }

    /**
     * Index 0 is the colour page and index 1 the image page, matching tabList and onPageSelected.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()
    var tabList: List<Int> = mutableListOf(R.string.widget_setting_tab_color, R.string.widget_setting_tab_img)
    override fun initData() {
        // Clearing first stops repeated initData calls from adding duplicate pages.
        fragmentList.clear()

        fragmentList.add(WidgetConfigureColorFragment.newInstance(saveModel).apply {
            setColorChangedListener(object : WidgetConfigureColorFragment.OnColorChangedListener {
                override fun colorChanged(color: Int, alpha: Float) {
                    // The preview gets the colour with the alpha applied. Style 0 marks the colour
                    // style, which makes initData open on the colour page.
                    this@WidgetConfigureActivity.mBinding.widgetBackground.background = createGradientDrawable(convertColorByProgress(color, alpha))
                    saveModel.widgetStyle = 0
                    saveModel.widgetColor = color
                    saveModel.widgetAlpha = alpha
                }

                override fun fontThemChange(isDarkFont: Boolean) {
                    saveModel.widgetStyle = 0
                    // Changing the font theme also switches to the colour style, then redraws the
                    // preview for the new flag.
                    saveModel.isDarkFont = isDarkFont

                    initPreviewImg()
                }
            })
        })
        // The image page is given the current preview image, so it can mark the one already
        // chosen.
        fragmentList.add(WidgetConfigureImageFragment.newInstance(widgetType, saveModel.widgetPreviewImageRes).apply {
            setOnPreviewSelectedListener(object : WidgetConfigureImageFragment.OnPreviewSelectedListener {
                override fun onPreviewSelected(model: WidgetItemModel) {
                    Glide.with(this@WidgetConfigureActivity)
                        .load(model.widgetPreviewImageRes)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    DensityUtil.dip2px(
                                        this@WidgetConfigureActivity, 6f
                                    )
                                )
                            )
                        )
                        .into(mBinding.widgetImgPreview)

                    // Picking an image clears colour and alpha and takes the image's style; a
                    // non-zero style makes initData open on the image page.
                    saveModel.widgetColor = 0
                    saveModel.widgetAlpha = 0f
                    saveModel.widgetStyle = model.widgetStyle
                    saveModel.widgetPreviewImageRes = model.widgetPreviewImageRes
                }
            })
        })

        // Safe-call: does nothing if the adapter has not been created yet.
        widgetPagerAdapter?.notifyDataSetChanged()

        enableTabItemLongClick() // 禁用tab 的事件，主要是为了禁用 tab 长按时出现的 文本提示事件
        if (saveModel.widgetStyle == 0) { // 设置滚动
            mBinding.vpWidget.currentItem = 0
        } else {
            // For example, a stored style of 2 opens the image page.
            mBinding.vpWidget.currentItem = 1
        }
    }

    /**
     * Only changes tabs present at the time of the call; tabs that TabLayoutMediator adds later
     * are not changed.
     */
    fun enableTabItemLongClick() {
        val tabCount: Int = mBinding.tabWidget.tabCount

        for (pos in 0 until tabCount) {
            val tabView = mBinding.tabWidget.getTabAt(pos)
            if (tabView != null) {
                tabView.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabView.view.tooltipText = ""
                }
            }
        }
    }

    override fun onBackPressed() {
        // In the in-app flow Back reopens the settings list with FLAG_ACTIVITY_NEW_TASK and closes
        // this screen. In the launcher flow no RESULT_OK has been set, so the launcher gets the
        // default cancelled result.
        if (source == SOURCE_APP_SETTING) {
            val intent = Intent(this, WidgetSettingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A rectangle of the given colour with 6 dp corners, matching the 6 dp rounding of the image
     * preview.
     */
    fun createGradientDrawable(color: Int): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadius = DensityUtil.dip2px(this@WidgetConfigureActivity, 6f).toFloat()
        return gradientDrawable
    }

    fun convertColorByProgress(color: Int, alpha: Float): Int {
        // WidgetHelper takes alpha first, then colour.
        return WidgetHelper.getColorWithAlpha(alpha, color)
    }

    override fun initObserver() {}

    override fun initImmersionBar() {}

    companion object {

        const val EXTRA_SOURCE  = "extra_source" // 值为0 为从桌面首次添加
        const val EXTRA_WIDGET_TYPE  = "extra_widget_type" // widget类型
        const val EXTRA_WIDGET_IMG  = "extra_widget_img" // 图片资源
        const val EXTRA_WIDGET_STYLE  = "extra_widget_style" // widget 样式

        /**
         * Values of EXTRA_SOURCE.
         */
        const val SOURCE_LAUNCHER_SETTING = 0
        const val SOURCE_APP_SETTING = 1

        // color
        fun startColorWidgetConfigure(
            fragmentActivity: FragmentActivity,
            source: Int,
            type: Int,
            widgetStyle: Int
        ) {
            // The colour flow sends no image extra, so initWidgetModel falls back to the frog
            // preview image.
            val intent = Intent(fragmentActivity, WidgetConfigureActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_WIDGET_TYPE, type)
            intent.putExtra(EXTRA_WIDGET_STYLE, widgetStyle)
            fragmentActivity.startActivity(intent)
        }

        // img
        fun startImageWidgetConfigure(
            fragmentActivity: FragmentActivity,
            source: Int,
            type: Int,
            img: Int,
            widgetStyle: Int,
        ) {
            // The image flow adds EXTRA_WIDGET_IMG, which initWidgetModel copies into
            // widgetPreviewImageRes.
            val intent = Intent(fragmentActivity, WidgetConfigureActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_WIDGET_TYPE, type)
            intent.putExtra(EXTRA_WIDGET_IMG, img)
            intent.putExtra(EXTRA_WIDGET_STYLE, widgetStyle)
            fragmentActivity.startActivity(intent)
        }
    }



}
