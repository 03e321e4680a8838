/*
 * Sets up the sign-in screen as a BaseVMActivity, whose mBinding exposes the layout's views. It
 * makes the status bar transparent over a placeholder view. initView builds two grids: a
 * six-column grid of sign-in cards and a two-column grid of backpack gifts, each with equal
 * spacing. initData and initObserver do nothing yet.
 */
package com.zallarel.weather.signIn

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivitySignInBinding

/**
 * @description 签到界面
 */
class SignInActivity : BaseVMActivity<ActivitySignInBinding, SignInViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initImmersionBar() {
        // The status bar is transparent with light icons, and topView serves as its placeholder in
        // the layout.
        ImmersionBar.with(this, false)
            .statusBarView(mBinding.topView)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView() {
        initRecyclerView()
    }

    fun initRecyclerView() {
        // 以下为签到卡牌的适配器
        val signInAdapter = SignInCardAdapter(this)
        // Six columns over SignInCardAdapter's thirty cards gives five rows.
        mBinding.rvSignIn.layoutManager = GridLayoutManager(this, 6)
        mBinding.rvSignIn.adapter = signInAdapter
        // 2.5dp is converted to pixels once and passed as all four spacing values of each card.
        DensityUtil.dip2px(this, 2.5f).let {
            mBinding.rvSignIn.addItemDecoration(SpacesItemDecoration(this, it, it, it, it))
        }

        // 以下为背包礼包的适配器
        val backpackAdapter = BackpackAdapter(this)
        // Two columns over BackpackAdapter's ten cells gives five rows; spacing here is 5dp, twice
        // that of the card grid.
        mBinding.rvBackpack.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvBackpack.adapter = backpackAdapter
        DensityUtil.dip2px(this, 5f).let {
            mBinding.rvBackpack.addItemDecoration(SpacesItemDecoration(this, it, it, it, it))
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
