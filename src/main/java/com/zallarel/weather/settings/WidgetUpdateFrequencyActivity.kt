/*
 * Lets the user choose how often home-screen widgets refresh, stores that interval in milliseconds
 * in FFCache, and reschedules background refresh work to match. onCreate binds the layout, then
 * initData marks the saved option and initAction wires the four choices. A click runs
 * updateFrequency, which persists the value and then calls updateWidgetWorker once per widget
 * type. The cache key string is read in initData and written in updateFrequency, so the two must
 * stay identical.
 */
package com.zallarel.weather.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityWidgetUpdateFrequencyBinding
import com.zallarel.weather.widget.BaseWidgetProvider
import com.zallarel.weather.widget.WidgetUtil
import com.zallarel.weather.widget.provider.WidgetCalendarProvider
import com.zallarel.weather.widget.provider.WidgetClockProvider
import com.zallarel.weather.widget.provider.WidgetDoubleCityProvider
import com.zallarel.weather.widget.provider.WidgetFeatureFiveProvider
import com.zallarel.weather.widget.provider.WidgetFeatureProvider
import com.zallarel.weather.widget.provider.WidgetHourlyProvider
import com.zallarel.weather.widget.worker.WidgetCalendarWorker
import com.zallarel.weather.widget.worker.WidgetClockWorker
import com.zallarel.weather.widget.worker.WidgetDoubleCityWorker
import com.zallarel.weather.widget.worker.WidgetFeatureFiveWorker
import com.zallarel.weather.widget.worker.WidgetFeatureWorker
import com.zallarel.weather.widget.worker.WidgetHourlyWorker

import java.util.concurrent.TimeUnit

class WidgetUpdateFrequencyActivity : BaseStatisticsActivity() {
    /**
     * Assigned in onCreate before initData and initAction run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityWidgetUpdateFrequencyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWidgetUpdateFrequencyBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()

        initData()
        initAction()
    }

    fun initData() {
        // With no stored value the interval defaults to one hour, 60 * 60 * 1000 = 3,600,000 ms.
        val duration = FFCache.cacheOut(
            "key_widget_update_duration",
            Long::class.java
        ) ?: (60 * 60 * 1000L)

        // All four marks are hidden first so that the when below leaves exactly one visible.
        mBinding.apply {
            duration15Img.visibility = View.GONE
            duration30Img.visibility = View.GONE
            duration60Img.visibility = View.GONE
            duration180Img.visibility = View.GONE

            when (duration) {
                15 * 60 * 1000L -> duration15Img.visibility = View.VISIBLE
                30 * 60 * 1000L -> duration30Img.visibility = View.VISIBLE
                3 * 60 * 60 * 1000L -> duration180Img.visibility = View.VISIBLE
                else -> {
                    duration60Img.visibility = View.VISIBLE
                }
            }
        }
    }

    fun initAction() {
        mBinding.apply {
            goBack.setOnClickListener {
                finish()
            }

            // Each handler passes a millisecond value that matches a branch in initData, so
            // reopening the screen marks the same option, then shows only its own mark.
            duration15View.setOnClickListener {
                updateFrequency(15 * 60 * 1000)
                duration15Img.visibility = View.VISIBLE
                duration30Img.visibility = View.GONE
                duration60Img.visibility = View.GONE
                duration180Img.visibility = View.GONE
            }

            duration30View.setOnClickListener {
                updateFrequency(30 * 60 * 1000)
                duration15Img.visibility = View.GONE
                duration30Img.visibility = View.VISIBLE
                duration60Img.visibility = View.GONE
                duration180Img.visibility = View.GONE
            }

            duration60View.setOnClickListener {
                updateFrequency(60 * 60 * 1000)
                duration15Img.visibility = View.GONE
                duration30Img.visibility = View.GONE
                duration60Img.visibility = View.VISIBLE
                duration180Img.visibility = View.GONE
            }

            duration180View.setOnClickListener {
                // 3 * 60 * 60 * 1000 = 10,800,000 ms, the 180-minute branch in initData.
                updateFrequency(3 * 60 * 60 * 1000)
                duration15Img.visibility = View.GONE
                duration30Img.visibility = View.GONE
                duration60Img.visibility = View.GONE
                duration180Img.visibility = View.VISIBLE
            }
        }
    }

    fun updateFrequency(duration: Long) {
        // The choice is saved before any rescheduling, so it is kept even when no widgets are
        // installed and every updateWidgetWorker call returns early.
        FFCache.cacheIn(
            "key_widget_update_duration",
            duration,
            true
        )

        // Each widget type has its own unique work name, so its job can be replaced later without
        // affecting the other types.
        updateWidgetWorker(
            "clockWork",
            duration,
            WidgetClockProvider::class.java,
            WidgetClockWorker::class.java
        )
        updateWidgetWorker(
            "clockFeature",
            duration,
            WidgetFeatureProvider::class.java,
            WidgetFeatureWorker::class.java
        )
        updateWidgetWorker(
            "calendarWork",
            duration,
            WidgetCalendarProvider::class.java,
            WidgetCalendarWorker::class.java
        )
        // 双城天气
        updateWidgetWorker(
            "clockDouble",
            duration,
            WidgetDoubleCityProvider::class.java,
            WidgetDoubleCityWorker::class.java
        )

        // 未来五天
        updateWidgetWorker(
            "featureFiveWork",
            duration,
            WidgetFeatureFiveProvider::class.java,
            WidgetFeatureFiveWorker::class.java
        )
        updateWidgetWorker(
            "hourlyWork",
            duration,
            WidgetHourlyProvider::class.java,
            WidgetHourlyWorker::class.java
        )
    }

    /**
     * The bounds tie worker to a ListenableWorker class and provider to a BaseWidgetProvider
     * class, which the installed-widget check receives.
     */
    fun <T : ListenableWorker, M : BaseWidgetProvider> updateWidgetWorker(
        workName: String,
        duration: Long,
        provider: Class<M>,
        worker: Class<T>
    ) {
        // When no widget of this provider is placed, nothing is cancelled or enqueued, so an
        // earlier job under this name keeps its old interval.
        if (WidgetUtil.checkAnyWidgetInstalled(this, provider).not()) {
            // 桌面小组件未安装不执行更新刷新
            return
        }
        WorkManager.getInstance(this).cancelUniqueWork(workName)

        // Each run waits until a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()
        // WorkManager raises periodic intervals below its 15-minute minimum, so the shortest
        // option here equals that floor.
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(worker, duration, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build()
        // REPLACE swaps any existing job under workName for this request, so repeated choices
        // leave one job per widget type.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            workName, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest
        )
    }
}
