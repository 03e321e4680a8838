/*
 * Hosts the two-step account cancellation flow in one container. onCreate inflates the layout,
 * sets dark status-bar icons, builds the applying and verify fragments once and shows the applying
 * one first; goVerify and goApply then swap those same two instances into R.id.fragment_container.
 */
package com.zallarel.weather.settings.account

import android.os.Bundle
import android.view.LayoutInflater

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityAccountUnRegisterBinding

class AccountUnRegisterActivity : BaseStatisticsActivity() {
    lateinit var  binding :ActivityAccountUnRegisterBinding
    lateinit var applyFragment:AccountUnRegisterApplyingFragment
    lateinit var verifyFragment:AccountUnRegisterVerifyFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountUnRegisterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()

        applyFragment = AccountUnRegisterApplyingFragment()
        verifyFragment = AccountUnRegisterVerifyFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,applyFragment).commit()
    }

    /**
     * Called by the applying fragment after its confirm dialog. No back-stack entry is added, so
     * Back leaves the activity rather than returning to the previous step.
     */
    fun goVerify(){
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,verifyFragment).commit()
    }
    fun goApply(){
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,applyFragment).commit()
    }

}
