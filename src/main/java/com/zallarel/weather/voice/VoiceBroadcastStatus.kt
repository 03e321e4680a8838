package com.zallarel.weather.voice

import androidx.annotation.IntDef

/**
 * A voice request's status: VoiceBroadcastViewModel.REQUEST_START, REQUEST_FINISH or REQUEST_ERROR.
 */
@IntDef(VoiceBroadcastViewModel.REQUEST_START, VoiceBroadcastViewModel.REQUEST_FINISH, VoiceBroadcastViewModel.REQUEST_ERROR)
@Retention(AnnotationRetention.SOURCE)
annotation class VoiceBroadcastStatus
