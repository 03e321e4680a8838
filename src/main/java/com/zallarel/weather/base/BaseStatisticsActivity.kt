/*
 * Reports every resumed activity to the statistics manager as an active page named by its simple
 * class name, and adds the font mode only for the splash page.
 */
package com.zallarel.weather.base

import com.zallarel.components.BaseActivity
import com.zallarel.weather.SplashActivity
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.location.LocationCallback
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList

open class BaseStatisticsActivity : BaseActivity() {

    /**
     * Copy-on-write, so callbacks may be added or removed while the list is being iterated.
     */
    val locationListener: CopyOnWriteArrayList<LocationCallback> = CopyOnWriteArrayList()


    override fun onResume() {
        super.onResume()
        Logger.i("BaseStatisticsActivity", "--->onResume: ${this::class.simpleName}")
        // Compared by simple name only; the splash page also sends "fontMode" joined with the
        // current font mode, e.g. "fontMode1" for a mode of 1.
        if (this::class.simpleName == SplashActivity::class.simpleName) {
            FWStatisticsManager.getInstance().onPageActive(
                this,
                this::class.java.simpleName,
                "fontMode" + FontHelper.fontMode()
            )
        } else {
            FWStatisticsManager.getInstance().onPageActive(
                this,
                this::class.java.simpleName
            )
        }

    }


}
