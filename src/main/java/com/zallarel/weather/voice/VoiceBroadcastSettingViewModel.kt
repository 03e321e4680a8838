/*
 * Offers the two fixed voice options and marks the one whose per matches the stored setting. The
 * list is published through LiveData when loadVoiceOption is called.
 */
package com.zallarel.weather.voice

import androidx.lifecycle.MutableLiveData
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel

class VoiceBroadcastSettingViewModel : BaseViewModel() {
    private val optionLiveData = MutableLiveData<List<VoiceBroadcastOptionModel>>()

    /**
     * The activity copies these same objects into its own list, so flag changes made there on
     * click also show up here.
     */
    private val optionList = mutableListOf(
        VoiceBroadcastOptionModel(
            R.mipmap.ic_frog_default_avatar_women,
            R.string.voice_broadcast_option_women,
            PER_WOMEN, false
        ),
        VoiceBroadcastOptionModel(
            R.mipmap.ic_frog_default_avatar_men,
            R.string.voice_broadcast_option_men,
            PER_MEN, false
        )
    )

    fun getOptionObserve(): MutableLiveData<List<VoiceBroadcastOptionModel>> {
        return optionLiveData
    }

    fun loadVoiceOption() {
        val per = VoiceBroadcastHelper.getVoiceBroadcastPer()
        val curOption = optionList.find {
            it.per == per
        }

        // If the stored per matches neither option, no entry is marked.
        if (curOption != null) {
            curOption.isSelected = true
        }

        // Setting value directly delivers it at once, so this call must run on the main thread.
        optionLiveData.value = optionList
    }
}
