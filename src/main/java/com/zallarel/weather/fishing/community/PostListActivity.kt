/*
 * Hosts the fish community screen: a title bar with back and new-post actions, and a ViewPager2
 * with two PostListFragment pages linked to a TabLayout. onCreate inflates the binding and sets
 * dark status bar icons. initView then wires the clicks and builds the pager. The fragments list
 * and the titles list are matched by index.
 */
package com.zallarel.weather.fishing.community

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityPostListBinding
import com.zallarel.weather.utils.ViewExtensionUtil

class PostListActivity : BaseStatisticsActivity() {

    private lateinit var mBinding: ActivityPostListBinding

    /**
     * Tab labels are read by position in the TabLayoutMediator, so their count must match
     * fragments or a missing index throws IndexOutOfBoundsException.
     */
    private val titles = mutableListOf(
        "最新", "最热"
    )

    private val fragments = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPostListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
        initView()
    }

    fun initView() {
        ViewExtensionUtil.setTextStringByProvider(mBinding.titleBar.title, this, R.string.fish_community)
        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }
        mBinding.postAddLayout.setOnClickListener {
            startActivity(Intent(this@PostListActivity, PostEditActivity::class.java))
        }
        initViewPager()
    }

    fun initViewPager() {
        fragments.add(PostListFragment.newInstance(1))
        fragments.add(PostListFragment.newInstance(2))
        // Keeps one neighbouring page alive, so both pages stay created while switching tabs.
        mBinding.pager.offscreenPageLimit = 1
        mBinding.pager.adapter = PostListPagerAdapter(this, fragments)
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.pager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = titles[position]
            }).attach()
    }
}
