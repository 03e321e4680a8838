/*
 * Ties ActivityFrogMineBinding to FrogMineViewModel through BaseVMActivity; every setup hook is
 * left empty.
 */
package com.zallarel.weather.mine

import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityFrogMineBinding

class FrogMineActivity : BaseVMActivity<ActivityFrogMineBinding, FrogMineViewModel>() {
    override fun initData() {

    }

    override fun initImmersionBar() {

    }

    override fun initObserver() {

    }

    override fun initView() {

    }
}
