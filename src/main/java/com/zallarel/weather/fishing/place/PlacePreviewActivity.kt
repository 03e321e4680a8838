/*
 * Full-screen image viewer that pages through a list of image URLs passed in the Intent. It starts
 * at a chosen index and has a back button. The static preview helper packs the list and start
 * index into extras, and initView reads them back, copies the list into imgList, and attaches a
 * banner adapter that loads each URL with Glide.
 */
package com.zallarel.weather.fishing.place

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityPlacePreviewBinding
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import java.io.Serializable

class PlacePreviewActivity : BaseVMActivity<ActivityPlacePreviewBinding, BaseViewModel>() {

    companion object {
        const val EXTRA_IMG_LIST = "extra_img_list"
        const val EXTRA_CUR_POSITION = "extra_cur_position"
        /**
         * The list is cast to Serializable, so its runtime type must implement Serializable, as an
         * ArrayList does, or the cast throws.
         */
        fun preview(context: Context, imgList: List<String>, currentPosition: Int) {
            context.startActivity(Intent(context, PlacePreviewActivity::class.java).apply {
                putExtra(EXTRA_IMG_LIST, imgList as Serializable)
                putExtra(EXTRA_CUR_POSITION, currentPosition)
            })
        }
    }

    private var currentPosition: Int = 0
    private val imgList: MutableList<String> = ArrayList()

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            statusBarView(mBinding.topView)
            statusBarDarkFont(false)
            init()
        }
    }

    override fun initView() {
        // This unchecked cast assumes the extra was written by preview, and a missing extra fails
        // the cast.
        val list: MutableList<String> = intent.getSerializableExtra(EXTRA_IMG_LIST) as MutableList<String>
        if (list.isEmpty()) {
            finish()
        }
        currentPosition = intent.getIntExtra(EXTRA_CUR_POSITION, 0)
        mBinding.flBack.setOnClickListener { finish() }
        imgList.clear()
        // The list is filled before setAdapter because the adapter is built over this same imgList
        // instance.
        imgList.addAll(list)
        mBinding.banner.setAdapter(PreviewImageAdapter())
        // The index comes from the Intent, so preview(ctx, urls, 2) opens on the third image, and
        // the default is 0.
        mBinding.banner.setCurrentItem(currentPosition)
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    /**
     * Inner class, so it reads the activity's imgList at construction and can use the activity as
     * the Glide context.
     */
    private inner class PreviewImageAdapter : BannerImageAdapter<String>(imgList) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            // The same placeholder image is shown while loading and when a URL fails to load.
            Glide.with(this@PlacePreviewActivity)
                .load(data)
                .placeholder(R.mipmap.ic_fishing_place_holder)
                .error(R.mipmap.ic_fishing_place_holder)
                .into(holder.imageView)
        }
    }
}
