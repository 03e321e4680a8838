/*
 * Shows one switch for personalized ads, kept in sync with a JSON string stored in FFCache.
 * onCreate sets up the layout, status bar and title before initAction, which needs binding ready:
 * it parses the stored string through PersonalSettingsModel, sets the switch, and saves the model
 * back on each toggle.
 */
package com.zallarel.weather.settings

import android.os.Bundle
import android.view.LayoutInflater
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityPersonalSettingsBinding

class PersonalSettingsActivity : BaseStatisticsActivity() {

    lateinit var binding: ActivityPersonalSettingsBinding
    private var personalize: PersonalSettingsModel? = null
    private val SP_KEY_PERSONAL_SETTINGS = "sp_key_personal_settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPersonalSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            init()
        }

        binding.titleBar.title.text = ResourceProvider.getString(this, R.string.personal_settings)


        initAction()

    }

    fun initAction() {
        // A missing entry becomes an empty string, which fromJson turns into a default model with
        // personalizeAd true.
        val personalizeFlag = FFCache.cacheOut(SP_KEY_PERSONAL_SETTINGS, String::class.java) ?: ""
        personalize = PersonalSettingsModel.fromJson(personalizeFlag)
        binding.msgState.isChecked = personalize?.personalizeAd ?: true

        binding.msgState.setOnCheckedChangeListener { _, isChecked ->
            personalize?.personalizeAd = isChecked
            // Each toggle rewrites the whole stored JSON from the model.
            FFCache.cacheIn(SP_KEY_PERSONAL_SETTINGS, personalize?.toJson())
        }
        binding.titleBar.goBack.setOnClickListener {
            finish()
        }
    }

}
