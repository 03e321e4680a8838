/*
 * Shows a three-page introduction carousel, with a start button on the final page that sends the
 * user onward. onCreate fills the page list before the adapter is built from it. It then wires the
 * page listener and caches a guide version value under the key GuideManager reads. Each page
 * selection drives toggleBtn, which grows the button in on the last page and shrinks it out
 * elsewhere, swapping it with the page indicator. Tapping the button loads saved cities on a
 * background coroutine, then opens the location guide when none exist or the home screen
 * otherwise.
 */
package com.zallarel.weather.guide

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ktx.immersionBar
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.city.LocationGuideActivity
import com.zallarel.weather.databinding.ActivityGuideBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.weather.utils.Logger
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.RotateYTransformer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuideActivity : BaseStatisticsActivity() {

    /**
     * 过渡动画播放中
     */
    private var isPlaying = false

    /**
     * Holds the one city lookup started by the button. A non-null value makes further taps do
     * nothing, and onDestroy cancels it.
     */
    private var mJob: Job? = null

    private lateinit var mBinding: ActivityGuideBinding

    /**
     * The adapter shows this list, and toggleBtn compares positions against its last index, so it
     * must be filled before initView runs.
     */
    private var mData: ArrayList<GuideModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initData has to come before initView, because the adapter is created over mData and
        // would otherwise start with no pages.
        initData()
        initView()
        initListener()
        FFCache.cacheIn("key_guide_last_version", 20027)
        immersionBar {
            statusBarDarkFont(true)
        }
    }

    private fun initView() {
        val adapter = GuideAdapter(this, mData)
        mBinding.mPager.setAdapter(adapter)
        mBinding.mPager.setIndicator(RectangleIndicator(this))
        mBinding.mPager.addPageTransformer(RotateYTransformer())

        mBinding.startBtn.setOnClickListener {
            goActivity()
        }
    }

    private fun initListener(){
        mBinding.mPager.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                toggleBtn(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun toggleBtn(position: Int){
        // A page change that arrives during the 500 ms show or hide animation cancels it first.
        if (isPlaying) {
            ViewCompat.animate(mBinding.startBtn).cancel()
            isPlaying = false
        }
        // With three pages this is position 2. The button is reset to transparent and zero width
        // before it becomes visible, so it grows from nothing, and the indicator hides once the
        // animation starts.
        if (position == mData.lastIndex){
            mBinding.startBtn.alpha = 0f
            mBinding.startBtn.scaleX = 0f
            mBinding.startBtn.visibility = View.VISIBLE
            ViewCompat.animate(mBinding.startBtn)
                .setDuration(500)
                .alpha(1f)
                .scaleX(1f)
                .withStartAction {
                    isPlaying = true
                    mBinding.mPager.indicator.indicatorView.visibility = View.GONE
                }
                .withEndAction {
                    isPlaying = false
                }
                .start()
        }else{

            // Skips the hide animation when the button is already gone, leaving the indicator as
            // it is.
            if (mBinding.startBtn.visibility == View.GONE) {
                return
            }
            ViewCompat.animate(mBinding.startBtn)
                .setDuration(500)
                .alpha(0f)
                .scaleX(0f)
                .withStartAction {
                    isPlaying = true
                }
                .withEndAction {
                    // The button is hidden and the indicator restored only once the fade-out
                    // completes.
                    isPlaying = false
                    mBinding.startBtn.visibility = View.GONE
                    mBinding.mPager.indicator.indicatorView.visibility = View.VISIBLE
                }
                .start()
        }
    }

    /**
     * Clearing first keeps a repeated call from duplicating pages; the order of the adds is the
     * page order.
     */
    private fun initData() {
        mData.clear()
        mData.add(
            GuideModel(
                "分钟级雷达地图预报，第一时间快速掌握",
                R.mipmap.ic_guide_content_01,
                R.mipmap.ic_guide_title_01
            )
        )
        mData.add(
            GuideModel(
                "“天气+生活”，呱呱为您的生活保驾护航",
                R.mipmap.ic_guide_content_02,
                R.mipmap.ic_guide_title_02
            )
        )
        mData.add(
            GuideModel(
                "阴晴雨雪。从容做到：不迟到、不晚归",
                R.mipmap.ic_guide_content_03,
                R.mipmap.ic_guide_title_03
            )
        )
    }

    /**
     * 根据已保存的城市进入定位引导或首页
     */
    private fun goActivity() {
        if (mJob != null) {
            return
        }
        // The database read, the statistics event and the log run on the IO dispatcher. Only the
        // screen switch moves to the main thread.
        mJob = CoroutineScope(Dispatchers.IO).launch {
            val cities = AppDBDelegate.getCities()
            FFStatisticManager.instance.onEvent(this@GuideActivity,"read_db_complete")
            Logger.e("GuideActivity","cities:${cities.size}")
            withContext(Dispatchers.Main){
                Logger.e("GuideActivity1","cities:${cities.size}")
                // No saved city means the user still has to pick a location, so the location guide
                // opens instead of the home screen.
                if (cities.isEmpty()){
                    startLocationActivity()
                }else{
                    startHomeActivity()
                }
                finish()
            }
        }

    }

    override fun onDestroy() {
        // Cancelling stops a pending lookup from carrying on after this screen is gone.
        mJob?.cancel()
        super.onDestroy()
    }

    /**
     * Each starter also finishes this screen, so going back does not return to the guide.
     */
    private fun startLocationActivity(){
        val intent = Intent(this, LocationGuideActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun startHomeActivity(){
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }
}
