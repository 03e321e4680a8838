/*
 * Shows a TalkModel passed in the intent as a two-page banner and lets the user share a picture of
 * the pager. start() puts the model into the intent under EXTRA_KEY_DATA. onCreate inflates the
 * binding and styles the status bar, then runs getIntentData before initView, because initView
 * reads talkModel. The share button draws the pager into a bitmap and hands it, together with
 * launcherCompat, to ShareHelper.
 */
package com.zallarel.weather.assistant

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.drawToBitmap
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.assistant.cards.talk.TalkModel
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityTalkShareBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ShareHelper

class TalkShareActivity : BaseStatisticsActivity() {

    lateinit var mBinding: ActivityTalkShareBinding

    /**
     * Stays null until getIntentData reads the extra, and stays null if the extra is absent.
     */
    var talkModel: TalkModel? = null

    companion object {

        @JvmField
        var EXTRA_KEY_DATA = "extra_key_data"

        fun start(mContext: Context, data: TalkModel) {
            val intent = Intent(mContext, TalkShareActivity::class.java)
            intent.putExtra(EXTRA_KEY_DATA, data)
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityTalkShareBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        // finish() inside getIntentData does not return from onCreate, so initView still runs; it
        // sets up the title bar and then stops at its null check.
        getIntentData()
        initView()
    }

    fun getIntentData() {
        intent.getSerializableExtra(EXTRA_KEY_DATA)?.let {
            talkModel = it as TalkModel
        }
        if (talkModel == null) {
            ToastUtils.instance.showToast(this, "数据异常～")
            finish()
        }
    }

    fun initView() {
        mBinding.titleBar.root.setBackgroundColor(
            ResourceProvider.getColor(
                this,
                R.color.white
            )
        )
        mBinding.titleBar.title.setText("呱呱说")
        mBinding.titleBar.tvRight.setText("分享")

        if (talkModel == null) {
            return
        }

        // The entries are view-type codes, not content: two codes give two pages, one for each
        // layout.
        val data = mutableListOf<Int>()
        data.run {
            add(TalkShareAdapter.TYPE_First)
            add(TalkShareAdapter.TYPE_SECOND)
        }
        val talkShareAdapter = TalkShareAdapter(this, talkModel!!, data)
        // Auto-loop is off, so the page the user has chosen stays in view when share is tapped.
        mBinding.pager.isAutoLoop(false).adapter = talkShareAdapter
        mBinding.pager.setIndicator(mBinding.indicator, false)

        mBinding.titleBar.tvRight.setOnClickListener {
            FWStatisticsManager.instance.onClickEvent(
                this,
                "setting_voice_broadcast_click"
            )
            // Captures only the pager at its laid-out size, meaning the page currently shown, in
            // ARGB_8888.
            val bitmapFromView = getBitmapFromView(mBinding.pager)
            ShareHelper.startShare(this, launcherCompat, bitmapFromView)
        }
        mBinding.titleBar.goBack.setOnClickListener { finish() }
    }

    fun getBitmapFromView(view: View): Bitmap {
        return view.drawToBitmap(Bitmap.Config.ARGB_8888)
    }
}
