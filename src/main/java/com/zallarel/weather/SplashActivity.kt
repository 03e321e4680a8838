/*
 * Decides where the app goes at launch. Push data from the launch intent is saved first. A task
 * that is only brought to the front closes the splash. Users who have not agreed to the privacy
 * policy go to the policy screen, and users who still need the guide go to the guide. Everyone
 * else waits briefly while the saved cities are read from the database on an IO thread. They then
 * go to the location picker if there are no cities, or to the home screen. onCreate and
 * onNewIntent both pass their intent through parseIntent.
 */
package com.zallarel.weather

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.mob.pushsdk.MobPushUtils
import com.zallarel.ffad.FFAdHelper
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.city.LocationGuideActivity
import com.zallarel.weather.databinding.ActivitySplashBinding
import com.zallarel.weather.guide.GuideActivity
import com.zallarel.weather.guide.GuideManager
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.push.PushParseHelper
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.OAIDHelper
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc: 闪屏页
 */
class SplashActivity : BaseStatisticsActivity() {

    lateinit var binding: ActivitySplashBinding
    private val TAG = SplashActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before any content is added, so this call comes
        // before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        // This runs before the brought-to-front check, so push data is saved even when the splash
        // finishes at once.
        parseIntent(intent)
        // 任务被带到前台时直接结束闪屏
        if (0 != intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish()
            return
        }
        Logger.i(TAG, "--->launch: onCreate")
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val agreedPrivacyPolicy = PrivacyManager.isAgreedPrivacyPolicy()
        UserManager.getInstance()

        if (agreedPrivacyPolicy) {
            preInit()
        } else {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
            finish()
        }
    }

    private fun preInit() {
        // The OAID is handed to the ad helper before the branch, so it is set on both the guide
        // path and the database path.
        FFAdHelper.getInstance(this).oaid = OAIDHelper.getOaid(this@SplashActivity)
        if (GuideManager.getInstance().checkGuide()) {
            startGuide()
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // The database read starts only after this 500 ms pause, which keeps the splash on
                // screen at least that long.
                delay(500)
                val items = AppDBDelegate.getCities()
                // db读取完成的统计
                FFStatisticManager.getInstance().onEvent(this@SplashActivity, "read_db_complete")
                // 判断数据库是否存在城市数据
                if (items.isEmpty()) {
                    // 跳转到定位选择界面，不判断是否是第一次进入
                    withContext(Dispatchers.Main) {
                        // startLocationActivity finishes this activity itself, while startHome
                        // does not, which is why the other branch calls finish explicitly.
                        startLocationActivity()
                    }
                } else {
                    // 进入天气主界面
                    withContext(Dispatchers.Main) {
                        startHome()
                        finish()
                    }
                }
            }
        }
    }

    private fun startHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Replaces the default activity animation with a fade into the home screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d(TAG, "onNewIntent")
        this.parseIntent(intent)
    }

    private fun parseIntent(intent: Intent?) {
        // The parsed push payload is converted to a string and stored whole for later handling by
        // PushParseHelper.
        val jsonA = MobPushUtils.parseMainPluginPushIntent(intent)
        Logger.d(TAG, "-------------jsonSchemejsonA 打印查看：$jsonA")
        PushParseHelper.savePushJson(
            jsonA.toString()
        )
    }

    private fun startLocationActivity() {
        startActivity(Intent(this, LocationGuideActivity::class.java))
        finish()
    }

    private fun startGuide() {
        startActivity(Intent(this, GuideActivity::class.java))
        finish()
    }

}
