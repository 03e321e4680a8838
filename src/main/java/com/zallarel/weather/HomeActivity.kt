/*
 * A tab host whose three tabs each run a full activity, driven by a custom bottom bar instead of
 * the stock tab widgets. A tap on the bar reaches onChange, which switches the TabHost's current
 * tab. A relaunch carrying an index extra goes through onNewIntent to the bar, and the bar's
 * listener call then switches the tab. onCreate must run initView before initTab, so the listener
 * is set and the tabs exist before any tab change is reported. Back sends the task to the
 * background instead of finishing the activity.
 */
package com.zallarel.weather

import android.app.TabActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TabHost

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.assistant.WeatherAssistantActivity
import com.zallarel.weather.mine.FrogMineActivity
import com.zallarel.weather.statistics.FWStatisticsManager

class HomeActivity : TabActivity(), HomeTabView.OnTabChangeListener {

    private lateinit var mTabHost: TabHost

    private var myTabView: HomeTabView? = null

    companion object {
        /**
         * Carries the tab index: 0 is the main tab, 1 is the helper tab, 2 is the mine tab.
         */
        const val EXTRA_INDEX = "extra_index"

        fun startHome(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            // Index 0 matches the first tab added in initTab. This value is read only in
            // onNewIntent, not in onCreate.
            intent.putExtra(EXTRA_INDEX, 0)
            context.startActivity(intent)
        }

        fun startHelper(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            // Index 1 matches the "helper" tab, the second one added in initTab.
            intent.putExtra(EXTRA_INDEX, 1)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        initView()
        initTab()
    }

    override fun onResume() {
        super.onResume()

        // Reports this page as active on every resume, under the simple name "HomeActivity".
        FWStatisticsManager.getInstance()
            .onPageActive(this, HomeActivity::class.java.simpleName)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra yields -1 and is skipped. Values above 2 reach changeTabByIndex, which
        // ignores them.
        val index = intent?.getIntExtra(EXTRA_INDEX, -1)
        index?.let {
            if (it >= 0) {
                myTabView?.changeTabByIndex(it)
            }
        }
    }

    fun initView() {
        myTabView = findViewById(R.id.myTabView)
        myTabView?.setOnTabChangeListener(this)

        //透明状态栏
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            init()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With false, the task moves back only if this activity is its root. Returning true
            // consumes the key, so the activity is not finished. Any other key returns false
            // without calling super.
            moveTaskToBack(false)
            return true
        }
        return false
    }

    fun initTab() {
        // Must be assigned before onChange runs, because mTabHost is lateinit.
        mTabHost = tabHost

        // The order in which tabs are added fixes their indices at 0, 1 and 2. These must match
        // the index each HomeTabView button sends.
        var spec = mTabHost.newTabSpec("main")
            .setIndicator("main")
            .setContent(Intent(this, MainActivity::class.java))
        mTabHost.addTab(spec)

        spec = mTabHost.newTabSpec("helper")
            .setIndicator("helper")
            .setContent(Intent(this, WeatherAssistantActivity::class.java))
        mTabHost.addTab(spec)

        spec = mTabHost.newTabSpec("mine")
            .setIndicator("mine")
            .setContent(Intent(this, FrogMineActivity::class.java))
        mTabHost.addTab(spec)
    }

    override fun onChange(index: Int) {
        // Setting currentTab starts or resumes the child activity of that tab.
        mTabHost.currentTab = index
    }
}
