/*
 * Lets the user pick the broadcast voice from a RecyclerView. The activity owns optionList and
 * passes the same list to the adapter. The observer refills that list in place whenever the view
 * model publishes options, and initData asks for them. A click moves the selected flag from the
 * entry whose per matches the stored setting to the tapped entry. It then redraws both rows,
 * stores the new per through VoiceBroadcastHelper and sends a sync action. Until the list is
 * filled, clicks return at once.
 */
package com.zallarel.weather.voice

import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityVoiceBroadcastSettingBinding
import com.zallarel.weather.mine.FrogMineSubscribeUtil
import com.zallarel.weather.utils.ViewExtensionUtil

class VoiceBroadcastSettingActivity :
    BaseVMActivity<ActivityVoiceBroadcastSettingBinding, VoiceBroadcastSettingViewModel>() {
    private var voiceBroadcastOptionAdapter: VoiceBroadcastOptionAdapter? = null
    /**
     * The list is cleared and refilled in place, never replaced, so the adapter keeps reading the
     * same object.
     */
    private val optionList = mutableListOf<VoiceBroadcastOptionModel>()

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            statusBarView(R.id.top_view)
            statusBarColor(R.color.white)
            init()
        }
    }

    override fun initView() {
        ViewExtensionUtil.setTextStringByProvider(
            mBinding.titleBar.title, this, R.string.setting_voice_broadcast
        )

        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }


        voiceBroadcastOptionAdapter = VoiceBroadcastOptionAdapter(optionList).apply {
            setOnOptionClickListener(object :
                VoiceBroadcastOptionAdapter.OnOptionClickListener {
                override fun onOptionClick(position: Int) {
                    if (optionList.isEmpty()) {
                        return
                    }
                    // The stored per decides which row loses its mark, not the isSelected flags,
                    // and a click is ignored when no entry matches it.
                    val curPer = VoiceBroadcastHelper.getVoiceBroadcastPer()
                    val selectModel = optionList.find {
                        it.per == curPer
                    }

                    val selectPosition = if (selectModel == null) {
                        return
                    } else {
                        optionList.indexOf(selectModel)
                    }
                    // Example: the stored per is PER_WOMEN and row 1 is tapped, so entry 0 is
                    // cleared, entry 1 is set, both rows redraw and PER_MEN is stored. Tapping the
                    // row that is already selected clears its flag and sets it again.
                    optionList[selectPosition].isSelected = false
                    optionList[position].isSelected = true

                    notifyItemChanged(selectPosition)
                    notifyItemChanged(position)
                    VoiceBroadcastHelper.checkVoiceBroadcastPer(optionList[position].per)
                    FrogMineSubscribeUtil.notifyByAction(
                        this@VoiceBroadcastSettingActivity, "action_sync_menu"
                    )
                }
            })
        }
        mBinding.rvVoiceOption.layoutManager = LinearLayoutManager(this)
        mBinding.rvVoiceOption.adapter = voiceBroadcastOptionAdapter
        // With no item animator, notifyItemChanged redraws the rows without the change fade.
        mBinding.rvVoiceOption.itemAnimator = null
    }

    override fun initObserver() {
        mViewModel.getOptionObserve().observe(this) {
            optionList.clear()
            optionList.addAll(it)
            // The whole list may have changed, so every row is redrawn.
            voiceBroadcastOptionAdapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        mViewModel.loadVoiceOption()
    }
}
