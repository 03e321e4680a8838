/*
 * Shows a full-screen splash ad. It reads an AdModel from the launching intent and hosts
 * SplashAdFragment in the splash_ad_fragment container. When the intent carries no model, it goes
 * straight to HomeActivity and finishes. The companion start method is the entry point that packs
 * the model under AD_CONFIG. It adds FLAG_ACTIVITY_NEW_TASK so it can be called from a context
 * that is not an Activity.
 */
package com.zallarel.weather

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zallarel.ffad.base.AdModel
import com.zallarel.weather.databinding.ActivitySplashAdBinding
import com.zallarel.weather.home.HomeActivity

class SplashAdActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashAdBinding
    private val TAG = SplashAdActivity::class.java.simpleName

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashAdBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // 防止显示虚拟导航栏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val config = intent.getParcelableExtra<AdModel?>(AD_CONFIG)
        // With no ad model there is nothing to show, so the user goes on to home and this activity
        // closes.
        if (config == null) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            return
        }
        val fragment = SplashAdFragment.newInstance(config)
        supportFragmentManager.beginTransaction().replace(R.id.splash_ad_fragment, fragment).commit()
    }

    companion object {
        const val AD_CONFIG = "ad_config"
        fun start(context: Context, adModel: AdModel) {
            val intent = Intent(context, SplashAdActivity::class.java)
            // Starting an activity from a non-Activity context requires the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(AD_CONFIG, adModel)
            context.startActivity(intent)
        }
    }
}
