/*
 * Shows a gallery-style banner of preview images for one widget family and reports which preview
 * is current. The family comes from the widgetType argument and the starting page from the
 * imageRes argument, and onCreate reads both. onViewCreated runs initView, which creates the
 * adapter and the page listener, before initData. initData fills bannerList, picks the start page,
 * attaches the adapter and reports the starting model. After that, each page change reports the
 * model at the new position to the OnPreviewSelectedListener, which must be set before the view is
 * created to receive the starting report.
 */
package com.zallarel.weather.widget.configure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.FragmentWidgetConfigureImageBinding
import com.zallarel.weather.databinding.ItemWidgetConfigureBannerBinding
import com.zallarel.weather.widget.WidgetItemModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class WidgetConfigureImageFragment : Fragment() {

    companion object {
        const val EXTRA_WIDGET_TYPE = "extra_widget_type"
        const val EXTRA_WIDGET_IMG = "extra_widget_img"

        /**
         * The arguments are the only input. A fragment built without them keeps widgetType and
         * imageRes at 0, which selects the first family and matches no preview, since resource IDs
         * are never 0.
         */
        fun newInstance(widgetType: Int, imageRes: Int): WidgetConfigureImageFragment {
            val widgetConfigureImageFragment = WidgetConfigureImageFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_WIDGET_TYPE, widgetType)
            bundle.putInt(EXTRA_WIDGET_IMG, imageRes)
            widgetConfigureImageFragment.arguments = bundle
            return widgetConfigureImageFragment
        }
    }

    /**
     * Widget类型 0:特色组件 1：时钟组件 2：双城组件
     */
    private var widgetType = 0

    /**
     * 组件的资源ID
     */
    private var imageRes = 0

    /**
     * 当前选择的Banner预览index，默认为第一个
     */
    private var selectedPosition = 0

    /**
     * Set in onCreateView. initView and initData read it, so they are only valid after the view is
     * inflated.
     */
    private lateinit var mBinding: FragmentWidgetConfigureImageBinding
    /**
     * Shared with WidgetBannerAdapter, which initView constructs with this list while it is still
     * empty and initData fills later. onPageSelected also indexes into it by page position.
     */
    private val bannerList = ArrayList<WidgetItemModel>()
    private lateinit var bannerAdapter: WidgetBannerAdapter
    /**
     * Optional; without it, both the starting report and the page-change reports are skipped.
     */
    private var onPreviewSelectedListener: OnPreviewSelectedListener? = null

    interface OnPreviewSelectedListener {
        fun onPreviewSelected(model: WidgetItemModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paramsBundle = arguments
        paramsBundle?.let {
            widgetType = paramsBundle.getInt(EXTRA_WIDGET_TYPE, 0)
            imageRes = paramsBundle.getInt(EXTRA_WIDGET_IMG, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentWidgetConfigureImageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first because initData reads the lateinit bannerAdapter that initView
        // creates.
        initView()
        initData()
    }

    private fun initData() {
        // Cleared so that a recreated view does not append a second set of previews to the list
        // this fragment instance keeps.
        bannerList.clear()
        // Types 0 and 1 each get four previews, with styles 1 to 4. Any other value, not only 2,
        // falls to the else branch and gets two previews, with styles 1 and 4.
        when (widgetType) {
            0 -> {
                val widgetItemModel = WidgetItemModel()
                widgetItemModel.widgetStyle = 1
                widgetItemModel.widgetType = 0
                widgetItemModel.widgetPreviewImageRes = R.mipmap.ic_feature_widget_frog_preview
                bannerList.add(widgetItemModel)

                val widgetItemModel2 = WidgetItemModel()
                widgetItemModel2.widgetStyle = 2
                widgetItemModel2.widgetType = 0
                widgetItemModel2.widgetPreviewImageRes = R.mipmap.ic_feature_widget_weather_preview
                bannerList.add(widgetItemModel2)

                val widgetItemModel3 = WidgetItemModel()
                widgetItemModel3.widgetStyle = 3
                widgetItemModel3.widgetType = 0
                widgetItemModel3.widgetPreviewImageRes = R.mipmap.ic_feature_widget_weather_immerve_preview
                bannerList.add(widgetItemModel3)

                val widgetItemModel4 = WidgetItemModel()
                widgetItemModel4.widgetStyle = 4
                widgetItemModel4.widgetType = 0
                widgetItemModel4.widgetPreviewImageRes = R.mipmap.ic_feature_widget_five_rmb_preview
                bannerList.add(widgetItemModel4)
            }
            1 -> {
                val widgetItemModel = WidgetItemModel()
                widgetItemModel.widgetStyle = 1
                widgetItemModel.widgetType = 1
                widgetItemModel.widgetPreviewImageRes = R.mipmap.ic_clock_widget_frog_preview
                bannerList.add(widgetItemModel)

                val widgetItemModel2 = WidgetItemModel()
                widgetItemModel2.widgetStyle = 2
                widgetItemModel2.widgetType = 1
                widgetItemModel2.widgetPreviewImageRes = R.mipmap.ic_clock_widget_weather_preview
                bannerList.add(widgetItemModel2)

                val widgetItemModel3 = WidgetItemModel()
                widgetItemModel3.widgetStyle = 3
                widgetItemModel3.widgetType = 1
                widgetItemModel3.widgetPreviewImageRes = R.mipmap.ic_clock_widget_weather_immerve_preview
                bannerList.add(widgetItemModel3)

                val widgetItemModel4 = WidgetItemModel()
                widgetItemModel4.widgetStyle = 4
                widgetItemModel4.widgetType = 1
                widgetItemModel4.widgetPreviewImageRes = R.mipmap.ic_clock_widget_five_rmb_preview
                bannerList.add(widgetItemModel4)
            }
            else -> {
                val widgetItemModel = WidgetItemModel()
                widgetItemModel.widgetStyle = 1
                widgetItemModel.widgetType = 2
                widgetItemModel.widgetPreviewImageRes = R.mipmap.ic_double_city_widget_frog_preview
                bannerList.add(widgetItemModel)

                val widgetItemModel2 = WidgetItemModel()
                widgetItemModel2.widgetStyle = 4
                widgetItemModel2.widgetType = 2
                widgetItemModel2.widgetPreviewImageRes = R.mipmap.ic_double_city_widget_five_rmb_preview
                bannerList.add(widgetItemModel2)
            }
        }

        // Picks the first preview whose image resource equals imageRes. For example, type 1 with
        // imageRes set to the clock weather preview stops at index 1. With no match,
        // selectedPosition keeps its current value, which is 0 on a fresh instance.
        for (index in 0 until bannerList.size) {
            val itemModel = bannerList[index]
            if (imageRes == itemModel.widgetPreviewImageRes) {
                selectedPosition = index
                break
            }
        }

        mBinding.widgetBanner.setStartPosition(selectedPosition)
        mBinding.widgetBanner.adapter = bannerAdapter
        // The listener gets the starting model here directly, separately from the later page
        // changes that onPageSelected reports.
        onPreviewSelectedListener?.onPreviewSelected(bannerList[selectedPosition])
    }

    private fun initView() {
        bannerAdapter = WidgetBannerAdapter()
        mBinding.widgetBanner.setBannerGalleryEffect(40, 40, 0)
        mBinding.widgetBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener, OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // position is used directly as an index into bannerList, so it must be a data position
            // from 0 up to bannerList.size minus 1.
            override fun onPageSelected(position: Int) {
                onPreviewSelectedListener?.onPreviewSelected(bannerList[position])
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun setOnPreviewSelectedListener(onPreviewSelectedListener: OnPreviewSelectedListener) {
        this.onPreviewSelectedListener = onPreviewSelectedListener
    }

    /**
     * It is an inner class so that it can pass the fragment's bannerList to the BannerAdapter
     * constructor.
     */
    inner class WidgetBannerAdapter : BannerAdapter<WidgetItemModel, WidgetBannerAdapter.WidgetBannerViewHolder>(bannerList) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): WidgetBannerViewHolder {
            val bannerBinding = ItemWidgetConfigureBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            // Replaces whatever layout params the item root received, so every page fills the
            // banner in both directions.
            bannerBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return WidgetBannerViewHolder(bannerBinding)
        }

        override fun onBindView(holder: WidgetBannerViewHolder?, data: WidgetItemModel?, position: Int, size: Int) {
            // Null data is skipped, and the holder keeps showing whatever it displayed before.
            if (data != null) {
                holder?.bindData(data, position)
            }
        }

        inner class WidgetBannerViewHolder(itemWidgetConfigureBannerBinding: ItemWidgetConfigureBannerBinding) :
            BaseVBViewHolder<WidgetItemModel, ItemWidgetConfigureBannerBinding>(itemWidgetConfigureBannerBinding) {

            override fun onBind(data: WidgetItemModel, position: Int) {
                // Loads the preview resource with Glide and rounds its corners with a radius that
                // DensityUtil.dip2px computes from 6f.
                Glide.with(rootContext)
                    .load(data.widgetPreviewImageRes)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dip2px(rootContext, 6f)))
                    )
                    .into(binding.ivBannerItem)
            }
        }
    }
}
